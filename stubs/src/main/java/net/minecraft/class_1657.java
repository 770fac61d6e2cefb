// Stand-in for Minecraft's PlayerEntity (class_1657), plain: inventory-backed hands, abilities, cooldowns, stats, dropping items.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = createCooldownManager();
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    protected class_1796 createCooldownManager() {
        return new class_1796();
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int getStat(class_3445<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.insertStack(stack);
    }

    /** Throws the stack from the eye along the look as an item entity in the world. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        // retainOwnership is ignored and no pickup delay is set, unlike Minecraft's drop.
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_18799(getRotationVector().method_1021(0.3));
        method_37908().method_8649(item);
        return item;
    }

    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    @Override
    public class_1799 getEquippedStack(class_1304 slot) {
        // Any slot but the main hand reads the off hand here; Minecraft reads armor slots from the
        // armor list.
        return slot == class_1304.field_6173 ? inventory.getMainHandStack() : inventory.field_7544.get(0);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) {
            inventory.field_7547.set(inventory.selectedSlot, stack);
        } else {
            inventory.field_7544.set(0, stack);
        }
    }

    @Override
    protected void tickDeath() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.update();
    }
}
