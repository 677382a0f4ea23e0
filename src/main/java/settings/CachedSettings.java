/*
 * An immutable snapshot of settings: an expiry time in epoch milliseconds, session limits, feature
 * flags, an upload rate per minute, and the base and step of a backoff. createDefaultSettings
 * fills it with an expiry one hour ahead and the values 10.0, 1.2 and 60.
 */
package settings;

public final class CachedSettings {
    public final long expiresAtMillis;
    public final sessions.SessionData sessionData;
    public final FeatureFlags featureFlags;
    public final double uploadRatePerMinute;
    public final double backoffBase;
    public final int backoffStepSeconds;

    public CachedSettings(long expiresAtMillis, sessions.SessionData sessionData, FeatureFlags featureFlags, double uploadRatePerMinute, double backoffBase, int backoffStepSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.uploadRatePerMinute = uploadRatePerMinute;
        this.backoffBase = backoffBase;
        this.backoffStepSeconds = backoffStepSeconds;
    }
}
