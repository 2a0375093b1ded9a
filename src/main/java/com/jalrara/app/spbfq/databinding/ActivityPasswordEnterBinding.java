/*
 * Wraps the activity_password_enter layout, a FrameLayout root with two ImageViews, a
 * LinearLayout, a RelativeLayout and four TextViews. inflate produces the tree and forwards its
 * root to bind. bind resolves eight ids in alphabetical order and constructs the object only when
 * all of them are found. When one is missing it throws, naming that id's resource. Because the
 * fields are final and set in the private constructor, they stay tied to the root they were found
 * under.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class ActivityPasswordEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPasswordEnter;

  @NonNull
  public final ImageView ivTopBarBack;

  /**
   * A LinearLayout container, bound by id alongside the TextViews that share its name stem; each
   * is looked up on its own.
   */
  @NonNull
  public final LinearLayout llUpdatePassword;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView tvDeletePassword;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvUpdatePassword;

  /**
   * Only bind calls this, and only after all eight lookups have succeeded, so none of the fields
   * can be null.
   */
  private ActivityPasswordEnterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPasswordEnter, @NonNull ImageView ivTopBarBack,
      @NonNull LinearLayout llUpdatePassword, @NonNull RelativeLayout rlTopBar,
      @NonNull TextView topBarTitle, @NonNull TextView tvDeletePassword,
      @NonNull TextView tvSetPassword, @NonNull TextView tvUpdatePassword) {
    this.rootView = rootView;
    this.ivPasswordEnter = ivPasswordEnter;
    this.ivTopBarBack = ivTopBarBack;
    this.llUpdatePassword = llUpdatePassword;
    this.rlTopBar = rlTopBar;
    this.topBarTitle = topBarTitle;
    this.tvDeletePassword = tvDeletePassword;
    this.tvSetPassword = tvSetPassword;
    this.tvUpdatePassword = tvUpdatePassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_password_enter, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordEnterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight ids are tried in alphabetical order. Example: if the layout has no tv_delete_password
    // and no tv_update_password, the first five lookups succeed, the break fires at
    // tv_delete_password, and that is the only name reported.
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

      id = R.id.ll_update_password;
      // A view with this id of some other type would throw ClassCastException at this assignment
      // rather than count as missing.
      LinearLayout llUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePassword == null) {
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

      id = R.id.tv_delete_password;
      TextView tvDeletePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePassword == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.tv_update_password;
      TextView tvUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePassword == null) {
        break missingId;
      }

      // Requires the root element to be a FrameLayout; any other type fails this cast.
      return new ActivityPasswordEnterBinding((FrameLayout) rootView, ivPasswordEnter, ivTopBarBack,
          llUpdatePassword, rlTopBar, topBarTitle, tvDeletePassword, tvSetPassword,
          tvUpdatePassword);
    }
    // Turns the int id into its resource name for the message, and signals the error with
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
