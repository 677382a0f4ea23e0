/*
 * Builds every measurement part once, each given this hub as its owner, and offers them through
 * the AppComponents getters. start() publishes a FlagContext, then initializes the logger,
 * preferences, screen service, event logger and screen component in that fixed order. Reads such
 * as isEnabled() first check that the part they need was initialized, and throw otherwise.
 */
package app.measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates and connects the measurement parts; start() initializes each of them.
 */
public final class AppMeasurementHub implements AppComponents {
    public final Context context;
    public final flags.FlagValue clock = new flags.FlagValue(3);
    public final flags.TaskRunner taskRunner = new flags.TaskRunner();
    public final AppStorage appStorage = new AppStorage();
    public final service.ServiceClient serviceClient = new service.ServiceClient();
    public final AppConfig config = new AppConfig();
    public final AtomicInteger initializedCount = new AtomicInteger();
    public int componentCount;
    /**
     * Field initializers run before the constructor body, so these parts are built while context
     * is still null and must not read it until later.
     */
    public final Logger logger = new Logger(this);
    public final PreferenceStore preferences = new PreferenceStore(this);
    public final MeasurementManager screenService = new MeasurementManager(this);
    public final EventLogger eventLogger = new EventLogger(this);
    public final ScreenEventComponent screenComponent = new ScreenEventComponent(this);

    public AppMeasurementHub(Context context) {
        this.context = context;
    }

    public void start() {
        // Published before the parts initialize, so it is already set by the time any of them
        // runs.
        FlagContext.instance = new FlagContext(context);
        for (InitGuard component : new InitGuard[] {logger, preferences, screenService, eventLogger, screenComponent}) {
            component.initialize();
        }
    }

    public boolean isEnabled() {
        // Throws IllegalStateException if start() has not initialized the preferences; otherwise
        // the stored flag is returned, true by default.
        verifyStore(preferences);
        return preferences.measurementEnabled.getValue();
    }

    public static void verifyStore(PreferenceStore store) {
        verifyComponent(store);
    }

    public static void verifyLogger(Logger logger) {
        verifyComponent(logger);
    }

    /**
     * Throws IllegalStateException for a component that is null or not initialized.
     */
    public static void verifyComponent(InitGuard component) {
        if (component == null) {
            diagnostics.Checks.illegalState("Component not created");
        } else if (!component.initialized) {
            diagnostics.Checks.illegalState("Component not initialized: " + component.getClass());
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public flags.TaskRunner getTaskRunner() {
        return taskRunner;
    }

    @Override
    public AppStorage getAppStorage() {
        return appStorage;
    }

    @Override
    public service.ServiceClient getServiceClient() {
        return serviceClient;
    }
}
