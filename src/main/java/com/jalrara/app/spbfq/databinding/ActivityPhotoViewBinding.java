/*
 * Binds the activity_photo_view layout, whose root must be a FrameLayout, to two ImageView fields.
 * inflate builds the view tree and passes its root to bind. bind looks up the main image and then
 * the back button, and builds the binding only when both exist.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMainPhotoView;

  @NonNull
  public final ImageView ivTopBarBack;

  private ActivityPhotoViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMainPhotoView, @NonNull ImageView ivTopBarBack) {
    this.rootView = rootView;
    this.ivMainPhotoView = ivMainPhotoView;
    this.ivTopBarBack = ivTopBarBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind casts. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If iv_main_photo_view is absent, the block is left at the first check. The message then
    // names that id even if iv_top_bar_back is missing as well.
    missingId: {
      id = R.id.iv_main_photo_view;
      ImageView ivMainPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPhotoView == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityPhotoViewBinding((FrameLayout) rootView, ivMainPhotoView, ivTopBarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
