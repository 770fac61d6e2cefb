/*
 * Gives a slot a blast-furnace output background by reflection. The first call searches static
 * fields of net.minecraft.class_3705 for a pair of class_2960 ids and caches it. The pair's two
 * ids are then passed to a two-id method found on class_1735. Every lookup or invocation failure
 * is swallowed and leaves the slot unchanged.
 */
package com.landevio.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.class_1735;
import net.minecraft.class_2960;
import net.minecraft.class_3545;

public final class SlotBackgroundCompat {
    /**
     * Cached pair ordered as (atlas, sprite); a failed search leaves it null, so the search runs
     * again on the next call.
     */
    private static class_3545<class_2960, class_2960> BLAST_FURNACE_OUTPUT_BG;

    private SlotBackgroundCompat() {}

    public static void applyBlastFurnaceOutputBackground(class_1735 slot) {
        if (slot == null) return;
        if (BLAST_FURNACE_OUTPUT_BG == null) BLAST_FURNACE_OUTPUT_BG = findBlastFurnaceOutputBackground();
        if (BLAST_FURNACE_OUTPUT_BG == null) return;
        tryInvokeSetBackground(slot, BLAST_FURNACE_OUTPUT_BG.method_15442(), BLAST_FURNACE_OUTPUT_BG.method_15441());
    }

    @SuppressWarnings("unchecked")
    private static class_3545<class_2960, class_2960> findBlastFurnaceOutputBackground() {
        try {
            Class<?> cls = Class.forName("net.minecraft.class_3705");
            // The first pass takes a pair whose second id's text contains blast_furnace or slot
            // together with output or result; fields are read with get(null), so they are treated
            // as static.
            for (Field f : cls.getDeclaredFields()) {
                f.setAccessible(true);
                Object v = f.get(null);
                if (v instanceof class_3545<?, ?> p) {
                    Object l = p.method_15442();
                    Object r = p.method_15441();
                    if (l instanceof class_2960 && r instanceof class_2960) {
                        String rs = r.toString();
                        if (rs.contains("blast_furnace") && (rs.contains("output") || rs.contains("result"))) return (class_3545<class_2960, class_2960>) v;
                        if (rs.contains("slot") && (rs.contains("output") || rs.contains("result"))) return (class_3545<class_2960, class_2960>) v;
                    }
                }
            }

            // The second pass assembles the pair from separate id fields: the first blast_furnace
            // id mentioning output, result or slot becomes the sprite, and the first gui atlas
            // texture id becomes the atlas. Both must be found.
            class_2960 sprite = null;
            class_2960 atlas = null;
            for (Field f : cls.getDeclaredFields()) {
                f.setAccessible(true);
                Object v = f.get(null);
                if (v instanceof class_2960 id) {
                    String s = id.toString();
                    if (sprite == null && s.contains("blast_furnace") && (s.contains("output") || s.contains("result") || s.contains("slot"))) sprite = id;
                    if (atlas == null && s.contains("textures/atlas") && s.contains("gui")) atlas = id;
                }
            }
            if (atlas == null || sprite == null) return null;
            // Atlas first, sprite second matches how applyBlastFurnaceOutputBackground unpacks the
            // pair.
            return new class_3545<>(atlas, sprite);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static void tryInvokeSetBackground(class_1735 slot, class_2960 atlas, class_2960 sprite) {
        try {
            try {
                // A public method named setBackground that takes two ids is preferred; only its
                // absence leads to the scan below.
                Method m = class_1735.class.getMethod("setBackground", class_2960.class, class_2960.class);
                m.invoke(slot, atlas, sprite);
                return;
            } catch (NoSuchMethodException ignored) {}
            // Fall back to any public method taking two identifiers.
            for (Method m : class_1735.class.getMethods()) {
                if (m.getParameterCount() == 2 && m.getParameterTypes()[0] == class_2960.class && m.getParameterTypes()[1] == class_2960.class) {
                    m.invoke(slot, atlas, sprite);
                    return;
                }
            }
        } catch (Throwable ignored) {}
    }
}
