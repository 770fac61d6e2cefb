/*
 * When the coolrain mod is loaded, adds this mod's 40 "pulverizer" block ids to CoolRain's
 * METAL_BLOCKS list by reflection, and also plays CoolRain's metal rain sound near the player from
 * the client tick. registerClient makes one attempt immediately, then registers an END_CLIENT_TICK
 * handler that both retries the list edit and runs the sampler. addMetalBlocks, the sampler's
 * config checks and the volume reader each look up CoolRain's config class afresh and fall back to
 * a default or a logged warning when it cannot be read. Three static counters carry the retry
 * cadence, the sampler cadence and the last logged count across ticks.
 */
package com.landevio.compat;

import com.landevio.PulverizerMod;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/**
 * Keeps CoolRain's water-on-metal sound effects working with Vanilla Industrialization's steel blocks.
 *
 * <p>The mod's metal blocks are added through reflection to CoolRain's public
 * {@code CoolRainConfig.METAL_BLOCKS} list, and a client-side fallback sampler plays CoolRain's metal
 * rain sound on exposed metal blocks while it rains.</p>
 *
 * <p>If CoolRain is absent, or if CoolRain changes its config field/type, this class fails quietly and
 * the rest of Vanilla Industrialization keeps working.</p>
 */
public final class CoolRainIntegration {
    private static int clientRetryTicks = 0;
    /**
     * Counts only the ticks that passed the sampler's checks, so the every-seventh cadence is
     * relative to qualifying ticks.
     */
    private static int fallbackTicks = 0;
    /**
     * Count from the last logged addition; starting at -1 makes the first non-empty addition log,
     * and repeated identical counts stay silent.
     */
    private static int lastAddedCount = -1;

    private static final class_2960 COOLRAIN_METAL_SOUND_ID = class_2960.method_60655("coolrain", "rain_sounds_metal");

    private static final String[] METAL_BLOCK_PATHS = new String[] {
        // Full steel variants.
        "steel_block", "exposed_steel_block", "weathered_steel_block", "oxidized_steel_block",
        "waxed_steel_block", "waxed_exposed_steel_block", "waxed_weathered_steel_block", "waxed_oxidized_steel_block",

        // Steel stairs/slabs as regular CoolRain metal-block conditions.
        "steel_stairs", "exposed_steel_stairs", "weathered_steel_stairs", "oxidized_steel_stairs",
        "waxed_steel_stairs", "waxed_exposed_steel_stairs", "waxed_weathered_steel_stairs", "waxed_oxidized_steel_stairs",
        "steel_slab", "exposed_steel_slab", "weathered_steel_slab", "oxidized_steel_slab",
        "waxed_steel_slab", "waxed_exposed_steel_slab", "waxed_weathered_steel_slab", "waxed_oxidized_steel_slab",

        // Copper chains and bars.
        "copper_chain", "exposed_copper_chain", "weathered_copper_chain", "oxidized_copper_chain",
        "waxed_copper_chain", "waxed_exposed_copper_chain", "waxed_weathered_copper_chain", "waxed_oxidized_copper_chain",
        "copper_bars", "exposed_copper_bars", "weathered_copper_bars", "oxidized_copper_bars",
        "waxed_copper_bars", "waxed_exposed_copper_bars", "waxed_weathered_copper_bars", "waxed_oxidized_copper_bars"
    };

    /**
     * Built once from METAL_BLOCK_PATHS in the "pulverizer" namespace; it is both the source of
     * ids to add and the match set for the sampler, so a path added above affects both.
     */
    private static final Set<class_2960> METAL_BLOCK_IDS = new HashSet<>();

    static {
        for (String path : METAL_BLOCK_PATHS) {
            METAL_BLOCK_IDS.add(class_2960.method_60655("pulverizer", path));
        }
    }

    private CoolRainIntegration() {
    }

