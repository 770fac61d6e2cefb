// Stand-in for Minecraft's PillagerEntity (class_1604), plain: an illager that targets the nearest player it sees.
package net.minecraft;

public class class_1604 extends class_1543 {
    public class_1604(class_1299<? extends class_1604> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public float getMaxHealth() {
        return 24.0F;
    }

    @Override
    public double getMovementSpeed() {
        return 0.35;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(2, new TargetPlayerGoal(this, 16.0));
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }
}
