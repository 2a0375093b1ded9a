/*
 * Binds the item_local_photo layout into one holder: a RelativeLayout root with a CheckBox, a
 * RoundedImageView cover and a name TextView. inflate builds the tree, then bind looks up the
 * three children in order. It constructs the holder, or throws on the first child that is absent.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.widget.RoundedImageView;

public final class ItemLocalPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLocalPhoto;

  @NonNull
  public final RoundedImageView ivPhotoCover;

  @NonNull
  public final TextView tvPhotoName;

  private ItemLocalPhotoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbLocalPhoto,
      @NonNull RoundedImageView ivPhotoCover, @NonNull TextView tvPhotoName) {
    this.rootView = rootView;
    this.cbLocalPhoto = cbLocalPhoto;
    this.ivPhotoCover = ivPhotoCover;
    this.tvPhotoName = tvPhotoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated for that container, even though
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_local_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkbox, cover, name. If, say, the checkbox is found but the cover is not, id
    // is left at R.id.iv_photo_cover and that name appears in the exception message.
    missingId: {
      id = R.id.cb_local_photo;
      CheckBox cbLocalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cbLocalPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_cover;
      RoundedImageView ivPhotoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoCover == null) {
        break missingId;
      }

      id = R.id.tv_photo_name;
      TextView tvPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemLocalPhotoBinding((RelativeLayout) rootView, cbLocalPhoto, ivPhotoCover,
          tvPhotoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
