// Stand-in for the measurement library's third consent flags; none is set here, so each gives false.
package com.google.android.gms.internal.measurement;

public final class w3_2 {
    public static final e3_2<Boolean> a = new e3_2<>(false);
}
