/*
 * Singleton RxJava Function that runs a SharePageParam.Builder through
 * ReviewActivity.applyEditingAction and then returns that builder.
 */
package app.album.action;

import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.record.album.ReviewActivity;

import io.reactivex.functions.Function;

public final class ReviewShareConverter implements Function {

    public static final ReviewShareConverter INSTANCE = new ReviewShareConverter();

    private ReviewShareConverter() {
    }

    @Override
    public final Object apply(Object o) {
        // Any input that is not a SharePageParam.Builder fails here with ClassCastException.
        SharePageParam.Builder builder = (SharePageParam.Builder) o;
        ReviewActivity.applyEditingAction(builder);
        // The instance it received comes back, not a new builder.
        return builder;
    }
}
