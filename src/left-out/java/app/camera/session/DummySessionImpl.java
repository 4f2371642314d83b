/*
 * Wraps a camera2 capture session as a Session whose work runs on one message thread. Capture,
 * burst, abort, input-surface lookup and close are posted as messages, and handleMessage carries
 * them out against the most recent CameraCaptureSession. Every camera2 state callback stores the
 * session it receives, and onConfigured also opens an ImageWriter on the session's input surface
 * before reporting to stateCallback. close either defers, setting closing and waiting on lock
 * while backgroundTaskCount is positive, or calls realClose. realClose posts the close message and
 * blocks up to three seconds for handleMessage to report success through closeResult.
 */
package app.camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageWriter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.vivo.vcamera.util.BlockingResult;

import app.camera.session.image.ImageReaderWrapper;
import app.camera.session.config.SessionConfig;
import camera.log.CameraLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DummySessionImpl
        extends CameraCaptureSession.StateCallback
        implements Session, Handler.Callback {

    private static final String TAG = "DummySessionImpl";

    // Message codes handled by the message handler
    private static final int MSG_DUMMY_SESSION_CLOSE = 1;
    private static final int MSG_DUMMY_SESSION_VIF_CAPTURE = 2;
    private static final int MSG_DUMMY_SESSION_VIF_CAPTURE_BURST = 3;
    private static final int MSG_DUMMY_SESSION_GET_INPUT_SURFACE = 4;
    private static final int MSG_DUMMY_SESSION_ABORT_CAPTURE = 5;

    /**
     * Identity hash taken at construction and used only in log lines, so messages from several
     * live instances can be told apart.
     */
    public int instanceId = hashCode();

    public Session.SessionStateCallback stateCallback;
    public CameraDeviceWrapper device;
    public String dummyId;

    /**
     * Built with this as its Handler.Callback, so every message sent through it is processed by
     * handleMessage on that looper's thread.
     */
    public Handler messageHandler;
    /**
     * Its looper is the thread realClose refuses to block on.
     */
    public Handler callbackHandler;
    public Handler stateHandler;
    /**
     * Null until a camera2 state callback delivers a session; while it is null, handleMessage logs
     * and drops every message.
     */
    public CameraCaptureSession captureSession = null;

    /**
     * close() reads this count to choose between deferring and closing at once; a value above zero
     * means work is still pending.
     */
    public AtomicInteger backgroundTaskCount = new AtomicInteger(0);

    public ImageWriter imageWriter;
    public int format;
    public Surface surface;
    public ImageReaderWrapper imageReader;

    /**
     * Guards the close decision; close() holds it while checking the count and while waiting or
     * calling realClose.
     */
    public final Object lock = new Object();
    public boolean closing = false;
    /**
     * Replaced by each realClose call before the close message is posted, so handleMessage
     * completes the result that the current caller waits on.
     */
    public BlockingResult<Boolean> closeResult;

    public SessionConfig config;

    @Override
    public SessionConfig getConfig() {
        return config;
    }

    /**
     * Payload carried in Message.obj for a single capture, holding the wrapped request plus the
     * callback and handler passed to CameraCaptureSession.capture.
     */
    private static class SingleRequest {
        public VCaptureRequest request;
        public CaptureCallback callback;
        public Handler handler;
    }

    /**
     * Payload carried in Message.obj for a burst; the list order becomes the burst order given to
     * captureBurst.
     */
    private static class BurstRequest {
        public List<VCaptureRequest> requests;
        public CaptureCallback callback;
        public Handler handler;
    }

    public DummySessionImpl(CameraDeviceWrapper device,
                            String dummyId,
                            SessionConfig config,
                            SessionStateCallback sessionStateCallback,
                            Looper messageHandlerLooper,
                            Looper deviceCallbackHandlerLooper,
                            Looper sessionCallbackHandlerLooper,
                            int imageFormat,
                            int surfaceGroupId) {
        this.device = device;
        this.dummyId = dummyId;
        this.config = config;
        this.stateCallback = sessionStateCallback;
        // Passing this as the callback routes messages into handleMessage instead of a Handler
        // subclass.
        this.messageHandler = new Handler(messageHandlerLooper, this);
        this.callbackHandler = new Handler(deviceCallbackHandlerLooper);
        this.stateHandler = new Handler(sessionCallbackHandlerLooper);
        this.format = imageFormat;
        // The config is validated after the handlers and format are stored.
        config.validate();
        throw null;
    }

    public final void realClose() {
        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] realClose E");
        // Blocking the callback-looper thread for up to three seconds is refused outright; the
        // check compares the caller's looper with that handler's looper.
        if (Looper.myLooper() == callbackHandler.getLooper()) {
            CameraLog.fail("realClose should not be called in DummyCallbackThread");
            throw null;
        }

        closeResult = new BlockingResult<>();
        messageHandler.obtainMessage(MSG_DUMMY_SESSION_CLOSE).sendToTarget();
        // Null and false both count as failure. If captureSession is still null, handleMessage
        // never sets closeResult, so this wait runs the full 3000 ms before failing.
        Boolean result = closeResult.get(3_000, TimeUnit.MILLISECONDS);
        if (result == null || !result) {
            CameraLog.fail("close DummySession: " + dummyId + " failed: " + result);
            throw null;
        }
        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] realClose X");
    }

    @Override
    public void close() {
        CameraLog.debug(TAG, "close called E");
        synchronized (lock) {
            // With pending background work the session is not closed here: closing is set and this
            // thread waits on lock for up to 20 000 ms, then returns whether or not it was
            // notified.
            if (backgroundTaskCount.get() > 0) {
                closing = true;
                CameraLog.debug(TAG, "intent to close DummySession: [Instance: " + instanceId + "]  [DummyId: " + dummyId + "]" +
                        " with backGround task count: " + backgroundTaskCount.get());
                try {
                    CameraLog.debug(TAG, "wait for dummySession be closed");
                    lock.wait(20_000);
                    CameraLog.debug(TAG, "wait for dummySession be closed done");
                } catch (InterruptedException e) {
                    // close() declares no checked exceptions, so the InterruptedException is
                    // rethrown unchecked through sneakyThrow.
                    throw sneakyThrow(e);
                }
            } else {
                CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] close directly");
                // realClose runs while lock is held, so a second close() caller blocks until the
                // close message has been handled or timed out.
                realClose();
            }
        }
        CameraLog.debug(TAG, "close called X");
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            // Reading the field once keeps one session for the whole message even if a state
            // callback replaces the field meanwhile.
            CameraCaptureSession captureSession = this.captureSession;
            Object request = msg.obj;
            if (captureSession != null) {
                switch (msg.what) {
                    case MSG_DUMMY_SESSION_CLOSE:
                        CameraLog.debug(TAG, "Handle message: MSG_DUMMY_SESSION_CLOSE E");
                        // Reader and writer are closed before the capture session, and success is
                        // signalled only after all three closes return; an exception here skips
                        // closeResult.set and lets realClose time out.
                        imageReader.close();
                        imageWriter.close();
                        captureSession.close();
                        closeResult.set(true);
                        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Handle message: MSG_DUMMY_SESSION_CLOSE X");
                        break;
                    case MSG_DUMMY_SESSION_VIF_CAPTURE:
                        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Handle message: MSG_DUMMY_SESSION_VIF_CAPTURE E");
                        SingleRequest singleRequest = (SingleRequest) request;
                        captureSession.capture(singleRequest.request.getRequest(), singleRequest.callback, singleRequest.handler);
                        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Handle message: MSG_DUMMY_SESSION_VIF_CAPTURE X");
                        break;
                    case MSG_DUMMY_SESSION_VIF_CAPTURE_BURST:
                        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Handle message: MSG_DUMMY_SESSION_VIF_CAPTURE_BURST E");
                        BurstRequest burstCapture = (BurstRequest) request;
                        // The VCaptureRequest wrappers are unwrapped into plain CaptureRequests
                        // because captureBurst takes the camera2 type.
                        List<CaptureRequest> list = new ArrayList<>();
                        burstCapture.requests.forEach(r -> {
                            list.add(r.getRequest());
                        });
                        captureSession.captureBurst(list,
                                burstCapture.callback, burstCapture.handler);
                        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Handle message: MSG_DUMMY_SESSION_VIF_CAPTURE_BURST X");
                        break;
                    case MSG_DUMMY_SESSION_ABORT_CAPTURE:
                        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Handle message: MSG_DUMMY_SESSION_ABORT_CAPTURE E "+captureSession);
                        captureSession.abortCaptures();
                        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Handle message: MSG_DUMMY_SESSION_ABORT_CAPTURE X "+captureSession);
                        break;
                    case MSG_DUMMY_SESSION_GET_INPUT_SURFACE:
                        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Handle message: MSG_DUMMY_SESSION_GET_INPUT_SURFACE E "+captureSession);
                        // The input surface is stored on the instance rather than returned, since
                        // the message handler has no caller to hand it back to.
                        this.surface = captureSession.getInputSurface();
                        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Handle message: MSG_DUMMY_SESSION_GET_INPUT_SURFACE X "+captureSession);
                        break;
                    default:
                        // Unknown message codes throw and land in the catch below.
                        throw new IllegalStateException("Unexpected value: " + msg.what);
                }
            } else {
                CameraLog.error(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Failed to handle message[" + msg.what + "]: " + "Session must not be null");
            }
            // Returning false lets the Handler's own handleMessage run as well, which for a plain
            // Handler does nothing.
            return false;
        } catch (Exception e) {
            CameraLog.error(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] Failed to handle message[" + msg.what + "]: " + e.getMessage());
            CameraLog.fail(e.getMessage());
            throw null;
        }
    }

    @Override
    public void onActive(CameraCaptureSession session) {
        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] onActive called");
        // Each state callback overwrites captureSession with the session it is given, so messages
        // always use the latest one reported.
        this.captureSession = session;
    }

    @Override
    public void onCaptureQueueEmpty(CameraCaptureSession session) {
        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] onCaptureQueueEmpty called");
        this.captureSession = session;
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] onClosed called");
        this.captureSession = session;
        stateCallback.onSessionClosed(this);
        throw null;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        CameraLog.error(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] onConfigureFailed called");
        this.captureSession = session;
        stateCallback.onSessionConfigureFailed(this);
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] onConfigured called");
        this.captureSession = session;
        // requireNonNull fails at once if the session exposes no input surface; the writer then
        // uses the image format given to the constructor.
        imageWriter = ImageWriter.newInstance(Objects.requireNonNull(session.getInputSurface()), format);
        stateCallback.onSessionConfigured(this);
        throw null;
    }

    @Override
    public void onReady(CameraCaptureSession session) {
        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] onReady called");
        this.captureSession = session;
    }

    @Override
    public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
        CameraLog.debug(TAG, "[Instance: " + instanceId + "]  [DummyId: " + dummyId + "] onSurfacePrepared called");
        this.captureSession = session;
    }

    @Override
    public String getId() {
        return dummyId;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original exception
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) throwable;
    }
}
