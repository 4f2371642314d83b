/*
 * RxJava mapping step that passes each item to PostBaseInfoManager.identityAlt and then emits that
 * same item unchanged, so it can sit in a chain without altering values.
 */
package app.post.info;

import com.velbeno.gifshow.util.PostBaseInfoManager;

import io.reactivex.functions.Function;

public final class PostBaseInfoRecorder implements Function {
    public static final PostBaseInfoRecorder INSTANCE = new PostBaseInfoRecorder();

    private PostBaseInfoRecorder() {
    }

    @Override
    public final Object apply(Object obj) {
        PostBaseInfoManager.identityAlt(obj);
        return obj;
    }
}
