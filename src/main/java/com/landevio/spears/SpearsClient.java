/*
 * Holds a public static class_8710 predicate that stays null until some code assigns it.
 */
package com.landevio.spears;

import java.util.function.Predicate;

import net.minecraft.class_8710;

public class SpearsClient {
    public static Predicate<class_8710> sendPacketUniversal;
}
