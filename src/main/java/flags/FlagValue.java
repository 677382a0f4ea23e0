/*
 * Maps an int mode to one measurement configuration value, a clock choice, or a failure rethrow,
 * so one class can act as many single-purpose suppliers. Each shared static instance fixes a mode
 * from 5 to 29. get() switches on that mode to a private reader, which fetches the current flag
 * value on every call and boxes it as a Boolean, Integer, Long or String. currentTime() reuses the
 * same mode to choose between boot-relative and wall-clock time, and the remaining methods ignore
 * it.
 */
package flags;

import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f3;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.w3_2;

import app.measurement.StringResolver;
import app.measurement.ValueSupplier;

import errors.Failure;
import errors.FailureHandler;

/**
 * Instances keep no state beyond the final mode, and the class caches nothing, so two instances
 * with equal modes behave identically.
 */
public final class FlagValue implements FailureHandler, ValueSupplier, StringResolver {

    /**
     * Chooses both the flag get() returns and the clock currentTime() reads. It is never
     * range-checked, so any int is accepted and unlisted values fall to the defaults.
     */
    public final int mode;

    public FlagValue(int mode) {
        this.mode = mode;
    }

    /**
     * Casting to Boolean and unboxing into a primitive means a null flag value throws
     * NullPointerException here, and the return boxes it again. The four readers below follow the
     * same pattern.
     */
    private static final Object readAdsPrivacyFlagA() {
        boolean value = (Boolean) k3_2.a.get();
        return value;
    }

    private static final Object readAdsPrivacyFlagB() {
        boolean value = (Boolean) k3_2.b.get();
        return value;
    }

    private static final Object readConsentFlagA() {
        boolean value = (Boolean) m3_2.a.get();
        return value;
    }

    private static final Object readConsentFlagB() {
        boolean value = (Boolean) q3_2.a.get();
        return value;
    }

    private static final Object readConsentFlagC() {
        boolean value = (Boolean) w3_2.a.get();
        return value;
    }

