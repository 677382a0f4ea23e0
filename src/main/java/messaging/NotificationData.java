/*
 * An immutable holder for one Intent; the constructor accepts null without checking it.
 */
package messaging;

import android.content.Intent;

public final class NotificationData {
    public final Intent intent;

    public NotificationData(Intent intent) {
        this.intent = intent;
    }
}
