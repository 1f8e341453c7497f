// Stand-in for the com.stephentuso.welcome library, written for this project.
package com.stephentuso.welcome;

import android.support.v4.app.Fragment;

/**
 * A welcome page shown by a fragment, which the pager asks for when it first needs the page.
 */
public abstract class FragmentWelcomePage extends WelcomePage {

    protected abstract Fragment fragment();
}
