package com.nlbn.ads.util.spinkit.animation;

import android.util.Property;

public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    /**
     * A type-specific variant of {@link #set(Object, Object)} for fields of type <code>int</code>.
     */
    public abstract void setValue(T object, int value);

    /**
     * This is final, so subclasses implement only setValue. A null value throws a
     * NullPointerException on unboxing.
     */
    @Override
    final public void set(T object, Integer value) {
        setValue(object, value);
    }
}
