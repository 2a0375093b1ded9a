/*
 * Inflates the dialog_send_red_packet layout and exposes its root LinearLayout and one
 * StateProgressbar child as final fields. Both inflate overloads lead to bind, which is the only
 * path to the private constructor.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.widget.StateProgressbar;

public final class DialogSendRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateProgressbar stateProgress;

  private DialogSendRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull StateProgressbar stateProgress) {
    this.rootView = rootView;
    this.stateProgress = stateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but attached separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required child, so a failed lookup leaves id at state_progress and the
    // code below throws with that resource name.
    missingId: {
      id = R.id.state_progress;
      StateProgressbar stateProgress = ViewBindings.findChildViewById(rootView, id);
      if (stateProgress == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogSendRedPacketBinding((LinearLayout) rootView, stateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
