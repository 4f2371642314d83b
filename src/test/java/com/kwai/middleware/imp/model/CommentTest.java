/*
 * Builds two comments that share ids and one user and differ only in liked count, then checks
 * hashCode and equals both tell them apart.
 */
package com.kwai.middleware.imp.model;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Comments that hash differently must not be equal. */
public class CommentTest {
  @Test
  public void differentLikeCountIsNotEqual() {
    Comment a = new Comment("object", "comment");
    a.mCommentUser = new CommentUser();
    a.mCommentUser.mUserId = "user";
    Comment b = new Comment("object", "comment");
    // Sharing one CommentUser instance leaves mLikedCount as the only difference.
    b.mCommentUser = a.mCommentUser;
    b.mLikedCount = 3;

    assertNotEquals(a.hashCode(), b.hashCode());
    assertNotEquals(a, b);
  }
}
