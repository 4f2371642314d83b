/*
 * Declares the remote comment operations a backend must provide: paged comment and sub-comment
 * lists, posting and replying, liking, deleting, pinning, counting, locating, picture upload and
 * reporting. Every call takes an extra map of additional parameters and delivers its result
 * through an RxJava Observable.
 */
package com.kwai.middleware.imp;

import com.kwai.middleware.imp.model.CommentAddResponse;
import com.kwai.middleware.imp.model.CommentCountResponse;
import com.kwai.middleware.imp.model.CommentListResponse;
import com.kwai.middleware.imp.model.CommentPicture;
import com.kwai.middleware.imp.model.StickyResult;
import com.kwai.middleware.imp.model.SubCommentListResponse;
import com.kwai.middleware.imp.model.UploadResult;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface CommentApiService {
  /**
   * Fixed strings for implementations: a gateway path and two parameter names.
   */
  String INFRA_GATEWAY = "/rest/zt/comment/";
  String DOMAIN_ID_KEY = "subBiz";
  String KWAI_PRODUCT_NAME = "kpn";

  String getSubBiz();

  Observable<CommentListResponse> getCommentList(String biz, String pageCursor, Map<String, Object> extra);

  /**
   * Sub-comments are listed per parent commentId and paged by their own cursor.
   */
  Observable<SubCommentListResponse> getSubCommentList(String biz, String commentId, String pageCursor,
                                                       Map<String, Object> extra);

  Observable<CommentAddResponse> addComment(String biz, String target, String content,
                                            Map<String, Object> extra, Map<String, Object> attach);

  /**
   * Differs from addComment only by the extra reply argument next to target.
   */
  Observable<CommentAddResponse> replyComment(String biz, String target, String reply, String content,
                                              Map<String, Object> extra, Map<String, Object> attach);

  Observable<Integer> likeComment(String comment, Map<String, Object> extra);

  Observable<Integer> cancelLikeComment(String comment, Map<String, Object> extra);

  Observable<Integer> deleteComment(String comment, Map<String, Object> extra);

  /**
   * Takes a list of ids, so several comments can be pinned in one call.
   */
  Observable<StickyResult> stickyComments(String biz, List<String> commentIds, Map<String, Object> extra);

  Observable<CommentCountResponse> countAllComments(String biz, Map<String, Object> extra);

  Observable<CommentListResponse> locateCommentList(String biz, String host, Map<String, Object> extra);

  /**
   * pictures must not be null, and the results come back as one UploadResult that wraps a list.
   */
  Observable<UploadResult<List<CommentPicture>>> uploadPictures(@NonNull List<File> pictures,
                                                                Map<String, Object> extra);

  /**
   * Unlike the other calls, this one also takes a webviewUrl.
   */
  Observable<Integer> reportComment(String webviewUrl, String biz, String id, String reasonId, String type,
                                    Map<String, Object> extra);
}
