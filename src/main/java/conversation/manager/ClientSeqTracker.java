package conversation.manager;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks the client seqs of the messages this client sends: track() when a message goes out,
 * commit() when the server took it, release() when sending ended without that (failed, or the
 * message was dropped). check() tells whether a message is still in flight, isSent() whether it
 * went through; clear() forgets an in-flight one.
 */
public final class ClientSeqTracker {
    private static final ClientSeqTracker INSTANCE = new ClientSeqTracker();

    private final Set<Long> inFlight = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
    private final Set<Long> sent = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());

    private ClientSeqTracker() {
    }

    public static ClientSeqTracker getInstance() {
        return INSTANCE;
    }

    /** The same tracker, under the name the message client calls it by. */
    public static ClientSeqTracker instance() {
        return INSTANCE;
    }

    public void track(long clientSeq) {
        sent.remove(clientSeq);
        inFlight.add(clientSeq);
    }

    public void commit(long clientSeq) {
        inFlight.remove(clientSeq);
        sent.add(clientSeq);
    }

    public void release(long clientSeq) {
        inFlight.remove(clientSeq);
    }

    /** True while the message with this client seq is being sent. */
    public boolean check(long clientSeq) {
        return inFlight.contains(clientSeq);
    }

    public void clear(long clientSeq) {
        inFlight.remove(clientSeq);
    }

    public boolean isSent(long clientSeq) {
        return sent.contains(clientSeq);
    }
}
