package com.nlbn.ads.util;

/**
 * The outcome of an Rx ad load: the ad, or a failure, so the Single never errors on no fill.
 */
public class AdResult<T> {
    private final T value;

    private AdResult(T value) {
        this.value = value;
    }

    public static <T> AdResult<T> success(T value) {
        return new AdResult<>(value);
    }

    /**
     * A failure holds null, so success(null) would also read as a failure.
     */
    public static <T> AdResult<T> failure() {
        return new AdResult<>(null);
    }

    public boolean isSuccess() {
        return value != null;
    }

    public T getValue() {
        return value;
    }
}
