/*
 * Keeps a shared static list of listener holders that register appends to, and runs initAll's
 * three calls on other classes in a fixed order when the class first loads. The list field is
 * declared before the static block, so it already exists during those calls.
 */
package app.debug.toggle;

import com.velbeno.gifshow.debug.PostTestConfigPage;
import com.velbeno.gifshow.music.debug.Register;

import support.core.util.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import player.config.PlayerBootstrap;

public class DebugToggleRegistry {
    public static List<ValueHolder<VisibilityListener>> listeners = new ArrayList<>();

    public static void register(ValueHolder<VisibilityListener> listener) {
        listeners.add(listener);
    }

    static {
        initAll();
    }

    public static void initAll() {
        PlayerBootstrap.init();
        PostTestConfigPage.register();
        Register.register();
    }
}
