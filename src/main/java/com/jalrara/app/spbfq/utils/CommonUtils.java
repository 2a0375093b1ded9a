package com.jalrara.app.spbfq.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.UUID;

public class CommonUtils {
    /** The app's id at the API server, sent in the appId header and signed with every request. */
    public static final String APP_INDEX = "spbfq";
    /** The code id of the rewarded video ad. */
    public static final String placementId = "981234567";

    /** A fresh id that ties an ad request to the reward it earns. */
    public static String getExtraInfo() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Today's midnight (local time) as a Unix timestamp in seconds. */
    public static long getTodayTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /** Six random decimal digits as text, leading zeros kept. */
    public static String RandomSixthNumberGenerator() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** The display name the provider gives for uri, or null when it gives none. */
    public static String getFileNameFromUri(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        return name;
    }
}
