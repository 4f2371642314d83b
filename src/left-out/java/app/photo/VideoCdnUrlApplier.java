/*
 * Guava Function that passes the captured single CDNUrl and the incoming VideoMeta to
 * QPhoto.applyVideoCdnUrl. It returns that CDNUrl, not the meta; any non-VideoMeta input fails the
 * cast.
 */
package app.photo;

import com.kuaishou.android.model.mix.VideoMeta;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import com.google.common.base.Function;

public final class VideoCdnUrlApplier implements Function {
    private final CDNUrl url;

    public VideoCdnUrlApplier(CDNUrl url) {
        this.url = url;
    }

    @Override
    public final Object apply(Object meta) {
        CDNUrl url = this.url;
        QPhoto.applyVideoCdnUrl(url, (VideoMeta)meta);
        return this.url;
    }
}
