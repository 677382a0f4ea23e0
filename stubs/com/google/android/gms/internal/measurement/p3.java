// Stand-in for the measurement library's holder of the second consent flags: p3.r.q.q is the q3_2 object.
package com.google.android.gms.internal.measurement;

public final class p3 {
    public static final e3_2<e3_2<q3_2>> r = new e3_2<>(new e3_2<>(new q3_2()));
}
