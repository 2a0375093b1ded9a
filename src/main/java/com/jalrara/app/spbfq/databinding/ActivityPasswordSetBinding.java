/*
 * Maps the activity_password_set layout to typed fields: a LinearLayout root, four EditTexts
 * numbered 1 to 4, an ImageView, a RelativeLayout and two TextViews. inflate creates the tree and
 * delegates to bind, and bind finds each id in turn, aborting at the first one it cannot find. The
 * four EditTexts are held as separate fields rather than in an array, so a caller that works
 * through them in sequence has to name each one.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class ActivityPasswordSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etPin1 to etPin4 match ids et_pin_1 to et_pin_4 one to one; the field number equals the id
   * suffix.
   */
  @NonNull
  public final EditText etPin1;

  @NonNull
  public final EditText etPin2;

  @NonNull
  public final EditText etPin3;

  @NonNull
  public final EditText etPin4;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView tvSubmitPassword;

  /**
   * Called only by bind, once all eight views have been found under the same root.
   */
  private ActivityPasswordSetBinding(@NonNull LinearLayout rootView, @NonNull EditText etPin1,
      @NonNull EditText etPin2, @NonNull EditText etPin3, @NonNull EditText etPin4,
      @NonNull ImageView ivTopBarBack, @NonNull RelativeLayout rlTopBar,
      @NonNull TextView topBarTitle, @NonNull TextView tvSubmitPassword) {
    this.rootView = rootView;
    this.etPin1 = etPin1;
    this.etPin2 = etPin2;
    this.etPin3 = etPin3;
    this.etPin4 = etPin4;
    this.ivTopBarBack = ivTopBarBack;
    this.rlTopBar = rlTopBar;
    this.topBarTitle = topBarTitle;
    this.tvSubmitPassword = tvSubmitPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the LinearLayout root; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_password_set, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked alphabetically, so the four et_pin ids come first in numeric order 1 to 4,
    // before the top bar and submit views. If et_pin_3 is missing, id is R.id.et_pin_3 at the
    // break, and et_pin_4 and the views after it are not searched.
    missingId: {
      id = R.id.et_pin_1;
      // If a view with this id exists but is not an EditText, this assignment throws
      // ClassCastException rather than breaking out.
      EditText etPin1 = ViewBindings.findChildViewById(rootView, id);
      if (etPin1 == null) {
        break missingId;
      }

      id = R.id.et_pin_2;
      EditText etPin2 = ViewBindings.findChildViewById(rootView, id);
      if (etPin2 == null) {
        break missingId;
      }

      id = R.id.et_pin_3;
      EditText etPin3 = ViewBindings.findChildViewById(rootView, id);
      if (etPin3 == null) {
        break missingId;
      }

      id = R.id.et_pin_4;
      EditText etPin4 = ViewBindings.findChildViewById(rootView, id);
      if (etPin4 == null) {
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

      id = R.id.top_bar_title;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_password;
      TextView tvSubmitPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPassword == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws even though every child was
      // found.
      return new ActivityPasswordSetBinding((LinearLayout) rootView, etPin1, etPin2, etPin3, etPin4,
          ivTopBarBack, rlTopBar, topBarTitle, tvSubmitPassword);
    }
    // Reports the failing view by its resource name, thrown as NullPointerException so no partly
    // built binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
