// Stand-in for Minecraft's ThrownEntity (class_1682), plain: flies by its velocity, hits what is in its path, slows and falls.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    protected class_1682(class_1299<? extends class_1682> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        method_7432(owner);
    }

    @Override
    protected double method_7490() {
        return 0.03;
    }

    @Override
    public void method_5773() {
        baseTick();
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            onCollision(hit);
        }
        if (isRemoved()) {
            return;
        }
        // There is no rotation update here, unlike Minecraft's ThrownEntity, which turns the
        // entity toward its velocity each tick.
        method_5852();
        class_243 velocity = method_18798();
        method_33574(method_19538().method_1019(velocity));
        double drag = method_5869() ? 0.8 : 0.99;
        method_18799(velocity.method_1021(drag).method_1023(0.0, method_7490(), 0.0));
    }
}
