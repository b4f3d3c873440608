// Stand-in for android.support.v7.app.NotificationCompat (appcompat-v7 before 28; gone from 28):
// only the members this app calls.
package android.support.v7.app;

import android.content.Context;

/**
 * The old appcompat name of the support-v4 NotificationCompat.
 */
public class NotificationCompat extends android.support.v4.app.NotificationCompat {

    /**
     * The support-v4 builder, reached under the old name.
     */
    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {

        @SuppressWarnings("deprecation")
        public Builder(Context context) {
            super(context);
        }
    }
}