    /**
     * The cast to Long assumes the lookup yields a Long; any other type fails with
     * ClassCastException, and the value is returned without narrowing.
     */
    private static final Object readUninstalledAdIdCacheTime() {
        e3_2.r.get();
        return (Long) f3.a.f(3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time", 1).get();
    }

    /**
     * The String cast passes null through unchanged, unlike the Boolean readers, and the
     * comma-separated value is returned unsplit.
     */
    private static final Object readGbraidCampaignParamsInfo() {
        e3_2.r.get();
        return (String) f3.a.i(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get();
    }

    private static final Object readEdpbEventsCachedInNoDataMode() {
        e3_2.r.get();
        return (String) f3.a.i(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
    }

    private static final Object readSgtmFlagA() {
        return (String) o3_2.a.get();
    }

    private static final Object readSgtmFlagB() {
        return (String) o3_2.b.get();
    }

    private static final Object readSgtmFlagC() {
        return (String) o3_2.c.get();
    }

    /**
     * Narrows the Long flag to int by truncation, keeping only the low 32 bits: 1000 stays 1000,
     * but 4294967301 would become 5. The next four readers narrow the same way, so modes 17 to 21
     * each yield an Integer.
     */
    private static final Object readMaxErrorEventsPerDay() {
        e3_2.r.get();
        return (int) ((Long) f3.a.f(1000L, "measurement.upload.max_error_events_per_day", 69).get()).longValue();
    }

    private static final Object readMaxPublicEventsPerDay() {
        e3_2.r.get();
        return (int) ((Long) f3.a.f(50000L, "measurement.upload.max_public_events_per_day", 72).get()).longValue();
    }

    private static final Object readMaxConversionsPerDay() {
        e3_2.r.get();
        return (int) ((Long) f3.a.f(10000L, "measurement.upload.max_conversions_per_day", 68).get()).longValue();
    }

    private static final Object readMaxRealtimeEventsPerDay() {
        e3_2.r.get();
        return (int) ((Long) f3.a.f(10L, "measurement.upload.max_realtime_events_per_day", 74).get()).longValue();
    }

    private static final Object readMaxStoredEventsPerApp() {
        e3_2.r.get();
        return (int) ((Long) f3.a.f(100000L, "measurement.store.max_stored_events_per_app", 20).get()).longValue();
    }

    private static final Object readUploadUrl() {
        e3_2.r.get();
        return (String) f3.a.i(78, "measurement.upload.url", "https://app-measurement.com/a").get();
    }

    private static final Object readSgtmGoogleSignalUrl() {
        e3_2.r.get();
        return (String) f3.a.i(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();
    }

    private static final Object readSgtmServiceUploadAppsList() {
        e3_2.r.get();
        return (String) f3.a.i(44, "measurement.sgtm.service_upload_apps_list", "").get();
    }

    /**
     * Comes back as one comma-separated string; nothing here parses it into numbers.
     */
    private static final Object readSgtmBackoffHttpCodes() {
        e3_2.r.get();
        return (String) f3.a.i(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
    }

    private static final Object readSgtmUploadRetryInterval() {
        e3_2.r.get();
        return (Long) f3.a.f(600000L, "measurement.sgtm.upload.retry_interval", 51).get();
    }

    /**
     * The key names milliseconds, so the literal 86400000 amounts to 24 hours.
     */
    private static final Object readMonitoringSamplePeriodMillis() {
        e3_2.r.get();
        return (Long) f3.a.f(86400000L, "measurement.monitoring.sample_period_millis", 29).get();
    }

    private static final Object readSgtmUploadRetryMaxWait() {
        e3_2.r.get();
        return (Long) f3.a.f(21600000L, "measurement.sgtm.upload.retry_max_wait", 52).get();
    }

    private static final Object readSgtmBatchRetryInterval() {
        e3_2.r.get();
        return (Long) f3.a.f(1800000L, "measurement.sgtm.batch.retry_interval", 41).get();
    }

    /**
     * Reads the flag afresh on each call rather than caching it, so a changed flag shows on the
     * next call. The result type depends on the mode: Boolean for 6 to 10, String for 12 to 16 and
     * 22 to 25, Integer for 17 to 21, and Long for 11, 26 to 28 and every mode the switch does not
     * list. Callers must cast to match.
     */
    @Override
    public Object get() {
        switch (mode) {
            case 6:
                return readAdsPrivacyFlagA();

            case 7:
                return readAdsPrivacyFlagB();

            case 8:
                return readConsentFlagA();

            case 9:
                return readConsentFlagB();

            case 10:
                return readConsentFlagC();

            case 11:
                return readUninstalledAdIdCacheTime();

            case 12:
                return readGbraidCampaignParamsInfo();

            case 13:
                return readEdpbEventsCachedInNoDataMode();

            case 14:
                return readSgtmFlagA();

            case 15:
                return readSgtmFlagB();

            case 16:
                return readSgtmFlagC();

            case 17:
                return readMaxErrorEventsPerDay();

            case 18:
                return readMaxPublicEventsPerDay();

            case 19:
                return readMaxConversionsPerDay();

            case 20:
                return readMaxRealtimeEventsPerDay();

            case 21:
                return readMaxStoredEventsPerApp();

            case 22:
                return readUploadUrl();

            case 23:
                return readSgtmGoogleSignalUrl();

            case 24:
                return readSgtmServiceUploadAppsList();

            case 25:
                return readSgtmBackoffHttpCodes();

            case 26:
                return readSgtmUploadRetryInterval();

            case 27:
                return readMonitoringSamplePeriodMillis();

            case 28:
                return readSgtmUploadRetryMaxWait();

            default:
                // Modes without a flag of their own, 5 among them, read the batch retry interval.
                return readSgtmBatchRetryInterval();
        }
    }

    /**
     * Only mode 2 uses elapsedRealtime, which counts from boot and is not moved by clock changes.
     * Every other mode, including all the shared instances from 5 to 29, returns wall-clock
     * milliseconds since the epoch, so values from the two kinds cannot be compared.
     */
    public long currentTime() {
        switch (this.mode) {
            case 2:
                return SystemClock.elapsedRealtime();

            default:
                return System.currentTimeMillis();
        }
    }

    @Override
    public String resolve(String first, String second) {
        // Yields null whatever the two arguments are.
        return null;
    }

    @Override
    public Object raise(Failure failure) {
        // Rethrows the failure unchecked, whatever its declared type.
        throw FlagValue.<RuntimeException>sneakyThrow(failure);
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing a
     * checked Throwable without declaring it. The cast is erased at runtime and never fails. The
     * declared RuntimeException return lets raise() write throw, telling the compiler that control
     * does not continue.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Compares the calling thread's Looper with the main one; a thread that never prepared a
     * Looper gets null from myLooper() and so returns false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Shared instances, built once at class initialisation, each fixing one mode from 5 to 29 in
     * order.
     */
    public static final FlagValue fallbackFlag = new FlagValue(5);
    public static final FlagValue adsPrivacyFlagA = new FlagValue(6);
    public static final FlagValue adsPrivacyFlagB = new FlagValue(7);
    public static final FlagValue consentFlagA = new FlagValue(8);
    public static final FlagValue consentFlagB = new FlagValue(9);
    public static final FlagValue consentFlagC = new FlagValue(10);
    public static final FlagValue uninstalledAdIdCacheTime = new FlagValue(11);
    public static final FlagValue gbraidCampaignParamsInfo = new FlagValue(12);
    public static final FlagValue edpbEventsCachedInNoDataMode = new FlagValue(13);
    public static final FlagValue sgtmFlagA = new FlagValue(14);
    public static final FlagValue sgtmFlagB = new FlagValue(15);
    public static final FlagValue sgtmFlagC = new FlagValue(16);
    public static final FlagValue maxErrorEventsPerDay = new FlagValue(17);
    public static final FlagValue maxPublicEventsPerDay = new FlagValue(18);
    public static final FlagValue maxConversionsPerDay = new FlagValue(19);
    public static final FlagValue maxRealtimeEventsPerDay = new FlagValue(20);
    public static final FlagValue maxStoredEventsPerApp = new FlagValue(21);
    public static final FlagValue uploadUrl = new FlagValue(22);
    public static final FlagValue sgtmGoogleSignalUrl = new FlagValue(23);
    public static final FlagValue sgtmServiceUploadAppsList = new FlagValue(24);
    public static final FlagValue sgtmBackoffHttpCodes = new FlagValue(25);
    public static final FlagValue sgtmUploadRetryInterval = new FlagValue(26);
    public static final FlagValue monitoringSamplePeriodMillis = new FlagValue(27);
    public static final FlagValue sgtmUploadRetryMaxWait = new FlagValue(28);
    /**
     * Mode 29 has no case of its own and, like 5, falls to the default branch, so this and
     * fallbackFlag return the same Long.
     */
    public static final FlagValue sgtmBatchRetryInterval = new FlagValue(29);

}
