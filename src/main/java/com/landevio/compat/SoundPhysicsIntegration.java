/*
 * Connects to an optional sound mod entirely through reflection, so each public hook does nothing
 * when the mod, the API shapes it expects or the engine internals cannot be found. After
 * isLoaded() confirms the mod, the first hook call runs ensureInit once. That call caches a static
 * processSound method, a field on the object returned by method_1483(), and four config entry
 * objects. onPulverizerLoopStart and onPulverizerLoopStop count active loops: the count rising
 * from zero to one saves and overrides the config entries, and the count returning to zero writes
 * the saved values back. reprocessIfPossible finds the channel handle mapped to a sound and passes
 * a live OpenAL source id, the sound's position, category and identifier to processSound. All
 * state lives in unsynchronized static fields.
 */
package com.landevio.compat;

import com.landevio.PulverizerMod;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1113;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.lwjgl.openal.AL10;

/**
 * Optional integration with "Sound Physics Remastered".
 *
 * <p>Everything goes through reflection, so this class is safe to reference even when Sound Physics
 * is not installed. Failures are caught; in the absence of the mod or API, or if reflection fails,
 * calls become no-ops.</p>
 */
public final class SoundPhysicsIntegration {

    private SoundPhysicsIntegration() {}

    /**
     * Tri-state cache: null means not yet checked, otherwise it holds the answer from the first
     * isLoaded() call.
     */
    private static Boolean LOADED = null;

    /**
     * Null until initProcessSound finds a matching overload; EXPECTED_CATEGORY and EXPECTED_ID are
     * that overload's fifth and sixth parameter types, into which the sound's own values are
     * converted.
     */
    private static Method PROCESS_SOUND = null;
    private static Class<?> EXPECTED_CATEGORY = null;
    private static Class<?> EXPECTED_ID = null;
    /**
     * True only when the chosen overload has a seventh boolean parameter, which
     * reprocessIfPossible fills with false.
     */
    private static boolean PROCESS_HAS_AUX_FLAG = false;

    /**
     * Holds the first declared field whose non-null value's class declares a Map field; its value
     * is read anew on every reprocess call.
     */
    private static Field SOUND_SYSTEM_FIELD = null;          // SoundEngine field
    /**
     * Filled lazily and replaced when a channel handle of an unrelated class appears.
     */
    private static Method CHANNEL_HANDLE_EXECUTE = null;     // ChannelHandle#execute(Consumer)

    /**
     * Set before any lookup runs, so a failed initialisation is never retried.
     */
    private static boolean INIT_ATTEMPTED = false;

    // SP config entries overridden while Pulverizer loops are active.
    // (Stored via reflection so we don't require the compile-time presence of SP APIs.)
    private static boolean OVERRIDES_APPLIED = false;
    /**
     * Config entry objects read from the mod's CONFIG; a null entry makes both readConfigEntry and
     * writeConfigEntry skip it.
     */
    private static Object CFG_updateMovingSounds;
    private static Object CFG_soundUpdateInterval;
    private static Object CFG_levelCloneMaxRetainTicks;
    private static Object CFG_levelCloneMaxRetainBlockDistance;

    /**
     * Values captured just before overriding; a failed read leaves null here, and that null is
     * what restore passes to the setter.
     */
    private static Object ORIG_updateMovingSounds;
    private static Object ORIG_soundUpdateInterval;
    private static Object ORIG_levelCloneMaxRetainTicks;
    private static Object ORIG_levelCloneMaxRetainBlockDistance;

    // Active Pulverizer loop count. Used to apply overrides only while loops are playing.
    private static int ACTIVE_LOOP_COUNT = 0;

    /**
     * Returns true when Sound Physics Remastered is present.
     */
    public static boolean isLoaded() {
        // The loader is asked only once; later calls reuse the cached Boolean.
        if (LOADED == null) {
            LOADED = FabricLoader.getInstance().isModLoaded("sound_physics_remastered");
            if (Boolean.TRUE.equals(LOADED)) {
                PulverizerMod.LOGGER.info("Sound Physics Remastered detected (optional integration enabled)");
            }
        }
        return Boolean.TRUE.equals(LOADED);
    }

