// Stand-in for Minecraft's Entity (class_1297), plain: position, velocity, look, box from its type, age, fire, removal.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final class_8109 DAMAGE_SOURCES = new class_8109();

    private final int id = NEXT_ID.getAndIncrement();
    private final UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_5819 random = class_5819.create();
    protected final class_2945 dataTracker;

    private double x;
    private double y;
    private double z;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    protected float headYaw;
    private class_238 boundingBox;
    protected boolean onGround;
    private boolean removed;
    private boolean invulnerable;
    private boolean sneaking;
    private boolean invisible;
    private int fireTicks;

    public int field_6012;
    public int field_6008;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.boundingBox = makeBox(0, 0, 0);
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        this.method_5693(builder);
        this.dataTracker = builder.build();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_5819 method_59922() {
        return random;
    }

    public class_2945 getDataTracker() {
        return dataTracker;
    }

    public class_8109 method_48923() {
        return DAMAGE_SOURCES;
    }

    // ---- position and box ----

    private class_238 makeBox(double x, double y, double z) {
        double half = type.getWidth() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.boundingBox = makeBox(x, y, z);
    }

    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23320() {
        return y + getEyeHeight();
    }

    public float getEyeHeight() {
        return type.getEyeHeight();
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_243 getEyePos() {
        return new class_243(x, method_23320(), z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_238 method_5829() {
        return boundingBox;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5649(other.x, other.y, other.z));
    }

    // ---- velocity ----

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    protected double method_7490() {
        return 0.0;
    }

    // ---- look ----

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float method_5791() {
        return headYaw;
    }

    public void setHeadYaw(float headYaw) {
        this.headYaw = headYaw;
    }

    /** Unit vector of the look, from yaw and pitch in degrees. */
    public class_243 getRotationVector() {
        double yr = Math.toRadians(yaw);
        double pr = Math.toRadians(pitch);
        return new class_243(-Math.sin(yr) * Math.cos(pr), -Math.sin(pr), Math.cos(yr) * Math.cos(pr));
    }

    /** Block raycast from the eye along the look. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // Ignores tickDelta and includeFluids and never hits fluids; Minecraft's raycast uses
        // tickDelta for the camera position and rotation, and hits any fluid when includeFluids is
        // true.
        class_243 start = getEyePos();
        class_243 end = start.method_1019(getRotationVector().method_1021(maxDistance));
        return world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this));
    }

    // ---- state ----

    public boolean method_24828() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_18276() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5767() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    /**
     * Rounds seconds times 20 to ticks, so 0.03 seconds gives 1 tick; Minecraft floors it, giving
     * 0.
     */
    public void method_5639(float seconds) {
        this.fireTicks = Math.max(this.fireTicks, Math.round(seconds * 20.0F));
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    /**
     * Reads the fluid at the eye's block on every call; Minecraft returns a flag that its entity
     * tick updates.
     */
    public boolean method_5869() {
        return world.method_8316(class_2338.method_49637(x, method_23320(), z)).method_15767(class_3486.field_15517);
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void method_31472() {
        this.removed = true;
    }

    /** Plain damage for entities without health: refused. Subclasses with health override. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    // ---- tick ----

    public void method_5773() {
        baseTick();
    }

    protected void baseTick() {
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        if (fireTicks > 0) {
            if (!world.field_9236 && fireTicks % 20 == 0) {
                method_5643(method_48923().onFire(), 1.0F);
            }
            fireTicks--;
        }
    }

    /** The blocks the entity stands in are told nothing here: the stand-in blocks have no entity-collision hook. */
    protected void method_5852() {
    }

    /**
     * Empty bodies, so nothing is saved or loaded unless a subclass overrides them; in Minecraft
     * these two methods are abstract.
     */
    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }
}
