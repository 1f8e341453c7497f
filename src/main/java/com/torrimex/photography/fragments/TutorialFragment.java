/*
 * Shows the fixed tutorial layout, with no arguments, state or listeners; newInstance only calls
 * the empty constructor.
 */
package com.torrimex.photography.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrimex.photography.R;

public class TutorialFragment extends Fragment {


    /**
     * The constructor must stay public and take no arguments so the system can rebuild the
     * fragment when it restores state.
     */
    public TutorialFragment() {
        // Required empty public constructor
    }

    public static TutorialFragment newInstance() {
        return new TutorialFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);

        return view;
    }
}