    /**
     * Marks the start of a Pulverizer loop; the first active loop applies the config overrides.
     */
    public static void onPulverizerLoopStart() {
        // The isLoaded check comes first so no reflection touches absent classes, and ensureInit
        // runs before counting so the config handles exist when the first override is applied.
        if (!isLoaded()) return;
        ensureInit();

        ACTIVE_LOOP_COUNT++;
        // Only the zero-to-one step applies overrides: two starts then one stop leave the count at
        // 1 and the overrides in place.
        if (ACTIVE_LOOP_COUNT == 1) {
            applyDynamicUpdateOverrides();
        }
    }

    /**
     * Marks the end of a Pulverizer loop; when none remain, the original config values are restored.
     */
    public static void onPulverizerLoopStop() {
        if (!isLoaded()) return;
        ensureInit();

        // The guard keeps unmatched stops from driving the count negative; the restore below still
        // runs at zero, but does nothing once OVERRIDES_APPLIED is false.
        if (ACTIVE_LOOP_COUNT > 0) {
            ACTIVE_LOOP_COUNT--;
        }

        if (ACTIVE_LOOP_COUNT == 0) {
            restoreDynamicUpdateOverrides();
        }
    }

    /**
     * Forces Sound Physics to re-evaluate/apply its processing for the given sound
     * if the sound entry still exists in the loaded sound engine.
     */
    public static void reprocessIfPossible(class_1113 sound) {
        if (!isLoaded()) return;
        ensureInit();

        // CHANNEL_HANDLE_EXECUTE may still be null here; it is looked up below from the actual
        // handle class.
        if (PROCESS_SOUND == null || SOUND_SYSTEM_FIELD == null) return;

        try {
            class_310 mc = class_310.method_1551();
            if (mc == null || mc.method_1483() == null) return;

            Object soundManager = mc.method_1483();
            Object soundSystem = SOUND_SYSTEM_FIELD.get(soundManager);
            if (soundSystem == null) return;

            // The map is chosen by content, as the first declared Map field that has this sound as
            // a key, so a sound no longer held in any map ends the call.
            Map<Object, Object> sources = getSourcesMapContaining(soundSystem, sound);
            if (sources == null) return;

            Object channelHandle = sources.get(sound);
            if (channelHandle == null) return;

            Method exec = CHANNEL_HANDLE_EXECUTE;
            // The cached execute method is reused only while the handle is an instance of its
            // declaring class; otherwise it is looked up again and the cache overwritten.
            if (exec == null || !exec.getDeclaringClass().isInstance(channelHandle)) {
                exec = findExecuteMethod(channelHandle.getClass());
                if (exec == null) return;
                CHANNEL_HANDLE_EXECUTE = exec;
            }

            // The callback has its own catch, so a failure inside it never propagates out of the
            // execute call.
            exec.invoke(channelHandle, (Consumer<Object>) channel -> {
                try {
                    // A result of -1 means no int field on the channel held a live OpenAL source.
                    int sourceId = extractValidatedSourceId(channel);
                    if (sourceId <= 0) return;

                    // Category is mapped by constant name and identifier by factory or
                    // constructor; if either cannot be converted, processSound is not called.
                    Object categoryObj = adaptEnumByName(sound.method_4774(), EXPECTED_CATEGORY);
                    Object idObj = adaptIdentifier(sound.method_4775(), EXPECTED_ID);
                    if (categoryObj == null || idObj == null) return;

                    double x = sound.method_4784();
                    double y = sound.method_4779();
                    double z = sound.method_4778();

                    // The argument count follows the overload shape fixed at init.
                    if (PROCESS_HAS_AUX_FLAG) {
                        PROCESS_SOUND.invoke(null, sourceId, x, y, z, categoryObj, idObj, false);
                    } else {
                        PROCESS_SOUND.invoke(null, sourceId, x, y, z, categoryObj, idObj);
                    }
                } catch (Throwable ignored) {
                    // Ignore per-call failures.
                }
            });

        } catch (Throwable ignored) {
            // Ignore per-call failures.
        }
    }

