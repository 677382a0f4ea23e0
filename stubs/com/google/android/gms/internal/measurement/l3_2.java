// Stand-in for the measurement library's holder of the first consent flags: l3_2.r.q.q is the m3_2 object.
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    public static final e3_2<e3_2<m3_2>> r = new e3_2<>(new e3_2<>(new m3_2()));
}
