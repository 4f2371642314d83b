/*
 * Callable that hands a stored file and encode-request builder to PreviewEncodeUtil.applyFile when
 * run, then yields that same builder so a later step can keep filling it.
 */
package app.encode.review;

import com.velbeno.gifshow.activity.preview.PreviewEncodeUtil;
import com.velbeno.gifshow.encode.EncodeRequest;

import java.io.File;
import java.util.concurrent.Callable;

public final class PreviewEncodeFileTask implements Callable {
    private final File file;
    private final EncodeRequest.Builder builder;

    public PreviewEncodeFileTask(File file, EncodeRequest.Builder builder) {
        this.file = file;
        this.builder = builder;
    }

    @Override
    public final Object call() {
        File file = this.file;
        EncodeRequest.Builder builder = this.builder;
        PreviewEncodeUtil.applyFile(file, builder);
        // The builder returned is the one passed to the constructor.
        return builder;
    }
}
