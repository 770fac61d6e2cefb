// Stand-in for Minecraft's ItemGroups (class_7706): keys of the vanilla creative tabs.
package net.minecraft;

/**
 * The five vanilla creative tab keys the host uses, each under the item group registry key.
 */
public class class_7706 {
    public static final class_5321<class_1761> field_40195 = of("building_blocks");
    public static final class_5321<class_1761> field_40197 = of("functional_blocks");
    public static final class_5321<class_1761> field_40202 = of("combat");
    public static final class_5321<class_1761> field_41060 = of("tools_and_utilities");
    public static final class_5321<class_1761> field_41062 = of("ingredients");

    private static class_5321<class_1761> of(String id) {
        return class_5321.of(class_7924.ITEM_GROUP, class_2960.method_60656(id));
    }
}
