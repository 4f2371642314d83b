/*
 * Crops the long pictures among newly added album selections, then finishes the activity with the
 * result. cropPhotos keeps only medias whose path is not in the "album_selected_data" list read
 * from the launching intent. It hands them to a PicturesCropper task, which picks out tall images,
 * submits one crop work to MultiplePhotosWorkManager and blocks until onEventMainThread counts
 * down the shared latch for that work id. The constructor registers with EventBus, so onDestroy
 * must be called to unregister.
 */
package com.velbeno.gifshow.camera.record.album;

import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.MultiplePhotosProject;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.MultiplePhotosWorkManager;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.util.ProgressDialogAsyncTask;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Dimension;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.io.FileUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CropPicturesHandler {

    /**
     * Runs once the crop task's post-execute step has built the result intent.
     */
    private interface Callback{
        void onCropFinished(Intent albumResultIntent);
    }

    /**
     * Inner, not static: it reads mActivity and writes mProject, mPhotosCropWorkId and
     * mPhotosWorkCountdownLatch of the enclosing handler.
     */
    public class PicturesCropper extends ProgressDialogAsyncTask<Void, Void> {
        public QMedia[] mPictures;
        public Callback mCallback;
        public List<QMedia> mLongPictureList = new ArrayList<>();

        public PicturesCropper (QMedia[] pictures, Callback callback){
            super(mActivity);
            mPictures = pictures;
            mCallback = callback;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A fresh latch per run, made before the background step starts so that it can already
            // await it; its single count is released by onEventMainThread.
            mPhotosWorkCountdownLatch = new CountDownLatch(1);
        }

        @Override
        public Void doInBackground(Void... voids) {
            for(QMedia picture : mPictures){
                Dimension dimension = BitmapUtil.getDimension(picture.path);
                // Pictures whose dimensions cannot be read as positive, such as 0x0, are skipped
                // and never cropped.
                if(dimension.width < 1 || dimension.height < 1){
                    continue;
                }

                // 高宽比超过该值的图片视为长图
                if(dimension.height * 1f / dimension.width > 2.7777777f){
                    mLongPictureList.add(picture);
                }
            }
            // Each run gets a new project id, and its folder is emptied and recreated before the
            // crop work writes into it.
            mProject = new MultiplePhotosProject(MultiplePhotosProject.generateProjectId());
            FileUtils.deleteContents(mProject.getProjectFolder());
            mProject.ensureProjectFolder();
            // Only the long pictures are passed on; if none were found, the work is still
            // submitted with an empty path array.
            String[] photos = CollectionUtils.map(mLongPictureList, input -> input.path).toArray(new String[0]);
            mProject.mPhotosSignStr = (MultiplePhotosProject.generatePhotosSignString(photos));
            MultiplePhotosWorkManager.CropWorkInfo cropWorkInfo = new MultiplePhotosWorkManager.CropWorkInfo(mProject.getProjectFolder(), photos);
            // The id is written under the same lock that onEventMainThread reads it with, so an
            // event for this work that arrives while add is running waits for the id.
            synchronized (CropPicturesHandler.this) {
                mPhotosCropWorkId = MultiplePhotosWorkManager.getInstance().add(cropWorkInfo, mProject);
            }
            try {
                // Blocks the worker thread until a Completed, Canceled or Failed event with this
                // id arrives; on interruption it logs and goes on as if done.
                mPhotosWorkCountdownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Intent albumResultIntent = new Intent();
            // After a Canceled or Failed event the handler sets mProject to null, so the stored
            // project can be null; only the key returned by OnceDataHub goes into the intent.
            albumResultIntent.putExtra("PHOTOS_CROP_WORK_ID_ONCE_DATA_HUB", OnceDataHub.getInstance().putData(mProject));
            mCallback.onCropFinished(albumResultIntent);
        }
    }

    public MultiplePhotosProject mProject;

    public long mPhotosCropWorkId;

    public CountDownLatch mPhotosWorkCountdownLatch;

    public ArrayList<QMedia> mOriginSelectedList;

    public boolean mHasSwapItemAction;

    @NonNull
    public GifshowActivity mActivity;

    public CropPicturesHandler(@NonNull GifshowActivity activity){
        EventBus.getDefault().register(this);
        mActivity = activity;
        mOriginSelectedList = (ArrayList<QMedia>) IntentUtils.getSerializableExtra(activity.getIntent(),
                "album_selected_data");
    }

    /**
     * Worked example: original paths {a, b} and medias [a, c, d] crop only c and d, yet
     * finishActivity still returns all of a, c and d. A path repeated in medias is kept each time.
     */
    public void cropPhotos(List<QMedia> medias){
        List<String> originSelectedPaths = CollectionUtils.map(mOriginSelectedList, input -> input.path);
        List<QMedia> newAddedMediaList = new ArrayList<>();
        for(int i = 0;i < medias.size();++i){
            if(!originSelectedPaths.contains(medias.get(i).path)){
                newAddedMediaList.add(medias.get(i));
            }
        }

        PicturesCropper picturesCropper = new PicturesCropper(newAddedMediaList.toArray(new QMedia[0]), (intent) -> {
            finishActivity(intent, medias);
        });
        picturesCropper.execute();
    }

    private void finishActivity(Intent intent, List<QMedia> albumMedias) {
        intent.putExtra("album", mHasSwapItemAction);
        intent.putExtra("album_data_list", (Serializable) albumMedias);
        // The result code and the extras are set before finish so that they reach the caller.
        mActivity.setResult(265, intent);
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.placehold_anim, R.anim.placehold_anim);
    }

    public void markSwapItemAction(){
        mHasSwapItemAction = true;
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MultiplePhotosWorkManager.CropPhotoWorkEvent workEvent) {
        synchronized (this) {
            // Events for any other crop work, including earlier runs, are ignored.
            if(workEvent.getCropWorkInfo().getCropWorkId() != mPhotosCropWorkId){
                return;
            }
        }
        // All three end states release the waiting task; other event types fall through without
        // effect.
        switch (workEvent.getEventType()) {
            case Completed:
                if(mPhotosWorkCountdownLatch != null){
                    mPhotosWorkCountdownLatch.countDown();
                }
                break;
            case Canceled:
            case Failed:
                if(mPhotosWorkCountdownLatch != null) {
                    mPhotosWorkCountdownLatch.countDown();
                }
                mProject = null;
                break;
            default:
        }
    }
}
