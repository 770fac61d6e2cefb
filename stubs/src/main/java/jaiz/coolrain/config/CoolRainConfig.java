// Stand-in for CoolRain's config: the public static settings other mods read and extend.
package jaiz.coolrain.config;

import java.util.ArrayList;
import java.util.List;

public class CoolRainConfig {
    public static List<String> METAL_BLOCKS = new ArrayList<>(List.of("minecraft:iron_block", "minecraft:copper_block"));
    public static boolean metalSounds = true;
    public static float metalBlocksVolume = 1.0F;
}
