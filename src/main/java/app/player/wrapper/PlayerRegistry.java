/*
 * Tracks created players through weak references, so the list never keeps a player alive. The
 * registrar that PlayerGlobalCallbacks installs appends each new player in a task given to
 * Utils.runOnUiThread, after it drops entries whose player has been collected.
 */
package app.player.wrapper;

import com.kwai.video.player.IKwaiMediaPlayer;
import com.velbeno.utility.Utils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PlayerRegistry {
    public static final List<WeakReference<IKwaiMediaPlayer>> players = new LinkedList<>();

    public static List getPlayers() {
        return players;
    }

    static class WeakPlayerRegistrar implements PlayerGlobalCallbacks.PlayerCreatedListener {
        public WeakPlayerRegistrar() {
        }

        @Override
        public void onPlayerCreated(IKwaiMediaPlayer player) {
            Utils.runOnUiThread(() -> {
                // Pruning happens on every registration, so cleared entries live only until the
                // next player is created.
                for (Iterator<WeakReference<IKwaiMediaPlayer>> iterator = getPlayers().iterator(); iterator.hasNext(); ) {
                    WeakReference<IKwaiMediaPlayer> ref = iterator.next();
                    // A cleared reference means its player was garbage-collected; removing it
                    // through the iterator avoids a ConcurrentModificationException on the
                    // LinkedList.
                    if (ref.get() == null) {
                        iterator.remove();
                    }
                }
                getPlayers().add(new WeakReference<>(player));
            });
        }
    }
}
