// Stand-in for the pub.devrel.easypermissions library, written for this project.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EasyPermissions {

    private EasyPermissions() {
    }

    /**
     * True when every one of perms is granted to context.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // There is no API-level shortcut here. The library returns true before Android 6.0 without
        // checking.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for perms; the answer arrives in the activity's onRequestPermissionsResult.
     * This stand-in shows no rationale dialog, so rationale is not displayed.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * When every result is granted, calls each receiver's method annotated
     * {@code @AfterPermissionGranted(requestCode)} (private ones included). With no receivers
     * nothing is called.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        for (Object receiver : receivers) {
            for (Class<?> type = receiver.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                    if (annotation != null && annotation.value() == requestCode) {
                        method.setAccessible(true);
                        try {
                            method.invoke(receiver);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            throw new RuntimeException("Could not run " + method.getName(), e);
                        }
                    }
                }
            }
        }
    }
}
