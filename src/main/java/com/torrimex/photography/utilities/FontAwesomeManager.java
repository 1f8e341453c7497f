/*
 * Loads a typeface from the app's assets; ROOT is the asset folder and FONTAWESOME the full asset
 * path under it.
 */
package com.torrimex.photography.utilities;

import android.content.Context;
import android.graphics.Typeface;

public class FontAwesomeManager
{
    public static final String ROOT = "fonts/",
                              FONTAWESOME = ROOT + "fontawesome.ttf";

    public static Typeface getTypeface(Context context, String font)
    {
        // Builds a new Typeface on every call, since nothing is cached here.
        return (Typeface.createFromAsset(context.getAssets(),font));
    }
}
