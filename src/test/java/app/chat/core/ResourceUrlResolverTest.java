package app.chat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import app.chat.im.core.uri.ResourceUri;
import app.im.sdk.core.util.UploadUriRegistry;
import com.kwai.imsdk.msg.KwaiMsg;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The IM resource config turns resources into download urls, survives a restart, and local files are told from remote ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceUrlResolverTest {

  private static String config(int version) throws Exception {
    JSONObject rule = new JSONObject().put("type", 2).put("channel", "grp")
        .put("url", "https://files.test/get?id={RESOURCE_ID}").put("scale", "&w={w}&h={h}");
    JSONObject backup = new JSONObject().put("type", 2).put("url", "https://backup.test/{RESOURCE_ID}");
    JSONObject data = new JSONObject()
        .put("defaultRule", new JSONObject().put("type", -1).put("url", "https://default.test/{RESOURCE_ID}"))
        .put("rules", new org.json.JSONArray().put(rule))
        .put("backupRules", new JSONObject().put("2", new org.json.JSONArray().put(backup)));
    return new JSONObject().put("name", "resource").put("version", version).put("data", data.toString()).toString();
  }

  @Test
  public void resolvesByChannelWithBackupsAndKeepsTheConfig() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ResourceUrlResolver resolver = ResourceUrlResolver.getInstance("test-biz");
    resolver.setContext(app);
    resolver.updateToken(config(7));
    assertEquals(7, resolver.getConfigVersion());

    assertEquals(Arrays.asList("https://files.test/get?id=abc", "https://backup.test/abc"),
        resolver.resolveUrlsWith(new ResourceUri("grp://abc"), ResolveOptions.DEFAULT));
    assertEquals(Arrays.asList("https://files.test/get?id=abc&w=10&h=20"),
        resolver.resolveUrls(new ResourceUri("grp://abc", 10, 20)));
    assertEquals(Arrays.asList("https://default.test/xyz"), resolver.resolveUrls(new ResourceUri("other://xyz")));

    ResourceUrlResolver restarted = new ResourceUrlResolver("test-biz");
    restarted.setContext(app);
    restarted.initialize();
    assertEquals(7, restarted.getConfigVersion());
  }

  @Test
  public void localAndRemoteFiles() {
    assertTrue(ResourceUrlResolver.isLocalResource("/sdcard/a.jpg"));
    assertTrue(ResourceUrlResolver.isLocalResource("file:///sdcard/a.jpg"));
    assertFalse(ResourceUrlResolver.isLocalResource("https://x.test/a.jpg"));
    assertTrue(ResourceUrlResolver.isResourceUrl("/sdcard/a.jpg"));
    assertFalse(ResourceUrlResolver.isResourceUrl("grp://abc"));

    KwaiMsg msg = new KwaiMsg(0, "peer");
    msg.setClientSeq(5);
    UploadUriRegistry.getInstance().register(msg, "/sdcard/a.jpg", Uri.parse("file:///sdcard/a.jpg"));
    assertEquals("/sdcard/a.jpg", UploadUriRegistry.getInstance().getSourcePath(msg));
    UploadUriRegistry.getInstance().update(msg, Uri.parse("file:///cache/a.jpg"));
    assertEquals(Uri.parse("file:///cache/a.jpg"), UploadUriRegistry.getInstance().getLocalUri(msg));
  }
}