    // ------------------------------------------------------------------------
    // Reflection cache / initialisation
    // ------------------------------------------------------------------------

    private static void ensureInit() {
        if (INIT_ATTEMPTED) return;
        INIT_ATTEMPTED = true;

        try {
            // Order matters: if initSoundSystemAccess throws, initOptionalConfigHandles never
            // runs, so the config entries stay null and loop overrides also become no-ops.
            initProcessSound();
            initSoundSystemAccess();
            initOptionalConfigHandles();
        } catch (Throwable t) {
            // Leave the handles null so reprocessing becomes a no-op.
            PROCESS_SOUND = null;
            SOUND_SYSTEM_FIELD = null;
            CHANNEL_HANDLE_EXECUTE = null;
        }
    }

    /**
     * Reads the static CONFIG field of the mod class, then each of the four entries by name; any
     * missing entry stays null while the others are still stored.
     */
    private static void initOptionalConfigHandles() {
        try {
            Class<?> mod = Class.forName("com.sonicether.soundphysics.SoundPhysicsMod");
            Field cfgField = mod.getDeclaredField("CONFIG");
            cfgField.setAccessible(true);
            Object cfg = cfgField.get(null);
            if (cfg == null) return;

            CFG_updateMovingSounds = getFieldValue(cfg, "updateMovingSounds");
            CFG_soundUpdateInterval = getFieldValue(cfg, "soundUpdateInterval");
            CFG_levelCloneMaxRetainTicks = getFieldValue(cfg, "levelCloneMaxRetainTicks");
            CFG_levelCloneMaxRetainBlockDistance = getFieldValue(cfg, "levelCloneMaxRetainBlockDistance");

        } catch (Throwable ignored) {
            // Safe no-op.
        }
    }

    /**
     * Tries a public field, including inherited ones, via getField, then a field declared on the
     * class itself; returns null when neither lookup succeeds.
     */
    private static Object getFieldValue(Object obj, String name) {
        try {
            Field f = obj.getClass().getField(name);
            f.setAccessible(true);
            return f.get(obj);
        } catch (Throwable ignored) {
            // Try declared (private) too.
            try {
                Field f = obj.getClass().getDeclaredField(name);
                f.setAccessible(true);
                return f.get(obj);
            } catch (Throwable ignored2) {
                return null;
            }
        }
    }

    /**
     * The originals are read before any write so restore has them. readConfigEntry and
     * writeConfigEntry catch their own failures, so OVERRIDES_APPLIED becomes true even when some
     * entries were null or not written.
     */
    private static void applyDynamicUpdateOverrides() {
        if (OVERRIDES_APPLIED) return;

        try {
            ORIG_updateMovingSounds = readConfigEntry(CFG_updateMovingSounds);
            ORIG_soundUpdateInterval = readConfigEntry(CFG_soundUpdateInterval);
            ORIG_levelCloneMaxRetainTicks = readConfigEntry(CFG_levelCloneMaxRetainTicks);
            ORIG_levelCloneMaxRetainBlockDistance = readConfigEntry(CFG_levelCloneMaxRetainBlockDistance);

            // Update moving sounds as often as possible.
            writeConfigEntry(CFG_updateMovingSounds, true);
            writeConfigEntry(CFG_soundUpdateInterval, 1);
            writeConfigEntry(CFG_levelCloneMaxRetainTicks, 1);
            writeConfigEntry(CFG_levelCloneMaxRetainBlockDistance, 1);

            OVERRIDES_APPLIED = true;
        } catch (Throwable ignored) {
            OVERRIDES_APPLIED = false;
        }
    }

