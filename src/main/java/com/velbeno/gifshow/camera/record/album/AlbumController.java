package com.velbeno.gifshow.camera.record.album;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraConstants;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.intent.IntentPassThroughUtil;
import com.velbeno.utility.IntentUtils;

/**
 * The camera page's album button (R.id.album_layout): a tap opens the record album. The page's
 * intent hides it with CameraConstants.KEY_OPTION_SHOW_ALBUM set to false.
 */
public class AlbumController extends RecordController {

    public final boolean mInitWithPerformance;
    public View mAlbumLayout;
    public boolean mHideAlbumIcon;

    public AlbumController(@NonNull CameraPageType cameraPageType, @NonNull BaseFragment fragment,
            boolean initWithPerformance) {
        super(cameraPageType, fragment);
        mInitWithPerformance = initWithPerformance;
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        mHideAlbumIcon = intent != null
                && !IntentUtils.getBooleanExtra(intent, CameraConstants.KEY_OPTION_SHOW_ALBUM, true);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mAlbumLayout = view.findViewById(R.id.album_layout);
        if (mAlbumLayout != null) {
            mAlbumLayout.setOnClickListener(v -> openAlbum());
        }
    }

    public void openAlbum() {
        Activity activity = mHostFragment.getActivity();
        if (activity == null || (mCameraHelper != null && mCameraHelper.isRecording())) {
            return;
        }
        Intent intent = new Intent(activity, RecordAlbumActivity.class);
        // the camera-to-album hop: tag, record mode, tabs, the open time and the edit/share extras
        IntentPassThroughUtil.fromCameraToAlbum(activity.getIntent(), intent);
        activity.startActivity(intent);
    }

    /** The intelligent identify shows its data (its views take the album button's place). */
    public boolean hasIntelligentIdentifyData() {
        return mFragment != null && mFragment.getCurrentStatus().mHasIntelligentIdentifyData;
    }
}
