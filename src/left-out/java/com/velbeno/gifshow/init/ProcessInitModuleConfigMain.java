/*
 * Lists the init modules the main process runs at startup, in a fixed order. Most modules are
 * constructed directly. Others come from plugins looked up through PluginManager, and a few are
 * included only when a condition holds at the time of the call.
 */
package com.velbeno.gifshow.init;

import com.velbeno.gifshow.init.module.AppInfoInitModule;
import com.velbeno.gifshow.init.module.CameraRecorderSDKInitModule;
import com.velbeno.gifshow.init.module.CronetInitModule;
import com.velbeno.gifshow.init.module.CurrentUserInitModule;
import com.velbeno.gifshow.init.module.DensityAdapterInitModule;
import com.velbeno.gifshow.init.module.DnsResolverInitModule;
import com.velbeno.gifshow.init.module.MagicEmojiInitModule;
import com.velbeno.gifshow.init.module.NetworkReceiverInitModule;
import com.velbeno.gifshow.init.module.NetworkTypeMonitorInitModule;
import com.velbeno.gifshow.plugin.impl.NetworkDetectPlugin;
import com.velbeno.gifshow.plugin.impl.record.RecordInitPlugin;
import com.velbeno.gifshow.postwork.PostInitPlugin;
import com.velbeno.gifshow.util.rx.AlbumPlugin;
import com.velbeno.utility.plugin.PluginManager;

import app.live.res.DownloadInitializer;
import app.init.InitModule;
import app.modules.BuildInfoModule;
import app.modules.GlobalConfigModule;
import app.modules.InjectorModule;
import app.modules.MapInitModule;
import app.modules.RouterModule;
import app.modules.ProcessLifecycleModule;
import app.popup.PopupInitModule;
import app.prettify.config.PrettifyHolder;

import java.util.LinkedHashSet;
import java.util.Set;

public class ProcessInitModuleConfigMain {

    public static final boolean BLOCK_HIDDEN_API_WARNING = false;

    public static final boolean ENABLE_VIEW_SERVER = false;

    public Set<InitModule> getInitModules() {
        // A LinkedHashSet keeps insertion order, so the add sequence below is the order in which
        // the modules come out. An add equal to a module already present is ignored, and the
        // existing module keeps its first position.
        LinkedHashSet<InitModule> initModules = new LinkedHashSet<>();

        initModules.add(new BuildInfoModule());

        initModules.add(new GlobalConfigModule());

        initModules.add(new CurrentUserInitModule());

        initModules.add(new DensityAdapterInitModule());

        initModules.add(new AppInfoInitModule());
        initModules.add(new InjectorModule());
        initModules.add(new NetworkTypeMonitorInitModule());
        initModules.add(new NetworkReceiverInitModule());

        // The Cronet and DNS resolver modules are included only when the prettify env provider
        // returns false.
        if (!PrettifyHolder.getInstance().getEnvProvider()) {
            initModules.add(new CronetInitModule());
            initModules.add(new DnsResolverInitModule());
        }

        initModules.add(new DownloadInitializer());
        initModules.add(new PopupInitModule());
        //map地图相关init module
        initModules.add(new MapInitModule());

        initModules.add(new MagicEmojiInitModule());
        initModules.add(new CameraRecorderSDKInitModule());
        // Added unconditionally, unlike the record and album modules below, which first check
        // their plugin's availability.
        initModules.add(PluginManager.get(PostInitPlugin.class).getEditDraftInitModule());

        if (PluginManager.get(RecordInitPlugin.class).isAvailable()) {
            initModules.add(PluginManager.get(RecordInitPlugin.class).getCameraShortcutInitModule());
        }

        initModules.add(new RouterModule());

        initModules.add(new ProcessLifecycleModule());

        // The network detector module is built by a new plugin call on every getInitModules, just
        // as the directly constructed modules are.
        initModules.add(PluginManager.get(NetworkDetectPlugin.class).newNetworkDetectorModule());
        // The album module is added only when AlbumPlugin reports itself available; otherwise the
        // set ends with the network detector module.
        if (PluginManager.get(AlbumPlugin.class).isAvailable()) {
            initModules.add(PluginManager.get(AlbumPlugin.class).getInitModule());
        }
        return initModules;
    }
}
