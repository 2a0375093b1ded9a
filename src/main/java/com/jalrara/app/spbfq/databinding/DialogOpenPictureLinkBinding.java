/*
 * Inflates the dialog_open_picture_link layout and exposes its root RelativeLayout and two
 * ImageViews as final fields. Both inflate overloads end in bind, which finds the two image views
 * before it calls the private constructor. llPictureLink is the root itself, so it and rootView
 * are one object.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class DialogOpenPictureLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPictureLink;

  @NonNull
  public final ImageView ivPictureLinkClose;

  @NonNull
  public final RelativeLayout llPictureLink;

  private DialogOpenPictureLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPictureLink, @NonNull ImageView ivPictureLinkClose,
      @NonNull RelativeLayout llPictureLink) {
    this.rootView = rootView;
    this.ivPictureLink = ivPictureLink;
    this.ivPictureLinkClose = ivPictureLinkClose;
    this.llPictureLink = llPictureLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenPictureLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenPictureLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. The addView that follows needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_open_picture_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenPictureLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a null result breaks out with id naming the missing
    // view. When both are absent, iv_picture_link is reported because it is checked first.
    missingId: {
      id = R.id.iv_picture_link;
      ImageView ivPictureLink = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureLink == null) {
        break missingId;
      }

      id = R.id.iv_picture_link_close;
      ImageView ivPictureLinkClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureLinkClose == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before a root of
      // the wrong type can throw ClassCastException.
      RelativeLayout llPictureLink = (RelativeLayout) rootView;

      return new DialogOpenPictureLinkBinding((RelativeLayout) rootView, ivPictureLink,
          ivPictureLinkClose, llPictureLink);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
