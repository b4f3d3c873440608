// Stand-in for the MPermissions library (com.zhy.m.permission): only the members this app calls.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests whose answers go to the annotated methods of the activity, through
 * the class {@code <activity class name>$$PermissionProxy}.
 */
public class MPermissions {

    private static final String PROXY_SUFFIX = "$$PermissionProxy";

    /**
     * Asks for the permissions not granted yet. When all are granted already, the grant method
     * is called at once.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            findProxy(activity).grant(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    /**
     * True when the request code has a rationale method and the system says an explanation is
     * due; the rationale method has then been called.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission, int requestCode) {
        PermissionProxy<Activity> proxy = findProxy(activity);
        if (proxy.needShowRationale(requestCode)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            proxy.rationale(activity, requestCode);
            return true;
        }
        return false;
    }

    /**
     * Called from the activity's onRequestPermissionsResult: all granted calls the grant method,
     * otherwise the denied method.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        PermissionProxy<Activity> proxy = findProxy(activity);
        if (granted) {
            proxy.grant(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Activity> findProxy(Activity activity) {
        String name = activity.getClass().getName() + PROXY_SUFFIX;
        try {
            Class<?> proxyClass = Class.forName(name, true, activity.getClass().getClassLoader());
            return (PermissionProxy<Activity>) proxyClass.newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("no " + name, e);
        }
    }
}
