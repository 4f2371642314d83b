/*
 * Registers for accelerometer events when a capture starts, and unregisters on stop, interruption,
 * finish and pause. mSampling says whether a listener is registered; it gates each event and keeps
 * startSampling from registering twice. Each accepted event appends an [x, y, z] JSONArray to the
 * camera helper's VideoContext.
 */
package com.velbeno.gifshow.camera.record.video.sample;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Samples how the phone moves while a segment is recorded: the accelerometer's x, y and z, at
 * most every SAMPLE_INTERVAL_MS, go into the recording's VideoContext motion samples, which the
 * page stores ("MotionArray") when the recording is finished.
 */
public class RecordSamplingController extends RecordController implements SensorEventListener {

    /**
     * Minimum gap between stored samples, in milliseconds of elapsedRealtime.
     */
    public static final long SAMPLE_INTERVAL_MS = 200L;

    public SensorManager mSensorManager;
    public boolean mSampling;
    public long mLastSampleTime;

    public RecordSamplingController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void onCaptureStart() {
        super.onCaptureStart();
        startSampling();
    }

    @Override
    public void onCaptureStop() {
        stopSampling();
        super.onCaptureStop();
    }

    @Override
    public void onCaptureInterrupted() {
        stopSampling();
        super.onCaptureInterrupted();
    }

    @Override
    public void onCaptureFinish() {
        stopSampling();
        super.onCaptureFinish();
    }

    @Override
    public void onPause() {
        // Frees the sensor while paused. Within this class, sampling restarts only on the next
        // onCaptureStart.
        stopSampling();
        super.onPause();
    }

    public void startSampling() {
        Context context = mHostFragment.getContext();
        if (mSampling || context == null) {
            return;
        }
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = mSensorManager != null ? mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        if (sensor == null) {
            return;
        }
        // registerListener returns false when registration fails. mSampling then stays false, so
        // stopSampling does not unregister and events are ignored.
        mSampling = mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        // Zero lets the first event after a start pass the interval check.
        mLastSampleTime = 0;
    }

    public void stopSampling() {
        if (mSampling && mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        mSampling = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = SystemClock.elapsedRealtime();
        // Checking mSampling also drops events delivered after unregistering. Example: events at
        // 1000, 1060, 1120 and 1210 ms store samples at 1000 and 1210, since 1210 - 1000 = 210 is
        // at least 200.
        if (!mSampling || mCameraHelper == null || now - mLastSampleTime < SAMPLE_INTERVAL_MS
                || event.values == null || event.values.length < 3) {
            return;
        }
        VideoContext videoContext = mCameraHelper.getVideoContext();
        JSONArray sample = new JSONArray();
        try {
            // put(double) throws for NaN or infinite values. The whole sample is then dropped and
            // mLastSampleTime is not advanced, so the next event is tried at once.
            sample.put((double) event.values[0]).put((double) event.values[1]).put((double) event.values[2]);
        } catch (JSONException e) {
            return;
        }
        videoContext.mMotionSamples.put(sample);
        mLastSampleTime = now;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
