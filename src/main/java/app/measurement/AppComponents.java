/*
 * Hands out the shared Android context, logger, task runner, storage and service client.
 */
package app.measurement;

import android.content.Context;

public interface AppComponents {
    Context getContext();

    Logger getLogger();

    flags.TaskRunner getTaskRunner();

    AppStorage getAppStorage();

    service.ServiceClient getServiceClient();
}
