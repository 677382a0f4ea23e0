// Stand-in for the measurement library's holder of the screen flags: m4_2.r.q.q is the n4 object.
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    public static final e3_2<e3_2<n4>> r = new e3_2<>(new e3_2<>(new n4()));
}
