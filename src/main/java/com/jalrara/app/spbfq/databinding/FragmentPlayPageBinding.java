/*
 * Inflates the fragment_play_page layout and exposes its LinearLayout root as a final field,
 * together with a Banner from the com.youth.banner library, two RelativeLayouts and four
 * TextViews. Both inflate overloads lead to bind, which finds the seven children in a fixed order
 * and only then calls the private constructor. Every field of a returned instance is therefore
 * set.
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
import com.youth.banner.Banner;

public final class FragmentPlayPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerPlayPage;

  @NonNull
  public final RelativeLayout rlMainPhotoEntrance;

  @NonNull
  public final RelativeLayout rlMainVideoEntrance;

  @NonNull
  public final TextView tvMainPhotoEntrance;

  @NonNull
  public final TextView tvMainPhotoTitle;

  @NonNull
  public final TextView tvMainVideoEntrance;

  @NonNull
  public final TextView tvMainVideoTitle;

  private FragmentPlayPageBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerPlayPage,
      @NonNull RelativeLayout rlMainPhotoEntrance, @NonNull RelativeLayout rlMainVideoEntrance,
      @NonNull TextView tvMainPhotoEntrance, @NonNull TextView tvMainPhotoTitle,
      @NonNull TextView tvMainVideoEntrance, @NonNull TextView tvMainVideoTitle) {
    this.rootView = rootView;
    this.bannerPlayPage = bannerPlayPage;
    this.rlMainPhotoEntrance = rlMainPhotoEntrance;
    this.rlMainVideoEntrance = rlMainVideoEntrance;
    this.tvMainPhotoEntrance = tvMainPhotoEntrance;
    this.tvMainPhotoTitle = tvMainPhotoTitle;
    this.tvMainVideoEntrance = tvMainVideoEntrance;
    this.tvMainVideoTitle = tvMainVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets the inflater build the root's layout params from
    // it. The separate addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_play_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayPageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id still
    // holds the failed id. Only the first missing view in this sequence is reported; for example,
    // tv_main_photo_title is named before tv_main_video_title.
    missingId: {
      id = R.id.banner_play_page;
      // The generic lookup result is assigned to Banner, so a view with this id of another type
      // fails with ClassCastException rather than the missing-view error.
      Banner bannerPlayPage = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlayPage == null) {
        break missingId;
      }

      id = R.id.rl_main_photo_entrance;
      RelativeLayout rlMainPhotoEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rlMainPhotoEntrance == null) {
        break missingId;
      }

      id = R.id.rl_main_video_entrance;
      RelativeLayout rlMainVideoEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rlMainVideoEntrance == null) {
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

      id = R.id.tv_main_video_entrance;
      TextView tvMainVideoEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVideoEntrance == null) {
        break missingId;
      }

      id = R.id.tv_main_video_title;
      TextView tvMainVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVideoTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The LinearLayout cast throws ClassCastException
      // for a root of another type.
      return new FragmentPlayPageBinding((LinearLayout) rootView, bannerPlayPage,
          rlMainPhotoEntrance, rlMainVideoEntrance, tvMainPhotoEntrance, tvMainPhotoTitle,
          tvMainVideoEntrance, tvMainVideoTitle);
    }
    // getResourceName maps the numeric id to its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
