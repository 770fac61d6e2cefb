// Stand-in for Minecraft's WorldChunk (class_2818), plain: a 16x16 column view of a world's block entities.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2818 {
    private final class_1937 world;
    private final int chunkX;
    private final int chunkZ;

    public class_2818(class_1937 world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /**
     * Builds a fresh map from the world's block entities on each call; Minecraft returns the
     * chunk's own map.
     */
    public Map<class_2338, class_2586> method_12214() {
        Map<class_2338, class_2586> inChunk = new LinkedHashMap<>();
        for (class_2586 blockEntity : world.getBlockEntities()) {
            class_2338 pos = blockEntity.method_11016();
            if (Math.floorDiv(pos.method_10263(), 16) == chunkX && Math.floorDiv(pos.method_10260(), 16) == chunkZ) {
                inChunk.put(pos, blockEntity);
            }
        }
        return inChunk;
    }
}
