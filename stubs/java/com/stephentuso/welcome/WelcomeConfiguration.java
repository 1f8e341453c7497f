// Stand-in for the com.stephentuso.welcome library, written for this project.
package com.stephentuso.welcome;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a welcome flow, in order, and whether swiping past the last one dismisses it.
 */
public class WelcomeConfiguration {

    final List<FragmentWelcomePage> pages;
    final boolean swipeToDismiss;

    WelcomeConfiguration(List<FragmentWelcomePage> pages, boolean swipeToDismiss) {
        this.pages = pages;
        this.swipeToDismiss = swipeToDismiss;
    }

    public static class Builder {
        private final List<FragmentWelcomePage> pages = new ArrayList<>();
        private boolean swipeToDismiss;

        /**
         * The context is ignored here. The library's builder keeps it and reads theme colors and
         * resources from it.
         */
        public Builder(Context context) {
        }

        public Builder page(FragmentWelcomePage page) {
            pages.add(page);
            return this;
        }

        // This stand-in draws no button bar (no previous, skip or done buttons), so the next three
        // settings have nothing to switch; the flow is driven by swiping and the pages' own views.
        public Builder showPrevButton(boolean showPrevButton) {
            return this;
        }

        public Builder useCustomDoneButton(boolean useCustomDoneButton) {
            return this;
        }

        public Builder canSkip(boolean canSkip) {
            return this;
        }

        public Builder swipeToDismiss(boolean swipeToDismiss) {
            this.swipeToDismiss = swipeToDismiss;
            return this;
        }

        public WelcomeConfiguration build() {
            return new WelcomeConfiguration(new ArrayList<>(pages), swipeToDismiss);
        }
    }
}
