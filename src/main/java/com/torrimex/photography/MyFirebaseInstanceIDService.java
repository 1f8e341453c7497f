/*
 * A Firebase instance ID service whose token refresh callback only calls the base class and adds
 * no handling of its own.
 */
package com.torrimex.photography;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {


    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
    }
}
