// Stand-in for Minecraft's DefaultedList (class_2371): a fixed-size list whose cleared slots go back to a default.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class class_2371<E> extends AbstractList<E> {
    private final Object[] values;
    private final E defaultValue;
    private final List<E> growable;

    private class_2371(int size, E defaultValue) {
        this.values = new Object[size];
        this.defaultValue = Objects.requireNonNull(defaultValue);
        this.growable = null;
        Arrays.fill(values, defaultValue);
    }

    private class_2371() {
        this.values = null;
        this.defaultValue = null;
        this.growable = new ArrayList<>();
    }

    /** An empty list that grows with add (no default value), as a screen handler's slot list. */
    public static <E> class_2371<E> of() {
        return new class_2371<>();
    }

    /**
     * Only add is overridden, not remove(int), so removing throws UnsupportedOperationException
     * here even for a list from of(), unlike Minecraft's DefaultedList, which removes from its
     * backing list.
     */
    @Override
    public void add(int index, E element) {
        if (growable == null) {
            throw new UnsupportedOperationException();
        }
        growable.add(index, Objects.requireNonNull(element));
    }

    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        return new class_2371<>(size, defaultValue);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (growable != null) {
            return growable.get(index);
        }
        return (E) values[index];
    }

    @Override
    public E set(int index, E element) {
        E old = get(index);
        if (growable != null) {
            growable.set(index, Objects.requireNonNull(element));
            return old;
        }
        values[index] = Objects.requireNonNull(element);
        return old;
    }

    @Override
    public int size() {
        return growable != null ? growable.size() : values.length;
    }

    @Override
    public void clear() {
        if (growable != null) {
            growable.clear();
            return;
        }
        Arrays.fill(values, defaultValue);
    }
}
