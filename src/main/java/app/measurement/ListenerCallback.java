/*
 * Receives a named request's outcome: status code, any error, body bytes and headers.
 */
package app.measurement;

import java.util.Map;

public interface ListenerCallback {
    void onResult(String name, int statusCode, Exception error, byte[] body, Map headers);
}
