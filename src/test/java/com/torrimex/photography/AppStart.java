/*
 * Single test that starts WelComeActivity under Robolectric with the app pointed at the
 * BackendServer and lays its window out. It then prints the server address and every visible,
 * non-empty text on the first screen, walking the view tree depth first.
 */
package com.torrimex.photography;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrimex.photography.activities.WelComeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Not a test: the README's start command. Runs the manifest's launcher activity under Robolectric,
 * pointed at the backend stand-in, and prints what its first screen shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // Layout comes first, because before it the pager and lists have no children for print to
        // find.
        layout(activity);
        System.out.println("Backend stand-in: " + server.baseUrl());
        System.out.println("Started " + activity.getClass().getSimpleName() + "; first screen shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // The page number is printed one-based, so the first page reads "page 1".
            System.out.println("  pager page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount());
            for (int i = 0; i < pager.getChildCount(); i++) {
                // ViewPager also keeps neighbouring pages as children. Only the child whose left
                // edge equals the current scroll offset is on screen, so only that one is printed.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) print(pager.getChildAt(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
    }
}
