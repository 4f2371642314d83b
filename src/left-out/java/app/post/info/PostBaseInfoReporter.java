/*
 * RxJava mapping step that calls PostBaseInfoManager.identity on each item and then emits that
 * item as is, leaving the stream's values and types unchanged.
 */
package app.post.info;

import com.velbeno.gifshow.util.PostBaseInfoManager;

import io.reactivex.functions.Function;

public final class PostBaseInfoReporter implements Function {
    public static final PostBaseInfoReporter INSTANCE = new PostBaseInfoReporter();

    private PostBaseInfoReporter() {
    }

    @Override
    public final Object apply(Object obj) {
        PostBaseInfoManager.identity(obj);
        return obj;
    }
}
