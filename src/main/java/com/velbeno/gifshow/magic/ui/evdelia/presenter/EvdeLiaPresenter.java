/*
 * Binds one magic-face cell in the picker grid and turns a click into unselect, download or
 * select. The constructor adds child presenters for collect state, cover and download, and keeps
 * the download one so the click path can read its progress and start downloads through it. A click
 * first writes the shared static fields in MagicSelectDataHelper. It then unselects through the
 * adapter, downloads the face (or a multi-face parent's first child), or hands the face to the
 * adapter's select listener. Highlighting compares against the adapter's selected id, where a
 * multi-face parent also counts as selected when one of its direct children is. An EventBus
 * unselect event clears the highlight only when it carries the same page identifier as the
 * adapter.
 */
package com.velbeno.gifshow.magic.ui.evdelia.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.magic.IEvdeLiaController;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.data.datahub.MagicSelectDataHelper;
import com.velbeno.gifshow.magic.data.download.IEvdeLiaPreDownloader;
import com.velbeno.gifshow.magic.data.download.EvdeLiaDownloadScheduler;
import com.velbeno.gifshow.magic.event.EvdeLiaUnSelectEvent;
import com.velbeno.gifshow.magic.ui.magicemoji.MagicEmojiFragment;
import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaAdapter;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magic.util.log.MagicDownloadLogger;
import com.velbeno.gifshow.magic.util.log.MagicLogger;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvdeLiaPresenter extends RecyclerPresenter<MagicEmoji.EvdeLia> {
    /**
     * Source of the selected id, source type, span count, page identifier and the filter and
     * select listeners used on both the bind and click paths.
     */
    public EvdeLiaAdapter mAdapter;
    public boolean mIsStoryItem; // 是否是story播放页
    public boolean mIsMultiEvdeLiaItem; // 是否是多合一中的父魔表
    /**
     * Set inside initChild, so it is non-null once either constructor returns; clickView reads its
     * mProgress and starts downloads through it.
     */
    public EvdeLiaDownloadPresenter mDownloadPresenter;

    public static final String DEBUG_TAG = "EvdeLiaPresenter";
    public static final String TAG = "EvdeLiaItemUpdate";
    /**
     * Alpha for the name text of an unselected cell; a selected cell uses 1.
     */
    public final float TEXT_UNSELECTED_ALPHA = 0.7f;

    /**
     * Created once and attached again on each bind, so a recycled presenter keeps the same
     * listener and clickView always reads the current getModel().
     */
    public final View.OnClickListener mItemOnClickListener = (view) -> clickView();

    public EvdeLiaPresenter(EvdeLiaAdapter adapter) {
        mAdapter = adapter;
        initChild(mAdapter);
    }

    /**
     * Source 9 sets the story flag and source 1 the multi-parent flag. Any other value leaves both
     * false, as the one-argument constructor does. The flags must be set before initChild because
     * the collect presenter receives mIsMultiEvdeLiaItem when it is built.
     */
    public EvdeLiaPresenter(EvdeLiaAdapter adapter, int source) {
        mAdapter = adapter;
        if (source == 9) {
            mIsStoryItem = true;
        }
        if (source == 1) {
            mIsMultiEvdeLiaItem = true;
        }
        initChild(mAdapter);
    }

    /**
     * The parameter shadows the field but holds the same adapter in both constructors; the collect
     * presenter receives the multi flag's value at this moment.
     */
    private void initChild(EvdeLiaAdapter mAdapter) {
        add(new EvdeLiaCollectPresenter(mIsMultiEvdeLiaItem));
        add(new EvdeLiaCoverPresenter());
        mDownloadPresenter = new EvdeLiaDownloadPresenter(mAdapter);
        add(mDownloadPresenter);
    }

    /**
     * The shown-magic record and sSelectedEvdeLia are updated before the in-progress check, so
     * even a click that is ignored during a download changes the shared selected face.
     */
    private void clickView() {
        if (mIsStoryItem) {
            MagicLogger.logClickEvent(406,"select_magic_face");
        }

        final MagicEmoji.EvdeLia evdeLia = getModel();
        if (evdeLia == null) {
            return;
        }
        IEvdeLiaController controller = PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaController();
        controller.addNewShowedMagic(evdeLia.mId);
        MagicSelectDataHelper.sSelectedEvdeLia = evdeLia;

        // 点击下载中不响应
        if (mDownloadPresenter.mProgress > 0 && mDownloadPresenter.mProgress < 100) {
            return;
        }

        // 记录点击的ID
        MagicSelectDataHelper.sClickedEvdeLiaId = evdeLia.mId;

        // 点击之后，就不再认为这个魔法表情在本地存在了，统一重新去calculate是否需要下载
        EvdeLiaResourceHelper.sMagicExistMap.remove(MagicSelectDataHelper.sClickedEvdeLiaId);

        // A null id never toggles; such a click falls through to the download or select path even
        // when the adapter's selected id is also null.
        if (evdeLia.mId != null && isEvdeLiaEqualsOrSubEvdeLia(evdeLia, mAdapter.getSelectedEvdeLiaId())) {
            // 点击的魔法表情已经是选中的魔法表情，反选 或 反选父魔法表情(如果这个魔法表情是子魔法表情)
            // 如果是反选父魔表，则反选
            MagicEmoji.EvdeLia multiEvdeLia = EvdeLiaResourceHelper.getMultiMagic(evdeLia);
            // Removal happens only when getMultiMagic gives back a face with the clicked id;
            // otherwise this branch just logs and returns, leaving the selection untouched.
            if (TextUtils.equals(evdeLia.mId, multiEvdeLia.mId)) {
                mAdapter.processEvdeLiaRemove();
                // After removal, a face whose resource is still needed has its cell reset to the
                // not-downloaded state.
                if (EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia)) {
                    mDownloadPresenter.notifyUnDownloaded();
                }
            }

            Log.i(DEBUG_TAG, "点击，已经选中，反选 " + evdeLia.mName);
            return;
        }

        IEvdeLiaPreDownloader preDownloader = PluginManager.get(MagicEmojiPlugin.class)
                .getEvdeLiaPreDownloader();
        if (EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia)) {
            // 如果需要下载魔表，则立即执行下载
            // 点击的事件，触发下载
            Log.i(DEBUG_TAG, "点击，需要下载 " + evdeLia.mName);

            // Reports only outside the LIVE source and only when this face is not already
            // downloading or waiting, so repeat clicks on a queued face report nothing.
            if (mAdapter.getSource() != MagicEmojiFragment.Source.LIVE
                    && !EvdeLiaDownloadScheduler.isDownloadingOrWaiting(evdeLia)) {
                MagicDownloadLogger.reportClickMagicDownloadStatus(evdeLia, mAdapter.getSpanCount());
            }

            // 开始下载
            mDownloadPresenter.beginDownloadManually(evdeLia, false);
        } else {
            // 如果不需要下载，且是多合一的父魔表，选中第一个子项
            Log.i(DEBUG_TAG, "点击，不需要下载 " + evdeLia.mName);

            if (MagicEmoji.EvdeLia.isMultiEvdeLia(evdeLia)) {
                Log.i(DEBUG_TAG, "点击，是多合一的父魔表 " + evdeLia.mName);
                // The first child replaces the parent as sSelectedEvdeLia. An empty or fully
                // filtered child list yields null, and the parent stays selected.
                MagicEmoji.EvdeLia firstChild = getMultiFirstChild();
                if (firstChild != null) {
                    MagicSelectDataHelper.sSelectedEvdeLia = firstChild;
                    // 如果多合一的第一个子项需要下载，则需要启动下载

                    if (mAdapter.getSource() != MagicEmojiFragment.Source.LIVE
                            && !EvdeLiaDownloadScheduler.isDownloadingOrWaiting(firstChild)) {
                        // The child's report passes 0 as the span count, while reports for the
                        // clicked face pass the adapter's span count.
                        MagicDownloadLogger.reportClickMagicDownloadStatus(firstChild, 0);
                    }

                    if (EvdeLiaResourceHelper.isNeedDownloadEvdeLia(firstChild)) {
                        Log.i(DEBUG_TAG, "点击，是多合一的父魔表，下载第一个子魔表 " + firstChild.mName);
                        // 开始下载
                        mDownloadPresenter.beginDownloadManually(firstChild, true);
                    }
                }
            }

            // Runs for single and multi faces alike after the child step, so a multi parent can
            // report twice, once for its first child and once for itself.
            if (mAdapter.getSource() != MagicEmojiFragment.Source.LIVE
                    && !EvdeLiaDownloadScheduler.isDownloadingOrWaiting(evdeLia)) {
                MagicDownloadLogger.reportClickMagicDownloadStatus(evdeLia, mAdapter.getSpanCount());
            }

            // 对于单一的情况或者多选中的子项 已经下载完毕
            if (preDownloader.isPreDownloaded(evdeLia)) {
                Log.i(DEBUG_TAG, "点击，已经预下载，转一圈再应用 " + evdeLia.mName);
                preDownloader.markDownloadManually(MagicSelectDataHelper.sSelectedEvdeLia);
                mDownloadPresenter.handlePreDownloaded(MagicSelectDataHelper.sSelectedEvdeLia);

                MagicDownloadLogger.logEvdeLiaDownloadTaskEvent(7,
                        Logger.getCurrentUrl(), evdeLia, 0L, mAdapter.getSpanCount(), true);
            } else {
                // Listeners receive the clicked face even when sSelectedEvdeLia now holds its
                // first child.
                Log.i(DEBUG_TAG, "点击，真正下载 " + evdeLia.mName);
                preDownloader.markDownloadManually(MagicSelectDataHelper.sSelectedEvdeLia);

                // 统一的应用流程
                notifySelected(evdeLia);
            }
        }
    }

    /**
     * Story cells take the controller's supported subset of children; other cells take the adapter
     * filter's visible subset. The parent is marked shown again, repeating the call already made
     * in clickView.
     */
    private MagicEmoji.EvdeLia getMultiFirstChild() {
        MagicEmoji.EvdeLia evdeLia = getModel();
        IEvdeLiaController controller = PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaController();
        controller.addNewShowedMagic(evdeLia.mId);

        List<MagicEmoji.EvdeLia> allMagicFaces = mIsStoryItem
                ? controller.getSupportMagicFaces(evdeLia.mEvdeLiaList)
                : getShowMagicFaces(evdeLia.mEvdeLiaList);
        return CollectionUtils.isEmpty(allMagicFaces) ? null : allMagicFaces.get(0);
    }

    /**
     * With no filter listener the input list itself is returned; otherwise the listener decides
     * which faces stay.
     */
    private List<MagicEmoji.EvdeLia> getShowMagicFaces(List<MagicEmoji.EvdeLia> allMagicFaces) {
        return null == mAdapter.getFilterEvdeLiaListener() ? allMagicFaces :
                mAdapter.getFilterEvdeLiaListener().getShowMagicFaces(allMagicFaces);
    }

    /**
     * A null face matches only a null or empty id. A face matches its own id, or for a multi face
     * any direct child's id: parent P with children A and B matches P, A and B, but not a child of
     * A.
     */
    public static boolean isEvdeLiaEqualsOrSubEvdeLia(MagicEmoji.EvdeLia evdeLia, String id) {
        if (evdeLia == null) {
            return TextUtils.isEmpty(id);
        }

        if (TextUtils.equals(evdeLia.mId, id)) {
            return true;
        }

        if (MagicEmoji.EvdeLia.isMultiEvdeLia(evdeLia) && !CollectionUtils.isEmpty(evdeLia.mEvdeLiaList)) {
            for (MagicEmoji.EvdeLia child : evdeLia.mEvdeLiaList) {
                if (TextUtils.equals(child.mId, id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Does nothing when the adapter has no select listener; otherwise the listener receives this
     * cell's view together with the face.
     */
    public void notifySelected(MagicEmoji.EvdeLia evdeLia) {
        if (mAdapter.getSelectEvdeLiaListener() != null) {
            mAdapter.getSelectEvdeLiaListener().selectEvdeLia(getView(), evdeLia);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy; the subscription therefore lives only while the
        // presenter does.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBind() {
        final MagicEmoji.EvdeLia evdeLia = getModel();
        TextView textView = findViewById(R.id.magic_emoji_name_tv);

        // Uses the child rule, so a parent cell shows as selected when one of its children is the
        // adapter's selection.
        boolean selected = isEvdeLiaEqualsOrSubEvdeLia(evdeLia, mAdapter.getSelectedEvdeLiaId());
        if (textView != null) {
            textView.setText(evdeLia.mName);
            if (selected) {
                textView.setAlpha(1f);
            } else {
                textView.setAlpha(TEXT_UNSELECTED_ALPHA);
            }
        }
        getView().setSelected(selected);

        Log.v(TAG, "onBind " + (evdeLia == null ? null : evdeLia.mName) + " selected:" + selected);

        // Reattached on every bind, since the view may have been recycled from another cell.
        getView().setOnClickListener(mItemOnClickListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvdeLiaUnSelectEvent event) {
        // Unselecting a child also clears its parent cell, through the same child rule used in
        // onBind; events from another picker page are dropped below.
        if (getModel() != null && isEvdeLiaEqualsOrSubEvdeLia(getModel(), event.mId)) {
            String filtePageIdentify = event.mMagicEmojiPageIdentify;
            String currentPageIdentify = mAdapter.getMagicEmojiPageIdentify();
            if (!TextUtils.equals(filtePageIdentify, currentPageIdentify)) {
                return;
            }
            getView().setSelected(false);
            // Clears the face held for this page, so the data holder no longer reports a selection
            // for it.
            EvdeLiaDataHolder.getInstance().setEvdeLia(mAdapter.getMagicEmojiPageIdentify(), null);

            TextView textView = findViewById(R.id.magic_emoji_name_tv);
            if (textView != null) {
                textView.setAlpha(TEXT_UNSELECTED_ALPHA);
            }
        }
    }
}
