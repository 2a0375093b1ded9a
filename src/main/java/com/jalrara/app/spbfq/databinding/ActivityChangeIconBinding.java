/*
 * Holds typed references to the views of the activity_change_icon layout: a LinearLayout root with
 * three ImageViews, a RelativeLayout, a RecyclerView and two TextViews. An instance comes either
 * from inflate, which inflates the layout and hands its root to bind, or from bind called directly
 * on a view that was inflated elsewhere. bind resolves every required id in a fixed order and then
 * either builds the object or throws naming the first id it could not find. All fields are final
 * and are set once in the private constructor, so one binding always points into a single view
 * tree.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class ActivityChangeIconBinding implements ViewBinding {
  /**
   * The view given to bind, kept as its LinearLayout type so that getRoot can return it without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeIcon;

  @NonNull
  public final ImageView ivCurrentIcon;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RecyclerView rvChangeIcon;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView tvSubmitChangeIcon;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every field was
   * found under the same root.
   */
  private ActivityChangeIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChangeIcon,
      @NonNull ImageView ivCurrentIcon, @NonNull ImageView ivTopBarBack,
      @NonNull RelativeLayout rlTopBar, @NonNull RecyclerView rvChangeIcon,
      @NonNull TextView topBarTitle, @NonNull TextView tvSubmitChangeIcon) {
    this.rootView = rootView;
    this.ivChangeIcon = ivChangeIcon;
    this.ivCurrentIcon = ivCurrentIcon;
    this.ivTopBarBack = ivTopBarBack;
    this.rlTopBar = rlTopBar;
    this.rvChangeIcon = rvChangeIcon;
    this.topBarTitle = topBarTitle;
    this.tvSubmitChangeIcon = tvSubmitChangeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, and the parent only supplies layout params; attaching is then done by hand.
    // Passing attachToParent as true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so after a break id still names the view that failed.
    // For example, if iv_change_icon is found but iv_current_icon is not, id holds
    // R.id.iv_current_icon and the exception names that resource. The lookups run in alphabetical
    // order of id name, so when several views are missing only the first in that order is
    // reported.
    missingId: {
      id = R.id.iv_change_icon;
      ImageView ivChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeIcon == null) {
        break missingId;
      }

      id = R.id.iv_current_icon;
      ImageView ivCurrentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentIcon == null) {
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

      id = R.id.rv_change_icon;
      RecyclerView rvChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeIcon == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_change_icon;
      TextView tvSubmitChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitChangeIcon == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ActivityChangeIconBinding((LinearLayout) rootView, ivChangeIcon, ivCurrentIcon,
          ivTopBarBack, rlTopBar, rvChangeIcon, topBarTitle, tvSubmitChangeIcon);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    // The error is raised as a NullPointerException rather than being returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
