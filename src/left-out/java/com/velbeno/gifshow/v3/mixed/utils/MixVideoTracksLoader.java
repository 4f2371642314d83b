package com.velbeno.gifshow.v3.mixed.utils;

import com.kwai.video.editorsdk2.VideoEditorSession;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.util.ProgressDialogAsyncTask;
import com.velbeno.gifshow.v3.mixed.model.MixedViewModel;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

/**
 * Builds the mixed project from the picked media in doInBackground. A null result means failure
 * and goes to onLoadFail.
 */
public class MixVideoTracksLoader extends ProgressDialogAsyncTask<QMedia, MixedViewModel> {

    @NonNull
    public final MixedViewModel mMixedViewModel;
    public final MixVideoLoaderCallback mCallback;
    @NonNull
    public final VideoEditorSession mSession;

    public MixVideoTracksLoader(GifshowActivity activity, @NonNull MixedViewModel mixedViewModel, @NonNull MixVideoLoaderCallback callback,
                                @NonNull VideoEditorSession session) {
        super(activity);
        mCallback = callback;
        mSession = session;
        mMixedViewModel = mixedViewModel;
    }

    @Override
    public MixedViewModel doInBackground(QMedia... cdnUrls) {
        // No media at all counts as a load failure rather than an empty project.
        if (ArrayUtil.isEmpty(cdnUrls)) {
            return null;
        }
        if (mMixedViewModel.initProject(cdnUrls, mSession)) {
            return mMixedViewModel;
        }
        return null;
    }

    @Override
    public void onPostExecute(MixedViewModel aVoid) {
        super.onPostExecute(aVoid);

        if (aVoid == null) {
            Log.i("AlbumMediaTrackAsset", "多段导入，加载失败");
            mCallback.onLoadFail();
        } else {
            Log.i("AlbumMediaTrackAsset", "多段导入，加载成功");
            // The project listener is set up before onLoadSuccess, so the callback gets a model
            // that is already listening.
            aVoid.setupProjectListener();
            mCallback.onLoadSuccess(aVoid);
        }
    }

    public interface MixVideoLoaderCallback {
        void onLoadSuccess(MixedViewModel mixedViewModel);

        void onLoadFail();
    }
}
