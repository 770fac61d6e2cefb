// Stand-in for Minecraft's LivingEntity (class_1309), plain: health, hands and equipment, item use, hand swing, death.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private static final int SWING_DURATION = 6;

    public boolean field_6252;
    public int field_6279;
    public float field_6251;
    public float field_6229;
    public class_1268 field_6266;

    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private class_1282 recentDamageSource;
    public int deathTime;
    private class_1306 mainArm = class_1306.field_6183;
    protected class_1799 activeItemStack = class_1799.field_8037;
    protected int itemUseTimeLeft;
    private class_1268 activeHand = class_1268.field_5808;
    /** The slots whose item broke, in order: the host's break effect, recorded. */
    public final List<class_1304> brokenSlots = new ArrayList<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = getMaxHealth();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    // ---- health ----

    public float getMaxHealth() {
        return 20.0F;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(getMaxHealth(), health));
    }

    public boolean isDead() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return !isRemoved() && health > 0.0F;
    }

    public class_1282 getRecentDamageSource() {
        return recentDamageSource;
    }

    /** Takes the amount off health unless invulnerable, dead, or still in its invulnerability ticks. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Max health is fixed at 20 in this stub, where Minecraft reads an attribute. A hit during
        // the cooldown (field_6008 above 10) is refused outright, while Minecraft applies a
        // stronger hit's excess over the last damage taken; armor and effects are not applied here
        // either.
        if (isInvulnerable() || isDead() || method_37908().field_9236) {
            return false;
        }
        if (this.field_6008 > 10) {
            return false;
        }
        this.field_6008 = 20;
        this.recentDamageSource = source;
        setHealth(health - amount);
        return true;
    }

    // ---- hands and equipment ----

    public class_1799 getEquippedStack(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    protected static class_1304 slotOf(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    public class_1799 method_5998(class_1268 hand) {
        return getEquippedStack(slotOf(hand));
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(slotOf(hand), stack);
    }

    public class_1799 method_6047() {
        return getEquippedStack(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return getEquippedStack(class_1304.field_6171);
    }

    public class_1306 method_6068() {
        return mainArm;
    }

    public void setMainArm(class_1306 mainArm) {
        this.mainArm = mainArm;
    }

    // ---- item use ----

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) {
            return;
        }
        this.activeItemStack = stack;
        this.itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
        this.activeHand = hand;
    }

    public boolean method_6115() {
        return !activeItemStack.method_7960();
    }

    public class_1799 method_6030() {
        return activeItemStack;
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    public int getItemUseTimeLeft() {
        return itemUseTimeLeft;
    }

    public int method_6048() {
        return method_6115() ? activeItemStack.method_7909().method_7881(activeItemStack, this) - itemUseTimeLeft : 0;
    }

    public void method_6075() {
        if (method_6115()) {
            class_1799 stack = activeItemStack;
            stack.method_7909().method_7840(stack, method_37908(), this, itemUseTimeLeft);
        }
        clearActiveItem();
    }

    public void clearActiveItem() {
        this.activeItemStack = class_1799.field_8037;
        this.itemUseTimeLeft = 0;
    }

    /** Each tick of use: the item's usage tick, then the count down; at zero the item finishes its use. */
    protected void tickActiveItemStack() {
        if (!method_6115()) {
            return;
        }
        class_1799 inHand = method_5998(activeHand);
        if (!class_1799.method_7984(inHand, activeItemStack)) {
            clearActiveItem();
            return;
        }
        this.activeItemStack = inHand;
        class_1799 stack = inHand;
        stack.method_7909().method_7852(method_37908(), this, stack, itemUseTimeLeft);
        if (!method_6115() || activeItemStack != stack) {
            return;
        }
        // Finishes on client and server alike, even for items used on release; Minecraft finishes
        // only on the server and skips items used on release.
        if (--itemUseTimeLeft <= 0) {
            class_1799 result = stack.method_7909().method_7861(stack, method_37908(), this);
            clearActiveItem();
            if (result != stack) {
                method_6122(activeHand, result);
            }
        }
    }

    public void sendEquipmentBreakStatus(class_1792 item, class_1304 slot) {
        brokenSlots.add(slot);
    }

    // ---- hand swing ----

    public void method_6104(class_1268 hand) {
        method_23667(hand, false);
    }

    /** Starts a swing; on the server, the swing goes to the players that see this entity (and to this player when asked). */
    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        if (field_6252 && field_6279 < SWING_DURATION / 2 && field_6279 >= 0) {
            return;
        }
        this.field_6279 = -1;
        this.field_6252 = true;
        this.field_6266 = hand;
        // Sends the swing to every server player in the world, not only to the players tracking
        // this entity as Minecraft does.
        if (method_37908() instanceof class_3218 serverWorld) {
            class_2616 packet = new class_2616(this, hand == class_1268.field_5808 ? 0 : 3);
            for (class_1297 entity : serverWorld.getEntities()) {
                if (entity instanceof class_3222 viewer && (viewer != this || fromServerPlayer)) {
                    viewer.field_13987.method_14364(packet);
                }
            }
        }
    }

    protected void tickHandSwing() {
        this.field_6229 = this.field_6251;
        if (field_6252) {
            field_6279++;
            if (field_6279 >= SWING_DURATION) {
                field_6279 = 0;
                field_6252 = false;
            }
        } else {
            field_6279 = 0;
        }
        this.field_6251 = (float) field_6279 / SWING_DURATION;
    }

    // ---- tick ----

    @Override
    public void method_5773() {
        baseTick();
        if (field_6008 > 0) {
            field_6008--;
        }
        tickHandSwing();
        tickActiveItemStack();
        if (isDead()) {
            tickDeath();
        }
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !method_37908().field_9236) {
            method_31472();
        }
    }
}
