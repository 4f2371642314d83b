/*
 * Shows or hides the Kmoji edit button on the recording screen. It is visible when the selected
 * effect is a Kmoji item and the image helper is running a Kmoji effect.
 * mShouldShowKmojiEditorOnIdleState remembers whether the button was showing, so it can be hidden
 * during capture and restored when capture stops, and kept across view destruction and recreation.
 * Tapping the button posts an EventBus event that opens the Kmoji homepage, after a download
 * dialog if the resources are missing. The back event from that page is handled here: it stores
 * the edited JSON and applies it. The controller registers on the default bus in onViewCreated and
 * unregisters in onDestroyView.
 */
package com.velbeno.gifshow.camera.record.kmoji;

import android.view.View;
import android.view.ViewStub;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.magic.MagicController;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.velbeno.gifshow.magic.event.KmojiFragmentJumpEvent;
import com.velbeno.gifshow.magic.event.KmojiHomepageFragmentBackEvent;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.widget.viewstub.ViewStubInflater;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.evdelia.bridge.EffectDescriptionBridge;

import app.camera.controller.RecordControllerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KmojiController extends RecordController implements EffectDescriptionUpdatedListener {
    public static final String DEBUG_TAG = "KmojiController";
    /**
     * The stub is inflated lazily, so mEditKmojiRelativeLayout stays null until the button is
     * first made visible in a given view.
     */
    public ViewStub mEditKmojiStub;
    public ViewStubInflater mEditKmojiInflater;
    public View mEditKmojiRelativeLayout;

    /**
     * Set when the button is hidden for capture or view destruction, and cleared once it has been
     * restored, in onCaptureStop and onViewCreated.
     */
    public boolean mShouldShowKmojiEditorOnIdleState = false;
    public MagicController mMagicController;

    public KmojiController(@NonNull CameraPageType cameraPageType,
                           @NonNull CameraBaseFragment fragment, MagicController magicController) {
        super(cameraPageType, fragment);
        mMagicController = magicController;
    }

    @Override
    public boolean isInterruptCaptureStart() {
        // Visibility is recorded before hiding, because after the hide the button would read as
        // not visible. The return value comes only from RecordControllerHelper.isPaused.
        mShouldShowKmojiEditorOnIdleState = getEditKmojiVisbility();
        setEditKmojiVisbility(false);
        Log.i(DEBUG_TAG, "isInterruptCaptureStart mShouldShowKmojiEditorOnIdleState:" + mShouldShowKmojiEditorOnIdleState);
        return RecordControllerHelper.isPaused(this);
    }

    @Override
    public void onCaptureStart() {
        RecordControllerHelper.cancelRecord(this);
        // The flag is ORed in so that a true recorded in isInterruptCaptureStart survives. If that
        // call already hid the button, this check reads false, and true | false stays true.
        mShouldShowKmojiEditorOnIdleState |= getEditKmojiVisbility();
        setEditKmojiVisbility(false);
        Log.i(DEBUG_TAG, "onCaptureStart mShouldShowKmojiEditorOnIdleState:" + mShouldShowKmojiEditorOnIdleState);
    }

    @Override
    public void onCaptureStop() {
        RecordControllerHelper.finishRecord(this);
        setEditKmojiVisbility(mShouldShowKmojiEditorOnIdleState);
        Log.i(DEBUG_TAG, "onCaptureStop mShouldShowKmojiEditorOnIdleState:" + mShouldShowKmojiEditorOnIdleState);
        // Cleared after the restore so the next capture starts from the button's state at that
        // time.
        mShouldShowKmojiEditorOnIdleState = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Read after unregistering but while the old inflater still exists; onViewCreated uses it
        // to show the button again in the new view.
        mShouldShowKmojiEditorOnIdleState = getEditKmojiVisbility();
        Log.i(DEBUG_TAG, "onDestroyView mShouldShowKmojiEditorOnIdleState:" + mShouldShowKmojiEditorOnIdleState);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mEditKmojiStub = (ViewStub) view.findViewById(R.id.edit_kmoji_stub);
        // Guards against registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new inflater over the new view's stub, so inflation state starts over with each view.
        mEditKmojiInflater = new ViewStubInflater(mEditKmojiStub);
        if (mShouldShowKmojiEditorOnIdleState) {
            setEditKmojiVisbility(true);
        }
        Log.i(DEBUG_TAG, "onViewCreate mShouldShowKmojiEditorOnIdleState:" + mShouldShowKmojiEditorOnIdleState);
        mShouldShowKmojiEditorOnIdleState = false;
    }

    /**
     * Hiding never inflates the stub. Showing inflates it on first use and attaches the click
     * handler once per inflation. INVISIBLE keeps the button's layout space.
     */
    private void setEditKmojiVisbility(boolean isVisible) {
        if (!mEditKmojiInflater.isInflated()) {
            if (!isVisible) {
                return;
            }
            mEditKmojiRelativeLayout = mEditKmojiInflater.id(R.id.edit_kmoji);
            mEditKmojiRelativeLayout.setOnClickListener(v -> onEditKmoji());
        }
        ViewUtil.setViewVisibility(mEditKmojiRelativeLayout, isVisible ? View.VISIBLE : View.INVISIBLE, false);
    }

    private boolean getEditKmojiVisbility() {
        // Reports false when the stub was never inflated, so the layout field is read only after
        // inflation has set it.
        return (mEditKmojiInflater.isInflated()
                && (mEditKmojiRelativeLayout.getVisibility() == View.VISIBLE));
    }

    public void onEditKmoji() {

        // Editing needs a selected item; without one an error is logged and nothing opens.
        if( mMagicController.getSelectedEvdeLia() == null)
        {
            DebugUtil.logError(new RuntimeException("onEditKmoji selected kmoji is null"));
            return ;
        }
        boolean needDownload = EvdeLiaResourceHelper.isNeedDownloadEvdeLia(mMagicController.getSelectedEvdeLia());
        if (needDownload) {
            // Only a successful download opens the homepage. Failure or having no network leaves
            // the screen as it is.
            PluginManager.get(MagicEmojiPlugin.class).showMagicDownloadDialog(
                    mFragment.getContext(), mMagicController.getSelectedEvdeLia(),
                    new ResourceDownloadListener() {
                        @Override
                        public void onSuccess() {
                            EventBus.getDefault().post(KmojiFragmentJumpEvent.homePage().show().
                                    resourcePath(mMagicController.getSelectedEvdeLia()).
                                    setEvdeLiaId(mMagicController.getSelectedEvdeLia().mId)
                                    .from(1));
                        }

                        @Override
                        public void onFailed() {
                        }

                        @Override
                        public void onNetworkUnconnected() {
                        }});
        } else {
            EventBus.getDefault().post(KmojiFragmentJumpEvent.homePage().show().
                    resourcePath(mMagicController.getSelectedEvdeLia()).
                    setEvdeLiaId(mMagicController.getSelectedEvdeLia().mId)
                    .from(1));
        }
        // In the download case this logs as soon as the dialog is requested, before the download
        // finishes.
        Log.i(DEBUG_TAG,"onEditKmoji needDownload:" + needDownload);
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot postStage) {
        final MagicEmoji.EvdeLia evdeLia = mMagicController.getSelectedEvdeLia();
        boolean isKmoji = MagicEmoji.EvdeLia.isKmojiShowItem(evdeLia);
        // The button shows only when the selected item is a Kmoji item and the helper exists and
        // reports a Kmoji effect; every other case hides it.
        if (isKmoji && (mImageHelper != null) && mImageHelper.isKmojiEffect()) {
            String kmojiRecognitionData = evdeLia.mKmojiJsonData;
            // Stored user JSON is applied only when it is non-empty; the effect's own style is
            // kept otherwise.
            if (!TextUtils.isEmpty(kmojiRecognitionData)) {
                mImageHelper.setKmojiUserStyleJson(kmojiRecognitionData);
            }
            mImageHelper.setKmojiEditMode(false);
            setEditKmojiVisbility(true);
            Log.i(DEBUG_TAG, "onPrepared kmojiRecognitionData :" + kmojiRecognitionData);
        } else {
            setEditKmojiVisbility(false);
        }
        Log.i(DEBUG_TAG,"onPrepared isKmoji:" + isKmoji);
    }

    @Override
    public void afterEffectRestore(EffectDescription effectDescription, EffectSlot postStage) {
        // Hands the restored description, the post stage and this listener to the bridge, rather
        // than handling the restore here directly.
        EffectDescriptionBridge.notifyEffectDescriptionUpdated(this, effectDescription, postStage);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KmojiHomepageFragmentBackEvent event) {
        // The current selection takes priority over the item carried by the event.
        MagicEmoji.EvdeLia newKmojiEvdeLia = mMagicController.getSelectedEvdeLia();
        if (newKmojiEvdeLia == null) {
            //未选中表情时，使用事件携带的表情
            newKmojiEvdeLia = event.mEvdeLia;
            if (newKmojiEvdeLia == null) {
                return;
            }
        }

        if (event.mIsKmojiEditComplete && !TextUtils.isEmpty(event.mKomjiJsonData)) {
            //编辑完成后，存储Json供后续使用
            newKmojiEvdeLia.mKmojiJsonData = event.mKomjiJsonData;
        }

        // Only a completed edit shows the button again and clears the create-item flag on the
        // item.
        if (newKmojiEvdeLia != null && event.mIsKmojiEditComplete ) {
            setEditKmojiVisbility(true);

            newKmojiEvdeLia.mIsKmojiCreateItem = false;
        }

        //表情已加载则直接更新Json，否则重新设置表情
        if (mImageHelper == null || newKmojiEvdeLia == null)  {
            return ;
        }
        // If the edit was not completed, the JSON passed here is the item's previously stored
        // value.
        if (mImageHelper.isEvdeLiaLoaded() && mImageHelper.isKmojiEffect()) {
            mImageHelper.setKmojiUserStyleJson(newKmojiEvdeLia.mKmojiJsonData);
        } else {
            mMagicController.setMagicEmoji(newKmojiEvdeLia);
        }
    }
}
