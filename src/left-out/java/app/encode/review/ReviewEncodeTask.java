/*
 * RxJava Function that takes a draft list as input and lets ReviewWorkspaceHelper.applyToBuilders
 * update the share-page and encode-request builders captured at construction, then emits the
 * encode builder.
 */
package app.encode.review;

import com.velbeno.gifshow.activity.preview.ReviewWorkspaceHelper;
import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.encode.EncodeRequest;

import io.reactivex.functions.Function;

import java.util.List;

public final class ReviewEncodeTask implements Function {
    private final SharePageParam.Builder shareBuilder;
    private final EncodeRequest.Builder encodeBuilder;

    public ReviewEncodeTask(SharePageParam.Builder shareBuilder, EncodeRequest.Builder encodeBuilder) {
        this.shareBuilder = shareBuilder;
        this.encodeBuilder = encodeBuilder;
    }

    @Override
    public final Object apply(Object draft) {
        SharePageParam.Builder shareBuilder = this.shareBuilder;
        EncodeRequest.Builder encodeBuilder = this.encodeBuilder;
        // The input is cast to List without a check, so a non-List value throws ClassCastException
        // before the helper runs.
        ReviewWorkspaceHelper.applyToBuilders(shareBuilder, encodeBuilder, (List) draft);
        // The share builder is not emitted; its changes stay visible only to holders of that same
        // instance.
        return encodeBuilder;
    }
}
