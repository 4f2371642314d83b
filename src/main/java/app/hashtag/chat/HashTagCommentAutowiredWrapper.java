/*
 * Subclasses ARouter's TypeWrapper with HashTagComment as its type argument, so the wrapper
 * carries that generic type at runtime; the constructor also keeps the given autowired injector in
 * a final field.
 */
package app.hashtag.chat;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.ui.components.hashtag.HashTagChatButtonFragment$$ARouter$$Autowired;
import com.zensarel.hlg.ui.components.hashtag.HashTagComment;

public class HashTagCommentAutowiredWrapper extends TypeWrapper<HashTagComment> {

    public final HashTagChatButtonFragment$$ARouter$$Autowired autowiredTarget;

    public HashTagCommentAutowiredWrapper(HashTagChatButtonFragment$$ARouter$$Autowired autowiredTarget) {
        this.autowiredTarget = autowiredTarget;
    }
}
