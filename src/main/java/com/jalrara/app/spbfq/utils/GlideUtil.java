/*
 * Two overloads load an image from a Uri or a string URL into an ImageView through Glide, showing
 * ic_image_placeholder until it arrives; the Context passed ties the load to that context's
 * lifecycle.
 */
package com.jalrara.app.spbfq.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrara.app.spbfq.R;

public class GlideUtil {

    public static void loadNormalImage(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).placeholder(R.drawable.ic_image_placeholder).into(imageView);
    }

    public static void loadNormalImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.ic_image_placeholder).into(imageView);
    }
}
