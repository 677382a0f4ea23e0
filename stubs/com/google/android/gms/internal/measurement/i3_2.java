// Stand-in for the measurement library's holder of the ads privacy flags: i3_2.r.q.q is the k3_2 object.
package com.google.android.gms.internal.measurement;

public final class i3_2 {
    public static final e3_2<e3_2<k3_2>> r = new e3_2<>(new e3_2<>(new k3_2()));
}
