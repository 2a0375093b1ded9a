/*
 * Gives typed access to the activity_main layout: a RelativeLayout root holding a FrameLayout
 * container, a RadioGroup and four RadioButtons. inflate builds the view tree and passes it to
 * bind, and bind looks up the six ids in alphabetical order. On the first id it cannot find, bind
 * throws instead of returning a binding that is only partly filled. The fields are final and come
 * from a single root.
 */
package com.jalrara.app.spbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.app.spbfq.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id like the other views, but it is an empty FrameLayout holder rather than a control.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RadioButton inviteTab;

  @NonNull
  public final RadioButton mineTab;

  /**
   * Looked up separately from the RadioButtons, so the buttons are bound by their own ids and not
   * through the group.
   */
  @NonNull
  public final RadioGroup tabsRg;

  @NonNull
  public final RadioButton videoTab;

  @NonNull
  public final RadioButton withdrawTab;

  /**
   * Only bind calls this, and only once all six views are known to be non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RadioButton inviteTab,
      @NonNull RadioButton mineTab, @NonNull RadioGroup tabsRg, @NonNull RadioButton videoTab,
      @NonNull RadioButton withdrawTab) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.inviteTab = inviteTab;
    this.mineTab = mineTab;
    this.tabsRg = tabsRg;
    this.videoTab = videoTab;
    this.withdrawTab = withdrawTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the RelativeLayout root itself, which
    // bind then requires.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go fragment_container, invite_tab, mine_tab, tabs_rg, video_tab, withdraw_tab. If
    // mine_tab is missing, id is R.id.mine_tab at the break and the later ids are never searched.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.invite_tab;
      // If a view with this id exists but is not a RadioButton, the typed assignment throws
      // ClassCastException instead of taking the break.
      RadioButton inviteTab = ViewBindings.findChildViewById(rootView, id);
      if (inviteTab == null) {
        break missingId;
      }

      id = R.id.mine_tab;
      RadioButton mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.tabs_rg;
      RadioGroup tabsRg = ViewBindings.findChildViewById(rootView, id);
      if (tabsRg == null) {
        break missingId;
      }

      id = R.id.video_tab;
      RadioButton videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      id = R.id.withdraw_tab;
      RadioButton withdrawTab = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTab == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, fragmentContainer, inviteTab,
          mineTab, tabsRg, videoTab, withdrawTab);
    }
    // Builds a readable resource name for the failing id; the error is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
