package com.landevio;

/**
 * Separate gun input gate.
 * When true, firing is blocked.
 */
public final class GunInputState {
    /**
     * Volatile makes a write from one thread visible to readers on other threads without locking.
     */
    private static volatile boolean preventFiring = false;

    private GunInputState() {}

    public static boolean isPreventFiring() {
        return preventFiring;
    }

    public static void setPreventFiring(boolean value) {
        preventFiring = value;
    }
}
