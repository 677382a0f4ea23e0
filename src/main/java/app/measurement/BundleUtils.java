/*
 * Copies a ScreenInfo into an event bundle under the keys _sn, _sc and _si.
 */
package app.measurement;

import android.os.Bundle;

public final class BundleUtils {
    /**
     * Puts the screen's name, class and id into the bundle, when there is a screen. Without
     * overwrite, a bundle that already names a screen class is left as it is.
     */
    public static void putScreenInfo(ScreenInfo info, Bundle bundle, boolean overwrite) {
        // With overwrite false and _sc present, nothing changes. With overwrite true, a null name
        // leaves an existing _sn in place, while _si is always rewritten.
        if (info == null || (!overwrite && bundle.containsKey("_sc"))) {
            return;
        }
        if (info.name != null) {
            bundle.putString("_sn", info.name);
        }
        if (info.className != null) {
            bundle.putString("_sc", info.className);
        }
        bundle.putLong("_si", info.id);
    }
}
