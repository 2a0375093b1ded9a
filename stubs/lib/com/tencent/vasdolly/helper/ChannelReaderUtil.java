// Stand-in for the VasDolly channel reader (not served by any registry here): reads the channel
// that packaging wrote as the installed APK's zip comment.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.util.zip.ZipFile;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    /** The installed APK's zip comment, or null when it has none or cannot be read. */
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null || comment.isEmpty() ? null : comment;
        } catch (Exception e) {
            return null;
        }
    }
}
