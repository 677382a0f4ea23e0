// Stand-in for the measurement library's supplier of a fixed value: a flag (get() gives its value).
package com.google.android.gms.internal.measurement;

public final class e3_2<T> {
    /** Read before a flag factory call; it says the flags are loaded. */
    public static final e3_2<Boolean> r = new e3_2<>(true);
    private final T value;

    public e3_2(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
