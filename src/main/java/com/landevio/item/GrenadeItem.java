/*
 * Throws a grenade when the item is used. While world.field_9236 is false, a GrenadeEntity is
 * built from the held stack, aimed along the user's pitch and yaw at Config.grenadeThrowSpeed,
 * spawned, and a sound is played at the user. On either side, the item's statistic is bumped, and
 * one item is removed unless the player's field_7477 ability flag is set.
 */
package com.landevio.item;

import com.landevio.Config;
import com.landevio.entity.GrenadeEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

/**
 * Held grenade. Using it throws a GrenadeEntity along the user's look at Config.grenadeThrowSpeed.
 */
public class GrenadeItem extends class_1792 {
    public GrenadeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The entity and sound are created only when field_9236 is false. The statistic and the
        // shrink below run either way.
        if (!world.field_9236) {
            GrenadeEntity grenade = new GrenadeEntity(world, user);
            // The stack is handed over here, before method_7934 further down reduces its count.
            grenade.method_16940(stack);
            // The speed is read from Config on every throw, so an edited value applies from the
            // next throw.
            grenade.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, Config.grenadeThrowSpeed, 1.0F);
            world.method_8649(grenade);
            // Pitch is 0.4 / (r * 0.4 + 0.8), where r is the value from method_43057. For example,
            // r = 0.5 gives 0.4 / 1.0 = 0.4, and r = 0 gives 0.5.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14873, class_3419.field_15254,
                    0.5F, 0.4F / (world.method_8409().method_43057() * 0.4F + 0.8F));
        }
        user.method_7259(class_3468.field_15372.method_14956(this));
        // With field_7477 set, the count is left unchanged.
        if (!user.method_31549().field_7477) {
            stack.method_7934(1);
        }
        return world.field_9236 ? class_1271.method_22427(stack) : class_1271.method_22428(stack);
    }
}
