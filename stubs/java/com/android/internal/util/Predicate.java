// Stand-in for Android's hidden platform interface com.android.internal.util.Predicate (missing
// from the android-all jar), written for this project.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
