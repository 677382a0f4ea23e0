// Stand-in for the measurement library's holder of the secondary flags: q4_2.r.q.q is the r4_2 object.
package com.google.android.gms.internal.measurement;

public final class q4_2 {
    public static final e3_2<e3_2<r4_2>> r = new e3_2<>(new e3_2<>(new r4_2()));
}
