/*
 * Binds the activity_change_icon_enter layout, whose root is a FrameLayout, to typed fields for
 * two ImageViews, a RelativeLayout and two TextViews. inflate creates the view tree and delegates
 * to bind, and bind checks five ids one after another, stopping at the first missing one. A
 * binding is only ever built when every view is present, so callers can use any field without a
 * null check.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class ActivityChangeIconEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPasswordEnter;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView tvSetPassword;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private ActivityChangeIconEnterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPasswordEnter, @NonNull ImageView ivTopBarBack,
      @NonNull RelativeLayout rlTopBar, @NonNull TextView topBarTitle,
      @NonNull TextView tvSetPassword) {
    this.rootView = rootView;
    this.ivPasswordEnter = ivPasswordEnter;
    this.ivTopBarBack = ivTopBarBack;
    this.rlTopBar = rlTopBar;
    this.topBarTitle = topBarTitle;
    this.tvSetPassword = tvSetPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeIconEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the resulting root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeIconEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned object is the layout root. A
    // parent is still passed so that the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.activity_change_icon_enter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the call is made directly on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeIconEnterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked alphabetically, from iv_password_enter to tv_set_password. If both
    // rl_top_bar and tv_set_password are absent, the break happens at rl_top_bar and that is the
    // name in the message.
    missingId: {
      id = R.id.iv_password_enter;
      ImageView ivPasswordEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEnter == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityChangeIconEnterBinding((FrameLayout) rootView, ivPasswordEnter,
          ivTopBarBack, rlTopBar, topBarTitle, tvSetPassword);
    }
    // Converts the failing id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
