// Stand-in for the measurement library's sGTM flags; none is set here, so each gives "".
package com.google.android.gms.internal.measurement;

public final class o3_2 {
    public static final e3_2<String> a = new e3_2<>("");
    public static final e3_2<String> b = new e3_2<>("");
    public static final e3_2<String> c = new e3_2<>("");
}
