/*
 * Provides a welcome screen page whose button starts LoginActivity and then finishes the welcome
 * flow. It also listens for page scrolls and shifts its root layout for a parallax effect while it
 * is being swiped. The other two page callbacks do nothing.
 */
package com.torrimex.photography.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stephentuso.welcome.WelcomeFinisher;
import com.stephentuso.welcome.WelcomePage;
import com.stephentuso.welcome.WelcomeUtils;
import com.torrimex.photography.R;
import com.torrimex.photography.activities.LoginActivity;

public class DoneFragment extends Fragment implements WelcomePage.OnChangeListener {

    public static DoneFragment newInstance() {
        return new DoneFragment();
    }

    /**
     * Stays null until onCreateView runs, which is why the scroll callback checks it.
     */
    private ViewGroup rootLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_done, container, false);
        initViews(view);
        return view;

    }

    private void initViews(View view) {
        rootLayout = view.findViewById(R.id.root_layout);

        view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Runs after the login screen is started, closing the welcome screen that hosts
                // this page.
                new WelcomeFinisher(DoneFragment.this).finish();
            }
        });
    }

    @Override
    public void onWelcomeScreenPageScrolled(int pageIndex, float offset, int offsetPixels) {
        // Scroll events can reach this page before its view exists. The null check skips them
        // until then.
        if(rootLayout != null){
            // The pixel offset from the pager drives how far rootLayout's content is shifted.
            WelcomeUtils.applyParallaxEffect(rootLayout, true, offsetPixels, 0.3f,0.2f);
        }
    }

    @Override
    public void onWelcomeScreenPageScrollStateChanged(int pageIndex, int state) {

    }

    @Override
    public void onWelcomeScreenPageSelected(int pageIndex, int selectedPageIndex) {

    }
}
