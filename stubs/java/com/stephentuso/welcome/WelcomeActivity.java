// Stand-in for the com.stephentuso.welcome library, written for this project.
package com.stephentuso.welcome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the pages from configuration() in a ViewPager built in code. Page fragments that implement
 * WelcomePage.OnChangeListener hear the pager's scrolls, selections and scroll states. With
 * swipeToDismiss an empty page follows the last one, and reaching it finishes the activity.
 */
public abstract class WelcomeActivity extends AppCompatActivity {

    private static final String KEY_PAGER_ID = "welcome_pager_id";

    private ViewPager pager;
    /**
     * The fragment the adapter placed at each position, so the pager callbacks can reach them.
     */
    private Fragment[] fragments;

    protected abstract WelcomeConfiguration configuration();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WelcomeConfiguration configuration = configuration();
        final int pageCount = configuration.pages.size();
        final int count = configuration.swipeToDismiss ? pageCount + 1 : pageCount;
        fragments = new Fragment[count];

        // Restored page fragments look for their container by id, so a recreated pager keeps the
        // id it was first given.
        int pagerId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_PAGER_ID, View.NO_ID) : View.NO_ID;
        if (pagerId == View.NO_ID) {
            pagerId = View.generateViewId();
        }
        // The pager alone is the content view here, with no page indicator, buttons or page
        // background colors, which the library's own layout provides around its pager.
        pager = new ViewPager(this);
        pager.setId(pagerId);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position < pageCount) {
                    return configuration.pages.get(position).fragment();
                }
                return new DismissPageFragment();
            }

            @Override
            public int getCount() {
                return count;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                fragments[position] = (Fragment) item;
                return item;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < fragments.length; i++) {
                    if (fragments[i] instanceof WelcomePage.OnChangeListener) {
                        // Measured from page i: 0 when page i fills the pager.
                        ((WelcomePage.OnChangeListener) fragments[i]).onWelcomeScreenPageScrolled(i,
                                position - i + positionOffset,
                                (position - i) * pager.getWidth() + positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < fragments.length; i++) {
                    if (fragments[i] instanceof WelcomePage.OnChangeListener) {
                        ((WelcomePage.OnChangeListener) fragments[i]).onWelcomeScreenPageSelected(i, position);
                    }
                }
                if (configuration.swipeToDismiss && position == pageCount) {
                    // This only finishes the activity. The library's WelcomeActivity first records
                    // that the welcome screen was completed and sets RESULT_OK as its result.
                    finish();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (int i = 0; i < fragments.length; i++) {
                    if (fragments[i] instanceof WelcomePage.OnChangeListener) {
                        ((WelcomePage.OnChangeListener) fragments[i]).onWelcomeScreenPageScrollStateChanged(i, state);
                    }
                }
            }
        });
        setContentView(pager);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_PAGER_ID, pager.getId());
    }

    /**
     * The empty page after the last one when swipeToDismiss is set.
     */
    public static class DismissPageFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }
    }
}
