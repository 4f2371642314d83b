/*
 * Chained setters for a feed, text id, two flags and four Kotlin callbacks. Each setter returns
 * the builder so calls can be strung together. ImageDetailButtonModel implements them by routing
 * each value through an apply method that checks for mutation.
 */
package app.comment.ui;

import com.zensarel.hlg.model.main.feed.Feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ImageDetailButtonBuilder {
    ImageDetailButtonBuilder setFeed(Feed feed);

    ImageDetailButtonBuilder setId(CharSequence charSequence);

    ImageDetailButtonBuilder setOnCommentClick(Function0<Unit> function0);

    ImageDetailButtonBuilder setOnLikeChanged(Function1<? super Boolean, Unit> function1);

    ImageDetailButtonBuilder setOnMoreClick(Function0<Unit> function0);

    ImageDetailButtonBuilder setOnShareClick(Function0<Unit> function0);

    ImageDetailButtonBuilder setShowShareIcon(boolean showShareIcon);

    ImageDetailButtonBuilder setTriggerLike(boolean triggerLike);
}
