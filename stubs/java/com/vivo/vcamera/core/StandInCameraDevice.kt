// Stand-in for the vendor camera SDK's device and capture session (com.vivo.vcamera): a VCameraDevice
// over a platform camera2 CameraDevice. Requests go to the platform capture session; like a camera
// HAL, the session reports one completed result per submitted request (on its own result thread),
// echoing the request's 3A, flash and crop settings, with an AF that locks when triggered.
package com.vivo.vcamera.core

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.impl.CameraMetadataNative
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import app.camera.session.AbstractCaptureSession
import app.camera.session.CameraSession2
import app.camera.session.TotalCaptureResultView
import app.camera.session.VCaptureRequest
import app.camera.session.VRequest
import app.camera.session.listener.CameraStateListener

class StandInCameraDevice(
    private val device: CameraDevice,
    val info: VCameraInfo,
    private val handler: Handler
) : VCameraDevice {
    private var listener: CameraStateListener? = null
    private var session: StandInCaptureSession? = null
    private var closed = false

    override fun setListener(listener: CameraStateListener?) {
        this.listener = listener
    }

    /** The open capture session, or null before createSession has configured one. */
    override fun getCaptureConfig(): CameraSession2? = session?.takeIf { it.configured }

    override fun createRequest(template: VCameraDevice.Template): VCaptureRequest.CaptureRequestBuilder {
        return VCaptureRequest.CaptureRequestBuilder(device.createCaptureRequest(template.code))
    }

    /** A preview request that keeps the result it was made from. */
    override fun createCustomRequest(view: TotalCaptureResultView): VCaptureRequest.CaptureRequestBuilder {
        return VCaptureRequest.CaptureRequestBuilder(
            device.createCaptureRequest(VCameraDevice.Template.PREVIEW.code), view)
    }

    override fun close() {
        if (closed) return
        closed = true
        session?.close()
        device.close()
    }

    override fun isClosed(): Boolean = closed

    override fun getId(): String = device.id

    /**
     * Configures a capture session on the surfaces. The state listener hears onSessionConfigured,
     * then onSessionActive, on the device handler.
     */
    fun createSession(surfaces: List<Surface>, stateListener: CameraSession2.SessionStateListener): StandInCaptureSession {
        session?.close()
        val newSession = StandInCaptureSession(surfaces, stateListener, handler)
        session = newSession
        @Suppress("DEPRECATION")
        device.createCaptureSession(surfaces, newSession, handler)
        return newSession
    }
}

class StandInCaptureSession(
    private val surfaces: List<Surface>,
    private val stateListener: CameraSession2.SessionStateListener,
    private val handler: Handler
) : AbstractCaptureSession() {
    private var platformSession: CameraCaptureSession? = null
    private val resultThread = HandlerThread("stand-in-camera-results").apply { start() }
    private val resultHandler = Handler(resultThread.looper)
    private var sequence = 0
    private var afState = CaptureResult.CONTROL_AF_STATE_INACTIVE
    var configured = false
        private set

    /** The request now repeating (the preview), null when stopped. */
    @Volatile
    var repeatingRequest: CaptureRequest? = null
        private set

    /** Every one-shot request submitted, in order. */
    val captures: MutableList<CaptureRequest> = java.util.Collections.synchronizedList(ArrayList())

    override fun onConfigured(session: CameraCaptureSession) {
        platformSession = session
        configured = true
        stateListener.onSessionConfigured(this)
        stateListener.onSessionActive(this)
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        stateListener.onSessionConfigureFailed(this)
    }

    override fun capture(request: VRequest): Int {
        val session = platformSession ?: return -1
        val built = request.requestBuilder?.build() ?: return -1
        captures.add(built.request)
        session.capture(built.request, null, handler)
        return report(session, built, request.captureCallback)
    }

    override fun setRepeating(request: VRequest): Int {
        val session = platformSession ?: return -1
        val built = request.requestBuilder?.build() ?: return -1
        repeatingRequest = built.request
        session.setRepeatingRequest(built.request, null, handler)
        return report(session, built, request.captureCallback)
    }

    /** Works out the frame's result and delivers it to the request's listener on the result thread. */
    private fun report(session: CameraCaptureSession, built: VCaptureRequest, listener: CameraSession2.CaptureListener): Int {
        val id = ++sequence
        val result = resultFor(built.request)
        val forwarder = CaptureCallbackForwarder(listener, built)
        resultHandler.post { forwarder.onCaptureCompleted(session, built.request, result) }
        return id
    }

    private fun resultFor(request: CaptureRequest): TotalCaptureResult {
        synchronized(this) {
            when (request.get(CaptureRequest.CONTROL_AF_TRIGGER)) {
                CaptureRequest.CONTROL_AF_TRIGGER_START -> afState = CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                CaptureRequest.CONTROL_AF_TRIGGER_CANCEL -> afState = CaptureResult.CONTROL_AF_STATE_INACTIVE
            }
            val result = TotalCaptureResult(CameraMetadataNative(), sequence)
            // The result's own metadata (the constructor takes its contents over natively, which a
            // desktop JVM does not do), filled with what this frame reports.
            val metadata = RESULTS_FIELD.get(result) as CameraMetadataNative
            metadata.set(CaptureResult.CONTROL_AF_STATE, afState)
            request.get(CaptureRequest.CONTROL_AF_TRIGGER)?.let { metadata.set(CaptureResult.CONTROL_AF_TRIGGER, it) }
            request.get(CaptureRequest.CONTROL_AF_MODE)?.let { metadata.set(CaptureResult.CONTROL_AF_MODE, it) }
            request.get(CaptureRequest.CONTROL_AE_MODE)?.let { metadata.set(CaptureResult.CONTROL_AE_MODE, it) }
            request.get(CaptureRequest.FLASH_MODE)?.let { metadata.set(CaptureResult.FLASH_MODE, it) }
            request.get(CaptureRequest.SCALER_CROP_REGION)?.let { metadata.set(CaptureResult.SCALER_CROP_REGION, it) }
            return result
        }
    }

    override fun getGlobalParameters() = settingsMap

    private companion object {
        val RESULTS_FIELD: java.lang.reflect.Field =
            CaptureResult::class.java.getDeclaredField("mResults").apply { isAccessible = true }
    }

    override fun stopRepeating() {
        repeatingRequest = null
        platformSession?.stopRepeating()
    }

    override fun close() {
        configured = false
        platformSession?.close()
        platformSession = null
        resultThread.quitSafely()
    }

    override fun getSurfaceId(surface: Surface): String = surfaces.indexOf(surface).toString()

    override fun getSurfaceIds(): List<String> = surfaces.indices.map { it.toString() }

    override fun getSurfaces(): List<Surface> = surfaces
}
