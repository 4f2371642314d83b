/*
 * Chainable setter contract for a comment list row, implemented by ImageDetailCommentHolder; every
 * method returns the builder so that calls can be strung together.
 */
package app.comment.ui;

import com.kwai.middleware.imp.model.Comment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ImageDetailCommentBuilder {

    ImageDetailCommentBuilder setFromProfileId(String fromProfileId);

    ImageDetailCommentBuilder setComment(Comment comment);

    ImageDetailCommentBuilder setRemindCommentId(String remindCommentId);

    ImageDetailCommentBuilder setOnCommentClick(Function0<Unit> onCommentClick);

    ImageDetailCommentBuilder setOnHeadClick(Function0<Unit> onHeadClick);

    /**
     * The callback is handed a Boolean with the new selection state.
     */
    ImageDetailCommentBuilder setOnSelectionChanged(Function1<? super Boolean, Unit> onSelectionChanged);

    ImageDetailCommentBuilder setOnHighlightEnd(Function0<Unit> onHighlightEnd);

    /**
     * A boxed Integer, so callers may pass null.
     */
    ImageDetailCommentBuilder setPosition(Integer position);

    ImageDetailCommentBuilder setPreDiffUser(boolean preDiffUser);

    ImageDetailCommentBuilder setNextDiffUser(boolean nextDiffUser);

    ImageDetailCommentBuilder setOnTextClick(Function1<? super String, Unit> onTextClick);

    /**
     * Epoxy combines the extra keys with the first one into a single id.
     */
    ImageDetailCommentBuilder id(CharSequence key, CharSequence... otherKeys);
}
