/*
 * Binds the fragment_video_page layout to typed fields: the inflate methods build the view tree
 * and hand it to bind. bind looks up each required child by ID and either builds the holder or
 * throws, naming the first ID it could not find. The root is kept private and exposed through
 * getRoot. Two RelativeLayout children and three TextView children are public final fields, fixed
 * at construction.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class FragmentVideoPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlVideoPagePhoto;

  @NonNull
  public final RelativeLayout rlVideoPageVideo;

  @NonNull
  public final TextView tvMainPhotoEntrance;

  @NonNull
  public final TextView tvMainPhotoTitle;

  @NonNull
  public final TextView tvMainVideoTitle;

  /**
   * Called only from bind, after every lookup has returned a non-null view, so none of these
   * fields is ever null.
   */
  private FragmentVideoPageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlVideoPagePhoto, @NonNull RelativeLayout rlVideoPageVideo,
      @NonNull TextView tvMainPhotoEntrance, @NonNull TextView tvMainPhotoTitle,
      @NonNull TextView tvMainVideoTitle) {
    this.rootView = rootView;
    this.rlVideoPagePhoto = rlVideoPagePhoto;
    this.rlVideoPageVideo = rlVideoPageVideo;
    this.tvMainPhotoEntrance = tvMainPhotoEntrance;
    this.tvMainPhotoTitle = tvMainPhotoTitle;
    this.tvMainVideoTitle = tvMainVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the view is added by hand afterwards. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was missing. Lookups stop at the first miss, in the order shown.
    missingId: {
      id = R.id.rl_video_page_photo;
      RelativeLayout rlVideoPagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPagePhoto == null) {
        break missingId;
      }

      id = R.id.rl_video_page_video;
      RelativeLayout rlVideoPageVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPageVideo == null) {
        break missingId;
      }

      id = R.id.tv_main_photo_entrance;
      TextView tvMainPhotoEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPhotoEntrance == null) {
        break missingId;
      }

      id = R.id.tv_main_photo_title;
      TextView tvMainPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_video_title;
      TextView tvMainVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVideoTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException rather than the missing-ID error.
      return new FragmentVideoPageBinding((LinearLayout) rootView, rlVideoPagePhoto,
          rlVideoPageVideo, tvMainPhotoEntrance, tvMainPhotoTitle, tvMainVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
