// Stand-in for the XXPermissions library (not served by any registry here): checks and requests
// runtime permissions through the platform and the fragment activity's ActivityResultRegistry.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment);
    }

    /** True only if every given permission is granted now. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        // Each name is checked exactly as given. On releases before Android 13, XXPermissions
        // instead checks READ_EXTERNAL_STORAGE for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        final FragmentActivity activity = fragment.requireActivity();
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }

        final List<ActivityResultLauncher<String[]>> holder = new ArrayList<>(1);
        String key = "stand-in-permissions#" + NEXT_KEY.incrementAndGet();
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> answer) -> {
                    holder.get(0).unregister();
                    report(activity, answer, callback);
                });
        holder.add(launcher);
        // MANAGE_EXTERNAL_STORAGE goes into the runtime dialog along with the rest. XXPermissions
        // instead sends the user to the all-files-access settings page for it.
        launcher.launch(missing.toArray(new String[0]));
    }

    /** Splits the asked permissions by the platform's answer and tells the callback. */
    private void report(Activity activity, Map<String, Boolean> answer, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            Boolean result = answer.get(permission);
            boolean ok = result != null ? result : isGranted(activity, permission);
            (ok ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = true;
            for (String permission : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = false;
                    break;
                }
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    /** Opens this app's page in the system settings, where the user can grant permissions by hand. */
    public static void startPermissionActivity(Activity activity, String... permissions) {
        // The permissions argument is ignored, so this always opens the app details page.
        // XXPermissions picks a settings page that matches the given permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
