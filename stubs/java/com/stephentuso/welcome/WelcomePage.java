// Stand-in for the com.stephentuso.welcome library, written for this project.
package com.stephentuso.welcome;

/**
 * A page of the welcome flow.
 */
public abstract class WelcomePage {

    /**
     * Implemented by a page's fragment to follow the pager. pageIndex is the listening page's own
     * index; scroll offsets are measured from that page (0 when it fills the screen).
     */
    public interface OnChangeListener {
        void onWelcomeScreenPageScrolled(int pageIndex, float offset, int offsetPixels);

        void onWelcomeScreenPageSelected(int pageIndex, int selectedPageIndex);

        void onWelcomeScreenPageScrollStateChanged(int pageIndex, int state);
    }
}
