/*
 * Singleton RxJava Function that runs a SharePageParam.Builder through
 * LocalAlbumUtils.applySharePageParam and then returns that builder.
 */
package app.album.action;

import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.record.album.LocalAlbumUtils;

import io.reactivex.functions.Function;

public final class ShareBuilderConverter implements Function {

    public static final ShareBuilderConverter INSTANCE = new ShareBuilderConverter();

    private ShareBuilderConverter() {
    }

    @Override
    public final Object apply(Object o) {
        // Any input that is not a SharePageParam.Builder fails here with ClassCastException.
        SharePageParam.Builder builder = (SharePageParam.Builder) o;
        LocalAlbumUtils.applySharePageParam(builder);
        // The instance it received comes back, not a new builder.
        return builder;
    }
}
