// Stand-in for the SmartPublisher background push service (com.daniulive.smartpublisher, not served by any registry here): publishing is disabled, so it does nothing. Needs a manifest entry.
package com.daniulive.smartpublisher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BackgroudService extends Service {
    /** 0 turns the pushed sound on, 1 off; a no-op here. */
    public static void setSound(int state) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
