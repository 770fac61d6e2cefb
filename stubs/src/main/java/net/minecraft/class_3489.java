// Stand-in for Minecraft's ItemTags (class_3489): vanilla item tag keys.
package net.minecraft;

public final class class_3489 {
    public static final class_6862<class_1792> field_42612 = class_6862.method_40092(class_7924.ITEM, class_2960.method_60656("axes"));
}
