/*
 * Makes a mob holding a GunItem close in on its target and fire at it, and reload when the gun is
 * empty. method_6264 requires a living target and a GunItem from method_6047. While running,
 * method_6268 updates seeTime, walks or stops, aims, and then either counts attackDelay down to a
 * shot or runs a reloadTicks countdown that ends in GunItem.mobReload. method_6269 sets
 * method_19540 and the first delay, and method_6270 clears them together with the counters.
 */
package com.landevio.entity;

import com.landevio.PulverizerMod;
import com.landevio.item.GunItem;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class RangedGunAttackGoal extends class_1352 {
    private final class_1314 mob;
    private final float attackRadius;
    /**
     * Counts consecutive updates of sight, positive while the target is seen and negative while it
     * is hidden; it drops to 0 when visibility flips, so three visible updates give 3 and the next
     * hidden one gives -1.
     */
    private int seeTime;
    private int attackDelay;
    private int updatePathDelay;
    /**
     * Zero means no reload is in progress; a positive value counts down to GunItem.mobReload.
     */
    private int reloadTicks;

    private static final int RELOAD_DURATION = 50;

    public RangedGunAttackGoal(class_1314 mob, float attackRadius) {
        this.mob = mob;
        this.attackRadius = attackRadius;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = this.mob.method_5968();
        if (target == null || !target.method_5805()) {
            return false;
        }
        class_1799 stack = this.mob.method_6047();
        if (!(stack.method_7909() instanceof GunItem)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean method_6266() {
        // Keeps running while the start conditions hold, or otherwise until method_6357 on the
        // navigation returns true.
        return this.method_6264() || !this.mob.method_5942().method_6357();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6269() {
        super.method_6269();
        this.mob.method_19540(true);
        this.attackDelay = 20 + this.mob.method_59922().method_43048(15);
    }

    @Override
    public void method_6268() {
        class_1309 target = this.mob.method_5968();
        if (target == null) {
            return;
        }

        boolean canSee = this.mob.method_5985().method_6369(target);
        boolean wasSee = this.seeTime > 0;
        if (canSee != wasSee) {
            this.seeTime = 0;
        }
        if (canSee) {
            this.seeTime++;
        } else {
            this.seeTime--;
        }

        float dist = this.mob.method_5739(target);
        class_1799 gunStack = this.mob.method_6047();

        if (!(gunStack.method_7909() instanceof GunItem gun)) {
            return;
        }

        boolean hasAmmo = GunItem.getAmmo(gunStack) > 0;

        // Close in while out of range or without a steady line of sight; hurry when out of ammo
        boolean walk = dist > attackRadius || this.seeTime < 5;
        // While walking, the path is refreshed only when updatePathDelay runs out, at speed 0.5
        // with ammo or 1.0 without, and the next refresh waits a random 4.0 plus up to 7.0
        // updates.
        if (walk) {
            this.updatePathDelay--;
            if (this.updatePathDelay <= 0) {
                this.mob.method_5942().method_6335(target, hasAmmo ? 0.5 : 1.0);
                this.updatePathDelay = class_3532.method_15375(4.0F + this.mob.method_59922().method_43057() * 7.0F);
            }
        } else {
            // A zero here makes the next walking phase repath on its first update.
            this.updatePathDelay = 0;
            this.mob.method_5942().method_6340();
        }

        this.mob.method_5988().method_6226(target, 30.0F, 30.0F);

        if (hasAmmo) {
            if (this.attackDelay > 0) {
                this.attackDelay--;
            } else {
                // A shot also needs 20 updates of unbroken sight, so a target that has just come
                // into view is not fired on at once.
                if (canSee && this.seeTime >= 20) {
                    if (this.mob.method_37908() instanceof class_3218 serverWorld) {
                        // Spread grows by 1 for every 10 blocks of distance. At 20 blocks on
                        // easy, 8 + 2 = 10 is added to the gun's own spread.
                        float distSpread = dist / 10.0F;
                        float diffSpread = switch (this.mob.method_37908().method_8407()) {
                            case field_5801 -> 12.0F;
                            case field_5805 -> 8.0F;
                            case field_5802 -> 4.0F;
                            case field_5807 -> 2.0F;
                        };
                        gun.mobFireWithSpread(serverWorld, this.mob, target, gun.bulletSpread() + diffSpread + distSpread);

                        // After a shot, the next one waits 30 plus a random part from
                        // method_43048(30).
                        this.attackDelay = 30 + this.mob.method_59922().method_43048(30);
                    }
                }
            }
        } else {
            // When out of ammo, the first update starts a reload, raises the main hand through
            // method_6019 and plays a sound; later updates count down, and at zero the gun is
            // refilled, method_6075 is called, and the first shot waits 15 plus a random part.
            if (this.reloadTicks <= 0) {
                this.reloadTicks = RELOAD_DURATION + this.mob.method_59922().method_43048(20);
                this.mob.method_6019(class_1268.field_5808);
                this.mob.method_37908().method_43128(null, this.mob.method_23317(), this.mob.method_23318(), this.mob.method_23321(),
                    PulverizerMod.REVOLVER_RELOAD_SOUND, class_3419.field_15251, 0.85f, 0.95f + this.mob.method_59922().method_43057() * 0.1f);
            } else {
                this.reloadTicks--;
                if (this.reloadTicks == 0) {
                    GunItem.mobReload(this.mob);
                    this.mob.method_6075();
                    this.mob.method_37908().method_43128(null, this.mob.method_23317(), this.mob.method_23318(), this.mob.method_23321(),
                        PulverizerMod.GUN_LOAD_2_SOUND, class_3419.field_15251, 0.8f, 1.0f);
                    this.attackDelay = 15 + this.mob.method_59922().method_43048(15);
                }
            }
        }
    }

    @Override
    public void method_6270() {
        super.method_6270();
        this.mob.method_19540(false);
        this.seeTime = 0;
        this.attackDelay = 0;
        // Clearing reloadTicks makes an interrupted reload start over the next time the goal runs.
        this.reloadTicks = 0;
        this.mob.method_6075();
    }
}
