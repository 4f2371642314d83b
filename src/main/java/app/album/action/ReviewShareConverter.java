package app.album.action;

import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.record.album.ReviewActivity;

import i.c.d.o_2;

public final class ReviewShareConverter implements o_2 {

    public static final ReviewShareConverter INSTANCE = new ReviewShareConverter();

    private ReviewShareConverter() {
    }

    @Override
    public final Object apply(Object o) {
        // Any input that is not a SharePageParam.Builder throws ClassCastException. The same
        // builder is returned after the call.
        SharePageParam.Builder builder = (SharePageParam.Builder) o;
        ReviewActivity.applyEditingAction(builder);
        return builder;
    }
}
