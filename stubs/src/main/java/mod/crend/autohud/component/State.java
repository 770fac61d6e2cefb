// Stand-in for AutoHUD's HUD state: whether the crosshair is shown, as AutoHUD last decided.
package mod.crend.autohud.component;

public class State {
    public static boolean crosshairShown = true;

    public static boolean shouldShowCrosshair() {
        return crosshairShown;
    }
}
