/*
 * Holds the state of a media preview screen: the items being paged through, which one is shown,
 * and which are picked and in what order. createDataManager builds it from an array stored in
 * ObjectStore under a node id, and the constructor clamps the starting position. The screen then
 * moves with updateCurrentMedia, toggles the shown item subject to count, per-video duration, size
 * and total-duration limits, and can delete the shown item off the main thread. Toggled items are
 * gathered in mChangedMediaList, sorted by pick order at close, and a signal on
 * mOnPreparedToClosePublisher follows.
 */
package com.velbeno.gifshow.album.preview;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.album.AlbumCustomOption;
import com.velbeno.gifshow.album.AlbumLimitOption;
import com.velbeno.gifshow.album.AlbumUiOption;
import com.velbeno.gifshow.album.R;
import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.repo.MediaUtilKt;
import com.velbeno.gifshow.album.util.AlbumErrorInfo;
import com.velbeno.gifshow.album.util.AlbumLogger;
import com.velbeno.gifshow.album.util.CommonUtil;
import com.velbeno.gifshow.album.util.Util;
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData;
import com.velbeno.gifshow.base.fragment.ViewBinderOption;
import com.velbeno.gifshow.base.livedata.ListLiveData;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import g.u.s.a.j.toast.ToastHelper;
import app.album.util.ObjectStore;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends the lifecycle ViewModel, so this state outlives the screen instance that reads it across
 * configuration changes.
 */
public class MediaPreviewViewModel extends ViewModel {
    @NonNull
    public MediaPreviewInfo mCurrentMedia;
    /**
     * Position in mPreviewMediaList of the shown item; the constructor clamps it to 0..size-1,
     * while updateCurrentMedia takes it unchecked.
     */
    public int mCurrentSelectIndex;
    /**
     * Each item whose selection was toggled in this session, listed once even if toggled several
     * times.
     */
    public ArrayList<MediaPreviewInfo> mChangedMediaList = new ArrayList<>();

    public ListLiveData<MediaPreviewInfo> mPreviewMediaList = new ListLiveData<>();

    /**
     * List positions of picked items in the order they were picked; updateSelectIndex walks it to
     * renumber pick orders.
     */
    public List<Integer> mSelectedMediaIndexList = new ArrayList<>();
    public List<ISelectableData> mSelectedMediaList = new ArrayList<>();
    /**
     * Running number of picked items, seeded by the caller; selectMedia increments it and hands
     * the new value to the item as its 1-based pick order.
     */
    public int mSelectedCount;
    public final int mMaxSelectedCount;
    /**
     * Total duration limit for picked videos; Long.MAX_VALUE switches the total check in
     * checkValid off.
     */
    public final long mMaxDuration;
    public final long mSingleVideoMaxDuration;
    public final long mSingleVideoMinDuration;
    public int mTargetSelectIndex;
    /**
     * Size bounds for a single item; a value of zero or below switches that bound off.
     */
    public final long mMinSize;
    public final long mMaxSize;

    public final AlbumErrorInfo mAlbumErrorInfo;

    /**
     * Select and unselect tallies keyed by the media type's logger string, reported when the
     * preview closes.
     */
    public Map<String, Integer> mSelectCountMap = new HashMap<>(2);
    public Map<String, Integer> mUnSelectCountMap = new HashMap<>(2);

    public ViewBinderOption mViewBinderOption;

    public AlbumCustomOption mAlbumCustomOption;

    public MediaPreviewViewModel(List<MediaPreviewInfo> mediaList,
                                 int currentMediaIndex,
                                 int currentMediaSelectedCount,
                                 List<Integer> selectedIndexList,
                                 int targetSelectIndex,
                                 AlbumLimitOption albumLimitOption,
                                 ViewBinderOption viewBinderOption,
                                 AlbumCustomOption albumCustomOption,
                                 List<QMedia> selectedMediaList,
                                 int errorType) {
        // The list must be filled before getCurrentMedia runs, because the clamp reads its size;
        // createDataManager never passes an empty list.
        Log.e("PreviewBug", "MediaPreviewViewModel index: " + currentMediaIndex + " mediaList: " + mediaList.size());
        mPreviewMediaList.changeAll(mediaList);
        mCurrentMedia = getCurrentMedia(currentMediaIndex);
        mSelectedCount = currentMediaSelectedCount;
        mSelectedMediaIndexList.addAll(selectedIndexList);
        mMaxSelectedCount = albumLimitOption.getMaxCount();
        mMaxDuration = albumLimitOption.getMaxTotalVideoDuration();
        mSingleVideoMaxDuration = albumLimitOption.getMaxDurationPerVideo();
        mSingleVideoMinDuration = albumLimitOption.getMinDurationPerVideo();
        mTargetSelectIndex = targetSelectIndex;
        mMinSize = albumLimitOption.getMinSize();
        mMaxSize = albumLimitOption.getMaxSize();
        // Error strings are derived from the limits with default UI options, then the caller's
        // error type is applied.
        mAlbumErrorInfo = new AlbumErrorInfo(albumLimitOption, new AlbumUiOption.Builder().build());
        mAlbumErrorInfo.setMErrorType(errorType);
        mViewBinderOption = viewBinderOption;
        mAlbumCustomOption = albumCustomOption;
        // A null list leaves mSelectedMediaList empty, so earlier picks add nothing to the total
        // duration check.
        if (selectedMediaList != null) {
            mSelectedMediaList.addAll(selectedMediaList);
        }
    }

