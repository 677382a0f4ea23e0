// Stand-in for the measurement library's holder of the sGTM flags: n3_2.r.q.q is the o3_2 object.
package com.google.android.gms.internal.measurement;

public final class n3_2 {
    public static final e3_2<e3_2<o3_2>> r = new e3_2<>(new e3_2<>(new o3_2()));
}
