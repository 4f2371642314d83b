/*
 * Builds its whole page in code: a FrameLayout stacks the view binder's root, a fragment
 * container, and a bottom row of equal-width tab TextViews, one for each CameraTabHelper tab. Tabs
 * switch through selectTab, which keeps each tab's fragment in the FragmentManager under the tag
 * camera_tab_<index>. That lets fragments be found again by position, including after the activity
 * is recreated. mSelectedIndex marks the shown tab and drives getCurrentFragment, which gets the
 * first chance to handle back presses and key events. Each selection also lets the new fragment
 * set the tab group's visibility and background and check its permissions.
 */
package com.velbeno.gifshow.camera.record;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.camera.record.tab.CameraTabHelper;
import com.velbeno.gifshow.camera.record.tab.CameraTabItem;
import com.velbeno.gifshow.camera.record.viewbinder.AbsCameraActivityViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.RecordViewBinderOption;
import com.velbeno.gifshow.plugin.impl.record.CameraItemFragment;
import com.velbeno.gifshow.util.PostPreferenceUtil;
import com.velbeno.gifshow.viewbinder.ViewBinderOptionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera page that RecordPlugin.buildCameraActivityIntent opens: the root view of its view
 * binder, the fragment of the selected tab over it, and the tab group (album, video, photo ... as
 * CameraTabHelper holds them) at the bottom. A tab's fragment is made when the tab is first
 * selected and kept (hidden) while another tab shows.
 */
public class CameraActivity extends GifshowActivity implements CameraActivityService {

  /** Extra: id of the tab the page opens on (CameraTabHelper.EXTRA_TAB_ID_INDEX: the first). */
  public static final String KEY_DEFAULT_CAMERA_TAB_ID = "default_camera_tab_id";

  /**
   * A one-shot hand-over: the next onCreate takes this binder and clears the field.
   */
  @Nullable
  private static AbsCameraActivityViewBinder sPreInflatedViewBinder;

  private final List<CameraTabItem> mTabs = new ArrayList<>();
  private final List<TextView> mTabViews = new ArrayList<>();
  private AbsCameraActivityViewBinder mViewBinder;
  private FrameLayout mFragmentContainer;
  private LinearLayout mTabGroup;
  /**
   * -1 means no tab is shown yet, which lets the first selectTab call pass its already-selected
   * check even for index 0.
   */
  private int mSelectedIndex = -1;

