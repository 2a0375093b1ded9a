/*
 * Inflates the fragmennt_me_info layout and exposes nine child views (two ImageViews, five
 * RelativeLayouts and two TextViews) plus the FrameLayout root as final fields. Both inflate
 * overloads end in bind, which checks the children one by one in a fixed order. It calls the
 * private constructor only when all nine are found, so no public field of an instance is null.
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

public final class FragmenntMeInfoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. The nine lookups in bind search the views beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMineUpdate;

  @NonNull
  public final ImageView ivMineVip;

  @NonNull
  public final RelativeLayout rlMineAbout;

  @NonNull
  public final RelativeLayout rlMineInfoTop;

  @NonNull
  public final RelativeLayout rlMinePolicy;

  @NonNull
  public final RelativeLayout rlMineProtocol;

  @NonNull
  public final RelativeLayout rlMineUpdate;

  @NonNull
  public final TextView tvMineNickname;

  @NonNull
  public final TextView tvMineUpdateVersion;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments are
   * stored as given.
   */
  private FragmenntMeInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMineUpdate,
      @NonNull ImageView ivMineVip, @NonNull RelativeLayout rlMineAbout,
      @NonNull RelativeLayout rlMineInfoTop, @NonNull RelativeLayout rlMinePolicy,
      @NonNull RelativeLayout rlMineProtocol, @NonNull RelativeLayout rlMineUpdate,
      @NonNull TextView tvMineNickname, @NonNull TextView tvMineUpdateVersion) {
    this.rootView = rootView;
    this.ivMineUpdate = ivMineUpdate;
    this.ivMineVip = ivMineVip;
    this.rlMineAbout = rlMineAbout;
    this.rlMineInfoTop = rlMineInfoTop;
    this.rlMinePolicy = rlMinePolicy;
    this.rlMineProtocol = rlMineProtocol;
    this.rlMineUpdate = rlMineUpdate;
    this.tvMineNickname = tvMineNickname;
    this.tvMineUpdateVersion = tvMineUpdateVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmenntMeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenntMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent. Attachment is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragmennt_me_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenntMeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a null result breaks to the throw with id still
    // holding the failed view's id. The checks stop at the first gap: if both rl_mine_policy and
    // tv_mine_nickname were absent, only rl_mine_policy would be named.
    missingId: {
      id = R.id.iv_mine_update;
      ImageView ivMineUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivMineUpdate == null) {
        break missingId;
      }

      id = R.id.iv_mine_vip;
      ImageView ivMineVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMineVip == null) {
        break missingId;
      }

      id = R.id.rl_mine_about;
      RelativeLayout rlMineAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlMineAbout == null) {
        break missingId;
      }

      id = R.id.rl_mine_info_top;
      RelativeLayout rlMineInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (rlMineInfoTop == null) {
        break missingId;
      }

      id = R.id.rl_mine_policy;
      RelativeLayout rlMinePolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlMinePolicy == null) {
        break missingId;
      }

      id = R.id.rl_mine_protocol;
      RelativeLayout rlMineProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rlMineProtocol == null) {
        break missingId;
      }

      id = R.id.rl_mine_update;
      RelativeLayout rlMineUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlMineUpdate == null) {
        break missingId;
      }

      id = R.id.tv_mine_nickname;
      TextView tvMineNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNickname == null) {
        break missingId;
      }

      id = R.id.tv_mine_update_version;
      TextView tvMineUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvMineUpdateVersion == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all lookups pass, so a root of another type
      // throws ClassCastException, not the missing-view error.
      return new FragmenntMeInfoBinding((FrameLayout) rootView, ivMineUpdate, ivMineVip,
          rlMineAbout, rlMineInfoTop, rlMinePolicy, rlMineProtocol, rlMineUpdate, tvMineNickname,
          tvMineUpdateVersion);
    }
    // getResourceName turns the numeric id into its package-qualified name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
