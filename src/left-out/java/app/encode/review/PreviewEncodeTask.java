/*
 * Callable that, when run, passes its stored encode-request builder and KtvInfo to
 * PreviewEncodeUtil.applyKtvInfo and returns the same builder, so the result can feed the next
 * step of a chain.
 */
package app.encode.review;

import com.velbeno.gifshow.activity.preview.PreviewEncodeUtil;
import com.velbeno.gifshow.encode.EncodeRequest;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;

import java.util.concurrent.Callable;

public final class PreviewEncodeTask implements Callable {
    private final EncodeRequest.Builder builder;
    private final KtvInfo ktvInfo;

    public PreviewEncodeTask(EncodeRequest.Builder builder, KtvInfo ktvInfo) {
        this.builder = builder;
        this.ktvInfo = ktvInfo;
    }

    @Override
    public final Object call() {
        EncodeRequest.Builder builder = this.builder;
        // No null check is done here on ktvInfo or the builder.
        PreviewEncodeUtil.applyKtvInfo(builder, ktvInfo);
        return builder;
    }
}
