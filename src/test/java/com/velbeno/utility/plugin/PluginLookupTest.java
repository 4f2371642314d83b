package com.velbeno.utility.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.velbeno.gifshow.plugin.impl.edit.EffectsPluginImpl;
import com.velbeno.gifshow.plugin.impl.edit.EffectsPluginImplFactory;
import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.merchant.MerchantPlugin;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.plugin.impl.music.MusicPlugin;
import com.velbeno.gifshow.plugin.impl.payment.PaymentPlugin;
import com.velbeno.gifshow.plugin.impl.prettify.BeautifyPlugin;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.plugin.impl.webview.WebViewPlugin;
import com.velbeno.gifshow.plugin.impl.webview.WebViewPluginImpl;
import com.velbeno.gifshow.prettify.plugin.FilterPluginImpl;
import com.velbeno.gifshow.prettify.v4.prettify.PrettifyPluginImpl;
import com.velbeno.gifshow.v3.editor.plugin.EffectsPlugin;
import com.velbeno.utility.core.IocState;
import com.zensarel.hlg.ksposter.music.HlgMusicPluginImpl;
import com.zensarel.hlg.ksposter.publish.HlgEditPluginImpl;
import com.zensarel.hlg.ksposter.publish.HlgPublishPluginImpl;
import app.page.callback.PageFinishCallback2;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In the started app, PluginManager builds its registry from PluginConfig: every interface a factory
 * registered resolves to its implementation, and an interface with no factory in the build is the
 * mock whose methods answer false/0/""/null. Each interface a caller in the build gets is named.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginLookupTest {

  @Test
  public void registeredPluginsResolveAndMissingOnesAreMocked() throws Exception {
    Application app = RuntimeEnvironment.getApplication();

    List<IocState> registry = PluginManager.dumpState();
    boolean effectsRegistered = false;
    for (IocState state : registry) {
      // Class.toString(): "interface a.b.Foo" -> "class a.b.FooFactory".
      Class<?> intf = Class.forName(state.mInterface.substring("interface ".length()));
      Plugin plugin = PluginManager.get(intf.asSubclass(Plugin.class));
      assertTrue(state.mInterface, intf.isInstance(plugin));
      assertFalse(state.mInterface, Proxy.isProxyClass(plugin.getClass()));
      assertTrue(state.mInterface, plugin.isAvailable());
      if (intf == EffectsPlugin.class) {
        effectsRegistered = true;
        assertEquals(EffectsPluginImplFactory.class.toString(), state.mFactory);
      }
    }
    assertTrue(effectsRegistered);

    // get() hands out the one shared instance, create() a new one each time.
    EffectsPlugin effects = PluginManager.get(EffectsPlugin.class);
    assertTrue(effects instanceof EffectsPluginImpl);
    assertSame(effects, PluginManager.get(EffectsPlugin.class));
    assertNotSame(effects, PluginManager.create(EffectsPlugin.class));
    assertEquals(new HashSet<>(Arrays.asList("repeat", "slow_motion", "reverse")),
        effects.getTimeEffectsLogNames());

    // Each interface a caller in the build gets: the ones whose implementation is in the build
    // resolve to it (the publish plugin hands the share page its callback) ...
    assertTrue(PluginManager.get(PrettifyPlugin.class) instanceof PrettifyPluginImpl);
    assertTrue(PluginManager.get(FilterPlugin.class) instanceof FilterPluginImpl);
    assertTrue(PluginManager.get(WebViewPlugin.class) instanceof WebViewPluginImpl);
    assertTrue(PluginManager.get(PublishPlugin.class) instanceof HlgPublishPluginImpl);
    assertTrue(new SharePageParam.Builder(app).mIPageCallBack instanceof PageFinishCallback2);
    // The editor plugin is the app's own, with the AI cut off, and the edit page's param builder
    // takes its callback from it.
    assertTrue(PluginManager.get(EditPlugin.class) instanceof HlgEditPluginImpl);
    assertTrue(new EditPageParam.Builder().mIPageCallBack instanceof PageFinishCallback2);
    // The music plugin is the app's own too, and hands out a play-time log helper.
    assertTrue(PluginManager.get(MusicPlugin.class) instanceof HlgMusicPluginImpl);
    assertNotNull(PluginManager.get(MusicPlugin.class).getMusicPlayTimeLogHelper());
    // ... and the ones whose implementation waits outside the build get the mock, so a web page is
    // never taken for a merchant page and the payment plugin has no manager.
    for (Class<? extends Plugin> missing : Arrays.asList(
        BeautifyPlugin.class, MerchantPlugin.class, PaymentPlugin.class)) {
      Plugin plugin = PluginManager.get(missing);
      assertTrue(missing.getName(), Proxy.isProxyClass(plugin.getClass()));
      assertFalse(missing.getName(), plugin.isAvailable());
    }
    assertFalse(PluginManager.get(MerchantPlugin.class).isMerchantUrl("https://m.example/shop"));
    assertNull(PluginManager.get(PaymentPlugin.class).getPaymentManager());
  }
}
