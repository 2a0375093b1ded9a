/*
 * Holds the item_change_icon layout's FrameLayout root and its single ImageView. inflate builds
 * the view tree, and bind resolves the image by ID, throwing with the resource name if it is
 * absent.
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

public final class ItemChangeIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChangeIcon;

  private ItemChangeIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChangeIcon) {
    this.rootView = rootView;
    this.ivChangeIcon = ivChangeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. It is added to parent only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_change_icon;
      ImageView ivChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeIcon == null) {
        break missingId;
      }

      // Casting the root to FrameLayout means a root of any other type fails with
      // ClassCastException.
      return new ItemChangeIconBinding((FrameLayout) rootView, ivChangeIcon);
    }
    // Reached only through break, with id still holding R.id.iv_change_icon. getResourceName turns
    // it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
