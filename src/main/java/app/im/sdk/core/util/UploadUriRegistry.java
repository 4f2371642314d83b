package app.im.sdk.core.util;

import android.net.Uri;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers where a message's file is on this device: registered with the file's path when the file
 * is uploaded, updated when a received file has been downloaded. Keyed by the message's
 * conversation (target type and target) and client seq.
 */
public final class UploadUriRegistry {

    private static final UploadUriRegistry INSTANCE = new UploadUriRegistry();

    private final Map<String, Uri> localUris = new ConcurrentHashMap<>();
    private final Map<String, String> sourcePaths = new ConcurrentHashMap<>();

    private UploadUriRegistry() {
    }

    public static UploadUriRegistry getInstance() {
        return INSTANCE;
    }

    private static String keyOf(KwaiMsg msg) {
        return msg.getTargetType() + "_" + msg.getTarget() + "_" + msg.getClientSeq();
    }

    /** The file a message is sending: its original path and the uri of the file that is uploaded. */
    public void register(KwaiMsg msg, String filePath, Uri uri) {
        if (msg == null || uri == null) {
            return;
        }
        String key = keyOf(msg);
        localUris.put(key, uri);
        if (filePath != null) {
            sourcePaths.put(key, filePath);
        }
    }

    /** The local copy of a message's file, once downloaded. */
    public void update(KwaiMsg msg, Uri uri) {
        if (msg == null || uri == null) {
            return;
        }
        localUris.put(keyOf(msg), uri);
    }

    public Uri getLocalUri(KwaiMsg msg) {
        return msg == null ? null : localUris.get(keyOf(msg));
    }

    public String getSourcePath(KwaiMsg msg) {
        return msg == null ? null : sourcePaths.get(keyOf(msg));
    }

    public void remove(KwaiMsg msg) {
        if (msg != null) {
            String key = keyOf(msg);
            localUris.remove(key);
            sourcePaths.remove(key);
        }
    }
}
