/*
 * Binds an exclusive kmoji cell, loading its cover through Fresco from a local file path. A click
 * applies the face at once when its resource exists; otherwise it opens the plugin's download
 * dialog and applies it on success. Applying writes the shared static click and selection fields,
 * then unselects when the face is already selected, or passes it to the adapter's select listener.
 * Two EventBus subscriptions, active between onCreate and onDestroy, clear the highlight on an
 * unselect event and mark the face's resource absent on an auto-clean event.
 */
package com.velbeno.gifshow.magic.ui.evdelia.presenter;

import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.magic.IEvdeLiaController;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.data.datahub.MagicSelectDataHelper;
import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.velbeno.gifshow.magic.event.EvdeLiaAutoCleanEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaUnSelectEvent;
import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaAdapter;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.plugin.PluginManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for an exclusive kmoji cell. Selection compares ids exactly, without the child
 * matching that EvdeLiaPresenter uses.
 */
public class ShowExclusiveKmojiPresenter extends RecyclerPresenter<MagicEmoji.EvdeLia> {
    public static final String DEBUG_TAG = "ShowExclusiveKmojiPresenter";

    public EvdeLiaAdapter mAdapter;

    public ShowExclusiveKmojiPresenter(EvdeLiaAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * When the dialog is shown, the no-network and failure callbacks only log, so the cell stays
     * unselected; onSuccess applies the face captured at click time.
     */
    private void clickView() {
        final MagicEmoji.EvdeLia evdeLia = getModel();
        boolean isKmojiResourceExist = !EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia);
        if (isKmojiResourceExist) {
            selectMagic(evdeLia);
        } else {
            PluginManager.get(MagicEmojiPlugin.class).showMagicDownloadDialog(getActivity(),
                    evdeLia, new ResourceDownloadListener() {
                        @Override
                        public void onNetworkUnconnected() {
                            Log.d(DEBUG_TAG, "clickView onNetworkUnconnected");

                        }

                        @Override
                        public void onSuccess() {
                            selectMagic(evdeLia);
                            Log.d(DEBUG_TAG, "clickView onSuccess");
                        }

                        @Override
                        public void onFailed() {
                            Log.d(DEBUG_TAG, "clickView onFailed");
                        }
                    });
        }
        // Logged right after the dialog is requested, before any download result comes back.
        Log.i(DEBUG_TAG, "onClick isKmojiResourceExist:" + isKmojiResourceExist);
    }

    private void initView() {
        // Clicks are taken on the container_frame_layout child, not on the root view.
        findViewById(R.id.container_frame_layout).setOnClickListener((view) -> clickView());
        final MagicEmoji.EvdeLia evdeLia = getModel();
        KwaiImageView coverImageIv = findViewById(R.id.magic_emoji_cover);
        coverImageIv.setPlaceHolderImage(R.drawable.magicemoji_icon_premagicemoji_white_xl_normal);
        // Passing the old controller lets Fresco reuse it when a recycled cell is rebound; the one
        // request is built from a file URI of mKmojiIcon, and the placeholder shows until that
        // file loads.
        coverImageIv.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(coverImageIv.getController())
                .setFirstAvailableImageRequests(new ImageRequest[]{ImageRequestBuilder
                        .newBuilderWithSource(SafetyUriCalls.getUriFromFile(new File(evdeLia.mKmojiIcon))).build()})
                .build());
        coverImageIv.setContentDescription(evdeLia.mName);
        boolean isSelect = TextUtils.equals(mAdapter.getSelectedEvdeLiaId(), evdeLia.mId);
        // Binding a selected cell also writes the global selection and marks it shown, so a rebind
        // restores sSelectedEvdeLia.
        if (isSelect) {
            IEvdeLiaController controller = PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaController();
            controller.addNewShowedMagic(evdeLia.mId);
            MagicSelectDataHelper.sSelectedEvdeLia = evdeLia;
        }
        getView().setSelected(isSelect);
        Log.i(DEBUG_TAG, "onBind kmojiIcon:" + evdeLia.mKmojiIcon
                + ",isSelected:" + isSelect
                + "kmojiId:" + evdeLia.mId);
    }

    private void selectMagic(MagicEmoji.EvdeLia evdeLia) {
        IEvdeLiaController controller = PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaController();
        controller.addNewShowedMagic(evdeLia.mId);
        // Both globals are set before the toggle check. Clicking the already selected face clears
        // sSelectedEvdeLia again but keeps sClickedEvdeLiaId, and removes the selection
        // instead of reapplying it. A null id never toggles.
        MagicSelectDataHelper.sClickedEvdeLiaId = evdeLia.mId;
        MagicSelectDataHelper.sSelectedEvdeLia = evdeLia;
        // The id is compared with equals here, so a null adapter id never matches a non-null face
        // id.
        if (null != evdeLia.mId && evdeLia.mId.equals(mAdapter.getSelectedEvdeLiaId())) {
            MagicSelectDataHelper.sSelectedEvdeLia = null;
            mAdapter.processEvdeLiaRemove();
            return;
        }
        // With no listener the face is not applied anywhere, yet the cell still highlights itself
        // below.
        if (mAdapter.getSelectEvdeLiaListener() != null) {
            mAdapter.getSelectEvdeLiaListener().selectEvdeLia(getView(), evdeLia);
        }
        // The highlight is set directly here rather than waiting for the next bind.
        getView().setSelected(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBind() {
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvdeLiaUnSelectEvent event) {
        // Only an exact id match counts. Unlike EvdeLiaPresenter, no page identifier is compared,
        // so a matching event from any page clears this cell.
        if (getModel() == null || !getModel().mId.equals(event.mId)) {
            Log.i(DEBUG_TAG, "onEventMainThread EvdeLiaUnSelectEvent return");
            return;
        }
        getView().setSelected(false);
        // Clears the face held for this adapter's page in the data holder.
        EvdeLiaDataHolder.getInstance().setEvdeLia(mAdapter.getMagicEmojiPageIdentify(), null);
    }

    //this onEventMainThread only handle  the situation of exclusive magic
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvdeLiaAutoCleanEvent event) {
        MagicEmoji.EvdeLia evdeLia = getModel();
        if (evdeLia == null) {
            return;
        }
        // Only emptiness is tested; the keys in the list are never compared with this face.
        if (event.mEvdeLiaFileKeyList.isEmpty()) {
            return;
        }
        // Stores false for this id rather than removing the entry, as the click path in
        // EvdeLiaPresenter does.
        EvdeLiaResourceHelper.sMagicExistMap.put(evdeLia.mId, false);
    }
}