    public static void registerClient() {
        if (!FabricLoader.getInstance().isModLoaded("coolrain")) {
            return;
        }

        // An immediate attempt covers a list that is already filled at registration; the tick
        // handler retries afterwards.
        addMetalBlocks();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Retry on the first tick and every 100 ticks after, in case the list is filled later.
            clientRetryTicks++;
            if (clientRetryTicks == 1 || clientRetryTicks % 100 == 0) {
                addMetalBlocks();
            }

            tickMetalRainFallback(client);
        });
    }

    @SuppressWarnings("unchecked")
    public static void addMetalBlocks() {
        try {
            Class<?> configClass = Class.forName("jaiz.coolrain.config.CoolRainConfig");
            Field metalBlocksField = configClass.getField("METAL_BLOCKS");
            Object value = metalBlocksField.get(null);

            // A null or non-List value ends this attempt with a warning; the tick schedule tries
            // again later.
            if (!(value instanceof List<?>)) {
                PulverizerMod.LOGGER.warn("CoolRain METAL_BLOCKS field was not a List; skipping config-list integration.");
                return;
            }

            List<Object> metalBlocks = (List<Object>) value;
            boolean stringList = false;
            // The element type comes from the first String or class_2960 found; an empty list, or
            // one holding neither, falls back to adding class_2960 objects.
            for (Object existing : metalBlocks) {
                if (existing instanceof String) {
                    stringList = true;
                    break;
                }
                if (existing instanceof class_2960) {
                    break;
                }
            }

            List<Object> missing = new ArrayList<>();
            for (class_2960 id : METAL_BLOCK_IDS) {
                Object valueToAdd = stringList ? id.toString() : id;
                // The contains check makes retries idempotent: once all 40 ids are present,
                // missing stays empty and the method returns before touching the list.
                if (!metalBlocks.contains(valueToAdd)) {
                    missing.add(valueToAdd);
                }
            }

            if (missing.isEmpty()) {
                return;
            }

            int added = missing.size();
            try {
                metalBlocks.addAll(missing);
            } catch (UnsupportedOperationException immutableList) {
                // The list is not editable; replace the field with an editable copy.
                ArrayList<Object> copy = new ArrayList<>(metalBlocks);
                copy.addAll(missing);
                // Later calls read the replacement from the field and edit it directly; if this
                // set throws, the outer catch logs a warning.
                metalBlocksField.set(null, copy);
            }

            // For example the first success logs 40, and nothing further is logged while no id is
            // missing.
            if (added != lastAddedCount) {
                lastAddedCount = added;
                PulverizerMod.LOGGER.info("Added {} Vanilla Industrialization metal blocks to CoolRain METAL_BLOCKS.", added);
            }
        } catch (Throwable t) {
            PulverizerMod.LOGGER.warn("Could not add Vanilla Industrialization blocks to CoolRain METAL_BLOCKS. "
                + "The fallback sound sampler will still try to play CoolRain metal sounds.", t);
        }
    }

    private static void tickMetalRainFallback(class_310 client) {
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }
        if (!client.field_1687.method_8419()) {
            return;
        }
        if (!isCoolRainMetalEnabled()) {
            return;
        }

        // Every 7 ticks, sample a few surface positions near the player and play CoolRain's metal
        // rain sound on the first exposed metal block found.
        fallbackTicks++;
        // fallbackTicks advances only after the three checks above pass, so sampling happens on
        // every seventh qualifying tick.
        if (fallbackTicks % 7 != 0) {
            return;
        }

        class_5819 random = client.field_1687.field_9229;
        class_2338 playerPos = client.field_1724.method_24515();
        // At most 8 columns are tried per sampling tick, and the loop returns at the first metal
        // match, so at most one sound plays per sampling tick.
        int attempts = 8;

        for (int i = 0; i < attempts; i++) {
            int x = playerPos.method_10263() + random.method_43048(25) - 12;
            int z = playerPos.method_10260() + random.method_43048(25) - 12;
            int topY = client.field_1687.method_8624(class_2902.class_2903.field_13197, x, z);

            // Columns whose top is at or below method_31607 have no block to test and are skipped.
            if (topY <= client.field_1687.method_31607()) {
                continue;
            }

            // The tested block is one below the height returned for the column, and the check on
            // the position directly above it must pass first.
            class_2338 surfacePos = new class_2338(x, topY - 1, z);
            if (!client.field_1687.method_8520(surfacePos.method_10084())) {
                continue;
            }

            class_2960 blockId = class_7923.field_41175.method_10221(client.field_1687.method_8320(surfacePos).method_26204());
            if (!METAL_BLOCK_IDS.contains(blockId)) {
                continue;
            }

            float volume = getCoolRainMetalVolume();
            // A zero volume, for instance a configured -0.2 clamped to 0, ends this tick's
            // sampling instead of trying another column.
            if (volume <= 0.0F) {
                return;
            }

            class_3414 metalSound = class_3414.method_47908(COOLRAIN_METAL_SOUND_ID);
            float pitch = 0.8F + random.method_43057() * 0.4F;
            client.field_1687.method_8396(client.field_1724, surfacePos, metalSound, class_3419.field_15252, volume, pitch);
            return;
        }
    }

    private static boolean isCoolRainMetalEnabled() {
        try {
            Class<?> configClass = Class.forName("jaiz.coolrain.config.CoolRainConfig");
            Field metalSoundsField = configClass.getField("metalSounds");
            Object value = metalSoundsField.get(null);
            // Only a Boolean false disables the sampler; a missing field, a failed lookup or a
            // non-Boolean value counts as enabled.
            return !(value instanceof Boolean) || (boolean) value;
        } catch (Throwable ignored) {
            return true;
        }
    }

    private static float getCoolRainMetalVolume() {
        try {
            Class<?> configClass = Class.forName("jaiz.coolrain.config.CoolRainConfig");
            Field volumeField = configClass.getField("metalBlocksVolume");
            Object value = volumeField.get(null);
            if (!(value instanceof Number)) {
                return 0.7F;
            }
            float volume = ((Number) value).floatValue();
            // Clamps into 0 to 1, so a configured 1.5 plays at 1.0; a non-numeric or unreadable
            // value gives 0.7.
            return Math.max(0.0F, Math.min(1.0F, volume));
        } catch (Throwable ignored) {
            return 0.7F;
        }
    }
}
