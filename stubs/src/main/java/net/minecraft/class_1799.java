// Stand-in for Minecraft's ItemStack (class_1799), plain: holds item, count and components.
package net.minecraft;

import com.mojang.serialization.Codec;
import net.fabricmc.fabric.api.item.v1.FabricItemStack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class class_1799 implements class_9322, FabricItemStack {
    public static final class_1799 field_8037 = new class_1799(null, 0, new LinkedHashMap<>());

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item == null ? null : item.asItem(), count, new LinkedHashMap<>());
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.AIR || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public int method_7914() {
        return method_7909().getMaxCount();
    }

    public int method_7936() {
        return method_7909().getMaxDamage();
    }

    public boolean method_7963() {
        // Minecraft also treats a stack carrying the unbreakable component as not damageable; this
        // stub checks only that max damage is above zero.
        return !method_7960() && method_7936() > 0;
    }

    public int method_7919() {
        Integer damage = method_57824(class_9334.DAMAGE);
        return damage == null ? 0 : damage;
    }

    public void method_7974(int damage) {
        method_57379(class_9334.DAMAGE, Math.max(0, Math.min(damage, method_7936())));
    }

    /** Adds damage; a stack whose damage reaches its max damage breaks (loses one item). Creative players take none. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (!method_7963() || amount <= 0 || (entity instanceof class_1657 player && player.method_7337())) {
            return;
        }
        // Minecraft first reduces the amount through enchantments such as Unbreaking before adding
        // it; this stub adds the amount unchanged.
        int damage = method_7919() + amount;
        if (damage >= method_7936()) {
            entity.sendEquipmentBreakStatus(method_7909(), slot);
            method_7934(1);
            method_7974(0);
        } else {
            method_7974(damage);
        }
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        return new class_1799(item, count, new LinkedHashMap<>(components));
    }

    public class_1799 split(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_7972();
        part.method_7939(taken);
        method_7934(taken);
        return taken <= 0 ? field_8037 : part;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(class_7923.field_41178.method_10221(method_7909()));
    }

    public static boolean method_7984(class_1799 left, class_1799 right) {
        return left.method_7909() == right.method_7909();
    }

    public static boolean areItemsAndComponentsEqual(class_1799 left, class_1799 right) {
        return method_7984(left, right) && (left.method_7960() && right.method_7960() || left.components.equals(right.components));
    }

    /** Host path: the components every stack of the item carries until it sets its own; here the item's name. */
    private Map<class_9331<?>, Object> defaults() {
        Map<class_9331<?>, Object> defaults = new LinkedHashMap<>();
        if (!method_7960()) {
            // Minecraft's item defaults also hold stack size, rarity, lore and more, and the name
            // is a translatable text; this stub adds only the name, as a plain key string.
            defaults.put(class_9334.ITEM_NAME, "item." + String.valueOf(item).replace(':', '.'));
        }
        return defaults;
    }

    /** All the stack's components, its item's defaults included. */
    @Override
    public class_9323 method_57353() {
        Map<class_9331<?>, Object> all = defaults();
        all.putAll(components);
        return class_9323.of(all);
    }

    /** Only the components the stack sets itself. */
    public class_9326 method_57380() {
        return new class_9326(components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) {
            return null;
        }
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @SuppressWarnings("unchecked")
    public void method_57366(class_9326 changes) {
        changes.values.forEach((type, value) -> method_57379((class_9331<Object>) type, value));
    }

    /** Host save form: item id, count and each component encoded by its codec. */
    @SuppressWarnings("unchecked")
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.put("id", class_7923.field_41178.method_10221(method_7909()).toString());
        nbt.method_10569("count", method_7947());
        class_2487 encoded = new class_2487();
        components.forEach((type, value) -> encoded.put(class_7923.field_49658.method_10221(type).toString(),
                ((Codec<Object>) type.getCodec()).encode(value)));
        nbt.put("components", encoded);
        return nbt;
    }

    @SuppressWarnings("unchecked")
    public static class_1799 fromNbt(class_2487 nbt) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse((String) nbt.get("id")));
        class_1799 stack = new class_1799(item, nbt.method_10550("count"));
        if (nbt.get("components") instanceof class_2487 encoded) {
            for (String id : encoded.getKeys()) {
                class_9331<Object> type = (class_9331<Object>) class_7923.field_49658.get(class_2960.parse(id));
                stack.method_57379(type, type.getCodec().decode(encoded.get(id)));
            }
        }
        return stack.method_7960() ? field_8037 : stack;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
