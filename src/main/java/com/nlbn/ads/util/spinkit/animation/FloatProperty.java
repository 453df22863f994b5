package com.nlbn.ads.util.spinkit.animation;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * A type-specific variant of {@link #set(Object, Object)} for fields of type <code>float</code>.
     */
    public abstract void setValue(T object, float value);

    /**
     * This is final, so subclasses implement only setValue. A null value throws a
     * NullPointerException on unboxing.
     */
    @Override
    final public void set(T object, Float value) {
        setValue(object, value);
    }
}
