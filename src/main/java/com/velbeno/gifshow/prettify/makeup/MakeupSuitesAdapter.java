/*
 * Drives the makeup suite row of the prettify panel. It binds each suite with its name, icon,
 * download flag and tag, and tracks which position is selected. A click either selects a suite at
 * once, when the suite and its resources are already downloaded, or records the position in
 * mPosSelectedAfterDownload and starts a download. That download's completion selects the item
 * only if the position is still pending. selectWhenResDownloaded moves the selection and reports
 * it, calling onItemSelect for a new position and onItemReSelect for the same one.
 * refreshSuitesAdapter loads the list and restores the last applied suite when allowed.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.graphics.Typeface;
import android.view.View;

import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.plugin.impl.prettify.MakeupPlugin;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.options.MakeupOption;
import com.velbeno.gifshow.prettify.utils.PrettifyForbidHelper;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;

import java.util.List;

/**
 * Prettify Panel, Makeup Suite List Adapter
 *
 */
public class MakeupSuitesAdapter extends BaseMakeupAdapter<EvdeLia> {

  /**
   * Index of the highlighted suite in the list; it is 0 after each refresh unless the last applied
   * suite is found.
   */
  public int mSelectedSuitePosition;
  /**
   * Position waiting for its download before being selected, or -1 when none; a later click or
   * selection replaces it, so an older download's completion no longer selects its item.
   */
  public int mPosSelectedAfterDownload = -1;
  /**
   * Optional; told about each bind of a non-null item through onMakeupItemShow.
   */
  public OnMakeupItemListener mMakeupItemListener;
  /**
   * Used unconditionally while binding, clicking and refreshing, so it must be non-null.
   */
  public PrettifyForbidHelper mPrettifyForbidHelper;

  public MakeupSuitesAdapter(MakeupOption makeupOption, PrettifyForbidHelper forbidHelper,
                             OnItemSelectListener<EvdeLia> makeupSelectListener,
                             OnMakeupItemListener onMakeupItemListener) {
    super(makeupOption, makeupSelectListener);
    mPrettifyForbidHelper = forbidHelper;
    mMakeupItemListener = onMakeupItemListener;
  }

  @Override
  public void onBindViewHolder(final MakeupViewHolder holder, final int position) {
    final EvdeLia evdeLia = getItem(position);
    if (evdeLia == null) {
      return;
    }
    if (mMakeupItemListener != null) {
      mMakeupItemListener.onMakeupItemShow(holder.itemView, position, evdeLia);
    }
    // The suite with id "-10" is the "None" entry, drawn with a fixed icon and label and never
    // flagged as not downloaded.
    boolean isNoneSuite = TextUtils.equals(evdeLia.mId, "-10");
    if (isNoneSuite) {
      holder.mUndownloadFlag.setVisibility(View.GONE);
      holder.mName.setText(R.string.none);
      holder.mIcon.setForegroundDrawable(null);
      holder.mIcon.setImageResource(R.drawable.prettify_common_icon_none);
      holder.mIcon.setBackgroundResource(R.drawable.prettify_common_icon_rect_new_ui);
    } else {
      // The not-downloaded flag is hidden only when the suite itself is downloaded and its
      // resources exist for the current makeup key.
      holder.mUndownloadFlag
          .setVisibility(MakeupDownloadHelper.isMakeupSuiteDownloaded(evdeLia)
              && MakeupDownloadHelper.isMakeupSuiteResourceExists(mMakeupKey, evdeLia) ? View.GONE
              : View.VISIBLE);
      holder.mName.setText(evdeLia.mName);
      holder.mIcon.setForegroundDrawable(holder.mIcon.getContext().getResources()
          .getDrawable(R.drawable.makeup_filter_item_suite_foreground_new_ui));
      loadImage(holder.mIcon, evdeLia.mImages);
    }

    // Applied on every bind, so each recycled item view gets the helper's transparency again.
    mPrettifyForbidHelper.setViewTransparency(holder.itemView);

    boolean isSelected = position == mSelectedSuitePosition;

    holder.mName.setSelected(isSelected);
    holder.mIcon.setSelected(isSelected);
    holder.mName.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);

    if (holder.mIndicator != null) {
      holder.mIndicator.setSelected(isSelected);
    }

    loadTag(holder.mTagView, evdeLia.getBottomMaskText(), evdeLia.getBottomMaskColor(), evdeLia.getBottomMastSecondColor(), isSelected);

    // Rebinding the pending position, as selectedItem triggers through notifyItemChanged, replays
    // the click path so the download starts or, if already complete, the suite is selected.
    if (mPosSelectedAfterDownload == position) {
      handleItemClick(holder, evdeLia, position);
    }

