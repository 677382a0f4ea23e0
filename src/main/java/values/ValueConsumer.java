/*
 * A consumer that exposes a string identifier and an onDestroy teardown callback.
 */
package values;

public interface ValueConsumer {
    String getIdentifier();

    void onDestroy();
}
