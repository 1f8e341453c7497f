/*
 * Shows a two-page welcome flow: a tutorial page, then a closing page. The configuration hides the
 * back button, prevents skipping, allows swipe-to-dismiss and uses the done page's own button.
 */
package com.torrimex.photography.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.stephentuso.welcome.FragmentWelcomePage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;
import com.torrimex.photography.fragments.DoneFragment;
import com.torrimex.photography.fragments.TutorialFragment;

public class WelComeActivity extends WelcomeActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected WelcomeConfiguration configuration() {
    // Pages are shown in the order they are added, and each fragment is created by its page's
    // fragment() method.
    return new WelcomeConfiguration.Builder(this)
      .page(new FragmentWelcomePage() {
        @Override
        protected Fragment fragment() {
          return TutorialFragment.newInstance();
        }
      })
      .page(new FragmentWelcomePage() {
        @Override
        protected Fragment fragment() {
          return DoneFragment.newInstance();
        }
      })
      .showPrevButton(false)
      .useCustomDoneButton(true)
      .canSkip(false)
      .swipeToDismiss(true)
      .build();
  }


}
