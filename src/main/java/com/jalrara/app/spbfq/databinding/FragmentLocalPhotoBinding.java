/*
 * Inflates the fragment_local_photo layout and exposes its FrameLayout root with an ImageView, a
 * RecyclerView and two TextViews as final fields. Both inflate overloads end in bind, which must
 * find all four children before the private constructor runs. FragmentSecretPhotoBinding also
 * looks up iv_media_empty, rv_local_photo and tv_local_photo_checked, so the same R.id constants
 * serve both layouts.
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

public final class FragmentLocalPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMediaEmpty;

  @NonNull
  public final RecyclerView rvLocalPhoto;

  @NonNull
  public final TextView tvLocalPhotoChecked;

  @NonNull
  public final TextView tvLocalPhotoSubmit;

  private FragmentLocalPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMediaEmpty, @NonNull RecyclerView rvLocalPhoto,
      @NonNull TextView tvLocalPhotoChecked, @NonNull TextView tvLocalPhotoSubmit) {
    this.rootView = rootView;
    this.ivMediaEmpty = ivMediaEmpty;
    this.rvLocalPhoto = rvLocalPhoto;
    this.tvLocalPhotoChecked = tvLocalPhotoChecked;
    this.tvLocalPhotoSubmit = tvLocalPhotoSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_local_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a null result breaks out with id naming the missing
    // view. Lookups run in the listed order: if the RecyclerView and the submit text are both
    // absent, only rv_local_photo is reported.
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

      id = R.id.tv_local_photo_submit;
      TextView tvLocalPhotoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhotoSubmit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The FrameLayout cast throws ClassCastException
      // if the root has another type.
      return new FragmentLocalPhotoBinding((FrameLayout) rootView, ivMediaEmpty, rvLocalPhoto,
          tvLocalPhotoChecked, tvLocalPhotoSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
