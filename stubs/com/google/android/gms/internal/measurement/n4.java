// Stand-in for the measurement library's screen flags; none is set here, so each gives false.
package com.google.android.gms.internal.measurement;

public final class n4 {
    public static final e3_2<Boolean> a = new e3_2<>(false);
}
