/*
 * Applies honeycomb or an axe held in one hand to the item in the other hand, and OxidationManager
 * makes the actual item change. On success the honeycomb is consumed or the axe is damaged. A
 * sound then plays at the player's position, and particles spawn when the world is a server world.
 * tryWaxItem reports success as a boolean, while tryScrapeItem returns the changed stack or null.
 */
package com.landevio.oxidation;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;

/**
 * 플레이어와 아이템의 산화 관련 상호작용을 처리합니다.
 */
public class OxidationInteractionHandler {

    /**
     * Empty body: calling it registers nothing.
     */
    public static void register() {
    }

    /**
     * 밀랍 처리 시도 (honeycomb로 구리 제품 우클릭)
     */
    public static boolean tryWaxItem(class_1657 player, class_1268 honeycombHand) {
        // 반대 손에 있는 아이템 확인
        class_1268 otherHand = honeycombHand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
        // The target is whichever of field_5808 and field_5810 does not hold the tool.
        class_1799 targetStack = player.method_5998(otherHand);

        // An empty target returns false without calling OxidationManager.
        if (targetStack.method_7960()) return false;

        // 밀랍 처리 가능한 아이템이면 처리
        if (OxidationManager.waxItem(targetStack)) {
            // honeycomb 소모
            if (!player.method_7337()) {
                // The honeycomb stack is fetched again from its own hand and shrunk by one; this
                // is skipped when method_7337 is true.
                player.method_5998(honeycombHand).method_7934(1);
            }

            // 효과음 재생
            class_1937 world = player.method_37908();
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_29543, class_3419.field_15248, 1.0f, 1.0f);

            // 파티클
            if (world instanceof class_3218 serverWorld) {
                // Particles are spawned only through a server world, centred one unit above the
                // player's y coordinate.
                serverWorld.method_14199(class_2398.field_29642,
                    player.method_23317(), player.method_23318() + 1, player.method_23321(),
                    10, 0.3, 0.3, 0.3, 0.0);
            }

            return true;
        }

        return false;
    }

    /**
     * 스크래핑/밀랍 제거 시도 (도끼로 구리 제품 우클릭)
     * @return 스크래핑 성공 시 변경된 아이템, 실패 시 null
     */
    public static class_1799 tryScrapeItem(class_1657 player, class_1268 axeHand) {
        // 반대 손에 있는 아이템 확인
        class_1268 otherHand = axeHand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
        class_1799 targetStack = player.method_5998(otherHand);

        if (targetStack.method_7960()) return null;

        class_1937 world = player.method_37908();

        // 밀랍 제거 먼저 시도
        if (OxidationManager.isWaxed(targetStack) && OxidationManager.unwaxItem(targetStack, world)) {
            // Wax removal is tried before scraping, and only for stacks OxidationManager reports
            // as waxed. Success returns the same targetStack object.
            damageAxe(player, axeHand);

            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_29542, class_3419.field_15248, 1.0f, 1.0f);

            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_29643,
                    player.method_23317(), player.method_23318() + 1, player.method_23321(),
                    10, 0.3, 0.3, 0.3, 0.0);
            }

            return targetStack;
        }

        // 스크래핑 시도
        class_1799 scrapedStack = OxidationManager.scrapeItem(targetStack, world);
        // A null from scrapeItem means nothing changed, so the axe is not damaged and null is
        // returned.
        if (scrapedStack != null) {
            // 도끼 내구도 감소
            damageAxe(player, axeHand);

            // 효과음 재생
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_29541, class_3419.field_15248, 1.0f, 1.0f);

            // 파티클
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_29645,
                    player.method_23317(), player.method_23318() + 1, player.method_23321(),
                    10, 0.3, 0.3, 0.3, 0.0);
            }

            // Unlike the de-waxing path, this returns the stack scrapeItem produced, which need
            // not be targetStack.
            return scrapedStack;
        }

        return null;
    }

    /**
     * 도끼 내구도 감소
     */
    private static void damageAxe(class_1657 player, class_1268 axeHand) {
        // No durability is taken when method_7337 is true.
        if (player.method_7337()) return;

        class_1799 axeStack = player.method_5998(axeHand);
        class_1304 slot = axeHand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;

        // 1 내구도 감소
        axeStack.method_7970(1, player, slot);
    }

    /**
     * 도끼인지 확인
     */
    public static boolean isAxe(class_1799 stack) {
        // Uses the same item tag as the axe branch of CopperBlockInteractionHandler.
        return stack.method_31573(class_3489.field_42612);
    }
}