  /** The view binder the next camera page uses (chosen when its intent is built). */
  public static void preInflate(@Nullable AbsCameraActivityViewBinder viewBinder) {
    sPreInflatedViewBinder = viewBinder;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mViewBinder = sPreInflatedViewBinder;
    // Clearing the field means each pre-inflated binder serves one page only, and later pages fall
    // back to the scenario lookup below.
    sPreInflatedViewBinder = null;
    if (mViewBinder == null) {
      // This lookup may give null, in which case the page has no binder view behind the fragments.
      mViewBinder = RecordViewBinderOption.getViewBinder(
          ViewBinderOptionUtils.getViewBinderScenario(getIntent()), AbsCameraActivityViewBinder.class, null);
    }
    FrameLayout page = new FrameLayout(this);
    if (mViewBinder != null) {
      page.addView(mViewBinder.getBindView(getLayoutInflater(), page, getIntent().getExtras()),
          new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    mFragmentContainer = new FrameLayout(this);
    // Fragment transactions add into a container by its id, so the container built in code needs a
    // generated one.
    mFragmentContainer.setId(View.generateViewId());
    page.addView(mFragmentContainer,
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    mTabGroup = new LinearLayout(this);
    mTabGroup.setOrientation(LinearLayout.HORIZONTAL);
    mTabGroup.setGravity(Gravity.CENTER);
    page.addView(mTabGroup, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    setContentView(page);

    mTabs.addAll(CameraTabHelper.getCameraExtralTabInfo());
    for (int i = 0; i < mTabs.size(); i++) {
      CameraTabItem tab = mTabs.get(i);
      TextView tabView = new TextView(this);
      // An id of 0 means the tab asks for no view id.
      if (tab.getTextViewId() != 0) {
        tabView.setId(tab.getTextViewId());
      }
      tabView.setText(tab.getTabText());
      tabView.setGravity(Gravity.CENTER);
      final int index = i;
      tabView.setOnClickListener(v -> selectTab(index));
      // A width of 0 with weight 1 gives every tab an equal share of the row.
      mTabGroup.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
      mTabViews.add(tabView);
    }
    if (!mTabs.isEmpty()) {
      // After recreation the FragmentManager brings back the tab fragments under their tags.
      // Hiding them all means selectTab (with mSelectedIndex back at -1) shows only the chosen
      // one, reusing it instead of making a new one.
      if (savedInstanceState != null) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mTabs.size(); i++) {
          Fragment restored = fm.findFragmentByTag(tabTag(i));
          if (restored != null) {
            transaction.hide(restored);
          }
        }
        // Committing now applies the hides before selectTab's own transaction reads the fragments'
        // state.
        transaction.commitNowAllowingStateLoss();
      }
      int defaultTabId = getIntent().getIntExtra(KEY_DEFAULT_CAMERA_TAB_ID, CameraTabHelper.EXTRA_TAB_ID_INDEX);
      selectTab(CameraTabHelper.getDefaultTabIndex(mTabs, defaultTabId));
    }
  }

  /** The tabs of this page, in order. */
  public List<CameraTabItem> getTabs() {
    return mTabs;
  }

  public int getSelectedTabIndex() {
    return mSelectedIndex;
  }

  /** The fragment of the selected tab; null before a tab is selected. */
  @Nullable
  public CameraItemFragment getCurrentFragment() {
    if (mSelectedIndex < 0) {
      return null;
    }
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTag(mSelectedIndex));
    return fragment instanceof CameraItemFragment ? (CameraItemFragment) fragment : null;
  }

  /** Shows the tab's fragment (made on its first selection) and hides the one shown before. */
  public void selectTab(int index) {
    // An out-of-range index or the tab already shown is ignored, so tapping the current tab does
    // nothing.
    if (index < 0 || index >= mTabs.size() || index == mSelectedIndex) {
      return;
    }
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();
    if (mSelectedIndex >= 0) {
      Fragment shown = fm.findFragmentByTag(tabTag(mSelectedIndex));
      if (shown != null) {
        // A fragment that asks for it is detached, which drops its view but keeps it under its
        // tag; the attach branch below brings it back on its next selection.
        if (shown instanceof CameraItemFragment && ((CameraItemFragment) shown).needDetachWhenSwitchOff()) {
          transaction.detach(shown);
        } else {
          transaction.hide(shown);
        }
      }
      mTabViews.get(mSelectedIndex).setSelected(false);
    }
    Fragment next = fm.findFragmentByTag(tabTag(index));
    if (next == null) {
      next = (Fragment) mTabs.get(index).newFragment();
      transaction.add(mFragmentContainer.getId(), next, tabTag(index));
    } else if (next.isDetached()) {
      transaction.attach(next);
    } else {
      transaction.show(next);
    }
    // The commit runs at once so the fragment is findable by tag right after, and allowing state
    // loss keeps this from throwing after the state is saved.
    transaction.commitNowAllowingStateLoss();
    mSelectedIndex = index;
    mTabViews.get(index).setSelected(true);
    // The tab last used is kept for the next camera page (RecordUtil.isRecordDefaultTab reads it).
    if (mTabs.get(index).supportLastUsedTabTabId()) {
      PostPreferenceUtil.setLastUsedTabIndexInCameraActivity(false, index);
    }
    // The new tab's fragment decides whether the tab group shows.
    CameraItemFragment item = (CameraItemFragment) next;
    mTabGroup.setVisibility(item.isShowTabGroup() ? View.VISIBLE : View.GONE);
    // A null background keeps whatever background the previous tab set.
    if (item.tabBackground() != null) {
      mTabGroup.setBackground(item.tabBackground());
    }
    item.checkPermissionGranted(this);
  }

  @Override
  public void setTabGroupVisibility(int visibility, boolean animate) {
    if (mTabGroup == null) {
      return;
    }
    // The fade from alpha 0 runs only when the group turns visible from hidden. Every other case
    // cancels a running fade and restores full alpha, so a hide during a fade-in leaves no partial
    // transparency.
    if (animate && visibility == View.VISIBLE && mTabGroup.getVisibility() != View.VISIBLE) {
      mTabGroup.setAlpha(0f);
      mTabGroup.setVisibility(View.VISIBLE);
      mTabGroup.animate().alpha(1f).start();
    } else {
      mTabGroup.animate().cancel();
      mTabGroup.setAlpha(1f);
      mTabGroup.setVisibility(visibility);
    }
  }

  /** The tab group's visibility (View.VISIBLE / View.GONE). */
  public int getTabGroupVisibility() {
    // GONE is reported before onCreate has built the group.
    return mTabGroup == null ? View.GONE : mTabGroup.getVisibility();
  }

  @Override
  public void onBackPressed() {
    CameraItemFragment current = getCurrentFragment();
    // A fragment that returns true consumes the back press, and the page stays open.
    if (current != null && current.onBackPressed()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    CameraItemFragment current = getCurrentFragment();
    // As with back presses, the selected tab's fragment sees key events first.
    if (current != null && current.onKeyDown(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    CameraItemFragment current = getCurrentFragment();
    if (current != null && current.onKeyUp(keyCode, event)) {
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  private static String tabTag(int index) {
    return "camera_tab_" + index;
  }
}
