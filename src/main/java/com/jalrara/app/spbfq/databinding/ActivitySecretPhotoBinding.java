/*
 * Binds the activity_secret_photo layout, whose root must be a LinearLayout, to a back button, a
 * top bar with its title, a MagicIndicator and a ViewPager. inflate creates the view tree and
 * passes its root to bind. bind finds the five ids in a fixed order and constructs the binding
 * only when all are present. A missing view ends bind with a NullPointerException that names the
 * first missing id.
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

public final class ActivitySecretPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  /**
   * Typed with the MagicIndicator class from the imported indicator library. bind finds it with
   * the same generic lookup as the platform views.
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
   * Private, so instances come only from bind once every lookup has succeeded. The parameter order
   * must match the call in bind.
   */
  private ActivitySecretPhotoBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySecretPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, and bind casts that root to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_secret_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is attached before bind
      // runs, so it stays in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretPhotoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several are missing: back button, indicator,
    // top bar, title, pager.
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
      return new ActivitySecretPhotoBinding((LinearLayout) rootView, ivTopBarBack,
          magicIndicatorPhoto, rlTopBar, topBarTitle, viewPagerPhoto);
    }
    // Example: if only view_pager_photo is missing, the four lookups before it succeed, and the
    // message names view_pager_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
