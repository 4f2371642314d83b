/*
 * Runs the countdown for picture-taking pages. On each tick it hides the shooting controls and
 * posts RecordEvents.StartEvent, then restores the controls on cancel or finish. On finish it
 * always posts CountDownFinishEvent. For SHARE pictures, an InitEvent is posted when the countdown
 * finishes with controls restored, and again on pause. While multi-take mode has its panel
 * showing, control visibility is left alone. onCreate reads the picture type from the fragment
 * arguments, and onViewCreated finds the views and the multi-take setting.
 */
package com.velbeno.gifshow.camera.record.countdown;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.event.CountDownFinishEvent;
import com.velbeno.gifshow.camera.record.sidebar.ISideBarControllerOwner;
import com.velbeno.gifshow.camera.record.sidebar.SideBarController;
import com.velbeno.gifshow.camera.record.sidebar.SideBarViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.events.RecordEvents;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.record.TakePictureType;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.rx.AlbumPlugin;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

public class PictureCountDownController extends BaseCountDownController {

    public View mSwitchCameraContainer;

    public View mSidebarLayout;
    public View mTopOptionsBar;
    public View mMultiTakeCheckView;
    public View mAlbumLayout;
    public TakePictureType mTakePictureType;
    public TextView mShootCoverTipsTv;

    /**
     * Defaults to true; onViewCreated replaces it with the "key_enable_multi_take" intent extra
     * only when an activity is present.
     */
    public boolean mMultiTakeEnable = true;

    public SideBarController mSideBarController;

    public PictureCountDownController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
        if (fragment instanceof ISideBarControllerOwner) {
            mSideBarController = ((ISideBarControllerOwner) fragment).getSideBar();
        }
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        // Reads the fragment's arguments. When the key is absent the type is null, so every SHARE
        // check is false.
        mTakePictureType = (TakePictureType)mFragment.getArguments().getSerializable("TakePictureType");
        initListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // For SHARE pictures, leaving the page posts InitEvent even if no countdown ran.
        if (mTakePictureType == TakePictureType.SHARE) {
            EventBus.getDefault().post(new RecordEvents.InitEvent());
        }
    }

    private void initListener() {
        setCountDownListener(new CountDownListener() {
            @Override
            public void onTick(int second) {
                // Visibility is skipped while the multi-take panel is open, but StartEvent is
                // still posted on every tick.
                if (!isPanelShowingMultiTake()) {
                    setViewVisibilty(View.INVISIBLE);
                }
                EventBus.getDefault().post(new RecordEvents.StartEvent());
            }

            @Override
            public void onFinish() {
                // InitEvent goes out only when the controls were restored and the type is SHARE;
                // CountDownFinishEvent follows in every case.
                if (!isPanelShowingMultiTake()) {
                    setViewVisibilty(View.VISIBLE);
                    if (mTakePictureType == TakePictureType.SHARE) {
                        EventBus.getDefault().post(new RecordEvents.InitEvent());
                    }
                }
                EventBus.getDefault().post(new CountDownFinishEvent());
            }

            @Override
            public void onCancel() {
                if (!isPanelShowingMultiTake()) {
                    setViewVisibilty(View.VISIBLE);
                }
            }
        });
    }

    private boolean isPanelShowingMultiTake() {
        // True only when multi-take mode is on and a panel is showing.
        return mFragment.getCurrentStatus().mIsMultiTakeMode && isPanelShowing();
    }


    private void setViewVisibilty(int visible) {
        ViewUtil.setViewVisibility(mTopOptionsBar, visible, true);
        ViewUtil.setViewVisibility(mSidebarLayout, visible, true);
        // Prettify, album and magic emoji are changed only when their plugin is available;
        // otherwise their current visibility stays.
        if (PluginManager.get(PrettifyPlugin.class).isAvailable()){
            ViewUtil.setViewVisibility(mPrettifyBtn, visible, true);
        }
        if (PluginManager.get(AlbumPlugin.class).isAvailable()) {
            ViewUtil.setViewVisibility(mAlbumLayout, visible, true);
        }
        if (PluginManager.get(MagicEmojiPlugin.class).isAvailable()) {
            ViewUtil.setViewVisibility(mMagicEmojiBtn, visible, true);
        }
        // The multi-take check only toggles for SHARE pictures with multi-take enabled, so other
        // types leave it unchanged.
        if (mMultiTakeEnable && mTakePictureType == TakePictureType.SHARE) {
            ViewUtil.setViewVisibility(mMultiTakeCheckView, visible, true);
        }
        ViewUtil.setViewVisibility(mSwitchCameraContainer, visible, true);
        ViewUtil.setViewVisibility(mShootCoverTipsTv, visible, true);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mTopOptionsBar = contentView.findViewById(R.id.camera_flash_bar_root);
        mAlbumLayout = contentView.findViewById(R.id.album_layout);
        mMultiTakeCheckView = contentView.findViewById(R.id.check_multi_mode_container);
        mSwitchCameraContainer = contentView.findViewById(R.id.button_switch_camera_wrapper);
        mShootCoverTipsTv = (TextView) contentView.findViewById(R.id.shoot_cover_tips_tv);
        // As in the video controller, the side bar binder's layout is used when present; otherwise
        // null goes to bindWidget with the sidebar id.
        SideBarViewBinder sideBarViewBinder = mSideBarController != null && mSideBarController.getViewBinder() != null ?
                mSideBarController.getViewBinder() : null;
        mSidebarLayout = PostViewBinder.bindWidget(sideBarViewBinder != null ? sideBarViewBinder.getSidebarLayout() : null, contentView, R.id.camera_sidebar_layout);
        if (mActivity != null) {
            mMultiTakeEnable = IntentUtils.getBooleanExtra(mActivity.getIntent(), "key_enable_multi_take", true);
        }
    }
}
