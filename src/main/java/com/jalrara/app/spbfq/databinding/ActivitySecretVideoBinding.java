/*
 * Binds the activity_secret_video layout, whose root must be a LinearLayout, to a back button, a
 * top bar with its title, a MagicIndicator and a ViewPager. It uses the same ids and field names
 * as the secret photo binding, so any layout passed to bind must contain those ids. inflate
 * creates the view tree and passes its root to bind. bind finds the five views in a fixed order
 * and constructs the binding only when every one is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalrara.app.spbfq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySecretVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  /**
   * Found by the id magic_indicator_photo; the field keeps that name even though the binding
   * inflates activity_secret_video.
   */
  @NonNull
  public final MagicIndicator magicIndicatorPhoto;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final ViewPager viewPagerPhoto;

  /**
   * Private, so instances exist only after bind has found all five views. The parameter order must
   * match the call in bind.
   */
  private ActivitySecretVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopBarBack, @NonNull MagicIndicator magicIndicatorPhoto,
      @NonNull RelativeLayout rlTopBar, @NonNull TextView topBarTitle,
      @NonNull ViewPager viewPagerPhoto) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.magicIndicatorPhoto = magicIndicatorPhoto;
    this.rlTopBar = rlTopBar;
    this.topBarTitle = topBarTitle;
    this.viewPagerPhoto = viewPagerPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySecretVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_secret_video, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is attached before bind, so
      // it remains in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretVideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order here decides which id the error names: back button, indicator, top bar, title,
    // then pager.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator_photo;
      MagicIndicator magicIndicatorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorPhoto == null) {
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

      id = R.id.view_pager_photo;
      ViewPager viewPagerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySecretVideoBinding((LinearLayout) rootView, ivTopBarBack,
          magicIndicatorPhoto, rlTopBar, topBarTitle, viewPagerPhoto);
    }
    // Example: if the layout lacks top_bar_title and view_pager_photo, the fourth check breaks out
    // first, so only top_bar_title appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
