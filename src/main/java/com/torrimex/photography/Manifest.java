/*
 * Declares the app's custom C2D_MESSAGE permission name as a constant string.
 */
package com.torrimex.photography;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.torrimex.photography.permission.C2D_MESSAGE";
    }
}
