package app.im.sdk.core.uri;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells a file that already stands on a server (its uri has a scheme other than file:// or
 * content://, e.g. https:// or a resource scheme) from a local one that still has to be uploaded.
 */
public final class RemoteUri {

    private RemoteUri() {
    }

    public static boolean isRemoteUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        String scheme = Uri.parse(uri).getScheme();
        return !TextUtils.isEmpty(scheme)
                && !"file".equalsIgnoreCase(scheme)
                && !"content".equalsIgnoreCase(scheme);
    }
}
