/*
 * Drives the app's zoom, flash and tap-to-focus controllers through Robolectric's camera2 with two
 * lenses, a back one with id 0 and a front one with id 1, and checks the requests that the
 * device's session records. open builds a session whose preview request is made from chained
 * flash, crop-region and AF-scan templates, binds the controllers to it and starts the preview.
 * The tests then change settings and read the repeating request or the latest one-shot capture.
 * All camera work runs on one handler thread, and the test thread waits for it with latches and
 * idle.
 */
package app.camera.zoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import app.camera.af.AfScanListener;
import app.camera.af.AfScanRequestTemplate;
import app.camera.crop.CropRegionRequestTemplate;
import app.camera.executor.CameraCommandExecutor;
import app.camera.flash.FlashModeRequestTemplate;
import app.camera.session.CameraSession2;
import app.camera.session.CaptureResultView;
import app.camera.session.RequestTemplate;
import app.holder.Holder;
import app.vcamera.mode.CameraKeys;
import camera.command.PreviewStartCommand;
import com.vivo.vcamera.core.StandInCameraDevice;
import com.vivo.vcamera.core.StandInCaptureSession;
import com.vivo.vcamera.core.VCameraDevice;
import com.vivo.vcamera.core.VCameraInfo;
import com.vivo.vcamera.facing.CameraFacing;
import com.vivo.vcamera.flash.FlashMode;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * Camera session control as the video mode wires it (VideoMode.onConfigureTemplate): the flash,
 * crop-region (zoom) and AF-scan templates over one preview request, and the app's zoom, flash and
 * touch-focus controllers bound to the session, on the stand-in vendor camera device over
 * Robolectric's camera2. Switching to the front camera rebinds them to the other lens.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSessionControlTest {
  /**
   * Sensor area that both lenses report, 4000 by 3000; the crop and AF rectangles in the asserts
   * use these coordinates.
   */
  private static final Rect ACTIVE_ARRAY = new Rect(0, 0, 4000, 3000);

  /**
   * Camera callbacks, session work and the command executor all run on this thread's handler, so
   * the test thread can block on latches while that work goes on.
   */
  private HandlerThread cameraThread;
  private Handler cameraHandler;
  private CameraManager cameraManager;

  /** One opened camera with the controllers the mode builds, bound to its session. */
  private static final class Mode {
    StandInCameraDevice device;
    StandInCaptureSession session;
    CameraCommandExecutor executor;
    FlashModeController flash;
    CameraZoomController zoom;
    AfScanController touchAf;
    /**
     * afDone is counted down by the AF listener's onAfScanDone; afStarted and afSuccess record
     * what the listener saw and are read once afDone is reached.
     */
    final CountDownLatch afDone = new CountDownLatch(1);
    final AtomicBoolean afStarted = new AtomicBoolean();
    final AtomicBoolean afSuccess = new AtomicBoolean();
  }

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    // openCamera needs the camera permission to be granted first.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    // The two lenses share the same characteristics except facing and sensor orientation; see
    // characteristics.
    shadowOf(cameraManager).addCamera("0", characteristics(CameraCharacteristics.LENS_FACING_BACK));
    shadowOf(cameraManager).addCamera("1", characteristics(CameraCharacteristics.LENS_FACING_FRONT));
    cameraThread = new HandlerThread("camera");
    cameraThread.start();
    cameraHandler = new Handler(cameraThread.getLooper());
  }

  @After
  public void tearDown() {
    // Lets messages that are already queued run before the thread stops.
    cameraThread.quitSafely();
  }

  @Test
  public void zoomFlashFocusAndSwitchingCameras() throws Exception {
    Mode back = open("0");
    assertTrue(back.session.getConfigured());

    // Zoom 2x: the crop region halves around the sensor's centre and goes out on the preview.
    back.zoom.applyZoom(2.0f, true);
    idle(back);
    assertEquals(2.0f, back.zoom.getZoomState().get(), 0f);
    // 2x zoom on the 4000x3000 array gives a 2000x1500 crop centred at (2000, 1500): left
    // 2000-1000 = 1000, top 1500-750 = 750, right 3000, bottom 2250.
    assertEquals(new Rect(1000, 750, 3000, 2250),
        back.session.getRepeatingRequest().get(CaptureRequest.SCALER_CROP_REGION));

    // The user turns the torch on, then the flash on: the back lens gets the flash AE mode.
    back.flash.setFlashMode(FlashMode.TORCH, true);
    idle(back);
    // The flash setting is checked on the latest one-shot capture, not on the repeating request.
    assertEquals(Integer.valueOf(CaptureRequest.FLASH_MODE_TORCH),
        lastCapture(back).get(CaptureRequest.FLASH_MODE));
    back.flash.setFlashMode(FlashMode.ON, true);
    idle(back);
    // With flash ON, the back lens sends the always-flash AE mode and a single flash in the same
    // capture.
    assertEquals(Integer.valueOf(CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH),
        lastCapture(back).get(CaptureRequest.CONTROL_AE_MODE));
    assertEquals(Integer.valueOf(CaptureRequest.FLASH_MODE_SINGLE),
        lastCapture(back).get(CaptureRequest.FLASH_MODE));

    // Tap to focus in the middle of a portrait preview: an AF scan with a region inside the crop
    // region, which the lens reports locked.
    back.touchAf.autoFocus(540f, 960f, new Rect(0, 0, 1080, 1920), back.zoom.getZoomSetting());
    // (540, 960) is the centre of the 1080x1920 preview; autoFocus finishes asynchronously, so the
    // test waits for onAfScanDone instead of calling idle.
    assertTrue(back.afDone.await(5, TimeUnit.SECONDS));
    assertTrue(back.afStarted.get());
    assertTrue(back.afSuccess.get());
    CaptureRequest scan = lastCapture(back);
    // The start trigger appears only in the scan capture; the repeating request stays at IDLE, so
    // the trigger is not sent again with every preview frame.
    assertEquals(Integer.valueOf(CaptureRequest.CONTROL_AF_TRIGGER_START),
        scan.get(CaptureRequest.CONTROL_AF_TRIGGER));
    assertEquals(Integer.valueOf(CaptureRequest.CONTROL_AF_TRIGGER_IDLE),
        back.session.getRepeatingRequest().get(CaptureRequest.CONTROL_AF_TRIGGER));
    assertEquals(Integer.valueOf(CaptureRequest.CONTROL_AF_MODE_AUTO),
        scan.get(CaptureRequest.CONTROL_AF_MODE));
    MeteringRectangle[] regions = scan.get(CaptureRequest.CONTROL_AF_REGIONS);
    assertNotNull(regions);
    Rect region = regions[0].getRect();
    assertTrue(region.width() > 0);
    // The AF region must lie inside the 2x crop region and cover the sensor centre (2000, 1500),
    // which is where the centre tap maps.
    assertTrue(new Rect(1000, 750, 3000, 2250).contains(region));
    assertTrue(region.contains(2000, 1500));

    // Switch to the front camera: the back device closes, the front one gets its own controllers,
    // and its flash never fires the flash AE mode.
    back.device.close();
    // The back device is closed before the front one opens, and each lens gets a fresh Mode with
    // its own controllers.
    assertTrue(back.device.isClosed());
    Mode front = open("1");
    assertTrue(front.device.getInfo().isFrontFacing());
    front.flash.setFlashMode(FlashMode.ON, true);
    idle(front);
    assertEquals(Integer.valueOf(CaptureRequest.CONTROL_AE_MODE_ON),
        lastCapture(front).get(CaptureRequest.CONTROL_AE_MODE));
    front.zoom.applyZoom(1.0f, true);
    idle(front);
    // Zoom 1x gives a crop region equal to the whole active array.
    assertEquals(ACTIVE_ARRAY, front.session.getRepeatingRequest().get(CaptureRequest.SCALER_CROP_REGION));
    front.device.close();
  }

  @Test
  public void previewStartRepeatsThePreviewRequest() throws Exception {
    Mode back = open("0");
    // The preview streams: it is the session's repeating request, not a one-shot capture.
    assertNotNull(back.session.getRepeatingRequest());
    // open alone makes no one-shot capture, so the capture list is empty.
    assertTrue(back.session.getCaptures().isEmpty());
    back.device.close();
  }

  private Mode open(String cameraId) throws Exception {
    Mode mode = new Mode();
    AtomicReference<CameraDevice> opened = new AtomicReference<>();
    CountDownLatch openLatch = new CountDownLatch(1);
    // onError also releases the latch, so a failed open is caught by the null check below instead
    // of waiting out the timeout.
    cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
      @Override public void onOpened(CameraDevice camera) { opened.set(camera); openLatch.countDown(); }
      @Override public void onDisconnected(CameraDevice camera) {}
      @Override public void onError(CameraDevice camera, int error) { openLatch.countDown(); }
    }, cameraHandler);
    assertTrue(openLatch.await(5, TimeUnit.SECONDS));
    assertNotNull(opened.get());

    // The camera info is built from the characteristics that the shadowed manager returns for this
    // id.
    VCameraInfo info = new VCameraInfo(cameraId, cameraManager.getCameraCharacteristics(cameraId));
    mode.device = new StandInCameraDevice(opened.get(), info, cameraHandler);
    mode.executor = new CameraCommandExecutor(cameraHandler);
    mode.flash = new FlashModeController(mode.executor);
    mode.zoom = new CameraZoomController(info, mode.executor);
    mode.touchAf = new AfScanController(info, mode.executor, new AfScanListener() {
      @Override public void onAfScanStarted() { mode.afStarted.set(true); }
      @Override public void onAfScanFailed(CaptureResultView resultView) {}
      @Override public void onAfScanDone(boolean success, CaptureResultView afResult) {
        mode.afSuccess.set(success);
        mode.afDone.countDown();
      }
      @Override public void onAfScanCancelled() {}
    });
    // Facing is read from the camera info; the flash template uses it to tell the front lens from
    // the back one.
    Holder<CameraFacing> facing =
        () -> info.isFrontFacing() ? CameraFacing.FRONT : CameraFacing.BACK;

    CountDownLatch active = new CountDownLatch(1);
    Surface preview = new Surface(new SurfaceTexture(0));
    // Session creation is posted to the camera thread, where the session callbacks and the
    // controllers' commands also run.
    cameraHandler.post(() -> mode.session = mode.device.createSession(
        Collections.singletonList(preview), new CameraSession2.SessionStateListener() {
          @Override public void onSessionConfigured(CameraSession2 session) {}
          @Override public void onSessionConfigureFailed(CameraSession2 session) {}
          @Override public void onSessionActive(CameraSession2 session) {
            RequestTemplate.TemplateBuilder builder = new RequestTemplate.TemplateBuilder(mode.device, null);
            // Each transform wraps the template built so far, so the chain is flash, then crop
            // region, then AF scan; the crop and AF templates both take the zoom controller's
            // setting.
            builder.transform(t -> new FlashModeRequestTemplate(t, (Holder) mode.flash.getModeProvider(), (Holder) facing, false));
            builder.transform(t -> new CropRegionRequestTemplate(t, mode.zoom.getZoomSetting(), mode.zoom.getZoomSetting()));
            builder.transform(t -> new AfScanRequestTemplate(t, info, mode.touchAf.getState(), mode.zoom.getZoomSetting()));
            RequestTemplate previewRequest = new RequestTemplate(builder.build());
            previewRequest.addRepeatingSurfaces(Collections.singletonList(preview));
            // All three controllers are bound to the same session and preview request before the
            // preview starts.
            mode.flash.bindCaptureSession(session, previewRequest);
            mode.touchAf.bindCaptureSession(session, previewRequest);
            mode.zoom.bindCaptureSession(session, previewRequest);
            // PreviewStartCommand makes the preview request the session's repeating request, which
            // the second test checks.
            mode.executor.execute(new PreviewStartCommand(session, previewRequest, VCameraDevice.Template.PREVIEW));
            // Released only after the preview command has been queued, so the idle below lets that
            // command run.
            active.countDown();
          }
          @Override public void onSessionReady(CameraSession2 session) {}
          @Override public void onSurfacePrepared(CameraSession2 session, Surface surface) {}
          @Override public void onCaptureQueueEmpty(CameraSession2 session) {}
          @Override public void onSessionClosed(CameraSession2 session) {}
        }));
    assertTrue(active.await(5, TimeUnit.SECONDS));
    idle(mode);
    // Before any setFlashMode call, the preview goes out with the flash off.
    assertEquals(Integer.valueOf(CaptureRequest.FLASH_MODE_OFF),
        mode.session.getRepeatingRequest().get(CaptureRequest.FLASH_MODE));
    return mode;
  }

  /** Waits until the camera thread has run what the controllers queued. */
  private void idle(Mode mode) throws InterruptedException {
    CountDownLatch latch = new CountDownLatch(1);
    // The handler runs messages in order, so this count-down runs only after everything posted
    // earlier on the camera thread.
    cameraHandler.post(latch::countDown);
    assertTrue(latch.await(5, TimeUnit.SECONDS));
  }

  private static CaptureRequest lastCapture(Mode mode) {
    // Fails with an index error if the session has not recorded any capture yet.
    return mode.session.getCaptures().get(mode.session.getCaptures().size() - 1);
  }

  private static CameraCharacteristics characteristics(int facing) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics shadow = shadowOf(characteristics);
    shadow.set(CameraCharacteristics.LENS_FACING, facing);
    // The front lens reports sensor orientation 270 and the back lens 90; both report an 8x
    // maximum digital zoom.
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION,
        facing == CameraCharacteristics.LENS_FACING_FRONT ? 270 : 90);
    shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, ACTIVE_ARRAY);
    shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8.0f);
    shadow.set(CameraKeys.cameraTypeKey, "Master".getBytes(StandardCharsets.UTF_8));
    return characteristics;
  }
}
