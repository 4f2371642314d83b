/*
 * Shows a horizontal strip of the sub-items of the selected multi EvdeLia and logs which of them
 * come into view. onBind renders the strip for the item currently held by EvdeLiaDataHolder. It
 * then re-renders for the first element of each pair emitted by mSelectedMagicPublisher, clearing
 * the logged range first. The strip is inflated lazily from a ViewStub the first time an item has
 * visible children, and afterwards it is only hidden or shown. Visibility logging runs after each
 * render and on every scroll, and the two mLogged fields keep each position from being reported
 * more than once per selection.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.multi;

import android.util.Pair;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.melrivan.gesture.CameraGestureHelper;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.data.fliter.EvdeLiaFilterDataHelper;
import com.velbeno.gifshow.magic.ui.magicemoji.MagicEmojiFragment.Source;
import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaAdapter;
import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaAdapter.SelectEvdeLiaListener;
import com.velbeno.gifshow.magic.ui.magicemoji.thirdparty.ThirdPartyEvdeLiaHelper;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magic.util.log.MagicLogger;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.persistent.Preferences;

import androidx.annotation.NonNull;

import app.resources.view.binding.CaptureListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import shared.platform.widget.recycler.layout.decoration.SpaceItemDecoration2;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiMagicLayoutPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "MultiMagicLayoutPresenter";
    public MagicEmojiPageConfig mMagicEmojiPageConfig; // 特效面板基础配置信息
    public ViewStub mMultiMagicLayoutStub;
    public RecyclerView mMultiMagicList;
    public EvdeLiaAdapter mEvdeLiaAdapter;
    /**
     * Stays null until initMultiMagicList inflates the stub, so a non-null value means the list,
     * adapter and scroll listener already exist.
     */
    public View mMultiMagicLayout;
    /**
     * May be missing from the bound view; updateMultiMagicList then uses the list's root view
     * instead.
     */
    public View mExtraBtnLayout;
    public SelectEvdeLiaListener mSelectEvdeLiaListener;
    /**
     * Only the first element of each emitted pair is read.
     */
    public PublishSubject<Pair<EvdeLia, EvdeLia>> mSelectedMagicPublisher;
    public Source mSource;
    /**
     * Inclusive range of positions already passed to MagicLogger for the current selection, with
     * -1 meaning none yet; both are reset on each publisher emission.
     */
    public int mLoggedFirstItemPosition = -1;
    public int mLoggedLastItemPosition = -1;

    /**
     * Sets up the strip only once, guarded by mMultiMagicLayout, so later calls never add a second
     * adapter, decoration or scroll listener.
     */
    private void initMultiMagicList() {
        if (mMultiMagicLayout == null) {
            /**
             * 首次展示
             */
            mMultiMagicLayout = mMultiMagicLayoutStub.inflate();
            mMultiMagicList = (RecyclerView) mMultiMagicLayout.findViewById(R.id.multi_magic_item_list);
            mMultiMagicList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                    false));
            mMultiMagicList.addItemDecoration(new SpaceItemDecoration2(0, CommonUtil.dip2px(8f), CommonUtil.dip2px(8f), CommonUtil.dip2px(8f)));
            // mMultiMagicList must be assigned before this call because the builder receives it
            // through setRecyclerView.
            mEvdeLiaAdapter = (EvdeLiaAdapter)createAdapter();
            mMultiMagicList.setAdapter(mEvdeLiaAdapter);
            mMultiMagicList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.d(TAG,"initMultiMagicList onScrolled logMultiVisibleData");
                    // Runs on every scroll callback; the checks inside logMultiVisibleData keep
                    // repeated callbacks from logging the same items again.
                    logMultiVisibleData();
                }
            });
            View trigger = mMultiMagicLayout.findViewById(R.id.multi_touch_view);
            CameraGestureHelper.bindSwipeFilterGesture(trigger);
        }
    }

    /**
     * Rebuilds the filtered sub-item list from the holder's selection, resolved to its multi
     * parent, and compares the visible positions against that list rather than the adapter's.
     */
    private void logMultiVisibleData() {
        EvdeLia evdeLia = EvdeLiaDataHolder.getSelectedEvdeLia(mMagicEmojiPageConfig);
        evdeLia = EvdeLiaResourceHelper.getMultiMagic(evdeLia);
        if (evdeLia == null) {
            Log.d(TAG,"logMultiVisibleData evdeLia is null");
            return;
        }

        List<EvdeLia> multiMagicFaces = EvdeLiaFilterDataHelper.getShowMagicFaces(evdeLia.mEvdeLiaList, mMagicEmojiPageConfig);
        // 显示展示Log
        if (EvdeLia.isMultiEvdeLia(evdeLia) && !CollectionUtils.isEmpty(multiMagicFaces)) {
            RecyclerView.LayoutManager layoutManager = mMultiMagicList.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
               LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
               int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
               int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG,"logMultiVisibleData firstPosition is "+firstPosition+"lastPosition is "+lastPosition);
                // Both finders return RecyclerView.NO_POSITION (-1) when nothing is laid out.
                if ((firstPosition < 0) || (lastPosition < 0)) {
                    Log.i(TAG,"logMultiVisibleData firstPosition or lastPosition is invalid");
                   return;
                }
                if ((mLoggedFirstItemPosition == firstPosition) && (mLoggedLastItemPosition == lastPosition)) {
                   Log.i(TAG,"logMultiVisibleData mLoggedFirstItemPosition and mLoggedFirstItemPosition is not change");
                   return;
                }
                // Positions past the end of the filtered list would make the subList call below
                // throw, so logging is skipped.
                if ((lastPosition + 1 > multiMagicFaces.size()) || ((mLoggedLastItemPosition + 1) > multiMagicFaces.size())) {
                    Log.i(TAG,"logMultiVisibleData mLoggedLastItemPosition or lastPosition is invalid");
                    return;
                }
                // The new range starts after the last logged position and ends at the furthest one
                // seen. From (-1,-1) with 0..3 visible, the result is first 0 and last 3, and
                // items 0-3 are logged. With 2..5 visible next, first = max(4,2) = 4 and last = 5,
                // so only 4-5 are logged. Scrolling back to 1..4 then gives first 6, last 5 and an
                // empty slice.
                mLoggedFirstItemPosition = ((mLoggedLastItemPosition + 1) > firstPosition) ?
                        (mLoggedLastItemPosition + 1) : firstPosition;
                mLoggedLastItemPosition = (mLoggedLastItemPosition > lastPosition) ?
                        mLoggedLastItemPosition : lastPosition;
                Log.d(TAG,"logMultiVisibleData mLoggedFirstItemPosition is "+mLoggedFirstItemPosition+"mLoggedLastItemPosition is "+mLoggedLastItemPosition);
                // The end index gets +1 because subList excludes it.
                MagicLogger.onMultiMagicFacesShow(multiMagicFaces.subList(mLoggedFirstItemPosition, mLoggedLastItemPosition + 1), multiMagicFaces);
            }
        } else {
            Log.d(TAG,"logMultiVisibleData return");
        }
    }

    /**
     * Shows the strip when the item, or its multi parent for a sub-item, is a multi item with at
     * least one child left after filtering by the page config. Otherwise it hides the strip if it
     * was ever inflated; null input also hides it.
     */
    private void updateMultiMagicList(EvdeLia evdeLia) {
        Log.i(TAG,"updateMultiMagicList");
        // Resolving a selected child to its parent keeps the strip showing its siblings; a null
        // result from getMultiMagic falls through to the hide branch.
        if (evdeLia != null && EvdeLiaResourceHelper.isMultiSubMagic(evdeLia)) {
            Log.i(TAG,"updateMultiMagicList:"+evdeLia.mName);
            evdeLia = EvdeLiaResourceHelper.getMultiMagic(evdeLia);
            Log.i(TAG,"updateMultiMagicList reset:"+(evdeLia != null?evdeLia.mName:"null"));
        }
        if (evdeLia != null && EvdeLia.isMultiEvdeLia(evdeLia) && !CollectionUtils.isEmpty(
                EvdeLiaFilterDataHelper.getShowMagicFaces(evdeLia.mEvdeLiaList, mMagicEmojiPageConfig))) {
            Log.d(TAG,"updateMultiMagicList mMultiMagicList VISIBLE");
            // Inflation must happen before the adapter and views below are used.
            initMultiMagicList();
            mEvdeLiaAdapter.setList(EvdeLiaFilterDataHelper.getShowMagicFaces(evdeLia.mEvdeLiaList, mMagicEmojiPageConfig));
            mEvdeLiaAdapter.notifyDataSetChanged();
            mMultiMagicList.setVisibility(View.VISIBLE);
            mMultiMagicLayout.setVisibility(View.VISIBLE);
            View thirdPartyMsgContainer =  (mExtraBtnLayout == null)? mMultiMagicList.getRootView() : mExtraBtnLayout;
            ThirdPartyEvdeLiaHelper.hideThirdPartyEvdeLiaInfo(thirdPartyMsgContainer, null);
            // Reports the first visible window right after display; the scroll listener only
            // covers later changes.
            logMultiVisibleData();
        } else {
            // Before the first inflation both views are null and there is nothing to hide.
            if (mMultiMagicLayout != null) {
                mMultiMagicList.setVisibility(View.GONE);
                mMultiMagicLayout.setVisibility(View.GONE);
            }
            Log.d(TAG,"updateMultiMagicList mMultiMagicList GONE");
        }
    }

    @NonNull
    public RecyclerAdapter<EvdeLia> createAdapter() {
        Preferences evdeLiaPreferences = Preferences.obtain(getContext(), "evdeLia");
        EvdeLiaAdapter.Builder builder = EvdeLiaAdapter.newBuilder()
                .setPreference(evdeLiaPreferences)
                .setSource(mSource)
                .setRecyclerView(mMultiMagicList)
                .setMultiListItem(true)
                .setSelectEvdeLiaListener(mSelectEvdeLiaListener);
        if (mMagicEmojiPageConfig != null) { // 特效面板基础配置信息不为空
            builder.setMagicEmojiPageIdentify(mMagicEmojiPageConfig.mPageIdentify);
        }
        return builder.build();
    }

    @Override
    public void doBindView(View view) {
        // Only the stub is looked up here, because the list inside it exists only after inflation.
        this.mMultiMagicLayoutStub = (ViewStub) ViewBindUtils.bindWidget(view, R.id.multi_magic_layout_stub);
        this.mExtraBtnLayout = ViewBindUtils.bindWidget(view, R.id.magic_extra_btn_layout);
    }


    @Override
    public Object getObjectByTag(String tag) {
        // Returns the injector for the tag "injector" and null for any other tag.
        return tag.equals("injector") ? new MultiMagicLayoutPresenterInjector() : null;
    }


    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The presenter class is always present as a key, with a null value for tags other than
        // "injector".
        Map<Class, Object> hashMap = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            hashMap.put(MultiMagicLayoutPresenter.class, new MultiMagicLayoutPresenterInjector());
        } else {
            hashMap.put(MultiMagicLayoutPresenter.class, null);
        }
        return hashMap;
    }


    @Override
    public void onBind() {
        super.onBind();
        Log.i(TAG,"onBind");
        // Renders for the current selection before subscribing, so the strip matches a selection
        // made before binding.
        updateMultiMagicList(EvdeLiaDataHolder.getSelectedEvdeLia(mMagicEmojiPageConfig));
        // The subscription is registered with addToAutoDisposes, and stream errors are passed to
        // DebugUtil.logError.
        addToAutoDisposes(mSelectedMagicPublisher.subscribe(new Consumer<Pair<EvdeLia, EvdeLia>>() {
            @Override
            public void accept(Pair<EvdeLia, EvdeLia> pair) throws Exception {
                // A new selection restarts logging so that its sub-items are reported from the
                // start.
                mLoggedFirstItemPosition = -1;
                mLoggedLastItemPosition = -1;
                updateMultiMagicList(pair.first);
            }
        }, DebugUtil::logError));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mMultiMagicList is null if the strip was never inflated.
        if (mMultiMagicList != null && mMultiMagicList.getAdapter() instanceof RecyclerAdapter) {
            ((RecyclerAdapter)mMultiMagicList.getAdapter()).destroyDetachedPresenter();
        }
    }

}
