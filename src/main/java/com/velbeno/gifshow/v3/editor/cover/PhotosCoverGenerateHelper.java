package com.velbeno.gifshow.v3.editor.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Pair;

import com.kuaishou.edit.draft.AssetSegment;
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils;
import com.velbeno.gifshow.player.photos.NewFilterProcessor;
import com.velbeno.utility.Log;

/**
 * Makes a photo work's cover from its pictures: one picture as it is, several side by side at the
 * height of the first, each with the work's filter when it has a processor.
 */
public class PhotosCoverGenerateHelper {
    private static final String TAG = "PhotosCoverGenerateHelper";
    /** The longest side a decoded picture keeps. */
    private static final int MAX_SIDE = 1080;

    private final Context mContext;

    public PhotosCoverGenerateHelper(Context context) {
        mContext = context;
    }

    /** The cover of these pictures, or null when one of them cannot be read. */
    public Bitmap generateInitialCover(Pair<AssetSegment, NewFilterProcessor>[] pictures) {
        Bitmap[] bitmaps = new Bitmap[pictures.length];
        int height = 0;
        int width = 0;
        for (int i = 0; i < pictures.length; i++) {
            Bitmap bitmap = decode(PictureDraftUtils.getAssetSegmentFinalPicturePath(pictures[i].first));
            if (bitmap == null) {
                Log.e(TAG, "generateInitialCover can not decode " + pictures[i].first.getFile());
                return null;
            }
            if (pictures[i].second != null) {
                pictures[i].second.process(bitmap);
            }
            if (i == 0) {
                height = bitmap.getHeight();
            }
            bitmaps[i] = bitmap;
            width += Math.round(bitmap.getWidth() * (height * 1f / bitmap.getHeight()));
        }
        if (bitmaps.length == 1) {
            return bitmaps[0];
        }
        Bitmap cover = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cover);
        int left = 0;
        for (Bitmap bitmap : bitmaps) {
            int w = Math.round(bitmap.getWidth() * (height * 1f / bitmap.getHeight()));
            canvas.drawBitmap(bitmap, null, new Rect(left, 0, left + w, height), null);
            left += w;
        }
        return cover;
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }
}
