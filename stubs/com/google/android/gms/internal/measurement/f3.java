// Stand-in for the measurement library's flag factory: each flag it makes gives its default.
package com.google.android.gms.internal.measurement;

public final class f3 {
    public static final f3 a = new f3();

    public e3_2<Long> f(long defaultValue, String name, int id) {
        return new e3_2<>(defaultValue);
    }

    public e3_2<String> i(int id, String name, String defaultValue) {
        return new e3_2<>(defaultValue);
    }
}
