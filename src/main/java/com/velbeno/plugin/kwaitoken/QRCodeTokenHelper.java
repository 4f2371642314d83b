/*
 * Picks recent album images, decodes a token from them through the registered service, and keeps a
 * persisted ring of scanned image paths. chooseImageList queries MediaStore for JPEG and PNG
 * images on mounted external storage and on internal storage, newest first. It keeps only images
 * added in the last 24 hours that exist as regular files and are not under a blocked prefix.
 * getScanQRCodeResult decodes those paths in order, stops at the first hit and logs each attempt.
 * recodeImagePathList fills up to 100 preference slots, which hasQRCodeInCatch searches.
 */
package com.velbeno.plugin.kwaitoken;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.logger.CommonParams;
import com.kwai.middleware.azeroth.logger.TaskEvent;
import com.velbeno.plugin.kwaitoken.costTimeLog.AlbumCostTime;
import com.velbeno.plugin.kwaitoken.costTimeLog.CostTimeLogHelper;
import com.velbeno.plugin.kwaitoken.service.IServiceRegister;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QRCodeTokenHelper {

    /**
     * chooseImageList reads only DATA and DATE_ADDED.
     */
    public static String[] sImageColumns = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED
    };

    /**
     * Bound in order to the two placeholders of IMAGE_SELECTION, so the query matches JPEG or PNG
     * images.
     */
    public static final String[] IMAGE_SELECTIONARGS = {"image/jpeg", "image/png"};
    /**
     * Below Android R the limit is appended to this sort string, so a limit of 3 gives "date_added
     * desc limit 3".
     */
    public static final String IMAGE_SORT_ORDER = "date_added desc limit ";
    public static final String IMAGE_SELECTION = MediaStore.Images.ImageColumns.MIME_TYPE + "=?"
            + " or " + MediaStore.Images.ImageColumns.MIME_TYPE + "=?";

    @NonNull
    public final Context mContext;
    @NonNull
    public final IServiceRegister mService;
    @NonNull
    public final KwaiTokenParams mKwaiTokenParams;
    /**
     * Holds slots image_path_1 to image_path_100, plus KEY_IMAGE_INDEX (the last slot written) and
     * KEY_IS_IN_CATCH_LIMIT, which is absent and read as true until the slots first wrap, then
     * false.
     */
    public SharedPreferences mImagePathPreferences;
    public static final String KEY_IMAGE_INDEX = "key_image_index";
    public static final String KEY_IS_IN_CATCH_LIMIT = "key_is_in_catch_limit";
    public static final String LOGGER_ACTION = "RECOGNIZE_PICTURE_QR_CODE";
    /**
     * 86,400,000 milliseconds.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;

    public QRCodeTokenHelper(@NonNull Context context, @NonNull IServiceRegister service, @NonNull KwaiTokenParams kwaiTokenParams) {
        mContext = context;
        mService = service;
        mKwaiTokenParams = kwaiTokenParams;
        if (mImagePathPreferences == null) {
            mImagePathPreferences = context.getSharedPreferences("album_images_scanned", Context.MODE_PRIVATE);
        }
    }

    @SuppressWarnings("ABI")
    public List<String> chooseImageList() {
        // availableImageList is the returned result. albumImageList gathers rows from every cursor
        // before sorting.
        List<String> availableImageList = new ArrayList<>();
        List<ImageModel> albumImageList = new ArrayList<>();

        Context context = mContext;
        List<Cursor> cursors = new ArrayList<>();
        {
            boolean sdCardExist = false;
            try {
                String externalStorageState = Environment.getExternalStorageState();
                // Read-only mounted storage also counts as present. If the state check throws,
                // only the internal store is queried.
                sdCardExist = Environment.MEDIA_MOUNTED.equals(externalStorageState)
                        || Environment.MEDIA_MOUNTED_READ_ONLY.equals(externalStorageState);//判断sd卡是否存在
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursors.addAll(getImageCursors(context, sdCardExist));
        }

        int cursorSize = cursors.size();
        for (int cursorIndex = 0; cursorIndex < cursorSize; cursorIndex++) {
            try {
                Cursor cursor = cursors.get(cursorIndex);
                // A query can return null, and such cursors are skipped.
                if (isCursorClosed(cursor)) {
                    continue;
                }
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                    albumImageList.add(new ImageModel(path, date));
                }
            } catch (Throwable throwable) {
                // On any failure every cursor is closed before the error is rethrown, so none is
                // left open.
                for (Cursor cursor : cursors) {
                    closeQuietly(cursor);
                }
                throw throwable;
            }
        }
        // On the normal path, all cursors are closed once their rows have been copied out.
        for (Cursor cursor : cursors) {
            closeQuietly(cursor);
        }

        if (!albumImageList.isEmpty()) {
            // Each store comes back sorted, but merged external and internal rows need one sort by
            // date_added, newest first.
            Collections.sort(albumImageList, new SortByTime());
            int maxSize = mKwaiTokenParams.getAlbumScanLimitCount();
            for (int index = 0; index < albumImageList.size(); index++) {
                String path = albumImageList.get(index).getPath();
                long date = albumImageList.get(index).getTime();
                try {
                    File file = new File(path);
                    // DATE_ADDED is in seconds, hence the factor 1000. An image added 25 hours ago
                    // fails the age check. One added 2 hours ago passes if it also exists, is a
                    // regular file and has no blocked prefix.
                    if (!isMoreThan24Hours(date * 1000) && !isFilePathInBlockList(path) && file.exists() && file.isFile()) {
                        availableImageList.add(path);
                    }
                } catch (Exception e) {
                    // A failure on one path skips only that path.
                    e.printStackTrace();
                }

                // The break happens once the size reaches maxSize, so up to maxSize paths
                // are returned. A limit of 3 gives up to 3.
                if (availableImageList.size() >= maxSize) {
                    break;
                }
            }
        }
        return availableImageList;
    }

    /**
     * An exception is printed and the cursors collected so far are returned. The external cursor
     * comes before the internal one.
     */
    private List<Cursor> getImageCursors(Context context, boolean isSdCardExist) {
        List<Cursor> cursors = new ArrayList<>();
        final ContentResolver contentResolver = context.getContentResolver();
        int albumScanLimitCount = mKwaiTokenParams.getAlbumScanLimitCount();
        try {
            if (isSdCardExist) {
                Cursor cursorImageExternal = queryImages(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        albumScanLimitCount);
                cursors.add(cursorImageExternal);
            }
            Cursor cursorImageInternal = queryImages(contentResolver, MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    albumScanLimitCount);
            cursors.add(cursorImageInternal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursors;
    }

    private Cursor queryImages(ContentResolver contentResolver, Uri uri, int limit) {
        // On R and later, the selection, sort and limit go in a Bundle of query arguments. Older
        // versions pass them positionally, with the limit inside the sort order string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, IMAGE_SELECTION);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, IMAGE_SELECTIONARGS);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    new String[]{MediaStore.Images.Media.DATE_ADDED});
            queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            return contentResolver.query(uri, sImageColumns, queryArgs, null);
        }
        return contentResolver.query(uri, sImageColumns, IMAGE_SELECTION, IMAGE_SELECTIONARGS, IMAGE_SORT_ORDER + limit);
    }

    /**
     * Returns an empty list when no image yields text. Otherwise it returns exactly two entries:
     * the decoded text at index 0 and its image path at index 1.
     */
    public List<String> getScanQRCodeResult(List<String> imageList) {
        List<String> result = new ArrayList<>();
        for (String imagePath : imageList) {
            File file = new File(imagePath);
            // Paths deleted since they were chosen are skipped without logging.
            if (!file.exists()) {
                continue;
            }
            AlbumCostTime.PictureScannedInfo pictureScannedInfo = new AlbumCostTime.PictureScannedInfo();
            String matchContent = null;
            long taskMs = System.currentTimeMillis();
            logScanRecordStart();
            try {
                pictureScannedInfo.mBeginTime = System.currentTimeMillis();
                // If decoding throws, mEndTime stays unset and matchContent stays null, so the
                // attempt is logged as a failure.
                matchContent = mService.decodeAlbumImageFile(file);
                pictureScannedInfo.mEndTime = System.currentTimeMillis();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // Covers the START log call and the decoding together, so it can exceed mEndTime minus
            // mBeginTime.
            long mTimeCost = System.currentTimeMillis() - taskMs;
            if (!TextUtils.isEmpty(matchContent)) {
                logScanRecordSuccess(mTimeCost);
            } else {
                logScanRecordFail(mTimeCost);
            }
            pictureScannedInfo.mPath = imagePath;
            pictureScannedInfo.mToken = matchContent;
            // Every attempt is appended to the shared album cost-time record, whether or not it
            // succeeded.
            CostTimeLogHelper.getAlbumCostTime().mPictureScannedInfo.add(pictureScannedInfo);
            if (!TextUtils.isEmpty(matchContent)) {
                result.add(matchContent);
                result.add(imagePath);
                // Stops at the first image that decodes, so later images are not scanned.
                break;
            }
        }
        return result;
    }

    /**
     * Each path takes the next slot in the 100-slot ring, and duplicates are stored again.
     */
    public void recodeImagePathList(List<String> imagePathList) {
        for (String path : imagePathList) {
            recordQRCodeInCatch(path);
        }
    }

    @SuppressWarnings("deprecation")
    public boolean checkAlbumPermission() {
        return hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void closeQuietly(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        cursor.close();
    }

    private boolean isCursorClosed(Cursor cursor) {
        return cursor == null || cursor.isClosed();
    }

    private boolean isMoreThan24Hours(long timeInMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses strictly greater than one day, so an image exactly 24 hours old still passes.
        return (currentTimeMillis - timeInMillis) > ONE_DAY;
    }

    /**
     * Writes the path to slot KEY_IMAGE_INDEX + 1 while fewer than 100 are recorded; at 100 it
     * wraps to slot 1 and marks the ring as full. For example, index 99 writes image_path_100 and
     * stores 100. The next call writes image_path_1, stores 1 and sets KEY_IS_IN_CATCH_LIMIT to
     * false. The three edits are applied separately.
     */
    private void recordQRCodeInCatch(String path) {
        int hasRecordedCount = mImagePathPreferences.getInt(KEY_IMAGE_INDEX, 0);
        int currIndex = 1;
        if (hasRecordedCount < 100) {
            currIndex = hasRecordedCount + 1;
        } else {
            mImagePathPreferences.edit().putBoolean(KEY_IS_IN_CATCH_LIMIT, false).apply();
        }
        mImagePathPreferences.edit().putString("image_path_" + currIndex, path).apply();
        mImagePathPreferences.edit().putInt(KEY_IMAGE_INDEX, currIndex).apply();
    }

    public boolean hasQRCodeInCatch(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        int hasRecordedCount = mImagePathPreferences.getInt(KEY_IMAGE_INDEX, 0);
        // Before the first wrap, only slots 1 up to the stored index hold paths. After it, all 100
        // may, so all are searched. Index 5 with the flag true checks slots 1 to 5; with the flag
        // false it checks 1 to 100.
        int totalLimitCount = mImagePathPreferences.getBoolean(KEY_IS_IN_CATCH_LIMIT, true) ? hasRecordedCount : 100;

        // An index of 0 means nothing has been recorded.
        if (hasRecordedCount > 0) {
            for (int index = 1; index <= totalLimitCount; index++) {
                String key = "image_path_" + index;
                String value = mImagePathPreferences.getString(key, "");
                if (!TextUtils.isEmpty(path) && path.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isFilePathInBlockList(String path) {
        if (!TextUtils.isEmpty(path)) {
            ArrayList<String> blockList = mKwaiTokenParams.getPathBlockList();
            for (String block : blockList) {
                // This is a plain prefix match, so a block entry of "/a/b" also covers
                // "/a/bc/x.jpg".
                if (!TextUtils.isEmpty(block) && path.startsWith(block)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("ABI")
    private boolean hasPermission(Context context, String permission) {
        // Before Android M, permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return context != null && context.checkSelfPermission(permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Logged before decoding with a timeCost of 0. The success and failure events carry the
     * measured time.
     */
    private void logScanRecordStart() {
        Bundle stringBundle = new Bundle();
        stringBundle.putLong("timeCost", 0);
        Azeroth.get().getLogger().addTaskEvent(TaskEvent.builder()
                .commonParams(CommonParams.builder().sdkName(TokenConfig.SDK_NAME)
                        .subBiz(mKwaiTokenParams.getSubBiz()).build())
                .type("BACKGROUND_TASK_EVENT").action(LOGGER_ACTION)
                .status("START").params(stringBundle).build());
    }

    private void logScanRecordSuccess(long timeCost) {
        Bundle stringBundle = new Bundle();
        stringBundle.putLong("timeCost", timeCost);
        Azeroth.get().getLogger().addTaskEvent(TaskEvent.builder()
                .commonParams(CommonParams.builder().sdkName(TokenConfig.SDK_NAME)
                        .subBiz(mKwaiTokenParams.getSubBiz()).build())
                .type("BACKGROUND_TASK_EVENT").action(LOGGER_ACTION)
                .status("SUCCESS").params(stringBundle).build());
    }

    private void logScanRecordFail(long timeCost) {
        Bundle stringBundle = new Bundle();
        stringBundle.putLong("timeCost", timeCost);
        Azeroth.get().getLogger().addTaskEvent(TaskEvent.builder()
                .commonParams(CommonParams.builder().sdkName(TokenConfig.SDK_NAME)
                        .subBiz(mKwaiTokenParams.getSubBiz()).build())
                .type("BACKGROUND_TASK_EVENT").action(LOGGER_ACTION)
                .status("FAIL").params(stringBundle).build());
    }

    /**
     * time is the MediaStore DATE_ADDED value in seconds.
     */
    class ImageModel {
        public String path;
        public long time;

        public ImageModel(String path, long time) {
            this.path = path;
            this.time = time;
        }

        public String getPath() {
            return path;
        }

        public long getTime() {
            return time;
        }
    }

    /**
     * Orders images so that the most recently added come first.
     */
    class SortByTime implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            ImageModel s1 = (ImageModel) o1;
            ImageModel s2 = (ImageModel) o2;
            return Long.compare(s2.getTime(), s1.getTime());
        }
    }

}
