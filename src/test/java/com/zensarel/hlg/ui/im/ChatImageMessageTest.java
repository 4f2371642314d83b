package com.zensarel.hlg.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.chat.core.ResourceUrlResolver;
import app.feed.epoxy.models.ConversationUtils;
import app.im.KwaiIMManager;
import app.im.SendCallback;
import app.proto.message.content.ImageContent;
import app.proto.message.nano.ForwardItem;
import com.idlefish.flutterboost.containers.FlutterFragment;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.msg.ImageMsg;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.ImConversationDto;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import neptune.flutter.NeptuneManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * In a private chat the signed-in user sends a picture: the image message uploads its file to the
 * stand-in backend, which names it back as a resource uri, and the IM link stand-in (the messaging
 * server) then holds an image message for the other user whose content carries that uri, which
 * resolves to a download url the other side can show.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatImageMessageTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void sendingAnImageUploadsItAndTheOtherSideGetsAnImageMessage() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "1001", "pass-token"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(Looper.getMainLooper()).idle();

    // The chat with user 2003, opened from the profile's message button; its page signs in to IM.
    FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ConversationUtils.INSTANCE.createOrOpenConversation(
        profile, new ImConversationDto("2003"), "guest_version", false, false, "PRIVATE_CHAT");
    Intent started = shadowOf(profile).getNextStartedActivity();
    ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
    assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FlutterFragment);
    DartExecutor dart = NeptuneManager.Companion.getInstance().getEngine().getDartExecutor();
    MethodChannel.MethodCallHandler nativeMethods = (MethodChannel.MethodCallHandler)
        dart.getMessageHandler("com.zensarel.hlg.flutter/chat/native/method");
    nativeMethods.onMethodCall(new MethodCall("imLogin", null), new NoReply());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(KwaiSignalManager.getInstance().isSendAvailableState());

    // A picture from the gallery.
    File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "holiday.png");
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(picture)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    int uploadsBefore = StandInBackend.running().state().uploads("im_resource");

    // Signing in also fetches the IM resource config (how a message's resource uri becomes a url).
    long ready = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (ResourceUrlResolver.getResourceConfig().isEmpty() && System.currentTimeMillis() < ready) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }

    ImageMsg image = new ImageMsg(0, "2003", picture.getAbsolutePath());
    Outcome outcome = new Outcome();
    KwaiIMManager.getDefault().sendMessage(image, outcome);
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (outcome.done == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("send: " + outcome.error, Boolean.TRUE, outcome.done);

    // The file went to the backend, and the message names it by the uri the backend gave.
    assertEquals(uploadsBefore + 1, StandInBackend.running().state().uploads("im_resource"));
    String uri = image.getUploadUri();
    assertTrue(uri, uri.startsWith("ks://"));

    // The other side's message: an image message with that uri.
    List<ForwardItem> held = KwaiSignalManager.getInstance().getServerMessages("2003", 0);
    assertEquals(1, held.size());
    ForwardItem item = held.get(0);
    assertEquals(1, item.msgType);
    assertEquals(1001L, item.fromUser.uid);
    ImageContent content = ImageContent.parseFrom(item.content);
    assertEquals(uri, content.uri);
    assertTrue(content.size > 0);

    ImageMsg received = new ImageMsg(0, "1001", (String) null, item.content);
    received.handleContent(item.content);
    assertEquals(uri, received.getUploadUri());
    List<String> urls = received.getOriginUrl();
    assertFalse("download urls of " + uri, urls.isEmpty());
    assertNotNull(urls.get(0));
  }

  private static final class Outcome extends SendCallback {
    volatile Boolean done;
    volatile String error;

    @Override public void onSendFailed(KwaiMsg message, int errorCode, String errorMessage) {
      error = errorCode + " " + errorMessage;
      done = false;
    }

    @Override public void onSendSuccess(KwaiMsg message) {
      done = true;
    }
  }

  private static final class NoReply implements MethodChannel.Result {
    @Override public void success(Object result) {}
    @Override public void error(String code, String message, Object details) {}
    @Override public void notImplemented() {}
  }
}
