// Stand-in for the com.theartofdev.edmodo.cropper library, written for this project.
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

/**
 * Cropping is handed to the device's image editor (ACTION_EDIT on the image); its answer comes
 * back to onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE, the cropped image's URI as the
 * result data.
 */
public class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The URI of the image a picker returned in data, or null when there is none.
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        // Null data gives null here. The library instead returns the camera capture output URI
        // when the pick came from the camera.
        return data != null ? data.getData() : null;
    }

    /**
     * True when reading images needs READ_EXTERNAL_STORAGE and it is not granted yet.
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        // The uri is ignored here, and the API level is not checked. The library also requires
        // Android 6.0 or later and a uri that actually needs the permission, which it tests by
        // trying to open it.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The crop answer carried by data: its URI, or an error when it holds none.
     */
    public static ActivityResult getActivityResult(Intent data) {
        // The library reads the result from an extra on data, not from data's own URI.
        return new ActivityResult(data != null ? data.getData() : null);
    }

    public static class ActivityBuilder {
        private final Uri uri;
        private CropImageView.Guidelines guidelines;
        private boolean multiTouchEnabled;

        ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            this.multiTouchEnabled = multiTouchEnabled;
            return this;
        }

        /**
         * Opens the editor on the image for activity, asking for CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         * The two settings ride along as extras for the editor to use if it can.
         */
        public void start(Activity activity) {
            // The library starts its own cropping activity, not another app's editor.
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (guidelines != null) {
                intent.putExtra("guidelines", guidelines.name());
            }
            intent.putExtra("multi_touch", multiTouchEnabled);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        /**
         * Null when a cropped image came back, otherwise an exception saying none did.
         */
        public Exception getError() {
            return uri != null ? null : new Exception("no cropped image returned");
        }
    }
}
