/*
 * Inflates the fragment_privacy_page layout and exposes its LinearLayout root with two ImageViews
 * and two TextViews as final fields. Both inflate overloads end in bind, which finds all four
 * children before it calls the private constructor, so an instance never holds a null view.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class FragmentPrivacyPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrivacyInstead;

  @NonNull
  public final ImageView ivPrivacySetting;

  @NonNull
  public final TextView tvPrivacyInstead;

  @NonNull
  public final TextView tvPrivacySetting;

  private FragmentPrivacyPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrivacyInstead, @NonNull ImageView ivPrivacySetting,
      @NonNull TextView tvPrivacyInstead, @NonNull TextView tvPrivacySetting) {
    this.rootView = rootView;
    this.ivPrivacyInstead = ivPrivacyInstead;
    this.ivPrivacySetting = ivPrivacySetting;
    this.tvPrivacyInstead = tvPrivacyInstead;
    this.tvPrivacySetting = tvPrivacySetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching. addView below does the attaching, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_privacy_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPageBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a null result breaks out with id naming that view. The
    // image views are checked first, so if iv_privacy_setting and tv_privacy_setting are both
    // missing, only iv_privacy_setting is named.
    missingId: {
      id = R.id.iv_privacy_instead;
      ImageView ivPrivacyInstead = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyInstead == null) {
        break missingId;
      }

      id = R.id.iv_privacy_setting;
      ImageView ivPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacySetting == null) {
        break missingId;
      }

      id = R.id.tv_privacy_instead;
      TextView tvPrivacyInstead = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInstead == null) {
        break missingId;
      }

      id = R.id.tv_privacy_setting;
      TextView tvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySetting == null) {
        break missingId;
      }

      // Reached only when all lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentPrivacyPageBinding((LinearLayout) rootView, ivPrivacyInstead,
          ivPrivacySetting, tvPrivacyInstead, tvPrivacySetting);
    }
    // getResourceName converts the id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
