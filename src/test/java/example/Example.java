/*
 * Drives three unrelated paths of the app's measurement code under Robolectric and prints what
 * each yields. It starts a hub on the test application and records engagement on the hub's worker
 * thread. It then builds a consent record from status codes. Last, it writes a user property
 * record to a Parcel and reads it back through its CREATOR.
 */
package example;

import android.os.Bundle;
import android.os.Parcel;

import app.adapter.ServiceAdapter;
import app.measurement.AppMeasurementHub;
import app.measurement.EngagementTracker;
import app.measurement.EventParams;
import app.measurement.UserPropertyRecord;
import app.measurement.UserPropertyValue;
import app.measurement.ConsentType;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * A caller's use of the parts, run under Robolectric: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to standard out, so the library's logging appears next to
        // the printed results.
        ShadowLog.stream = System.out;

        // Start measurement on the app's context, and record 5 s of user engagement on its worker.
        AppMeasurementHub hub = new AppMeasurementHub(RuntimeEnvironment.getApplication());
        hub.start();
        EngagementTracker tracker = hub.screenComponent.engagementTracker;
        CompletableFuture<Boolean> recorded = new CompletableFuture<>();
        // The end time is the session start plus 5000 ms, which gives five seconds of engagement;
        // the future carries the worker's result back to the test thread.
        hub.taskRunner.r(() -> recorded.complete(tracker.recordEngagement(false, false, tracker.sessionStartTime + 5000)));
        // get() blocks the test thread until the worker task completes the future.
        System.out.println("Engagement recorded: " + recorded.get());

        // A consent record: ad storage granted through the API, analytics storage at initialization.
        ServiceAdapter consent = new ServiceAdapter(15);
        consent.setStatusFromCode(ConsentType.AD_STORAGE, 0);
        consent.setStatusFromCode(ConsentType.ANALYTICS_STORAGE, 30);
        System.out.println("Consent record: " + consent);

        // Parcel a user property and read it back.
        Bundle params = new Bundle();
        params.putString("plan", "gold");
        UserPropertyRecord record = new UserPropertyRecord("plan", "app", new UserPropertyValue("plan", "gold", 1000L), 1000L, true, "purchase", null, 60000L, new EventParams(params), 2000L, null);
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        // Rewinds to the start; without this the read would begin after the written data.
        parcel.setDataPosition(0);
        UserPropertyRecord read = UserPropertyRecord.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        System.out.println("User property read back: " + read.name + " = " + read.value.value + " from " + read.origin
                + ", trigger " + read.triggerEventName + " with plan " + read.triggerEventParams.params.getString("plan"));
    }
}
