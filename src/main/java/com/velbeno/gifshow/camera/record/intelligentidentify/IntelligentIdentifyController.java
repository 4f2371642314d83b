package com.velbeno.gifshow.camera.record.intelligentidentify;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CameraControllerGroup;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.plugin.PluginManager;

/**
 * The camera page's intelligent identify (smart shoot): its button, the recommended magic faces
 * and the discern panel, sharing one IIContext; on while the button is.
 */
public class IntelligentIdentifyController extends CameraControllerGroup {

    public final IIContext mIIContext = new IIContext();
    public final IIBtnController mBtnController;

    public IntelligentIdentifyController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment fragment) {
        super(pageType, fragment);
        mBtnController = new IIBtnController(pageType, fragment, mIIContext);
        addChild(mBtnController);
        addChild(new IIIconAnimationController(pageType, fragment, mIIContext));
        addChild(new DiscernController(pageType, fragment, mIIContext));
    }

    /** The identify recommends magic faces: it needs the magic plugin and a device that runs magic. */
    public static boolean isAllowIntelligentIdentify() {
        MagicEmojiPlugin plugin = PluginManager.get(MagicEmojiPlugin.class);
        return plugin.isAvailable() && plugin.isDeviceSupportMagic();
    }

    /** The camera also runs the identify's recognition. */
    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        super.setCameraHelper(cameraHelper);
        mIIContext.getSDKHelper().setCameraHelper(cameraHelper);
    }

    /** The page's status says when recommended faces are shown (the album, count-down and music buttons read it). */
    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        super.fillCurrentStatus(currentStatus);
        currentStatus.mHasIntelligentIdentifyData =
                !CollectionUtils.isEmpty(mIIContext.getDataManager().getRecommendDataList().getValue());
    }

    public boolean isOn() {
        return mBtnController.isOn();
    }
}
