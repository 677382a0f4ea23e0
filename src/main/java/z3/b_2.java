/*
 * A one-method event sink that is given an origin, an event name and a Bundle of parameters.
 */
package z3;

import android.os.Bundle;

/**
 * Logs an event from an origin.
 */
public interface b_2 {
    void a(String origin, String name, Bundle params);
}
