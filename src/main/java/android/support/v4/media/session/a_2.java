/*
 * s builds a new Task on each call, passing null as its second argument.
 */
package android.support.v4.media.session;

public final class a_2 {
    /**
     * A task already finished with the given value.
     */
    public static tasks.Task s(Object value) {
        return new tasks.Task(value, null);
    }
}
