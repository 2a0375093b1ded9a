/*
 * Inflates the fragment_secret_photo layout and exposes its FrameLayout root with an ImageView, a
 * RecyclerView and three TextViews as final fields. Both inflate overloads end in bind, which
 * finds all five children before the private constructor runs. Three of its IDs are shared with
 * FragmentLocalPhotoBinding; where that layout has tv_local_photo_submit, this one has
 * tv_local_photo_delete and tv_local_photo_recover.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class FragmentSecretPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMediaEmpty;

  @NonNull
  public final RecyclerView rvLocalPhoto;

  @NonNull
  public final TextView tvLocalPhotoChecked;

  @NonNull
  public final TextView tvLocalPhotoDelete;

  @NonNull
  public final TextView tvLocalPhotoRecover;

  private FragmentSecretPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMediaEmpty, @NonNull RecyclerView rvLocalPhoto,
      @NonNull TextView tvLocalPhotoChecked, @NonNull TextView tvLocalPhotoDelete,
      @NonNull TextView tvLocalPhotoRecover) {
    this.rootView = rootView;
    this.ivMediaEmpty = ivMediaEmpty;
    this.rvLocalPhoto = rvLocalPhoto;
    this.tvLocalPhotoChecked = tvLocalPhotoChecked;
    this.tvLocalPhotoDelete = tvLocalPhotoDelete;
    this.tvLocalPhotoRecover = tvLocalPhotoRecover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecretPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_secret_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a null result the break carries the failed view's id to
    // the throw. Lookups stop at the first gap, so a missing rv_local_photo is reported even if
    // later views are missing too.
    missingId: {
      id = R.id.iv_media_empty;
      ImageView ivMediaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaEmpty == null) {
        break missingId;
      }

      id = R.id.rv_local_photo;
      RecyclerView rvLocalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_local_photo_checked;
      TextView tvLocalPhotoChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhotoChecked == null) {
        break missingId;
      }

      id = R.id.tv_local_photo_delete;
      TextView tvLocalPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhotoDelete == null) {
        break missingId;
      }

      id = R.id.tv_local_photo_recover;
      TextView tvLocalPhotoRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhotoRecover == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root of another type throws
      // ClassCastException at the FrameLayout cast.
      return new FragmentSecretPhotoBinding((FrameLayout) rootView, ivMediaEmpty, rvLocalPhoto,
          tvLocalPhotoChecked, tvLocalPhotoDelete, tvLocalPhotoRecover);
    }
    // getResourceName yields the package-qualified name of the missing id, which the
    // NullPointerException carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
