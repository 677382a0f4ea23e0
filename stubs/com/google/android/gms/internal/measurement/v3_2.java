// Stand-in for the measurement library's holder of the third consent flags: v3_2.r.q.q is the w3_2 object.
package com.google.android.gms.internal.measurement;

public final class v3_2 {
    public static final e3_2<e3_2<w3_2>> r = new e3_2<>(new e3_2<>(new w3_2()));
}
