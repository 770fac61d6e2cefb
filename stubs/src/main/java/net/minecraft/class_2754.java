// Stand-in for Minecraft's EnumProperty (class_2754), plain: a property over some constants of an enum.
package net.minecraft;

import java.util.List;

public class class_2754<E extends Enum<E>> extends class_2769<E> {
    private final List<E> values;

    protected class_2754(String name, Class<E> type, List<E> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    @SafeVarargs
    public static <E extends Enum<E>> class_2754<E> of(String name, Class<E> type, E... values) {
        return new class_2754<>(name, type, values.length == 0 ? List.of(type.getEnumConstants()) : List.of(values));
    }

    @Override
    public List<E> getValues() {
        return values;
    }

    @Override
    public String name(E value) {
        // Returns the Java constant name; Minecraft's EnumProperty returns the value's asString()
        // instead.
        return value.name();
    }
}
