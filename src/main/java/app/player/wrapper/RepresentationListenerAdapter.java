/*
 * Relays native representation events to one KwaiMediaPlayerImpl, and reaches that player's state
 * only through that class's static accessors. Each callback also writes the player's last error
 * code. Selection stores the listener's answer, or 0 if there is no listener. Both change
 * callbacks store the new representation id, so that one field holds error codes and
 * representation ids alike.
 */
package app.player.wrapper;

import com.kwai.player.KwaiRepresentation;
import com.kwai.video.player.IKwaiRepresentationListener;
import com.velbeno.utility.Log;

import java.util.List;

/**
 * Forwards native representation callbacks to the KwaiMediaPlayerImpl's single representation
 * listener, then to its event listeners.
 */
public class RepresentationListenerAdapter implements IKwaiRepresentationListener {
    /**
     * Final and passed to every accessor call, so each adapter serves exactly one player.
     */
    public final KwaiMediaPlayerImpl player;

    public RepresentationListenerAdapter(KwaiMediaPlayerImpl player) {
        this.player = player;
    }

    @Override
    public int onSelectRepresentation(List<KwaiRepresentation> representations) {
        // Resetting to 0 first makes 0 the result when no representation listener is set, for
        // example when selection happens before one is attached.
        KwaiMediaPlayerImpl.setLastErrorCode(player, 0);
        if (KwaiMediaPlayerImpl.representationListenerOf(player) != null) {
            KwaiMediaPlayerImpl.setLastErrorCode(player,
                    KwaiMediaPlayerImpl.representationListenerOf(player).onSelectRepresentation(representations));
        } else {
            Log.w("KwaiMediaPlayerImpl", KwaiMediaPlayerImpl.debugStringOf(player) + "No Representation listener when select");
        }
        // The result is read back from the player, so the return value is whatever was stored
        // above.
        return KwaiMediaPlayerImpl.lastErrorCodeOf(player);
    }

    @Override
    public void representationChangeEnd(int newRepId) {
        KwaiMediaPlayerImpl.logFor(player, "representationChangeEnd " + newRepId);
        // Stores the id itself, so after representationChangeEnd(3), lastErrorCodeOf reads 3.
        KwaiMediaPlayerImpl.setLastErrorCode(player, newRepId);
        if (KwaiMediaPlayerImpl.representationListenerOf(player) != null) {
            KwaiMediaPlayerImpl.representationListenerOf(player).representationChangeEnd(newRepId);
        }
        // Event listeners run after the single listener, and they still run when that listener is
        // absent.
        for (RepresentationListener listener : KwaiMediaPlayerImpl.eventListenersOf(player)) {
            listener.representationChangeEnd(newRepId);
        }
    }

    @Override
    public void representationChangeStart(int prevRepId, int newRepId) {
        KwaiMediaPlayerImpl.logFor(player, "representationChangeStart " + prevRepId + " " + newRepId);
        KwaiMediaPlayerImpl.setLastErrorCode(player, newRepId);
        if (KwaiMediaPlayerImpl.representationListenerOf(player) != null) {
            KwaiMediaPlayerImpl.representationListenerOf(player).representationChangeStart(prevRepId, newRepId);
        }
        for (RepresentationListener listener : KwaiMediaPlayerImpl.eventListenersOf(player)) {
            listener.representationChangeStart(prevRepId, newRepId);
        }
    }
}
