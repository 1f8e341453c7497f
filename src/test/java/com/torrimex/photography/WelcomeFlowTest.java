/*
 * Drives the welcome screen under Robolectric: it builds and sets up the activity, finds its pager
 * by walking the view tree, moves to the second page and clicks the button found there, then
 * checks that the login screen was started and that the welcome screen is finishing.
 */
package com.torrimex.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.torrimex.photography.activities.LoginActivity;
import com.torrimex.photography.activities.WelComeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeFlowTest extends AppTestBase {

    @Test
    public void tutorialThenDonePageWhoseButtonOpensLogin() {
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        ViewPager pager = findPager((ViewGroup) activity.getWindow().getDecorView());
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        layout(activity);
        activity.findViewById(R.id.button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search in child order that returns the first ViewPager found, or null when there
     * is none, in which case the test fails with a NullPointerException on its first pager call.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) return (ViewPager) group.getChildAt(i);
            if (group.getChildAt(i) instanceof ViewGroup) {
                ViewPager found = findPager((ViewGroup) group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
