/*
 * Handles a tap on an item cell by clearing any earlier selection through the shared adapter,
 * recording the tapped item as the static selection, and then opening the recognition page. When
 * the item's resources are already on disk, the page opens at once. Otherwise a download dialog
 * runs first, and the page opens only after the download succeeds. jumpKmojiFragment reads the
 * item's folder path, so it has to run only once the files exist.
 */
package com.velbeno.gifshow.magic.ui.evdelia.presenter;

import com.velbeno.gifshow.magic.data.datahub.MagicSelectDataHelper;
import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.velbeno.gifshow.magic.event.KmojiFragmentJumpEvent;
import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaAdapter;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import org.greenrobot.eventbus.EventBus;

public class CreateExclusiveKmojiPresenter extends RecyclerPresenter<MagicEmoji.EvdeLia> {
    public static final String DEBUG_TAG = "CreateExclusiveKmojiPresenter";
    public EvdeLiaAdapter mAdapter;

    public CreateExclusiveKmojiPresenter(EvdeLiaAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    @Override
    public void onBind() {
        super.onBind();
        // The model is read inside clickView at tap time rather than here, so a rebound cell acts
        // on its current item.
        getView().findViewById(R.id.container_frame_layout).setOnClickListener(view -> clickView());
    }

    private void clickView() {
        final MagicEmoji.EvdeLia evdeLiaModel = getModel();
        // The adapter clears the previous selection before MagicSelectDataHelper.sSelectedEvdeLia
        // is overwritten with the tapped item.
        mAdapter.processEvdeLiaRemove();
        MagicSelectDataHelper.sSelectedEvdeLia = evdeLiaModel;
        // Checked once per tap, and the result picks the branch and is logged below.
        final boolean isKmojiResourceExist = !EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLiaModel);
        String kmojiResourceFolder = "";
        if (isKmojiResourceExist) {
            // When the resources are already present the page opens at once. In that case
            // logEvdeLiaSelected is not called here.
            jumpKmojiFragment(evdeLiaModel);
        } else {
            MagicEmojiPlugin magicPlugin = PluginManager.get(MagicEmojiPlugin.class);
            // The dialog drives the download and reports through the listener. On failure or no
            // network, only a log line is written and sSelectedEvdeLia keeps the tapped item.
            magicPlugin.showMagicDownloadDialog(getActivity(),
                    evdeLiaModel, new ResourceDownloadListener() {
                        @Override
                        public void onNetworkUnconnected() {
                            Log.d(DEBUG_TAG, "clickView onNetworkUnconnected");
                        }

                        @Override
                        public void onSuccess() {
                            // Navigation comes first because the downloaded folder now exists, and
                            // the selection is logged only on this path.
                            jumpKmojiFragment(evdeLiaModel);
                            mAdapter.logEvdeLiaSelected(evdeLiaModel);
                            Log.d(DEBUG_TAG, "clickView onSuccess");
                        }

                        @Override
                        public void onFailed() {
                            Log.d(DEBUG_TAG, "clickView onFailed");
                        }
                    });
        }
        // This runs right after the tap, before any download started above has finished.
        Log.i(DEBUG_TAG, "onClick isKmojiResourceExist:" + isKmojiResourceExist);
    }

    private void jumpKmojiFragment(MagicEmoji.EvdeLia evdeLiaModel) {
        String kmojiResourceFolder;
        kmojiResourceFolder = EvdeLiaResourceHelper.getEvdeLiaFile(evdeLiaModel)
                    .getAbsolutePath();
        // Posted on the default EventBus, so whichever subscriber handles KmojiFragmentJumpEvent
        // opens the page with this folder path and item id.
        EventBus.getDefault().post(KmojiFragmentJumpEvent.recognitionPage()
                .show()
                .resourcePath(kmojiResourceFolder)
                .setEvdeLiaId(evdeLiaModel.mId)
                .from(1));
        Log.i(DEBUG_TAG, "jumpKmojiFragment kmojiResourceFolder " + kmojiResourceFolder);
    }
}
