// Stand-in for the com.stephentuso.welcome library, written for this project.
package com.stephentuso.welcome;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Lets a page's fragment end the welcome flow it is shown in.
 */
public class WelcomeFinisher {

    private final Fragment fragment;

    public WelcomeFinisher(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Finishes the welcome activity holding the fragment; does nothing once it is detached.
     */
    public void finish() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // This is a plain finish. The library's WelcomeFinisher completes the welcome screen
            // through its WelcomeActivity instead, marking it done.
            activity.finish();
        }
    }
}
