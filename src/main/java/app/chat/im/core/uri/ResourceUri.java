package app.chat.im.core.uri;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A resource the IM server stores, named as scheme://resourceId (e.g. ks://abc). The scheme picks
 * the channel, the id is put into the download rule's {RESOURCE_ID}; w and h ask for a scaled copy.
 */
public class ResourceUri {

    public final String scheme;
    public final String resourceId;
    public final int width;
    public final int height;

    public ResourceUri(String uri) {
        this(uri, 0, 0);
    }

    public ResourceUri(String uri, int width, int height) {
        Uri parsed = Uri.parse(uri == null ? "" : uri);
        this.scheme = parsed.getScheme();
        String id = parsed.getHost();
        if (TextUtils.isEmpty(id)) {
            id = parsed.getSchemeSpecificPart();
        }
        if (id != null && parsed.getPath() != null && !TextUtils.isEmpty(parsed.getHost())) {
            id = id + parsed.getPath();
        }
        this.resourceId = id == null ? "" : id;
        this.width = width;
        this.height = height;
    }

    public boolean isScaled() {
        return width > 0 && height > 0;
    }

    @Override
    public String toString() {
        return scheme + "://" + resourceId;
    }
}
