// Stand-in for the XXPermissions library (not served by any registry here): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some of the asked permissions are granted; allGranted is true when none was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Some were denied; doNotAskAgain is true when the system will not prompt for any of them again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
