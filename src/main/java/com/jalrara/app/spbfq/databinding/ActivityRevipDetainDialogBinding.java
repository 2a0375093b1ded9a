/*
 * Binds the activity_revip_detain_dialog layout, whose root must be a ConstraintLayout, to a close
 * image, a price image and a price text. inflate creates the view tree and passes its root to
 * bind. bind looks up the three ids in that order and constructs the binding only when all are
 * present; otherwise it throws for the first one missing.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class ActivityRevipDetainDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRevipDetainClose;

  @NonNull
  public final ImageView ivRevipDetainPrice;

  @NonNull
  public final TextView tvRevipDetainPrice;

  /**
   * Private, so instances exist only after bind has found every view. The two ImageView parameters
   * share a type, so their order must match the call in bind.
   */
  private ActivityRevipDetainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRevipDetainClose, @NonNull ImageView ivRevipDetainPrice,
      @NonNull TextView tvRevipDetainPrice) {
    this.rootView = rootView;
    this.ivRevipDetainClose = ivRevipDetainClose;
    this.ivRevipDetainPrice = ivRevipDetainPrice;
    this.tvRevipDetainPrice = tvRevipDetainPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRevipDetainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevipDetainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. parent, if given, only supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_revip_detain_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevipDetainDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_revip_detain_close;
      ImageView ivRevipDetainClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRevipDetainClose == null) {
        break missingId;
      }

      id = R.id.iv_revip_detain_price;
      ImageView ivRevipDetainPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivRevipDetainPrice == null) {
        break missingId;
      }

      id = R.id.tv_revip_detain_price;
      TextView tvRevipDetainPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRevipDetainPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRevipDetainDialogBinding((ConstraintLayout) rootView, ivRevipDetainClose,
          ivRevipDetainPrice, tvRevipDetainPrice);
    }
    // Example: if the close and price images exist but tv_revip_detain_price does not, the third
    // check breaks out, and the message names tv_revip_detain_price in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
