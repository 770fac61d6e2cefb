// Stand-in for Minecraft's World (class_1937), plain: a flat world (stone below y 64) of block states, block entities and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/**
 * Unlike Minecraft's World, which reads chunks, this stub keeps changed blocks in one map over a
 * flat default of stone from y -64 to 63 and air elsewhere, and records sound and particle ids in
 * lists instead of playing them. A world built with another's storage shares its blocks, block
 * entities, entities, time, rain and difficulty.
 */
public abstract class class_1937 implements class_1922 {
    private static final int BOTTOM_Y = -64;
    private static final int TOP_Y = 320;
    private static final int GROUND_Y = 64;

    public final class_5819 field_9229 = class_5819.create();
    public final boolean field_9236;
    public final List<String> playedSounds = new ArrayList<>();
    public final List<String> spawnedParticles = new ArrayList<>();
    protected final Storage storage;

    protected class_1937(boolean isClient, class_1937 shareStorageWith) {
        this.field_9236 = isClient;
        this.storage = shareStorageWith == null ? new Storage() : shareStorageWith.storage;
    }

    /** What a world holds; a client world shares its server world's. */
    protected static class Storage {
        final Map<class_2338, class_2680> states = new HashMap<>();
        final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
        final List<class_1297> entities = new ArrayList<>();
        long time;
        boolean raining;
        class_1267 difficulty = class_1267.field_5802;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    public long method_8510() {
        return storage.time;
    }

    protected void advanceTime() {
        storage.time++;
    }

    public class_1267 method_8407() {
        return storage.difficulty;
    }

    public void setDifficulty(class_1267 difficulty) {
        storage.difficulty = difficulty;
    }

    public boolean method_8419() {
        return storage.raining;
    }

    public void setRaining(boolean raining) {
        storage.raining = raining;
    }

    public boolean method_8520(class_2338 pos) {
        return storage.raining && pos.method_10264() >= method_8624(class_2902.class_2903.field_13197, pos.method_10263(), pos.method_10260());
    }

    public int method_31607() {
        return BOTTOM_Y;
    }

    /**
     * Always true in this stub; Minecraft asks its chunk manager whether the chunk is loaded.
     */
    public boolean method_8393(int chunkX, int chunkZ) {
        return true;
    }

    public boolean method_22340(class_2338 pos) {
        return method_8393(Math.floorDiv(pos.method_10263(), 16), Math.floorDiv(pos.method_10260(), 16));
    }

