/*
 * Shrinks an image file to fit a width and height box, applies its EXIF rotation, and re-encodes
 * it as JPEG at lower and lower quality until it fits a byte limit, then writes the result into a
 * temporary directory and returns that path. Callers get the single instance and call one of the
 * start methods. Each start method wraps the arguments in a CompressTask and hands it to
 * TaskExecutor.execute. The task reports its progress to an OnCompressListener. It skips every
 * callback once the host Activity, held only weakly, is gone or finishing.
 */
package com.velbeno.utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import app.thread.TaskExecutor;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ImageCompressor {

    private static final String TAG = "compress";

    private ImageCompressor() {
    }

    public static ImageCompressor getInstance() {
        // HolderClass is loaded, and INSTANCE built, only on the first call here; JVM class
        // initialization makes that creation happen once even across threads.
        return HolderClass.INSTANCE;
    }

    private static final class HolderClass {
        public static final ImageCompressor INSTANCE = new ImageCompressor();
    }

    /**
     * A run calls onCompressStart first. After that it calls either onBlockComplete and then
     * onCompressComplete, or onError.
     */
    public interface OnCompressListener {

        void onCompressStart();

        void onError(Throwable e);

        void onBlockComplete(String path, int taskId);

        void onCompressComplete(String path, int taskId);
    }

    /**
     * Unlike startCompress, it takes no task id, so callbacks report mTaskId as its default of 0.
     */
    public void starCompress(Activity activity, File tmpDir, String srcImagePath, int outWidth, int outHeight,
            int maxFileSize, OnCompressListener onCompressListener) {
        CompressTask compressTask = new CompressTask(activity, tmpDir, srcImagePath, outWidth, outHeight, maxFileSize);
        compressTask.setOnCompressListener(onCompressListener);
        TaskExecutor.execute(compressTask);
    }

    public void startCompress(Activity activity, File tmpDir, String srcImagePath, int outWidth, int outHeight,
            int maxFileSize, int taskId, OnCompressListener listener) {
        CompressTask compressTask = new CompressTask(activity, tmpDir, srcImagePath, outWidth, outHeight, maxFileSize,
                taskId);
        compressTask.setOnCompressListener(listener);
        TaskExecutor.execute(compressTask);
    }

    static class CompressTask implements Runnable {

        public int mTaskId;
        /**
         * A WeakReference does not stop the Activity from being garbage collected while the task
         * waits or runs; once it is cleared, isHostFinishing turns true and all callbacks are
         * dropped.
         */
        public final WeakReference<Activity> mHostReference;
        public final File mTmpDir;
        public final String mSrcImagePath;
        public final int mOutWidth;
        public final int mOutHeight;
        /**
         * Limit in bytes, compared with both File.length() and the encoded byte array length.
         */
        public final int mMaxFileSize;
        public OnCompressListener mOnCompressListener;

        public CompressTask(Activity activity, File tmpDir, String srcImagePath, int outWidth, int outHeight,
                int maxFileSize) {
            mTmpDir = tmpDir;
            mHostReference = new WeakReference<>(activity);
            mSrcImagePath = srcImagePath;
            mOutWidth = outWidth;
            mOutHeight = outHeight;
            mMaxFileSize = maxFileSize;
        }

        public CompressTask(Activity activity, File tmpDir, String srcImagePath, int outWidth, int outHeight,
                int maxFileSize, int taskId) {
            this(activity, tmpDir, srcImagePath, outWidth, outHeight, maxFileSize);
            mTaskId = taskId;
        }

        public void setOnCompressListener(OnCompressListener onCompressListener) {
            mOnCompressListener = onCompressListener;
        }

        /**
         * Returns srcPath itself when the image already fits the box and the file is below
         * maxFileSize; otherwise it returns the written output path. Write failures propagate as
         * exceptions.
         */
        public static String compressImage(File tmpDir, String srcPath, int maxWidth, int maxHeight, int maxFileSize) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, options);

            float reqWidth = maxWidth;
            float reqHeight = maxHeight;

            float srcWidth = options.outWidth;
            float srcHeight = options.outHeight;

            // des is the source aspect ratio and src the box's. Example: a 4000x3000 source (des
            // 1.333) in a 1080x1920 box (src 0.5625) has des > src, so reqHeight becomes 1080 /
            // 1.333 = 810, a 1080x810 target.
            float des = srcWidth / srcHeight;
            float src = reqWidth / reqHeight;

            if (srcWidth > reqWidth || srcHeight > reqHeight) {
                // keep the source aspect ratio inside the requested bounds
                if (des < src) {
                    reqWidth = reqHeight * des;
                } else if (des > src) {
                    reqHeight = reqWidth / des;
                }
            } else if (new File(srcPath).length() < maxFileSize) {
                return srcPath;
            } else {
                // The image fits the box but the file is too large, so its size is kept and only
                // the JPEG quality is lowered.
                reqWidth = srcWidth;
                reqHeight = srcHeight;
            }

            // Decoding at a reduced sample size saves memory before exact scaling. For 4000x3000
            // to 1080x810, both ratios round to 4, giving a decode of about 1000x750 that
            // createScaledBitmap then brings to 1080x810.
            int inSampleSize = 1;
            if (srcWidth > reqWidth || srcHeight > reqHeight) {
                int heightRatio = Math.round(srcHeight / reqHeight);
                int widthRatio = Math.round(srcWidth / reqWidth);
                inSampleSize = Math.min(heightRatio, widthRatio);
            }
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
            // Target sizes are cut to int. createScaledBitmap may return the same instance, so the
            // source is recycled only when a new bitmap was made.
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, (int) reqWidth, (int) reqHeight, true);
            if (scaleBitmap != bitmap) {
                bitmap.recycle();
                bitmap = scaleBitmap;
            }

            // Only the 90, 180 and 270 orientations rotate. Other values, or a missing tag, leave
            // the matrix as identity. If reading EXIF fails, the error is printed and the image
            // goes on unrotated.
            Matrix matrix = new Matrix();
            try {
                ExifInterface exif = new ExifInterface(srcPath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rotation comes after scaling, so a 90 or 270 turn swaps the output size, for example
            // 1080x810 becomes 810x1080.
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 85;

            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                // The first encode is at 85. If it is too large, the loop tries 75, 65 and so on
                // down to 5, stopping at the first result within the limit. After 5 it keeps that
                // result even if it is still larger.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                int length = baos.toByteArray().length;

                // lower the quality step by step until the data fits the size limit
                quality = 75;
                while (quality > 0 && length > maxFileSize) {
                    baos.reset();
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    length = baos.toByteArray().length;
                    quality -= 10;
                }

                // The encoded bytes live in baos from here on, so the bitmap can be freed before
                // the file is written.
                rotatedBitmap.recycle();

                String outputFilePath = getOutputFilePath(tmpDir, srcPath);
                // An existing file at that path is returned as is, and the bytes just encoded are
                // discarded.
                if (new File(outputFilePath).exists()) {
                    return outputFilePath;
                }

                try {
                    fos = new FileOutputStream(outputFilePath);
                    bos = new BufferedOutputStream(fos);
                    bos.write(baos.toByteArray());
                    bos.flush();
                    Log.i(TAG, outputFilePath);
                } catch (Exception e) {
                    // A partly written file is removed before the error is rethrown to run(),
                    // which reports it through onError.
                    new File(outputFilePath).delete();
                    throw e;
                }
                return outputFilePath;
            } finally {
                CloseableUtil.closeQuietly(baos);
                CloseableUtil.closeQuietly(fos);
                CloseableUtil.closeQuietly(bos);
            }

        }

        /**
         * Prefixing the source path's hashCode keeps same-named files from different folders
         * apart, while the same source path always maps to the same output name. For example,
         * /a/photo.jpg gives tmpDir/<hash>photo.jpg, and the hash may be negative.
         */
        public static String getOutputFilePath(File tmpDir, String srcImagePath) {
            File file = new File(srcImagePath);

            return new File(tmpDir, srcImagePath.hashCode() + file.getName()).getAbsolutePath();
        }

        /**
         * True when the Activity has been collected or is finishing.
         */
        private boolean isHostFinishing() {
            Activity host = mHostReference.get();
            return host == null || host.isFinishing();
        }

        @Override
        public void run() {

            // The start callback goes through Utils.runOnUiThread, while compression goes on in
            // this thread without waiting for it.
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mOnCompressListener != null && !isHostFinishing()) {
                        mOnCompressListener.onCompressStart();
                    }
                }
            });

            try {
                final String destImagePath = compressImage(mTmpDir, mSrcImagePath, mOutWidth, mOutHeight, mMaxFileSize);

                if (mOnCompressListener != null && !isHostFinishing()) {
                    // Unlike the other callbacks, this one is called directly on the thread
                    // running the task.
                    mOnCompressListener.onBlockComplete(destImagePath, mTaskId);
                }

                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnCompressListener != null && !isHostFinishing()) {
                            mOnCompressListener.onCompressComplete(destImagePath, mTaskId);
                        }
                    }
                });

            } catch (Throwable e) {

                e.printStackTrace();
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnCompressListener != null && !isHostFinishing()) {
                            mOnCompressListener.onError(e);
                        }
                    }
                });
            }
        }

        /**
         * Uses the same rule as in compressImage. Example: a 3000x2000 source and a 1000x1000
         * request give ratios 3 and 2, so the sample size is 2.
         */
        public static int computeSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {

            float srcWidth = options.outWidth;
            float srcHeight = options.outHeight;

            int inSampleSize = 1;

            if (srcWidth > reqWidth || srcHeight > reqHeight) {
                inSampleSize = Math.min(Math.round(srcWidth / reqWidth), Math.round(srcHeight / reqHeight));
            }

            return inSampleSize;
        }
    }
}