    // The lambda captures this bind's position; each rebind replaces the listener, so a click uses
    // the position from the latest bind.
    holder.itemView.setOnClickListener(v -> handleItemClick(holder, evdeLia, position));
  }

  @Override
  public int getLayoutRes() {
    return mMakeupOption.getSuitLayoutRes();
  }

  /**
   * get current selected makeup suite
   */
  public EvdeLia getSelectedSuite() {
    return getItem(mSelectedSuitePosition);
  }

  public int getSelectedSuitePosition() {
    return mSelectedSuitePosition;
  }

  /**
   * Example: with suites [None, A, B], a last suite id of B, and B plus the default resources
   * present, the loop stops at i = 2; if any check fails for every entry, the selection stays at
   * 0.
   */
  public void refreshSuitesAdapter(boolean applyLastSelection, List<EvdeLia> suites) {
    mSelectedSuitePosition = 0;
    mPosSelectedAfterDownload = -1;
    boolean defaultResourceExists = MakeupDownloadHelper.isMakeupSuiteResourceExists(mMakeupKey, null);
    String lastSuiteId = MakeupConfigManager.getInstance().getMakeupModules(mMakeupKey).getLastSuiteId();

    // don't select last applied makeup if forbidden or not requested
    if (mPrettifyForbidHelper.isForbidden() || applyLastSelection == false) {
      // Using the id of the "None" entry makes the loop look for that entry instead of the last
      // applied suite.
      lastSuiteId = "-10";
    }

    // Null entries are skipped, and the first entry passing all checks wins.
    for (int i = 0; i < suites.size(); i++) {
      if (suites.get(i) == null) {
        continue;
      }
      if (TextUtils.equals(lastSuiteId, suites.get(i).mId) && defaultResourceExists
          && MakeupDownloadHelper.isMakeupSuiteDownloaded(suites.get(i))
          && MakeupDownloadHelper.isMakeupSuiteResourceExists(mMakeupKey, suites.get(i))) {
        mSelectedSuitePosition = i;
        break;
      }
    }
    // The list is swapped only after the selection is computed, and the full notify redraws every
    // row with the new selection.
    setList(suites);
    notifyDataSetChanged();
  }

  /**
   * Selects a position from code: it applies the suite at once when fully downloaded, otherwise it
   * marks the position pending and rebinds it so onBindViewHolder runs the click path.
   */
  public void selectedItem(int position) {
    final EvdeLia evdeLia = getItem(position);
    boolean isMakeupDownloaded = MakeupDownloadHelper.isMakeupSuiteDownloaded(evdeLia);
    boolean isResourceComplete = CollectionUtils.isEmpty(
        MakeupDownloadHelper.getMakeupSuiteNeedDownloadResource(
            mMakeupKey, evdeLia));
    if (isResourceComplete && isMakeupDownloaded) {
      selectWhenResDownloaded(position);
    } else {
      mPosSelectedAfterDownload = position;
      notifyItemChanged(position, false);
    }
  }

  /**
   * Moves the highlight without applying the suite. It always reports onItemReSelect, even when
   * the position changes, and clears a pending download selection only when the position changes.
   */
  public void selectedItemWithoutApply(int position) {
    final EvdeLia evdeLia = getItem(position);
    boolean siteUnchanged = position == mSelectedSuitePosition;
    if (!siteUnchanged) {
      int oldSelection = mSelectedSuitePosition;
      mSelectedSuitePosition = position;
      mPosSelectedAfterDownload = -1;
      notifyItemChanged(oldSelection);
      notifyItemChanged(mSelectedSuitePosition);
    }

    if (mMakeupSelectListener != null) {
      mMakeupSelectListener.onItemReSelect(evdeLia);
    }
  }

  /**
   * Shared by taps and by the pending replay in onBindViewHolder; while forbidden it only shows
   * the toast.
   */
  private void handleItemClick(final MakeupViewHolder holder,
                               final EvdeLia evdeLia,
                               final int position) {
    if (mPrettifyForbidHelper.isForbidden()) {
      mPrettifyForbidHelper.showToast();
      return;
    }

    if (TextUtils.equals(evdeLia.mId, "-10")) {
      // select "None" which does not need to download
      selectWhenResDownloaded(position);
    } else {
      boolean isDownloaded = MakeupDownloadHelper.isMakeupSuiteDownloaded(evdeLia);
      List<BaseCategory> needDownloadModules = MakeupDownloadHelper
          .getMakeupSuiteNeedDownloadResource(mMakeupKey, evdeLia);
      boolean isResourceComplete = CollectionUtils.isEmpty(needDownloadModules);
      if (isResourceComplete && isDownloaded) {
        selectWhenResDownloaded(position);
      } else {
        mPosSelectedAfterDownload = position;
        // The position is marked pending before the download starts, so onComplete can tell
        // whether this item is still the wanted one.
        downloadMakeup(holder, evdeLia, !isDownloaded, true,
            needDownloadModules, new MakeupPlugin.DownloadListener() {
              @Override
              public void onProgress(float progress) {

              }

              @Override
              public void onComplete() {
                // A later click elsewhere or a selection changes mPosSelectedAfterDownload, so
                // this completion then does nothing.
                if (mPosSelectedAfterDownload == position) {
                  selectWhenResDownloaded(position);
                }
              }

              @Override
              public void onError() {

              }
            });
      }
    }
  }

  /**
   * Example: with the selection at 1, a tap on 3 refreshes rows 1 and 3 and calls onItemSelect;
   * tapping 3 again only calls onItemReSelect.
   */
  private void selectWhenResDownloaded(int position) {
    EvdeLia selectedSuite = getItem(position);
    if (mPrettifyForbidHelper.isForbidden() && selectedSuite != null
        && !TextUtils.equals(selectedSuite.mId, "-10")) {
      // don't respond to clicking if forbidden and not "None"
      return;
    }
    boolean keepSelected = position == mSelectedSuitePosition;
    // Cleared before the notify calls so the rebinds do not replay handleItemClick for this
    // position.
    mPosSelectedAfterDownload = -1;
    if (!keepSelected) {
      int oldSelection = mSelectedSuitePosition;
      mSelectedSuitePosition = position;
      notifyItemChanged(oldSelection, false);
      notifyItemChanged(mSelectedSuitePosition, false);
    }

    if (mMakeupSelectListener != null) {
      if (keepSelected) {
        mMakeupSelectListener.onItemReSelect(selectedSuite);
      } else {
        mMakeupSelectListener.onItemSelect(selectedSuite);
      }
    }
  }

  /**
   * Receives the item view, position and suite on every bind of a non-null item.
   */
  interface OnMakeupItemListener {
    void onMakeupItemShow(View view, int position, EvdeLia evdeLia);
  }
}