    public static MediaPreviewViewModel createDataManager(String albumPreviewPickNodeId,
                                                          int currentIndex,
                                                          int currentMediaSelectedCount,
                                                          ArrayList<Integer> selectedIndexList,
                                                          int targetSelectIndex,
                                                          AlbumLimitOption albumLimitOption,
                                                          ViewBinderOption viewBinderOption,
                                                          AlbumCustomOption albumCustomOption,
                                                          List<QMedia> selectedMediaList,
                                                          int errorType) {
        // Returns null when nothing or an empty array is stored under the id, so callers must
        // handle a null view model.
        MediaPreviewInfo[] pickMediaList = ObjectStore.getInstance().peek(albumPreviewPickNodeId, MediaPreviewInfo[].class);
        if (ArrayUtil.isEmpty(pickMediaList)) {
            return null;
        }
        List<MediaPreviewInfo> mediaList = CollectionUtils.arrayToList(pickMediaList);
        return new MediaPreviewViewModel(mediaList,
                currentIndex,
                currentMediaSelectedCount,
                selectedIndexList,
                targetSelectIndex,
                albumLimitOption,
                viewBinderOption,
                albumCustomOption,
                selectedMediaList,
                errorType);
    }

    /**
     * Clamps the requested position into the list: with 5 items, -3 becomes 0 and 9 becomes 4.
     */
    private MediaPreviewInfo getCurrentMedia(int index) {
        mCurrentSelectIndex = index < 0 ? 0 : index;
        mCurrentSelectIndex = mCurrentSelectIndex >= mPreviewMediaList.getSize() ? mPreviewMediaList.getSize() - 1 : mCurrentSelectIndex;
        return mPreviewMediaList.get(mCurrentSelectIndex);
    }

    /**
     * Logs a click event named select_mask_video whose JSON params carry the rejected duration and
     * whether it is the sum of all picks (true) or one video (false).
     */
    private void returnDuration(boolean isTotalDuration, Long duration) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();

        JsonObject params = new JsonObject();
        params.addProperty("duration", duration);
        params.addProperty("isTotalDuration", isTotalDuration);

