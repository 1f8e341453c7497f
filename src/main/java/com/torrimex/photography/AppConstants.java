/*
 * Constants shared across the app: a bundle key for passing a support request type, plus int codes
 * picking the help, terms or privacy page.
 */
package com.torrimex.photography;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Application constants
 */

public interface AppConstants {

    interface BundleConstants{
        String BUNDLE_SUPPORT_REQUEST_CODE = "bundle_support_request_type";
    }
    @Retention(RetentionPolicy.SOURCE)
    @interface SupportType {
        int HELP = 1;
        int TERMS = 2;
        int PRIVACY_POLICY = 3;
    }
}
