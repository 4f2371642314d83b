/*
 * Opens the web activity on the LIVE_AUTH entry and asks the record plugin to start the
 * live-authentication camera for a result, with two prompt steps. It builds the camera activity
 * from the intent that was recorded, waits for the preview, taps record and follows the prompt as
 * the recording goes on. When the submit dialog appears it confirms it, and checks that the
 * activity finishes with RESULT_OK after one upload to the backend. The result is then handed back
 * to the web activity, so the callback gets a snapshot path that points to a decodable thumbnail
 * beside the encoded clip. waitUntil advances the main looper's clock so the timed recording can
 * move forward.
 */
package com.velbeno.gifshow.camera.authenticate.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.popup.ids.WidgetIds;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.util.VideoThumbUtils;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.bridge.JsVideoCaptureParams;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.R;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The live-authentication recording as a web page (the LIVE_AUTH entry) asks the record plugin for
 * it: the page shows the steps' prompts as the fixed-length clip records, and at its end asks to
 * submit; the clip is encoded, its thumbnail saved, the video uploaded to the server, and the page
 * hands the thumbnail's path back to the caller's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAuthenticateTest {

  @Test
  public void recordedClipIsUploadedAndItsSnapshotReturned() throws Exception {
    // The backend state is kept so the number of uploads can be counted at the end.
    BackendState state = StandInBackend.start().state();
    Application app = RuntimeEnvironment.getApplication();
    RecordPlugin plugin = PluginManager.get(RecordPlugin.class);
    // Runs the plugin's application-start step by hand before any of its activities are built.
    plugin.getInitModule().onApplicationCreate(app);
    // Camera and audio permissions are granted up front so the preview and recording are not
    // blocked by a permission check.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    KwaiWebViewActivity web = Robolectric.buildActivity(KwaiWebViewActivity.class,
        KwaiWebViewActivity.intentBuilderWithUrl(app, WebEntryUrls.LIVE_AUTH).build()).setup().get();

    // With the portrait turned off, the person_outline view is expected to be GONE.
    JsVideoCaptureParams params = new JsVideoCaptureParams();
    params.mShowUserPortrait = false;
    // Times are in milliseconds: the first step runs from 0 to 5000 and the second from 5000 for
    // 5500 more, ending at 10500.
    params.mRecordSteps = Arrays.asList(step(0, 5000, "Look ahead"), step(5000, 5500, "Turn your head"));
    // One-element arrays let the lambda store the callback's values, since a lambda can only
    // capture locals that are effectively final.
    Intent[] result = new Intent[1];
    int[] code = new int[1];
    // The callback with request code 11 runs only when the web activity receives the result.
    plugin.startLiveAuthenticateCameraActivityForResult(web, params, 11, (requestCode, resultCode, data) -> {
      code[0] = resultCode;
      result[0] = data;
    });
    // Robolectric records the intent for the result instead of launching anything, so the camera
    // activity is built from it by hand below.
    ShadowActivity.IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
    assertEquals(LiveAuthenticateCameraActivity.class.getName(), started.intent.getComponent().getClassName());
    LiveAuthenticateCameraActivity activity =
        Robolectric.buildActivity(LiveAuthenticateCameraActivity.class, started.intent).setup().get();
    LiveAuthenticateFragment page = (LiveAuthenticateFragment) activity.getFragment();
    View root = page.requireView();
    TextView tips = root.findViewById(R.id.tv_shoot_tips);
    // Checks are made only once the camera helper reports a live preview.
    waitUntil(() -> page.getCameraHelper().isPreviewing());
    assertEquals(View.GONE, root.findViewById(R.id.person_outline).getVisibility());
    assertEquals("Look ahead", tips.getText().toString());

    // one tap records the whole clip; the prompts follow its progress
    root.findViewById(R.id.record_btn).performClick();
    waitUntil(() -> page.getCameraHelper().isRecording());
    // The record button stays disabled while the clip is recording.
    assertFalse(root.findViewById(R.id.record_btn).isEnabled());
    // 6000 ms falls inside the second step (5000 to 10500), so its prompt is showing.
    waitUntil(() -> page.mRecordedDuration >= 6000);
    assertEquals("Turn your head", tips.getText().toString());

    // at 10.5 s the page asks to submit the clip
    waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    // The dialog appears only once the recorded duration has reached the controller's maximum.
    assertTrue(page.mRecordedDuration >= LiveAuthenticateController.MAX_RECORD_DURATION);
    View submit = ShadowDialog.getLatestDialog().findViewById(WidgetIds.positive);
    assertEquals(app.getString(R.string.live_auth_submit), ((TextView) submit).getText().toString());
    submit.performClick();

    // The activity finishes only after the submitted clip has been handled, so the upload count
    // and result can be read right after.
    waitUntil(activity::isFinishing);
    // Exactly one upload is recorded under "live_auth".
    assertEquals(1, state.uploads("live_auth"));
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent data = shadowOf(activity).getResultIntent();
    // Hands the camera activity's result to the web activity as if it had returned, which invokes
    // the callback registered above.
    shadowOf(web).receiveResult(started.intent, shadowOf(activity).getResultCode(), data);
    assertEquals(Activity.RESULT_OK, code[0]);
    String snapshot = result[0].getStringExtra("snapshot");
    // the thumbnail saved beside the encoded clip
    File video = page.mEncodeHelper.mOutputVideoFile;
    assertTrue(video.exists());
    assertEquals(VideoThumbUtils.getJpgFile(video).getAbsolutePath(), snapshot);
    // A non-null bitmap shows the saved thumbnail is a readable image.
    assertNotNull(BitmapFactory.decodeFile(snapshot));
  }

  private static JsVideoCaptureParams.RecordStep step(long start, long duration, String text) {
    JsVideoCaptureParams.RecordStep step = new JsVideoCaptureParams.RecordStep();
    step.mStartTime = start;
    step.mDuration = duration;
    step.mText = text;
    return step;
  }

  /**
   * A small functional interface so waitUntil accepts both lambdas and method references such as
   * activity::isFinishing.
   */
  private interface Condition {
    boolean holds();
  }

  /**
   * Gives up after 30 s of wall-clock time. Each pass moves the looper clock 100 ms but sleeps
   * only 10 ms, so the looper can run about ten times faster than real time. A condition still
   * false at the deadline fails the final assert.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      // the looper's clock moves on too, so the camera's timed progress runs
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
    assertTrue(condition.holds());
  }
}
