// Stand-in for the game's DefaultedList: a fixed-size list whose clear() puts the default back in every slot.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;

public class class_2371<E> extends AbstractList<E> {
    private final Object[] elements;
    private final E defaultValue;

    private class_2371(int size, E defaultValue) {
        this.elements = new Object[size];
        this.defaultValue = defaultValue;
        Arrays.fill(elements, defaultValue);
    }

    public static <E> class_2371<E> method_10213(int size, E defaultValue) { return new class_2371<>(size, defaultValue); }

    @SuppressWarnings("unchecked")
    @Override public E get(int index) { return (E) elements[index]; }

    @Override public E set(int index, E element) {
        E old = get(index);
        // Stores null as given; the game's DefaultedList rejects a null element with an exception.
        elements[index] = element;
        return old;
    }

    @Override public int size() { return elements.length; }

    @Override public void clear() { Arrays.fill(elements, defaultValue); }
}
