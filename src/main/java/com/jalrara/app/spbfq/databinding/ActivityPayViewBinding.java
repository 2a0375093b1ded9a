/*
 * Binds the activity_pay_view layout to typed, final fields, so callers can reach its 28 child
 * views without doing their own lookups. Each inflate overload turns the layout into a view tree
 * and passes the tree's root to bind. bind finds every required child by id and hands them, with
 * the root, to the private constructor. It stops at the first id it cannot find, so a binding
 * object exists only when every field is non-null. The root must be a FrameLayout, because bind
 * casts it to that type.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class ActivityPayViewBinding implements ViewBinding {
  /**
   * Root of the view tree. It is the same view that was passed to bind, and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child found under the root by the matching snake_case id in bind,
   * e.g. cbPayChannelFirst from R.id.cb_pay_channel_first. The fields are final, so a binding
   * never switches to other views after it is built.
   */
  @NonNull
  public final CheckBox cbPayChannelFirst;

  @NonNull
  public final CheckBox cbPayChannelSecond;

  @NonNull
  public final ImageView ivPayChannelFirst;

  @NonNull
  public final ImageView ivPayChannelSecond;

  @NonNull
  public final ImageView ivPayRuleFinger;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final LinearLayout llPayChannelFirst;

  @NonNull
  public final LinearLayout llPayChannelSecond;

  @NonNull
  public final LinearLayout llPayNumFirst;

  @NonNull
  public final LinearLayout llPayNumSecond;

  @NonNull
  public final LinearLayout llPayNumThird;

  @NonNull
  public final RelativeLayout rlPayRuleBottom;

  @NonNull
  public final SurfaceView svPayView;

  @NonNull
  public final TextView tvPayChannelFirst;

  @NonNull
  public final TextView tvPayChannelSecond;

  @NonNull
  public final TextView tvPayDayFirst;

  @NonNull
  public final TextView tvPayDaySecond;

  @NonNull
  public final TextView tvPayDayThird;

  @NonNull
  public final TextView tvPayNameFirst;

  @NonNull
  public final TextView tvPayNameSecond;

  @NonNull
  public final TextView tvPayNameThird;

  @NonNull
  public final TextView tvPayNumFirst;

  @NonNull
  public final TextView tvPayNumFirstTip;

  @NonNull
  public final TextView tvPayNumSecond;

  @NonNull
  public final TextView tvPayNumSecondTip;

  @NonNull
  public final TextView tvPayNumThird;

  @NonNull
  public final TextView tvPayNumThirdTip;

  @NonNull
  public final TextView tvPayRuleBottom;

  /**
   * Private, so the only instances are the ones bind creates after every lookup has succeeded.
   * Many parameters share a type, such as the 15 TextViews, so swapping two arguments would still
   * compile but would attach fields to the wrong views. The parameter order must stay in step with
   * the call in bind.
   */
  private ActivityPayViewBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbPayChannelFirst,
      @NonNull CheckBox cbPayChannelSecond, @NonNull ImageView ivPayChannelFirst,
      @NonNull ImageView ivPayChannelSecond, @NonNull ImageView ivPayRuleFinger,
      @NonNull ImageView ivTopBarBack, @NonNull LinearLayout llPayChannelFirst,
      @NonNull LinearLayout llPayChannelSecond, @NonNull LinearLayout llPayNumFirst,
      @NonNull LinearLayout llPayNumSecond, @NonNull LinearLayout llPayNumThird,
      @NonNull RelativeLayout rlPayRuleBottom, @NonNull SurfaceView svPayView,
      @NonNull TextView tvPayChannelFirst, @NonNull TextView tvPayChannelSecond,
      @NonNull TextView tvPayDayFirst, @NonNull TextView tvPayDaySecond,
      @NonNull TextView tvPayDayThird, @NonNull TextView tvPayNameFirst,
      @NonNull TextView tvPayNameSecond, @NonNull TextView tvPayNameThird,
      @NonNull TextView tvPayNumFirst, @NonNull TextView tvPayNumFirstTip,
      @NonNull TextView tvPayNumSecond, @NonNull TextView tvPayNumSecondTip,
      @NonNull TextView tvPayNumThird, @NonNull TextView tvPayNumThirdTip,
      @NonNull TextView tvPayRuleBottom) {
    this.rootView = rootView;
    this.cbPayChannelFirst = cbPayChannelFirst;
    this.cbPayChannelSecond = cbPayChannelSecond;
    this.ivPayChannelFirst = ivPayChannelFirst;
    this.ivPayChannelSecond = ivPayChannelSecond;
    this.ivPayRuleFinger = ivPayRuleFinger;
    this.ivTopBarBack = ivTopBarBack;
    this.llPayChannelFirst = llPayChannelFirst;
    this.llPayChannelSecond = llPayChannelSecond;
    this.llPayNumFirst = llPayNumFirst;
    this.llPayNumSecond = llPayNumSecond;
    this.llPayNumThird = llPayNumThird;
    this.rlPayRuleBottom = rlPayRuleBottom;
    this.svPayView = svPayView;
    this.tvPayChannelFirst = tvPayChannelFirst;
    this.tvPayChannelSecond = tvPayChannelSecond;
    this.tvPayDayFirst = tvPayDayFirst;
    this.tvPayDaySecond = tvPayDaySecond;
    this.tvPayDayThird = tvPayDayThird;
    this.tvPayNameFirst = tvPayNameFirst;
    this.tvPayNameSecond = tvPayNameSecond;
    this.tvPayNameThird = tvPayNameThird;
    this.tvPayNumFirst = tvPayNumFirst;
    this.tvPayNumFirstTip = tvPayNumFirstTip;
    this.tvPayNumSecond = tvPayNumSecond;
    this.tvPayNumSecondTip = tvPayNumSecondTip;
    this.tvPayNumThird = tvPayNumThird;
    this.tvPayNumThirdTip = tvPayNumThirdTip;
    this.tvPayRuleBottom = tvPayRuleBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_* attributes on the layout's root are not turned into
    // layout params. This suits a root that will be passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_pay_view, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside this block, so control reaches the code after it only through a
    // break. At that point id still holds the id that failed.
    missingId: {
      id = R.id.cb_pay_channel_first;
      CheckBox cbPayChannelFirst = ViewBindings.findChildViewById(rootView, id);
      if (cbPayChannelFirst == null) {
        break missingId;
      }

      id = R.id.cb_pay_channel_second;
      CheckBox cbPayChannelSecond = ViewBindings.findChildViewById(rootView, id);
      if (cbPayChannelSecond == null) {
        break missingId;
      }

      id = R.id.iv_pay_channel_first;
      ImageView ivPayChannelFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivPayChannelFirst == null) {
        break missingId;
      }

      id = R.id.iv_pay_channel_second;
      ImageView ivPayChannelSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivPayChannelSecond == null) {
        break missingId;
      }

      id = R.id.iv_pay_rule_finger;
      ImageView ivPayRuleFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivPayRuleFinger == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.ll_pay_channel_first;
      LinearLayout llPayChannelFirst = ViewBindings.findChildViewById(rootView, id);
      if (llPayChannelFirst == null) {
        break missingId;
      }

      id = R.id.ll_pay_channel_second;
      LinearLayout llPayChannelSecond = ViewBindings.findChildViewById(rootView, id);
      if (llPayChannelSecond == null) {
        break missingId;
      }

      id = R.id.ll_pay_num_first;
      LinearLayout llPayNumFirst = ViewBindings.findChildViewById(rootView, id);
      if (llPayNumFirst == null) {
        break missingId;
      }

      id = R.id.ll_pay_num_second;
      LinearLayout llPayNumSecond = ViewBindings.findChildViewById(rootView, id);
      if (llPayNumSecond == null) {
        break missingId;
      }

      id = R.id.ll_pay_num_third;
      LinearLayout llPayNumThird = ViewBindings.findChildViewById(rootView, id);
      if (llPayNumThird == null) {
        break missingId;
      }

      id = R.id.rl_pay_rule_bottom;
      RelativeLayout rlPayRuleBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPayRuleBottom == null) {
        break missingId;
      }

      id = R.id.sv_pay_view;
      SurfaceView svPayView = ViewBindings.findChildViewById(rootView, id);
      if (svPayView == null) {
        break missingId;
      }

      id = R.id.tv_pay_channel_first;
      TextView tvPayChannelFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannelFirst == null) {
        break missingId;
      }

      id = R.id.tv_pay_channel_second;
      TextView tvPayChannelSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannelSecond == null) {
        break missingId;
      }

      id = R.id.tv_pay_day_first;
      TextView tvPayDayFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDayFirst == null) {
        break missingId;
      }

      id = R.id.tv_pay_day_second;
      TextView tvPayDaySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDaySecond == null) {
        break missingId;
      }

      id = R.id.tv_pay_day_third;
      TextView tvPayDayThird = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDayThird == null) {
        break missingId;
      }

      id = R.id.tv_pay_name_first;
      TextView tvPayNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_pay_name_second;
      TextView tvPayNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNameSecond == null) {
        break missingId;
      }

      id = R.id.tv_pay_name_third;
      TextView tvPayNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNameThird == null) {
        break missingId;
      }

      id = R.id.tv_pay_num_first;
      TextView tvPayNumFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumFirst == null) {
        break missingId;
      }

      id = R.id.tv_pay_num_first_tip;
      TextView tvPayNumFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumFirstTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_num_second;
      TextView tvPayNumSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumSecond == null) {
        break missingId;
      }

      id = R.id.tv_pay_num_second_tip;
      TextView tvPayNumSecondTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumSecondTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_num_third;
      TextView tvPayNumThird = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumThird == null) {
        break missingId;
      }

      id = R.id.tv_pay_num_third_tip;
      TextView tvPayNumThirdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumThirdTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_rule_bottom;
      TextView tvPayRuleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRuleBottom == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter order exactly. The cast is checked
      // only at run time and throws ClassCastException if the root is another view type.
      return new ActivityPayViewBinding((FrameLayout) rootView, cbPayChannelFirst,
          cbPayChannelSecond, ivPayChannelFirst, ivPayChannelSecond, ivPayRuleFinger, ivTopBarBack,
          llPayChannelFirst, llPayChannelSecond, llPayNumFirst, llPayNumSecond, llPayNumThird,
          rlPayRuleBottom, svPayView, tvPayChannelFirst, tvPayChannelSecond, tvPayDayFirst,
          tvPayDaySecond, tvPayDayThird, tvPayNameFirst, tvPayNameSecond, tvPayNameThird,
          tvPayNumFirst, tvPayNumFirstTip, tvPayNumSecond, tvPayNumSecondTip, tvPayNumThird,
          tvPayNumThirdTip, tvPayRuleBottom);
    }
    // getResourceName turns the numeric id into package:id/entry form for the message. Example: if
    // only tv_pay_day_second is missing, the 16 lookups before it succeed, id holds
    // R.id.tv_pay_day_second, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, even if later ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
