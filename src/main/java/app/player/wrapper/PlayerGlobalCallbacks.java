/*
 * Keeps a process-wide set of listeners that are told about each newly created player.
 * notifyPlayerCreated installs the default weak-reference registrar once, then hands the player to
 * every listener in the set.
 */
package app.player.wrapper;

import com.kwai.video.player.IKwaiMediaPlayer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayerGlobalCallbacks {
    interface PlayerCreatedListener {
        void onPlayerCreated(IKwaiMediaPlayer player);
    }

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Copy-on-write iteration works over a snapshot, so adding a listener during dispatch does not
     * disturb the loop in progress.
     */
    public static final Set<PlayerCreatedListener> listeners = new CopyOnWriteArraySet<>();

    public static void addListener(PlayerCreatedListener listener) {
        listeners.add(listener);
    }

    public static void notifyPlayerCreated(IKwaiMediaPlayer player) {
        // 先确保默认 Listener 初始化
        if (initialized.compareAndSet(false, true)) {
            addListener(new PlayerRegistry.WeakPlayerRegistrar());
        }
        // 分发 Player 创建事件
        for (PlayerCreatedListener listener : listeners) {
            listener.onPlayerCreated(player);
        }
    }
}
