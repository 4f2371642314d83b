package com.velbeno.gifshow.util;

import android.graphics.Bitmap;

import com.velbeno.gifshow.model.MultiplePhotosProject;
import com.velbeno.utility.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;

/**
 * Crops the album's chosen pictures for a multi-picture work, one work at a time on its own thread,
 * into the work's project folder: the atlas gets each picture once, at most PIECE_WIDTH wide; the
 * long picture gets each picture cut into strips at most PIECE_HEIGHT high. Its progress is posted
 * on the event bus as CropPhotoWorkEvents with the work's id: Prepared (the project holds its
 * pieces), Completed, or Failed (a picture could not be read or written; the project is dropped).
 */
public class MultiplePhotosWorkManager {
    private static final String TAG = "MultiplePhotosWork";
    private static final int PIECE_WIDTH = 1080;
    private static final int PIECE_HEIGHT = 1920;
    private static final MultiplePhotosWorkManager INSTANCE = new MultiplePhotosWorkManager();

    public enum EventType {
        Prepared,
        Completed,
        Failed,
        Canceled
    }

    /** One crop work: the folder it writes into and the pictures it crops, in order. */
    public static class CropWorkInfo {
        private final File mFolder;
        private final String[] mPhotos;
        private long mCropWorkId;

        public CropWorkInfo(File folder, String[] photos) {
            mFolder = folder;
            mPhotos = photos;
        }

        public long getCropWorkId() {
            return mCropWorkId;
        }
    }

    public static class CropPhotoWorkEvent {
        private final CropWorkInfo mCropWorkInfo;
        private final EventType mEventType;
        private final MultiplePhotosProject mPhotosProject;

        CropPhotoWorkEvent(CropWorkInfo cropWorkInfo, EventType eventType, MultiplePhotosProject photosProject) {
            mCropWorkInfo = cropWorkInfo;
            mEventType = eventType;
            mPhotosProject = photosProject;
        }

        public CropWorkInfo getCropWorkInfo() {
            return mCropWorkInfo;
        }

        public EventType getEventType() {
            return mEventType;
        }

        public MultiplePhotosProject getPhotosProject() {
            return mPhotosProject;
        }
    }

    private final AtomicLong mNextWorkId = new AtomicLong(1);
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static MultiplePhotosWorkManager getInstance() {
        return INSTANCE;
    }

    /** Queues the work; returns its id, which its events carry. */
    public long add(CropWorkInfo cropWorkInfo, MultiplePhotosProject project) {
        cropWorkInfo.mCropWorkId = mNextWorkId.getAndIncrement();
        mExecutor.execute(() -> crop(cropWorkInfo, project));
        return cropWorkInfo.mCropWorkId;
    }

    private void crop(CropWorkInfo work, MultiplePhotosProject project) {
        MultiplePhotosProject.PhotosSubProject atlas = new MultiplePhotosProject.PhotosSubProject(MultiplePhotosProject.Type.ATLAS);
        MultiplePhotosProject.PhotosSubProject longPicture =
                new MultiplePhotosProject.PhotosSubProject(MultiplePhotosProject.Type.LONGPICTURE);
        try {
            work.mFolder.mkdirs();
            for (int i = 0; i < work.mPhotos.length; i++) {
                Bitmap bitmap = BitmapUtil.decodeFile(work.mPhotos[i], PIECE_WIDTH, Integer.MAX_VALUE, true);
                if (bitmap == null) {
                    throw new IOException("cannot read " + work.mPhotos[i]);
                }
                try {
                    atlas.mPictures.add(writePiece(bitmap, new File(work.mFolder, "atlas_" + i + ".jpg")));
                    for (int top = 0, j = 0; top < bitmap.getHeight(); top += PIECE_HEIGHT, j++) {
                        int height = Math.min(PIECE_HEIGHT, bitmap.getHeight() - top);
                        Bitmap strip = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), height);
                        longPicture.mPictures.add(writePiece(strip, new File(work.mFolder, "long_" + i + "_" + j + ".jpg")));
                        if (strip != bitmap) {
                            strip.recycle();
                        }
                    }
                } finally {
                    bitmap.recycle();
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "crop work " + work.mCropWorkId + " failed", e);
            EventBus.getDefault().post(new CropPhotoWorkEvent(work, EventType.Failed, null));
            return;
        }
        project.mSubProjects.clear();
        project.mSubProjects.add(atlas);
        project.mSubProjects.add(longPicture);
        EventBus.getDefault().post(new CropPhotoWorkEvent(work, EventType.Prepared, project));
        EventBus.getDefault().post(new CropPhotoWorkEvent(work, EventType.Completed, project));
    }

    private static MultiplePhotosProject.ImagePieceInfo writePiece(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        MultiplePhotosProject.ImagePieceInfo piece = new MultiplePhotosProject.ImagePieceInfo();
        piece.mCropWidth = bitmap.getWidth();
        piece.mCropHeight = bitmap.getHeight();
        piece.mPath = file.getAbsolutePath();
        return piece;
    }
}
