/*
 * Typed view holder for the activity_calculator_info layout: one final field for the FrameLayout
 * root and one for each required child view. The inflate methods build the layout and hand the
 * root to bind. bind looks up every child id in a fixed order and builds the instance only if all
 * of them are found. If any id is missing, bind throws a NullPointerException that names the first
 * missing view. The constructor is private, so bind is the only way to get an instance.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class ActivityCalculatorInfoBinding implements ViewBinding {
  /**
   * Always a FrameLayout, because bind casts the given root to that type before calling the
   * constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The calculator's keys follow: the digit buttons, the operators (add, sub, mul, div, percent),
   * the point, the clear and delete keys, and the result key.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnDiv;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnMul;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnPercent;

  @NonNull
  public final Button btnPoint;

  @NonNull
  public final Button btnResult;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnZero;

  /**
   * The grid that lays out the calculator keys.
   */
  @NonNull
  public final GridLayout glCalculatorMain;

  @NonNull
  public final RelativeLayout llMainContainer;

  /**
   * The TextView bound from R.id.result.
   */
  @NonNull
  public final TextView result;

  @NonNull
  public final RelativeLayout rlMainContainer;

  /**
   * The SurfaceView bound from R.id.sv_media_view; the layout nests it in the same FrameLayout as
   * the calculator views.
   */
  @NonNull
  public final SurfaceView svMediaView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSplashLogo;

  /**
   * Private, and called only by bind once every view has been found, so no field is ever null.
   */
  private ActivityCalculatorInfoBinding(@NonNull FrameLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnClear, @NonNull Button btnDel, @NonNull Button btnDiv,
      @NonNull Button btnEight, @NonNull Button btnFive, @NonNull Button btnFour,
      @NonNull Button btnMul, @NonNull Button btnNine, @NonNull Button btnOne,
      @NonNull Button btnPercent, @NonNull Button btnPoint, @NonNull Button btnResult,
      @NonNull Button btnSeven, @NonNull Button btnSix, @NonNull Button btnSub,
      @NonNull Button btnThree, @NonNull Button btnTwo, @NonNull Button btnZero,
      @NonNull GridLayout glCalculatorMain, @NonNull RelativeLayout llMainContainer,
      @NonNull TextView result, @NonNull RelativeLayout rlMainContainer,
      @NonNull SurfaceView svMediaView, @NonNull TextView tv, @NonNull TextView tvSplashLogo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnDel = btnDel;
    this.btnDiv = btnDiv;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnMul = btnMul;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnPercent = btnPercent;
    this.btnPoint = btnPoint;
    this.btnResult = btnResult;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnSub = btnSub;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.glCalculatorMain = glCalculatorMain;
    this.llMainContainer = llMainContainer;
    this.result = result;
    this.rlMainContainer = rlMainContainer;
    this.svMediaView = svMediaView;
    this.tv = tv;
    this.tvSplashLogo = tvSplashLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the parent only supplies layout params. When
    // attaching is asked for, the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_calculator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Handing the inflated root to bind means a layout lacking any required id fails here rather
    // than later.
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the view currently being looked up, so after a failed lookup it names the
    // view that was missing.
    int id;
    // Labelled block: a null lookup breaks straight to the throw below, and only a complete set of
    // views returns from inside the block.
    missingId: {
      id = R.id.btn_add;
      // The search covers rootView's descendants; an id that appears more than once yields the
      // first view found in the search.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_div;
      Button btnDiv = ViewBindings.findChildViewById(rootView, id);
      if (btnDiv == null) {
        break missingId;
      }

      id = R.id.btn_eight;
      Button btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btn_five;
      Button btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_four;
      Button btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_mul;
      Button btnMul = ViewBindings.findChildViewById(rootView, id);
      if (btnMul == null) {
        break missingId;
      }

      id = R.id.btn_nine;
      Button btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_percent;
      Button btnPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent == null) {
        break missingId;
      }

      id = R.id.btn_point;
      Button btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btn_result;
      Button btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      Button btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_six;
      Button btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      Button btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.btn_three;
      Button btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btn_zero;
      Button btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      // The layout containers come after the keys; the grid is checked first.
      id = R.id.gl_calculator_main;
      GridLayout glCalculatorMain = ViewBindings.findChildViewById(rootView, id);
      if (glCalculatorMain == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      RelativeLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      // A missing result view stops the lookup here, before the later views are checked.
      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.rl_main_container;
      RelativeLayout rlMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContainer == null) {
        break missingId;
      }

      id = R.id.sv_media_view;
      SurfaceView svMediaView = ViewBindings.findChildViewById(rootView, id);
      if (svMediaView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_splash_logo;
      TextView tvSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityCalculatorInfoBinding((FrameLayout) rootView, btnAdd, btnClear, btnDel,
          btnDiv, btnEight, btnFive, btnFour, btnMul, btnNine, btnOne, btnPercent, btnPoint,
          btnResult, btnSeven, btnSix, btnSub, btnThree, btnTwo, btnZero, glCalculatorMain,
          llMainContainer, result, rlMainContainer, svMediaView, tv, tvSplashLogo);
    }
    // getResourceName gives the full package:type/entry name; for example, if btn_add is missing
    // the message ends in the name resolved for R.id.btn_add, such as ":id/btn_add" after the
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view only; the lookups for any later ids are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