    public class_2818 method_8497(int chunkX, int chunkZ) {
        return new class_2818(this, chunkX, chunkZ);
    }

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = storage.states.get(pos);
        if (state != null) {
            return state;
        }
        int y = pos.method_10264();
        return y >= BOTTOM_Y && y < GROUND_Y ? class_2246.STONE.method_9564() : class_2246.AIR.method_9564();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /**
     * This stub ignores flags and sends no neighbour or client updates, unlike Minecraft, where
     * the flags choose which of those happen.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        int y = pos.method_10264();
        if (y < BOTTOM_Y || y >= TOP_Y) {
            return false;
        }
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        class_2338 key = new class_2338(pos.method_10263(), y, pos.method_10260());
        storage.states.put(key, state);
        old.onStateReplaced(this, key, state, false);
        if (state.hasBlockEntity()) {
            class_2586 blockEntity = method_8321(key);
            if (blockEntity == null) {
                blockEntity = ((class_2343) state.method_26204()).method_10123(key, state);
                if (blockEntity != null) {
                    blockEntity.setWorld(this);
                    storage.blockEntities.put(key, blockEntity);
                }
            } else {
                blockEntity.setCachedState(state);
            }
        }
        return true;
    }

    /**
     * The move argument is ignored and the block always becomes air; Minecraft sets the fluid's
     * own block and adds a flag when moving.
     */
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.AIR.method_9564(), 3);
    }

    /** Breaks the block, dropping its item first when asked. */
    public boolean breakBlock(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        if (drop) {
            class_2248.method_9511(state, this, pos, method_8321(pos), null, class_1799.field_8037);
        }
        return method_8650(pos, false);
    }

    @Override
    @Nullable
    public class_2586 method_8321(class_2338 pos) {
        class_2586 blockEntity = storage.blockEntities.get(pos);
        return blockEntity == null || blockEntity.isRemoved() ? null : blockEntity;
    }

    public void removeBlockEntity(class_2338 pos) {
        class_2586 blockEntity = storage.blockEntities.remove(pos);
        if (blockEntity != null) {
            blockEntity.markRemoved();
        }
    }

    public List<class_2586> getBlockEntities() {
        return new ArrayList<>(storage.blockEntities.values());
    }

    public void method_8455(class_2338 pos, class_2248 block) {
        // No comparator blocks exist in the stand-in, so no neighbour needs to re-read an output.
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        // Always empty in this stub; Minecraft returns the fluid held by the block state at the
        // position.
        return class_3610.EMPTY;
    }

    /**
     * The heightmap type is ignored here: any non-air block counts, where Minecraft reads the
     * chosen heightmap.
     */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        for (int y = TOP_Y - 1; y >= BOTTOM_Y; y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) {
                return y + 1;
            }
        }
        return BOTTOM_Y;
    }

    /** Walks the voxels the segment crosses; every non-air block is a full cube. */
    @Override
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.getStart();
        class_243 end = context.getEnd();
        double dx = end.field_1352 - start.field_1352;
        double dy = end.field_1351 - start.field_1351;
        double dz = end.field_1350 - start.field_1350;
        int x = (int) Math.floor(start.field_1352);
        int y = (int) Math.floor(start.field_1351);
        int z = (int) Math.floor(start.field_1350);
        class_2338 first = new class_2338(x, y, z);
        if (!method_8320(first).method_26215()) {
            return new class_3965(start, class_2350.field_11036, first, true);
        }
        int stepX = dx > 0 ? 1 : dx < 0 ? -1 : 0;
        int stepY = dy > 0 ? 1 : dy < 0 ? -1 : 0;
        int stepZ = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        double deltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double deltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double deltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double tX = stepX == 0 ? Double.MAX_VALUE : ((stepX > 0 ? x + 1 - start.field_1352 : start.field_1352 - x) * deltaX);
        double tY = stepY == 0 ? Double.MAX_VALUE : ((stepY > 0 ? y + 1 - start.field_1351 : start.field_1351 - y) * deltaY);
        double tZ = stepZ == 0 ? Double.MAX_VALUE : ((stepZ > 0 ? z + 1 - start.field_1350 : start.field_1350 - z) * deltaZ);
        while (true) {
            double t;
            class_2350 side;
            if (tX <= tY && tX <= tZ) {
                t = tX;
                x += stepX;
                tX += deltaX;
                side = stepX > 0 ? class_2350.field_11039 : class_2350.field_11034;
            } else if (tY <= tZ) {
                t = tY;
                y += stepY;
                tY += deltaY;
                side = stepY > 0 ? class_2350.field_11033 : class_2350.field_11036;
            } else {
                t = tZ;
                z += stepZ;
                tZ += deltaZ;
                side = stepZ > 0 ? class_2350.field_11043 : class_2350.field_11035;
            }
            if (t > 1.0) {
                break;
            }
            class_2338 pos = new class_2338(x, y, z);
            if (!method_8320(pos).method_26215()) {
                class_243 hit = new class_243(start.field_1352 + dx * t, start.field_1351 + dy * t, start.field_1350 + dz * t);
                return new class_3965(hit, side, pos, false);
            }
        }
        class_2350 facing = Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= Math.abs(dz)
                ? (dx >= 0 ? class_2350.field_11034 : class_2350.field_11039)
                : Math.abs(dy) >= Math.abs(dz) ? (dy >= 0 ? class_2350.field_11036 : class_2350.field_11033)
                : (dz >= 0 ? class_2350.field_11035 : class_2350.field_11043);
        return class_3965.createMissed(end, facing, class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350));
    }

    // ---- entities ----

    public boolean method_8649(class_1297 entity) {
        if (entity.isRemoved() || storage.entities.contains(entity)) {
            return false;
        }
        storage.entities.add(entity);
        return true;
    }

    public List<class_1297> getEntities() {
        return storage.entities;
    }

    @Nullable
    public class_1297 getEntityById(int id) {
        for (class_1297 entity : storage.entities) {
            if (entity.method_5628() == id) {
                return entity;
            }
        }
        return null;
    }

    public List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : new ArrayList<>(storage.entities)) {
            if (entity != except && !entity.isRemoved() && entity.method_5829().intersects(box) && predicate.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : new ArrayList<>(storage.entities)) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.method_5829().intersects(box)) {
                T typed = type.cast(entity);
                if (predicate.test(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    /**
     * createFire and sourceType are ignored and no blocks break; a Minecraft explosion can destroy
     * blocks and light fires.
     */
    public class_1927 method_8537(@Nullable class_1297 entity, double x, double y, double z, float power, boolean createFire,
            class_7867 sourceType) {
        class_1927 explosion = new class_1927(this, entity, x, y, z, power);
        if (!field_9236) {
            explosion.damageEntities();
        }
        playedSounds.add("minecraft:entity.generic.explode");
        spawnedParticles.add("minecraft:explosion");
        return explosion;
    }

    // ---- sounds and particles (recorded) ----

    public void method_8396(@Nullable class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        playedSounds.add(sound.getId().toString());
    }

    public void method_43128(@Nullable class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        playedSounds.add(sound.getId().toString());
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        spawnedParticles.add(particle.getType().toString());
    }

    public enum class_7867 {
        field_40888
    }
}
