package app.player.wrapper;

import com.kwai.player.KwaiRepresentation;
import com.kwai.video.player.IKwaiRepresentationListener;
import com.velbeno.utility.Log;

import java.util.List;

/**
 * Forwards native representation callbacks to the MediaPlayerImpl's single representation
 * listener, then to its event listeners.
 */
public class RepresentationListenerAdapter implements IKwaiRepresentationListener {
    public final MediaPlayerImpl player;

    public RepresentationListenerAdapter(MediaPlayerImpl player) {
        this.player = player;
    }

    @Override
    public int onSelectRepresentation(List<KwaiRepresentation> representations) {
        // Reset first so that with no listener this returns 0, and a value from an earlier
        // callback never leaks into this result.
        MediaPlayerImpl.setLastErrorCode(player, 0);
        if (MediaPlayerImpl.getRepresentationListener(player) != null) {
            MediaPlayerImpl.setLastErrorCode(player,
                    MediaPlayerImpl.getRepresentationListener(player).onSelectRepresentation(representations));
        } else {
            Log.w("KwaiMediaPlayerImpl", MediaPlayerImpl.debugStringOf(player) + "No Representation listener when select");
        }
        // Returns what the listener chose, read back through the same field.
        return MediaPlayerImpl.getLastErrorCode(player);
    }

    @Override
    public void representationChangeEnd(int newRepId) {
        MediaPlayerImpl.logFor(player, "representationChangeEnd " + newRepId);
        // newRepId goes into the same field that onSelectRepresentation returns from.
        MediaPlayerImpl.setLastErrorCode(player, newRepId);
        // The single representation listener is notified before the event listeners, both here and
        // in representationChangeStart.
        if (MediaPlayerImpl.getRepresentationListener(player) != null) {
            MediaPlayerImpl.getRepresentationListener(player).representationChangeEnd(newRepId);
        }
        for (RepresentationListener listener : MediaPlayerImpl.getEventListeners(player)) {
            listener.representationChangeEnd(newRepId);
        }
    }

    @Override
    public void representationChangeStart(int prevRepId, int newRepId) {
        MediaPlayerImpl.logFor(player, "representationChangeStart " + prevRepId + " " + newRepId);
        MediaPlayerImpl.setLastErrorCode(player, newRepId);
        if (MediaPlayerImpl.getRepresentationListener(player) != null) {
            MediaPlayerImpl.getRepresentationListener(player).representationChangeStart(prevRepId, newRepId);
        }
        for (RepresentationListener listener : MediaPlayerImpl.getEventListeners(player)) {
            listener.representationChangeStart(prevRepId, newRepId);
        }
    }
}
