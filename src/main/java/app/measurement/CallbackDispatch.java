/*
 * Bundles a finished request's status code, error, body and headers with its task record, so the
 * result can be delivered later as a Runnable on whatever runs it.
 */
package app.measurement;

import java.util.Map;

public final class CallbackDispatch implements Runnable {
    public final TaskRecord taskRecord;
    public final int statusCode;
    public final Exception error;
    public final byte[] body;
    public final Map headers;

    public CallbackDispatch(TaskRecord taskRecord, int statusCode, Exception error, byte[] body, Map headers) {
        this.taskRecord = taskRecord;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The listener is cast to ListenerCallback, so a listener of any other type fails with
        // ClassCastException when this runs.
        TaskRecord taskRecord = this.taskRecord;
        ((ListenerCallback) taskRecord.listener).onResult(taskRecord.name, this.statusCode, this.error, this.body, this.headers);
    }
}
