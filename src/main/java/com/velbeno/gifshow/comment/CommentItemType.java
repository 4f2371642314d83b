/*
 * Lists integer codes for comment list item kinds. The values skip 4 and 8, and runtime retention
 * keeps the annotation visible to reflection.
 */
package com.velbeno.gifshow.comment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommentItemType {
    int ROOT_COMMENT = 1;
    int SUB_COMMENT = 2;

    int MORE_COMMENT = 3;
    int HOT_MORE_COMMENT = 6;
    int HOT_COMMENT_DIVIDER = 7;

    int BIG_MARQUEE_USER_INFO = 5;
    int FOLDED_HEADER_VIEW = 9;
}
