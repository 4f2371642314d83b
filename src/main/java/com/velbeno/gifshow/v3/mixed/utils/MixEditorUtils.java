/*
 * Static helpers for the mix editor: an experiment flag check, a one-shot callback after layout, a
 * rate-limited haptic tick, conversion between seconds and timeline pixels, and a deep copy of an
 * editor project. vibrate is the only method that reads and writes the shared static
 * sLastVibrateTime.
 */
package com.velbeno.gifshow.v3.mixed.utils;

import android.app.Service;
import android.os.Vibrator;
import android.view.View;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import app.experiment.ABTestManager;

public final class MixEditorUtils {
    public final static String TAG = "MixEditorUtils";
    public static final String LONG_VIDEO_OBVIOUS = "enableLongVideoObviousADR";
    public static final long VIBRATE_INTERVAL = 300;
    public static final long VIBRATE_DURATION = 20;
    public static long sLastVibrateTime = 0;

    public static boolean newFullVideoButton1() {
        int exp = ABTestManager.getInt(LONG_VIDEO_OBVIOUS);
        Log.d(TAG, "newFullVideoButton1: exp=" + exp);
        // Only an experiment value of exactly 1 turns the feature on; any other value means off.
        return exp == 1;
    }

    public static void runAfterLayout(@NonNull View view, @NonNull Runnable runnable) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself before running, so the runnable fires on the first
                // layout pass after the call and never again.
                view.removeOnLayoutChangeListener(this);
                runnable.run();
            }
        });
        // Requesting layout forces a pass, so the listener fires even when nothing else would
        // trigger a re-layout.
        view.requestLayout();
    }

    public static void vibrate() {
        // A call within 300 ms of the last accepted call is dropped, and the timestamp is updated
        // only for accepted calls.
        if (CommonUtil.since(sLastVibrateTime) < VIBRATE_INTERVAL) {
            return;
        }
        sLastVibrateTime = CommonUtil.now();
        Vibrator vibrator = (Vibrator) CommonUtil.context().getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public static int time2Width(double time) {
        // The cast truncates toward zero. At 75 px per second, 2.5 s gives 187 px; width2Time(187)
        // then gives about 2.49 s, so a round trip can lose a fraction.
        return (int) (time * MixConstants.THUMB_WIDTH_PER_SEC);
    }

    public static double width2Time(double width) {
        return width / MixConstants.THUMB_WIDTH_PER_SEC;
    }

    public static EditorSdk2.VideoEditorProject copy(@NonNull EditorSdk2.VideoEditorProject project) {
        try {
            // Serializing the project and merging the bytes into a fresh message gives an
            // independent deep copy. The copy's projectId is reset to 0. A parse failure returns
            // null, so callers must check for null.
            final byte[] bytes = MessageNano.toByteArray(project);
            EditorSdk2.VideoEditorProject projectCopy = new EditorSdk2.VideoEditorProject();
            MessageNano.mergeFrom(projectCopy, bytes);
            projectCopy.projectId = 0;
            return projectCopy;
        } catch (InvalidProtocolBufferNanoException e) {
            return null;
        }
    }
}
