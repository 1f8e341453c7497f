// Stand-in for the com.stephentuso.welcome library, written for this project.
package com.stephentuso.welcome;

import android.view.View;
import android.view.ViewGroup;

public class WelcomeUtils {

    private WelcomeUtils() {
    }

    /**
     * Shifts the children of root sideways by offsetPixels times a factor that starts at
     * startParallaxFactor and grows by parallaxInterval for each later child, so they move at
     * different speeds while the page scrolls. With recursive, a child layout's own children are
     * shifted in its place, starting from that child's factor.
     */
    public static void applyParallaxEffect(ViewGroup root, boolean recursive, int offsetPixels,
                                           float startParallaxFactor, float parallaxInterval) {
        float factor = startParallaxFactor;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (recursive && child instanceof ViewGroup) {
                applyParallaxEffect((ViewGroup) child, true, offsetPixels, factor, parallaxInterval);
            } else {
                child.setTranslationX(offsetPixels * factor);
            }
            factor += parallaxInterval;
        }
    }
}