    /**
     * The finally block always clears the flag and saved values, so a second restore at a count of
     * zero returns at once.
     */
    private static void restoreDynamicUpdateOverrides() {
        if (!OVERRIDES_APPLIED) return;

        try {
            writeConfigEntry(CFG_updateMovingSounds, ORIG_updateMovingSounds);
            writeConfigEntry(CFG_soundUpdateInterval, ORIG_soundUpdateInterval);
            writeConfigEntry(CFG_levelCloneMaxRetainTicks, ORIG_levelCloneMaxRetainTicks);
            writeConfigEntry(CFG_levelCloneMaxRetainBlockDistance, ORIG_levelCloneMaxRetainBlockDistance);
        } catch (Throwable ignored) {
        } finally {
            OVERRIDES_APPLIED = false;
            ORIG_updateMovingSounds = null;
            ORIG_soundUpdateInterval = null;
            ORIG_levelCloneMaxRetainTicks = null;
            ORIG_levelCloneMaxRetainBlockDistance = null;
        }
    }

    /**
     * Calls a public no-argument get() on the entry; a missing method or a failing call gives
     * null.
     */
    private static Object readConfigEntry(Object entry) {
        if (entry == null) return null;
        try {
            Method get = entry.getClass().getMethod("get");
            return get.invoke(entry);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Names are tried in order, and for each name the first public one-parameter method that
     * accepts the value wins. For example, Integer 1 matches set(int) through isBoxingCompatible.
     * A null value matches the first one-parameter method with that name. A throwing invoke moves
     * on to the next name.
     */
    private static void writeConfigEntry(Object entry, Object value) {
        if (entry == null) return;

        // Try the usual single-argument setter names in order.
        String[] names = new String[]{"set", "setValue", "setClient"};
        for (String n : names) {
            try {
                for (Method m : entry.getClass().getMethods()) {
                    if (!m.getName().equals(n)) continue;
                    Class<?>[] p = m.getParameterTypes();
                    if (p.length == 1 && (value == null || p[0].isInstance(value) || isBoxingCompatible(p[0], value.getClass()))) {
                        m.invoke(entry, value);
                        return;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Only exact wrapper-to-primitive pairs count: an Integer offered to a long parameter returns
     * false, so that setter is skipped.
     */
    private static boolean isBoxingCompatible(Class<?> paramType, Class<?> valueType) {
        if (!paramType.isPrimitive()) return false;
        return (paramType == boolean.class && valueType == Boolean.class)
                || (paramType == int.class && valueType == Integer.class)
                || (paramType == long.class && valueType == Long.class)
                || (paramType == float.class && valueType == Float.class)
                || (paramType == double.class && valueType == Double.class);
    }

    /**
     * The first public static processSound that has int, three doubles and an enum in its first
     * five slots wins; the sixth parameter type is taken as given without a check. If nothing
     * matches, PROCESS_SOUND stays null.
     */
    private static void initProcessSound() throws Exception {
        Class<?> sp = Class.forName("com.sonicether.soundphysics.SoundPhysics");

        Method best = null;
        for (Method m : sp.getMethods()) {
            if (!"processSound".equals(m.getName())) continue;
            if (!Modifier.isStatic(m.getModifiers())) continue;

            Class<?>[] p = m.getParameterTypes();
            // (int, double, double, double, *Category, *Identifier) OR same + boolean
            if (p.length == 6 || p.length == 7) {
                if (p[0] != int.class) continue;
                if (p[1] != double.class || p[2] != double.class || p[3] != double.class) continue;
                if (!p[4].isEnum()) continue;
                best = m;
                PROCESS_HAS_AUX_FLAG = (p.length == 7) && (p[6] == boolean.class);
                EXPECTED_CATEGORY = p[4];
                EXPECTED_ID = p[5];
                break;
            }
        }

        if (best != null) {
            best.setAccessible(true);
            PROCESS_SOUND = best;
        }
    }


    /**
     * Throws when there is nothing to scan, which ensureInit turns into cleared handles. Otherwise
     * it takes the first declared field, in reflection order, whose non-null value's class
     * declares any Map-typed field.
     */
    private static void initSoundSystemAccess() throws Exception {
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.method_1483() == null) {
            throw new IllegalStateException("No SoundManager");
        }

        Object soundManager = mc.method_1483();
        // SoundEngine field name differs; find by type patterns.
        for (Field f : soundManager.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            Object candidate = f.get(soundManager);
            if (candidate == null) continue;
            boolean hasMapField = false;
            for (Field inner : candidate.getClass().getDeclaredFields()) {
                if (Map.class.isAssignableFrom(inner.getType())) {
                    hasMapField = true;
                    break;
                }
            }
            if (!hasMapField) continue;
            SOUND_SYSTEM_FIELD = f;
            return;
        }

        throw new IllegalStateException("Failed to locate sound system fields");
    }

    /**
     * Scans only fields declared on the object's own class, returning the first Map holding the
     * key; null on no match or any reflection failure.
     */
    @SuppressWarnings("unchecked")
    private static Map<Object, Object> getSourcesMapContaining(Object soundSystem, class_1113 key) {
        try {
            for (Field f : soundSystem.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                Object v = f.get(soundSystem);
                if (!(v instanceof Map<?, ?> m)) continue;
                if (m.containsKey(key)) {
                    return (Map<Object, Object>) m;
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Returns the first public execute method with a single Consumer-compatible parameter, or
     * null.
     */
    private static Method findExecuteMethod(Class<?> handleClass) {
        try {
            for (Method m : handleClass.getMethods()) {
                if (!"execute".equals(m.getName())) continue;
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 1 && Consumer.class.isAssignableFrom(p[0])) {
                    m.setAccessible(true);
                    return m;
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Takes the first int field whose value is positive and that OpenAL reports as a source; -1
     * for a null channel, no such field or a failure.
     */
    private static int extractValidatedSourceId(Object channel) {
        if (channel == null) return -1;
        try {
            // Take the first int field that holds a live OpenAL source id.
            for (Field f : channel.getClass().getDeclaredFields()) {
                if (f.getType() != int.class) continue;
                f.setAccessible(true);
                int id = f.getInt(channel);
                if (id > 0 && AL10.alIsSource(id)) {
                    return id;
                }
            }
        } catch (Throwable ignored) {
        }
        return -1;
    }

    /**
     * An already matching value is returned as is; otherwise the constant with the same name is
     * looked up, so a constant named X maps to the expected enum's X, and a missing name yields
     * null.
     */
    private static Object adaptEnumByName(Enum<?> value, Class<?> expectedEnumType) {
        if (value == null || expectedEnumType == null) return null;
        if (expectedEnumType.isInstance(value)) return value;
        if (!expectedEnumType.isEnum()) return null;
        try {
            @SuppressWarnings({"unchecked", "rawtypes"})
            Object mapped = Enum.valueOf((Class<? extends Enum>) expectedEnumType, value.name());
            return mapped;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * The numbered steps are not strictly ordered: both factory kinds are checked on each method
     * as getMethods returns them, so whichever matching factory comes first is used. The
     * constructor is tried only if no factory returned a non-null value.
     */
    private static Object adaptIdentifier(class_2960 id, Class<?> expectedType) {
        if (id == null || expectedType == null) return null;
        if (expectedType.isInstance(id)) return id;

        // 1) Static factory of/tryParse/parse(String)
        // 2) Else static fromNamespaceAndPath(String, String)
        // 3) Else try (String, String) constructor
        // 4) Else fall back to null
        String s = id.toString();
        try {
            for (Method m : expectedType.getMethods()) {
                if (!Modifier.isStatic(m.getModifiers())) continue;
                if (!expectedType.isAssignableFrom(m.getReturnType())) continue;
                Class<?>[] p = m.getParameterTypes();
                if ("of".equals(m.getName()) || "tryParse".equals(m.getName()) || "parse".equals(m.getName())) {
                    if (p.length == 1 && p[0] == String.class) {
                        Object v = m.invoke(null, s);
                        if (v != null) return v;
                    }
                }
                if ("fromNamespaceAndPath".equals(m.getName()) && p.length == 2 && p[0] == String.class && p[1] == String.class) {
                    Object v = m.invoke(null, id.method_12836(), id.method_12832());
                    if (v != null) return v;
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            Constructor<?> ctor = expectedType.getConstructor(String.class, String.class);
            return ctor.newInstance(id.method_12836(), id.method_12832());
        } catch (Throwable ignored) {
            return null;
        }
    }
}
