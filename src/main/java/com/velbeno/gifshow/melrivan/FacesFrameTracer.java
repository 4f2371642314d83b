/*
 * Watches the per-frame face list from a WesterosFrameAttributesDumpProcessor and picks the male
 * face with the largest rectangle. It reports that face at most once per 32 ms: it takes the
 * bounding box of the face's landmark points and maps both corners through the surface view on the
 * UI thread before calling the callback. start() attaches the listener and stop() detaches it.
 */
package com.velbeno.gifshow.melrivan;

import com.kwai.camerasdk.models.FaceData;
import com.kwai.camerasdk.models.Gender;
import com.kwai.camerasdk.models.Point;
import com.kwai.camerasdk.models.Rect;
import com.kwai.video.westeros.processors.WesterosFrameAttributesDumpProcessor;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import java.util.List;

public class FacesFrameTracer {
    public static final String TAG = "FaceTracer";

    public interface FaceTraceCallBack {
        void onMaleFacePosUpdate(Point topLeft, Point rightBottom);
    }
    public static final long CALLBACK_MIN_INTERVAL = 32;
    public final WesterosFrameAttributesDumpProcessor mProcessor;
    public final FaceTraceCallBack mCallBack;
    public final MelriVan mMelriVan;
    /**
     * Static, so every tracer instance shares one throttle clock.
     */
    public static long sLastCallBackTs = 0;

    public FacesFrameTracer(MelriVan melriVan, FaceTraceCallBack callBack) {
        mMelriVan = melriVan;
        mProcessor = new WesterosFrameAttributesDumpProcessor();
        mCallBack = callBack;
    }

    /**
     * Used only to compare faces, so the sign convention of the edges does not matter as long as
     * it is the same for every face.
     */
    private float area(Rect rect) {
        return (rect.getBottom() - rect.getTop()) * (rect.getRight() - rect.getLeft());
    }

    private void onFacesArray(List<FaceData> faceDataList) {
        FaceData maxMaleFaceData = null;
        for (FaceData f : faceDataList) {
            if (f.getGender() == Gender.kGenderMale) {
                // The strict comparison keeps the earlier face when two areas are equal.
                if (maxMaleFaceData == null || area(f.getRect()) > area(maxMaleFaceData.getRect())) {
                    maxMaleFaceData = f;
                }
            }
        }
        if (maxMaleFaceData == null) {
            return;
        }
        // Example: with the last callback at 1000 ms, a frame at 1020 ms is dropped (20 < 32),
        // while a frame at 1032 ms passes and resets the clock.
        if (System.currentTimeMillis() - sLastCallBackTs < CALLBACK_MIN_INTERVAL) {
            return;
        }
        sLastCallBackTs = System.currentTimeMillis();
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so the maxima
        // start just above zero. With no landmark points, the minima stay at Float.MAX_VALUE.
        float maxX = Float.MIN_VALUE, maxY = Float.MIN_VALUE;
        for (Point p : maxMaleFaceData.getLandmark().getPointsList()) {
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        final float finalMinX = minX, finalMinY = minY, finalMaxX = maxX, finalMaxY = maxY;

        // The surface view is checked again on the UI thread because it may have been cleared
        // after the frame arrived.
        Utils.runOnUiThread(() -> {
            if (mMelriVan.getVideoSurfaceView() == null) {
                return;
            }
            Point p1 = mMelriVan.getVideoSurfaceView().a(Point.newBuilder().setX(finalMinX).setY(finalMinY).build());
            Point p2 = mMelriVan.getVideoSurfaceView().a(Point.newBuilder().setX(finalMaxX).setY(finalMaxY).build());
            mCallBack.onMaleFacePosUpdate(p1,p2);
        });
    }

    public WesterosFrameAttributesDumpProcessor getProcessor() {
        return mProcessor;
    }

    public void start() {
        Log.d(TAG, "start");
        mProcessor.setFacesArrayListener(this::onFacesArray);
        mProcessor.start();
    }

    public void stop() {
        Log.d(TAG, "stop");
        mProcessor.setFacesArrayListener(null);
        mProcessor.stop();
    }
}
