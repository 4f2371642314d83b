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
import com.velbeno.gifshow.plugin.impl.memory.MemoryOpenParam;
import com.velbeno.gifshow.plugin.impl.memory.MemoryPlugin;
import com.velbeno.gifshow.v3.editor.plugin.EffectsPlugin;
import com.velbeno.utility.core.IocState;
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
 * mock whose methods answer false/0/""/null.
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

    // The memory page's plugin has no factory in the build: the caller gets the mock.
    MemoryPlugin memory = PluginManager.get(MemoryPlugin.class);
    assertNotNull(memory);
    assertTrue(Proxy.isProxyClass(memory.getClass()));
    assertFalse(memory.isAvailable());
    assertNull(memory.buildMemoryIntent(app, new MemoryOpenParam()));
  }
}
