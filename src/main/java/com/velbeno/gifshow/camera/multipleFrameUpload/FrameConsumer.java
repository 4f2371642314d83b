/*
 * Collects frames offered from any thread onto its own HandlerThread, groups them into batches of
 * the configured size, and uploads each batch synchronously on that thread. Each batch is encoded
 * into a protobuf request, written to a temporary file, sent through the FrameUploader, and the
 * file is then deleted. The edit session id returned by one upload goes out with the next, and the
 * batch number grows by one per upload attempt. Construct it (which starts the thread), offer
 * frames, call finish to flush the remainder, then destroy to stop the thread.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.protobuf.nano.MessageNano;
import com.velbeno.gifshow.model.config.BaseFrameUpload;
import com.velbeno.gifshow.model.response.FrameUploadResult;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import app.cache.dir.AppDirManager;
import app.base.proto.frame.nano.ShareDialogFactory;
import app.base.proto.frame.nano.ShareItem;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FrameConsumer {
    /**
     * Quality passed to BitmapUtil.getBitmapBytes for every frame.
     */
    public static final int BITMAP_COMPRESSED_QUALITY = 50;
    public static final String TAG = "FrameConsumer";
    /**
     * Message codes; the handler treats any code other than END as a frame.
     */
    public static final int END = 2;
    public static final int FRAME_DATA = 1;
    public final BaseFrameUpload mBaseFrameUpload;
    public final int mBatchSize;
    public final MultipleFrameUploadLogger mLogger;
    public String mEditSessionId;
    public final FrameUploader mFrameUploader;
    public int mFrameUploadedCount;
    public int mBatchNo;
    public final String mTaskId;
    /**
     * Pending batch, read and changed only on the handler thread and emptied after each upload
     * attempt.
     */
    public final List<BitmapInfo> mBitmapInfoList = new ArrayList<>();
    public HandlerThread mHandlerThread = new HandlerThread(TAG);
    public Handler mHandler;
    public long mMusicEditDelayMs;

    public FrameConsumer(@NonNull BaseFrameUpload baseFrameUpload, @NonNull FrameUploader uploader,
                  @NonNull MultipleFrameUploadLogger logger, @NonNull String taskId) {
        mTaskId = taskId;
        mBaseFrameUpload = baseFrameUpload;
        mFrameUploader = uploader;
        mLogger = logger;
        mBatchSize = baseFrameUpload.mBatchSize;
        mHandlerThread.start();
        // Runs on mHandlerThread. With a batch size of 5, the fifth offered frame triggers an
        // upload and the sixth starts a new batch. A size of zero or less never matches, so frames
        // wait for END.
        Handler.Callback callback = msg -> {
            // END flushes whatever is pending, even an empty list, and then logs the total cost.
            if (msg.what == END) {
                handleFrameData();
                mLogger.logTotalFrameCost();
            } else {
                BitmapInfo bitmapInfo = (BitmapInfo) msg.obj;
                mBitmapInfoList.add(bitmapInfo);
                if (mBitmapInfoList.size() == mBaseFrameUpload.mBatchSize) {
                    handleFrameData();
                }
            }
            return true;
        };
        mHandler = new Handler(mHandlerThread.getLooper(), callback);
    }

    public void destroy() {
        Log.d(TAG, "destroy");
        if (mHandler != null) {
            // Drops queued frames and any pending END, so a batch that is not yet full is not
            // uploaded.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }
    }

    public void finish() {
        Log.d(TAG, "finish");
        // Queued behind every frame already posted, so those frames are part of the final flush.
        Message end = Message.obtain();
        end.what = END;
        mHandler.sendMessage(end);
    }

    public String getEditSessionId() {
        return mEditSessionId;
    }

    public int getFrameUploadedCount() {
        return mFrameUploadedCount;
    }

    public long getMusicEditDelayMs() {
        return mMusicEditDelayMs;
    }

    public void offer(@NonNull BitmapInfo bitmapInfo) {
        Log.d(TAG, "offer");
        Message frameData = Message.obtain();
        frameData.obj = bitmapInfo;
        frameData.what = FRAME_DATA;
        // Once the thread has ended after destroy, frames offered here are dropped.
        if (mHandlerThread.isAlive()) {
            mHandler.sendMessage(frameData);
        }
    }

    public void reset() {
        Log.d(TAG, "reset");
        // The next upload starts at batch 0 with an empty session id; frames already queued are
        // kept.
        mBatchNo = 0;
        mEditSessionId = "";
        mFrameUploadedCount = 0;
        mMusicEditDelayMs = 0;
    }

    private void handleFrameData() {
        List<BitmapInfo> bitmapInfoList = mBitmapInfoList;
        String pbPath = null;
        try {
            Log.d(TAG, "request assemble start, data size: " + bitmapInfoList.size() + ", threadId: " + Thread.currentThread().getId());
            ShareDialogFactory request = new ShareDialogFactory();
            ShareItem[] items = request.items = new ShareItem[bitmapInfoList.size()];
            String evdeLiaId = "";
            // A frame with an empty id does not overwrite an earlier one, so the batch carries the
            // last non-empty id.
            for (int i = 0; i < bitmapInfoList.size(); i++) {
                BitmapInfo bitmapInfo = bitmapInfoList.get(i);
                ShareItem item = new ShareItem();
                item.data = BitmapUtil.getBitmapBytes(bitmapInfo.mBitmap, BITMAP_COMPRESSED_QUALITY);
                // The long offset is narrowed to int for the proto field.
                item.offset = (int) bitmapInfo.mOffset;
                items[i] = item;
                if (!TextUtils.isEmpty(bitmapInfo.mEvdeLiaId)) {
                    evdeLiaId = bitmapInfo.mEvdeLiaId;
                }
            }
            // TODO: 如果出现IOException了，pb_bitmap怎么处理? 目前是直接丢掉这次请求
            pbPath = savePb(request);
            FrameUploadResult result = frameUpload(pbPath, evdeLiaId, bitmapInfoList.size());
            if (result != null) {
                Log.d(TAG, "frameUpload " + result.toString());
                mEditSessionId = result.getEditSessionId();
                mMusicEditDelayMs = result.getMusicRecoDelayMs();
            }
        } catch (IOException | RuntimeException e) {
            Log.logCrashStackTrace(e);
        } finally {
            // pbPath stays null if savePb failed; otherwise the temp file is removed whether or
            // not the upload succeeded.
            if (pbPath != null) {
                FileUtils.deleteQuietly(new File(pbPath));
            }
        }
        mBitmapInfoList.clear();
    }

    private FrameUploadResult frameUpload(String filePath, String evdeLiaId, int batchSize) {
        FrameInfo frameInfo = new FrameInfo();
        frameInfo.mFilePath = filePath;
        frameInfo.mEditSessionId = mEditSessionId;
        // Post-increment: the first upload sends 0 and leaves mBatchNo at 1, so the value logged
        // below is the number of batches sent so far.
        frameInfo.mBatchNumber = mBatchNo++;
        frameInfo.mTaskId = mTaskId;
        frameInfo.mMagicId = evdeLiaId;

        Observable<Response<FrameUploadResult>> uploadObservable = mFrameUploader.uploadFrame(frameInfo);

        File file = new File(filePath);
        // Measured before the upload because the caller deletes the file afterwards.
        long fileSize = FileUtils.sizeOf(file);
        long startTime = Utils.now();
        // Blocks the handler thread until the response arrives. An error surfaces as a
        // RuntimeException caught in handleFrameData, and the uploaded count stays unchanged.
        Response<FrameUploadResult> uploadResultResponse = uploadObservable.blockingSingle();
        mFrameUploadedCount += batchSize;
        long timeCost = Utils.since(startTime);
        // Logs the configured batch size, not the number of frames in this batch.
        mLogger.logFrameRequestCost(timeCost, mBatchSize, mBatchNo, fileSize);
        FrameUploadResult result = uploadResultResponse.body();
        Log.d(TAG, "frameUpload |||||||||| filePath " + filePath + ", timeCost: " + timeCost + ", batchNo: " + mBatchNo + ", batchSize: " + mBatchSize + ", fileSize: " + fileSize);
        return result;
    }


    private String savePb(ShareDialogFactory request) throws IOException {
        Log.d(TAG, "savePb start");
        AppDirManager cacheDir = Singleton.get(AppDirManager.class);
        // A fresh .pb file under the app's files directory. Its absolute path is returned for the
        // upload and deleted by the caller.
        File tempFile = FileUtils.newFile(cacheDir.getFilesDir(), ".pb");
        FileUtils.writeByteArrayToFile(tempFile, MessageNano.toByteArray(request));
        return tempFile.getAbsolutePath();
    }
}
