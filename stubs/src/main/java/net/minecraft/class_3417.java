// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod plays, registered under minecraft: ids.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14658 = register("block.stone.hit");
    public static final class_3414 field_14873 = register("entity.snowball.throw");
    public static final class_3414 field_14791 = register("block.stone_button.click_on");
    public static final class_3414 field_29541 = register("item.axe.scrape");
    public static final class_3414 field_29542 = register("item.axe.wax_off");
    public static final class_3414 field_29543 = register("item.honeycomb.wax_on");
    public static final class_6880<class_3414> field_14761 = registerReference("item.armor.equip_gold");
    public static final class_6880<class_3414> field_14862 = registerReference("item.armor.equip_iron");

    private static class_3414 register(String id) {
        return registerReference(id).value();
    }

    private static class_6880.class_6883<class_3414> registerReference(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_47985(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }
}
