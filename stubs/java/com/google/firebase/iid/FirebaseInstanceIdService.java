// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService, written for this project.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Push messaging is not available here, so no token ever refreshes: onTokenRefresh is only called
 * by subclasses, and the service cannot be bound.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
