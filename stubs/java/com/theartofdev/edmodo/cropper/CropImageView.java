// Stand-in for the com.theartofdev.edmodo.cropper library, written for this project.
package com.theartofdev.edmodo.cropper;

/**
 * Holds only the crop-guideline choice that CropImage.ActivityBuilder takes.
 */
public class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        /**
         * The library also offers OFF and ON_TOUCH.
         */
        ON
    }
}
