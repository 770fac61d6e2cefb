// Stand-in for Fabric API's FuelRegistry, plain: vanilla's burn ticks per fuel item (null for anything else).
package net.fabricmc.fabric.api.registry;

import java.util.Map;

import net.fabricmc.fabric.api.util.Item2ObjectMap;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

public interface FuelRegistry extends Item2ObjectMap<Integer> {
    Map<class_1792, Integer> VANILLA_FUEL_TICKS = Map.of(
            class_1802.COAL, 1600,
            class_1802.CHARCOAL, 1600,
            class_1802.LAVA_BUCKET, 20000);

    FuelRegistry INSTANCE = item -> VANILLA_FUEL_TICKS.get(item.asItem());
}