        elementPackage.params = params.toString();
        elementPackage.name = "select_mask_video";

        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.elementPackage = elementPackage;
        AlbumSdkInner.INSTANCE.getLogger().logEvent(clickEvent);
    }

    /**
     * The index is not checked, so callers must pass a position inside the current list.
     */
    public void updateCurrentMedia(int index) {
        mCurrentSelectIndex = index;
        mCurrentMedia = mPreviewMediaList.get(mCurrentSelectIndex);
    }

    public ListLiveData<MediaPreviewInfo> getPreviewMediaList() {
        return mPreviewMediaList;
    }

    public MediaPreviewInfo getCurrentMedia() {
        return mCurrentMedia;
    }

    public int getCurrentMediaSelectIndex() {
        return mCurrentMedia.getSelectIndex();
    }

    public boolean isCurrentMediaSelected() {
        return mCurrentMedia.isSelected();
    }

    public int getCurrentMediaIndex() {
        return mCurrentSelectIndex;
    }

    /**
     * Closes the gap left by an unselect: with orders 1, 2, 3 and order 2 removed, the item at 3
     * drops to 2 and the item at 1 is untouched. The removed item is already gone from the index
     * list, so it is skipped.
     */
    private void updateSelectIndex(int unSelectedIndex) {
        for (int selectedIndex : mSelectedMediaIndexList) {
            MediaPreviewInfo mediaPreviewInfo = mPreviewMediaList.get(selectedIndex);
            if (mediaPreviewInfo.getSelectIndex() > unSelectedIndex) {
                mediaPreviewInfo.decreaseSelectIndex();
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing a toast and returning
     * false: count, then per-video duration for videos only, then size, then total duration. The
     * count and total checks fall back to built-in strings; the others show nothing when their
     * configured string is empty.
     */
    private boolean checkValid() {
        if (mSelectedCount >= mMaxSelectedCount) {
            if (!TextUtils.isEmpty(mAlbumErrorInfo.getMReachMaxCountStr())) {
                ToastHelper.show(mAlbumErrorInfo.getMReachMaxCountStr());
            } else {
                ToastHelper.show(AlbumSdkInner.INSTANCE.getAppContext().getString(R.string.ksalbum_album_max_select_count, String.valueOf(mMaxSelectedCount)));
            }
            return false;
        }
        if (Util.isVideoType(mCurrentMedia.getMedia())) {
            if (mCurrentMedia.getMedia().getDuration() > mSingleVideoMaxDuration) {
                if (!TextUtils.isEmpty(mAlbumErrorInfo.getMSingleVideoReachMaxDurationStr())) {
                    ToastHelper.show(mAlbumErrorInfo.getMSingleVideoReachMaxDurationStr());
                }

                this.returnDuration(false, mCurrentMedia.getMedia().getDuration());
                return false;
            } else if (mCurrentMedia.getMedia().getDuration() < mSingleVideoMinDuration) {
                if (!TextUtils.isEmpty(mAlbumErrorInfo.getMNotReachSingleVideoMinDurationStr())) {
                    ToastHelper.show(mAlbumErrorInfo.getMNotReachSingleVideoMinDurationStr());
                }

                this.returnDuration(false, mCurrentMedia.getMedia().getDuration());
                return false;
            }
        }

        if (mMinSize > 0 && mCurrentMedia.getMedia().getSize() < mMinSize) {
            if (!TextUtils.isEmpty(mAlbumErrorInfo.getMReachMaxSizeStr())) {
                ToastHelper.show(mAlbumErrorInfo.getMReachMaxSizeStr());
            }
            return false;
        }

        if (mMaxSize > 0 && mCurrentMedia.getMedia().getSize() > mMaxSize) {
            if (!TextUtils.isEmpty(mAlbumErrorInfo.getMReachMaxSizeStr())) {
                ToastHelper.show(mAlbumErrorInfo.getMReachMaxSizeStr());
            }
            return false;
        }

        // Example: picked videos summing 50,000 plus a current 20,000 against a limit of 60,000
        // gives 70,000, so the item is refused and 70,000 is logged.
        if (mMaxDuration != Long.MAX_VALUE) {
            Long durationOfSelectedList = Util.INSTANCE.calculateTotalDuration(false, mSelectedMediaList);
            Long totalDuration = durationOfSelectedList + mCurrentMedia.getMedia().getDuration();

            if (totalDuration > mMaxDuration) {
                if (!TextUtils.isEmpty(mAlbumErrorInfo.getMReachMaxDurationStr())) {
                    ToastHelper.show(mAlbumErrorInfo.getMReachMaxDurationStr());
                } else {
                    ToastHelper.show(CommonUtil.string(R.string.ksalbum_fragment_total_asset_limit_duration));
                }

                this.returnDuration(true, totalDuration);
                return false;
            }
        }

        return true;
    }

    /**
     * On success the count is incremented first, so the first pick from zero gets order 1.
     */
    public void selectMedia() {
        if (!checkValid()) {
            return;
        }

        autoIncrease(mSelectCountMap, mCurrentMedia.getMedia().getTypeLoggerStr());
        mSelectedCount = mSelectedCount + 1;
        mCurrentMedia.select(mSelectedCount);
        mSelectedMediaIndexList.add(getCurrentMediaIndex());
        mSelectedMediaList.add(mCurrentMedia.getMedia());

        // An item toggled on and then off again stays in the list, so listeners see every item
        // whose state may differ from when the screen opened.
        if (!mChangedMediaList.contains(mCurrentMedia)) {
            mChangedMediaList.add(mCurrentMedia);
        }
    }

    /**
     * Unselecting is never refused by limits. The pick order and position are captured before
     * unSelect is called, and the order is then used to renumber the remaining picks.
     */
    public void unSelectMedia() {
        int unSelectedOrder = mCurrentMedia.getSelectIndex();
        int unSelectedIndex = getCurrentMediaIndex();
        autoIncrease(mUnSelectCountMap, mCurrentMedia.getMedia().getTypeLoggerStr());
        mSelectedCount = mSelectedCount - 1;
        mCurrentMedia.unSelect();
        // Integer.valueOf makes this remove by value rather than by position, which
        // List.remove(int) would do.
        mSelectedMediaIndexList.remove(Integer.valueOf(unSelectedIndex));
        mSelectedMediaList.remove(mCurrentMedia.getMedia());
        updateSelectIndex(unSelectedOrder);

        if (!mChangedMediaList.contains(mCurrentMedia)) {
            mChangedMediaList.add(mCurrentMedia);
        }
    }

    public void selectOrUnSelect() {
        if (isCurrentMediaSelected()) {
            unSelectMedia();
        } else {
            selectMedia();
        }
    }

    public boolean reachMaxSelectedCount() {
        return mSelectedCount >= mMaxSelectedCount;
    }

    /**
     * The log tag is "close" for the previous button and "pick_" plus the type otherwise. Both
     * branches signal listeners; a non-empty change list is first sorted ascending by pick order.
     */
    public void onClickToClose(boolean isPreviousButtonClick) {
        if (isPreviousButtonClick) {
            AlbumLogger.albumPreviewClose("close", mSelectCountMap, mUnSelectCountMap);
        } else {
            AlbumLogger.albumPreviewClose("pick_" + mCurrentMedia.getMedia().getTypeLoggerStr(), mSelectCountMap, mUnSelectCountMap);
        }
        if (CollectionUtils.isEmpty(mChangedMediaList)) {
            mOnPreparedToClosePublisher.onNext(new Object());
        } else {
            Collections.sort(mChangedMediaList, (m1, m2) -> m1.getSelectIndex() - m2.getSelectIndex());
            mOnPreparedToClosePublisher.onNext(new Object());
        }
    }

    /**
     * 监听OnPreparedClose事件
     */
    public PublishSubject<Object> mOnPreparedToClosePublisher = PublishSubject.create();

    /**
     * The screen closes only when the item ends up selected; an unselect or a pick refused by
     * checkValid leaves it open.
     */
    public void onClickChooseButton() {
        selectOrUnSelect();
        if (mCurrentMedia.isSelected()) {
            onClickToClose(false);
        }
    }

    public ArrayList<MediaPreviewInfo> getChangedMediaList() {
        return mChangedMediaList;
    }

    /**
     * A null map or type is ignored; otherwise the first hit stores 1 and each later hit adds one.
     */
    private void autoIncrease(Map<String, Integer> map, String type) {
        if (map == null || type == null) {
            return;
        }
        Integer value = map.get(type);
        if (value == null) {
            map.put(type, 1);
        } else {
            map.put(type, 1 + value);
        }
    }

    public int getTargetSelectIndex() {
        return mTargetSelectIndex;
    }

    /**
     * Returns null when the shown item is not a QMedia, so callers must check. The stream emits -1
     * if deletion failed, 0 if the list is now empty, or else the number of items left.
     */
    public Observable<Integer> deleteCurrentMedia(Context context) {
        if (!(mCurrentMedia.getMedia() instanceof QMedia)) {
            return null;
        }
        // Deletion runs on the async scheduler; the result is mapped on the main scheduler, so the
        // list and current item change on the main thread.
        return Observable.fromCallable(()->
                MediaUtilKt.deleteQMedia(context, (QMedia) mCurrentMedia.getMedia()))
                .subscribeOn(AlbumSdkInner.INSTANCE.getSchedulers().async())
                .observeOn(AlbumSdkInner.INSTANCE.getSchedulers().main())
                .map(hasDelete ->{
                    if (hasDelete) {
                        mPreviewMediaList.removeAt(mCurrentSelectIndex);
                        if (mPreviewMediaList.getSize() > 0) {
                            // After removal, the same position holds the item that followed the
                            // deleted one, or the new last item when the last one was deleted.
                            updateCurrentMedia(Math.min(mCurrentSelectIndex, mPreviewMediaList.getSize() - 1));
                            // Example: with 5 items and position 4 deleted, 4 remain, the position
                            // becomes 3 and 4 is emitted.
                            return mPreviewMediaList.getSize();
                        } else {
                            // When the list becomes empty, mCurrentMedia and mCurrentSelectIndex
                            // are left as they were.
                            return 0;
                        }
                    } else {
                        return -1;
                    }
                });
    }

    public ViewBinderOption getViewBinderOption() {
        return mViewBinderOption;
    }

    public AlbumCustomOption getAlbumCustomOption() {
        return mAlbumCustomOption;
    }

    /**
     * Returns the list object itself, so changes made through it affect the total duration check.
     */
    public List<ISelectableData> getSelectedMediaList() {
        return mSelectedMediaList;
    }
}
