package com.kwai.middleware.imp;

import static com.kwai.middleware.imp.Const.ZT_PARAM_KEY_PIC_IDS;
import static com.kwai.middleware.imp.Const.ZT_PARAM_KEY_TARGET_NAME;
import static com.kwai.middleware.imp.util.PreConditions.checkArgument;
import static com.kwai.middleware.imp.util.PreConditions.checkNotNull;
import static com.kwai.middleware.imp.util.StringUtils.getStringNotNull;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.kwai.middleware.imp.internal.CommentException;
import com.kwai.middleware.imp.model.Comment;
import com.kwai.middleware.imp.model.CommentAddResponse;
import com.kwai.middleware.imp.model.CommentCountResponse;
import com.kwai.middleware.imp.model.CommentListResponse;
import com.kwai.middleware.imp.model.CommentPicture;
import com.kwai.middleware.imp.model.SubComment;
import com.kwai.middleware.imp.model.UploadResult;
import com.kwai.middleware.imp.util.CollectionUtils;
import com.kwai.middleware.imp.util.KwaiErrorConsumer;
import com.kwai.middleware.imp.util.KwaiSuccessConsumer;
import com.kwai.middleware.imp.util.KwaiValueCallback;

import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @see Const
 * @see AbstractPageLoader
 * @see PageLoader
 */
public class CommentManager {

  /**
   * Upper bound on reply content length, counted in String.length() units. Only the six-argument
   * replyComment enforces it: 256 characters pass, and 257 fail with code 1001.
   */
  public static final int COMMENT_LEN_LIMIT = 256;

  /**
   * handleFirstPage reads this without a null check. So init must run before a first page loads
   * through getCommentPageLoader or getLocatePageLoader.
   */
  public static CommentConfig sConfig = null;

  // 全局共用同一个 factory
  public static CommentServiceFactory sServiceFactory = null;

  /**
   * Obtained once per manager from the factory, keyed by mDomainId.
   */
  public volatile CommentApiService mApiService;

  public String mDomainId;

  public CommentManager(String domainId) {
    mDomainId = domainId;
  }

  /**
   * 评论管理类需要注册生效后才能正常工作
   */
  public static void register(CommentServiceFactory factory) {
    // Only managers that have not yet built their service pick up a newly registered factory.
    // Existing managers keep the service they already cached.
    sServiceFactory = factory;
  }

  /**
   * 额外的配置
   */
  public static void init(CommentConfig config) {
    sConfig = config;
  }

  /**
   * 多例模式
   */
  public static final class LazyHolder {

    /**
     * Holds one manager per domainId, including a null key, which HashMap accepts. Nothing here
     * removes entries, so each instance lives as long as the class.
     */
    public final static Map<String, CommentManager> MULTITON =
        Collections.synchronizedMap(new HashMap<>());
  }

  /**
   * 获取评论管理类实例
   *
   * @param domainId 业务身份标识
   * @return {@link CommentManager} instance
   */
  public static CommentManager get(String domainId) {
    // The unlocked check skips the lock once an entry exists. The second check inside the lock
    // stops two threads that both missed from each creating a manager for the same domainId.
    if (!LazyHolder.MULTITON.containsKey(domainId)) {
      synchronized (LazyHolder.class) {
        if (!LazyHolder.MULTITON.containsKey(domainId)) {
          LazyHolder.MULTITON.put(domainId, new CommentManager(domainId));
        }
      }
    }
    return LazyHolder.MULTITON.get(domainId);
  }

  private CommentApiService getApiService() {
    // Fails before any lock is taken when register has not been called.
    checkNotNull(sServiceFactory, "factory must be register!");
    // Same double check as get: only one thread asks the factory, and later calls return the
    // cached service.
    if (mApiService == null) {
      synchronized (this) {
        if (mApiService == null) {
          mApiService = sServiceFactory.getApiService(mDomainId);
        }
      }
    }
    return mApiService;
  }

  /**
   * 获取加载某条评论所在分页的评论列表
   *
   * @param objectId  评论目标 id
   * @param commentId 要定位的评论 id
   * @return {@link PageLoader}
   */
  public PageLoader<Comment> getLocatePageLoader(String objectId, String commentId) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(objectId, "objectId must nonnull!");
    checkNotNull(commentId, "commentId must nonnull!");
    // The first page is the page around commentId, not the head of the list. Later pages follow
    // the cursor returned with it.
    return new PageLoader<Comment>() {
      @Override
      public Observable<List<Comment>> loadFirst(Map<String, Object> extParams) {
        // Seen ids are reset because this is a fresh first page. The located page then passes the
        // same uniqueness filter as later pages.
        mUniqueId.clear();
        return filterUnique(locateComment(extParams));
      }

      @Override
      public Observable<List<Comment>> getList(final String pageCursor,
          Map<String, Object> extParams) {
        // An empty cursor restarts from the located page, so a reset returns to commentId rather
        // than to the list head.
        if (TextUtils.isEmpty(pageCursor)) {
          return loadFirst(extParams);
        }
        return getApiService().getCommentList(objectId, pageCursor, extParams)
            .map(response -> {
              mPageCursor = response.pageCursor;
              if (TextUtils.isEmpty(pageCursor)) {
                mAllCount = response.commentCount;
                mHots = response.hotComments;
              }
              return response.comments;
            });
      }

      private Observable<List<Comment>> locateComment(Map<String, Object> extParams) {
        return getApiService().locateCommentList(objectId, commentId, extParams)
            .map(response -> {
              mPageCursor = response.pageCursor;
              // This runs inside map, upstream of the filterUnique applied in loadFirst. Hot
              // comments are therefore handled before the located page itself is filtered.
              handleFirstPage(this, response);
              return response.comments;
            });
      }
    };
  }

  /**
   * 获取加载某条评论所在分页的评论列表
   *
   * @param objectId  评论目标 id
   * @param commentId 要定位的评论 id
   * @return {@link AsyncPageLoader}
   */
  public AsyncPageLoader<Comment> getLocateAsyncLoader(String objectId, String commentId) {
    checkNotNull(sServiceFactory, "factory must be register!");
    return new AsyncPageLoader<Comment>() {
      @SuppressLint("CheckResult")
      @Override
      public void loadFirst(Map<String, Object> extParams,
          KwaiValueCallback<List<Comment>> callback) {
        mUniqueId.clear();
        // The Disposable is dropped, hence the CheckResult suppression. The callback is the only
        // outcome, and the request cannot be cancelled from here.
        filterUnique(locateComment(extParams))
            .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
      }

      @Override
      public Observable<List<Comment>> getList(final String pageCursor,
          Map<String, Object> extParams) {
        if (TextUtils.isEmpty(pageCursor)) {
          // An empty cursor reloads the located page directly. This path does not clear mUniqueId
          // itself, unlike loadFirst.
          return locateComment(extParams);
        }
        return getApiService().getCommentList(objectId, pageCursor, extParams)
            .map(response -> {
              mPageCursor = response.pageCursor;
              if (TextUtils.isEmpty(pageCursor)) {
                mHots = response.hotComments;
                mAllCount = response.commentCount;
              }
              return response.comments;
            });
      }

      // handleFirstPage accepts only a PageLoader, so the async loader copies the count and hot
      // comments inline. It never applies uniqueIncludeHot.
      private Observable<List<Comment>> locateComment(Map<String, Object> extParams) {
        return getApiService().locateCommentList(objectId, commentId, extParams)
            .map(response -> {
              mPageCursor = response.pageCursor;
              mHots = response.hotComments;
              mAllCount = response.commentCount;
              return response.comments;
            });
      }
    };
  }

  /**
   * 获取评论分页加载对象
   *
   * @param objectId 评论目标 id
   * @return {@link PageLoader}
   */
  public PageLoader<Comment> getCommentPageLoader(String objectId) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(objectId, "objectId must nonnull!");

    return new PageLoader<Comment>() {

      @Override
      public Observable<List<Comment>> getList(String pageCursor, Map<String, Object> extParams) {
        return getApiService().getCommentList(objectId, pageCursor, extParams)
            .map(response -> {
              mPageCursor = response.pageCursor;
              // An empty cursor marks the first page. Only that response sets the total count and
              // hot comments; later pages just advance mPageCursor.
              if (TextUtils.isEmpty(pageCursor)) {
                handleFirstPage(this, response);
              }
              return response.comments;
            });
      }
    };
  }

  /**
   * 获取评论异步分页加载对象
   *
   * @param objectId 评论目标 id
   * @return {@link AsyncPageLoader}
   */
  public AsyncPageLoader<Comment> getCommentAsyncLoader(String objectId) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(objectId, "objectId must nonnull!");

    return new AsyncPageLoader<Comment>() {

      @Override
      public Observable<List<Comment>> getList(String pageCursor, Map<String, Object> extParams) {
        return getApiService().getCommentList(objectId, pageCursor, extParams)
            .map(response -> {
              mPageCursor = response.pageCursor;
              // Count and hot comments come from the first page only. The hot-comment uniqueness
              // step of handleFirstPage is not used by async loaders.
              if (TextUtils.isEmpty(pageCursor)) {
                mHots = response.hotComments;
                mAllCount = response.commentCount;
              }
              return response.comments;
            });
      }
    };
  }

  /**
   * 获取加载某一评论的内嵌回复评论列表
   *
   * @param objectId      评论目标 id
   * @param rootCommentId 父评论 id
   * @return {@link PageLoader}
   */
  public PageLoader<SubComment> getSubCommentLoader(String objectId, String rootCommentId) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(objectId, "objectId must nonnull!");
    checkNotNull(rootCommentId, "rootCommentId must nonnull!");
    // A new Comment is built on every call, so pages appended through an earlier call's Comment do
    // not carry over.
    return getSubCommentLoader(new Comment(objectId, rootCommentId));
  }

  /**
   * 获取指定评论的子评论加载器
   *
   * @param rootComment 父评论对象
   * @return {@link PageLoader}
   */
  public PageLoader<SubComment> getSubCommentLoader(Comment rootComment) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(rootComment, "rootComment must nonnull!");

    return new PageLoader<SubComment>() {
      @Override
      public void init() {
        // Starting from the cursor stored on rootComment lets a new loader continue after pages an
        // earlier loader already appended to it.
        mPageCursor = rootComment.mSubPageCursor;
      }

      @Override
      public Observable<List<SubComment>> getList(String pageCursor,
          Map<String, Object> extParams) {
        return getApiService().getSubCommentList(
            rootComment.mObjectId, rootComment.mCommentId,
            pageCursor, extParams)
            .map(response -> {
              // The cursor and replies are written back to rootComment, so it accumulates every
              // page fetched by any loader sharing that object. The raw response list is appended
              // before any uniqueness filter runs.
              rootComment.mSubPageCursor = mPageCursor = response.pageCursor;
              rootComment.mSubComments.addAll(response.subComments);
              return response.subComments;
            });
      }

    };
  }

  /**
   * 获取加载某一评论的内嵌回复评论列表
   *
   * @param objectId      评论目标 id
   * @param rootCommentId 父评论 id
   * @return {@link AsyncPageLoader}
   */
  public AsyncPageLoader<SubComment> getSubCommentAsyncLoader(String objectId,
      String rootCommentId) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(objectId, "objectId must nonnull!");
    checkNotNull(rootCommentId, "rootCommentId must nonnull!");
    return getSubCommentAsyncLoader(new Comment(objectId, rootCommentId));
  }

  /**
   * 获取指定评论的子评论异步加载器
   *
   * @param rootComment 父评论对象
   * @return {@link AsyncPageLoader}
   */
  public AsyncPageLoader<SubComment> getSubCommentAsyncLoader(Comment rootComment) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(rootComment, "rootComment must nonnull!");

    return new AsyncPageLoader<SubComment>() {
      @Override
      public void init() {
        mPageCursor = rootComment.mSubPageCursor;
        // Keys of replies rootComment already holds are marked as seen, so later pages can drop
        // them. blockingGet makes this finish before init returns.
        mUniqueId.addAll(Observable.fromIterable(rootComment.mSubComments)
            .map(Comment::getUniqueKey)
            .toList()
            .blockingGet());
      }

      @Override
      public Observable<List<SubComment>> getList(String pageCursor,
          Map<String, Object> extParams) {
        return getApiService().getSubCommentList(
            rootComment.mObjectId, rootComment.mCommentId,
            pageCursor, extParams)
            .map(response -> {
              // Same write-back to rootComment as the sync sub-comment loader.
              rootComment.mSubPageCursor = mPageCursor = response.pageCursor;
              rootComment.mSubComments.addAll(response.subComments);
              return response.subComments;
            });
      }
    };
  }

  /**
   * 评论总数
   * 用法:
   *  countAllComments("123");
   *
   * @param objectId 评论目标 id
   * @return {@link Observable}<CommentCountResponse>
   */
  public Observable<CommentCountResponse> countAllComments(String objectId) {
    // Passes an empty map, while the callback overloads pass null lparams. The service receives
    // whichever one is given.
    return countAllComments(objectId, Collections.emptyMap());
  }

  /**
   * 评论总数
   * 用法:
   *  countAllComments("123", params, callback);
   *
   * @param objectId 评论目标 id
   * @param lparams  额外透传参数
   * @param callback 回调
   */
  @SuppressLint("CheckResult")
  public void countAllComments(String objectId, Map<String, Object> lparams,
      KwaiValueCallback<CommentCountResponse> callback) {
    // The Disposable is discarded; results and errors reach the caller only through the callback.
    countAllComments(objectId, lparams)
        .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
  }

  /**
   * 评论总数
   * 用法:
   *  countAllComments("123", params);
   *
   * @param objectId       评论目标 id
   * @param lparams        额外透传参数
   * @return {@link Observable}<CommentCountResponse>
   */
  public Observable<CommentCountResponse> countAllComments(String objectId,
      Map<String, Object> lparams) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(objectId, "objectId must nonnull!");
    return getApiService().countAllComments(objectId, lparams);
  }

  /**
   * 评论总数
   * 用法:
   *  countAllComments("123", callback);
   *
   * @param objectId 评论目标 id
   * @param callback 回调
   */
  public void countAllComments(String objectId, KwaiValueCallback<CommentCountResponse> callback) {
    // Passes null lparams, unlike the Observable overload, which uses an empty map.
    countAllComments(objectId, null, callback);
  }

  /**
   * 评论点赞
   * 用法:
   * likeComment("123");
   *
   * @param commentId 评论目标 id
   * @return {@link Observable}<Integer>
   */
  public Observable<Integer> likeComment(String commentId) {
    return likeComment(commentId, Collections.emptyMap());
  }

  /**
   * 评论点赞
   * 用法:
   * likeComment("123", callBack);
   *
   * @param commentId 评论目标 id
   * @param callback  {@link KwaiValueCallback<Integer>}
   */
  public void likeComment(String commentId, KwaiValueCallback<Integer> callback) {
    // Passes null lparams, unlike likeComment(String), which uses an empty map.
    likeComment(commentId, null, callback);
  }

  /**
   * 评论点赞
   * 用法:
   * likeComment("123", params, callBack);
   *
   * @param commentId 评论目标 id
   * @param lparams   额外透传参数
   * @param callback  {@link KwaiValueCallback<Integer>}
   */
  @SuppressLint("CheckResult")
  public void likeComment(String commentId, Map<String, Object> lparams,
      KwaiValueCallback<Integer> callback) {
    likeComment(commentId, lparams)
        .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
  }

  /**
   * 评论点赞
   * 用法:
   * likeComment("123", params);
   *
   * @param commentId 评论目标 id
   * @param lparams   额外透传参数
   * @return {@link Observable}<Integer>
   */
  public Observable<Integer> likeComment(String commentId, Map<String, Object> lparams) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(commentId, "commentId must nonnull!");
    return getApiService().likeComment(commentId, lparams);
  }

  /**
   * 取消点赞
   * 用法:
   * cancelLikeComment("123");
   *
   * @param commentId 评论目标 id
   * @return Observable<Integer>
   */
  public Observable<Integer> cancelLikeComment(String commentId) {
    return cancelLikeComment(commentId, Collections.emptyMap());
  }

  /**
   * 取消点赞
   * 用法:
   * cancelLikeComment("123", callback);
   *
   * @param commentId 评论目标 id
   * @param callback  回调
   */
  public void cancelLikeComment(String commentId, KwaiValueCallback<Integer> callback) {
    cancelLikeComment(commentId, null, callback);
  }

  /**
   * 取消点赞
   * 用法:
   * cancelLikeComment("123", params, callback);
   *
   * @param commentId 评论目标 id
   * @param lparams   额外透传参数
   * @param callback  回调
   */
  @SuppressLint("CheckResult")
  public void cancelLikeComment(String commentId, Map<String, Object> lparams,
      KwaiValueCallback<Integer> callback) {
    cancelLikeComment(commentId, lparams)
        .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
  }

  /**
   * 取消点赞
   * 用法:
   * cancelLikeComment("123", params);
   *
   * @param commentId 评论目标 id
   * @param lparams   额外透传参数
   * @return {@link Observable}<Integer>
   */
  public Observable<Integer> cancelLikeComment(String commentId,
      Map<String, Object> lparams) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(commentId, "commentId must nonnull!");
    return getApiService().cancelLikeComment(commentId, lparams);
  }

  /**
   * 删除评论
   * 用法:
   * deleteComment("123");
   *
   * @param commentId 评论目标 id
   * @return {@link Observable<Integer>}
   */
  public Observable<Integer> deleteComment(String commentId) {
    return deleteComment(commentId, Collections.emptyMap());
  }

  /**
   * 删除评论
   * 用法:
   * deleteComment("123", callback);
   *
   * @param commentId 评论目标 id
   * @param callback  {@link KwaiValueCallback<Integer>}
   */
  public void deleteComment(String commentId, KwaiValueCallback<Integer> callback) {
    deleteComment(commentId, null, callback);
  }

  /**
   * 删除评论
   * 用法:
   * deleteComment("123", params, callback);
   *
   * @param commentId 评论目标 id
   * @param lparams   额外透传参数
   * @param callback  {@link KwaiValueCallback<Integer>}
   */
  @SuppressLint("CheckResult")
  public void deleteComment(String commentId, Map<String, Object> lparams,
      KwaiValueCallback<Integer> callback) {
    deleteComment(commentId, lparams)
        .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
  }

  public Observable<Integer> deleteComment(String commentId, Map<String, Object> lparams) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(commentId, "commentId must nonnull!");
    return getApiService().deleteComment(commentId, lparams);
  }

  /**
   * 举报评论
   *
   * @param objectId    评论目标 id
   * @param objectType  评论目标类型
   * @param reason      举报的原因
   * @param commentId   评论 id
   * @param comment     评论信息,原封不动返回
   * @param extraParams extraParams
   * @return Observable<Integer>
   */
  public Observable<Integer> reportComment(String objectId, String objectType, String reason,
      String commentId, String comment, Map<String, Object> extraParams) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(commentId, "commentId must nonnull!");
    checkNotNull(reason, "reason must nonnull!");
    // objectId, objectType and comment are coerced with getStringNotNull, while commentId and
    // reason must be non-null. extraParams goes through untouched and is null from the callback
    // overload that omits it.
    return getApiService().reportComment(
        getStringNotNull(objectId), getStringNotNull(objectType),
        reason, commentId, getStringNotNull(comment), extraParams);
  }

  /**
   * 举报评论
   *
   * @param objectId    评论目标 id
   * @param objectType  评论目标类型
   * @param reason      举报的原因
   * @param commentId   评论 id
   * @param comment     评论信息,原封不动返回
   * @return Observable<Integer>
   */
  public Observable<Integer> reportComment(String objectId, String objectType, String reason,
      String commentId, String comment) {
    return reportComment(objectId, objectType, reason, commentId, comment, Collections.emptyMap());
  }

  /**
   * 举报评论
   *
   * @param objectId    评论目标 id
   * @param objectType  评论目标类型
   * @param reason      举报的原因
   * @param commentId   评论 id
   * @param comment     评论信息,原封不动返回
   * @param extraParams extraParams
   * @param callback    回调
   */
  @SuppressLint("CheckResult")
  public void reportComment(String objectId, String objectType, String reason,
      String commentId, String comment, Map<String, Object> extraParams,
      KwaiValueCallback<Integer> callback) {
    reportComment(objectId, objectType, reason, commentId, comment, extraParams)
        .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
  }

  /**
   * 举报评论
   *
   * @param objectId    评论目标 id
   * @param objectType  评论目标类型
   * @param reason      举报的原因
   * @param commentId   评论 id
   * @param comment     评论信息,原封不动返回
   * @param callback    回调
   */
  public void reportComment(String objectId, String objectType, String reason,
      String commentId, String comment,
      KwaiValueCallback<Integer> callback) {
    reportComment(objectId, objectType, reason, commentId, comment, null,
        callback);
  }

  /**
   * 上传图片
   *
   * @param pictures    需要上传的图片列表
   * @param extraParams 额外透传参数
   * @return Observable<UploadResult<List<CommentPicture>>>
   */
  public Observable<UploadResult<List<CommentPicture>>> uploadPictures(List<File> pictures,
      Map<String, Object> extraParams) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(pictures, "files must nonnull!");
    // Null and empty lists are both rejected before any request is built.
    checkArgument(!CollectionUtils.isEmpty(pictures), "files must not empty!");
    return getApiService().uploadPictures(pictures, extraParams);
  }

  /**
   * 发布评论 支持图片
   * 用法:
   * addComment("1", "name")
   * .withZtExtContext(params)
   * .withPics(picIds)
   * .request();
   *
   * @param objectId 评论目标 id
   * @param content  评论信息
   * @return AddCommentBuilder
   */
  public AddCommentBuilder addComment(String objectId, String content) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(objectId, "objectId must nonnull!");
    // Only objectId is checked here. Content is validated when request() runs, where pictures
    // alone are enough.
    return new AddCommentBuilder(objectId, content);
  }

  /**
   * 添加评论
   * 用法:
   * 不支持评论图片
   *
   * @param objectId    评论目标 id
   * @param content     评论修改的内容
   * @param callback    添加评论回调函数
   */
  @SuppressLint("CheckResult")
  public void addComment(String objectId, String content,
      KwaiValueCallback<CommentAddResponse> callback) {
    addComment(objectId, content).request()
        .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
  }

  /**
   * 添加评论
   * 用法:
   * 不支持评论图片
   *
   * @param objectId     评论目标 id
   * @param content      评论修改的内容
   * @param ztExtParams  作为 ztExtraContext 透传
   */
  @Deprecated
  public Observable<CommentAddResponse> addComment(String objectId, String content,
      Map<String, Object> ztExtParams) {
    // The map given here travels as ztExtraContext, and extParams is sent as an empty string.
    return addComment(objectId, content, "", null, ztExtParams);
  }

  /**
   * 添加评论
   * 用法:
   * 不支持图评
   *
   * @param objectId     评论目标 id
   * @param content      评论修改的内容
   * @param extParams    评论修改客户端传过来的 extparams 原封不动返回
   * @param ztExtParams  分享中后台透传需要的自定义参数
   * @param ztExtraContext  评论修改客户端透传参数
   * @return {@link CommentAddResponse}
   */
  @Deprecated
  public Observable<CommentAddResponse> addComment(String objectId, String content,
      String extParams, Map<String, Object> ztExtParams, Map<String, Object> ztExtraContext) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(objectId, "objectId must nonnull!");
    if (TextUtils.isEmpty(content) && (ztExtParams == null || !ztExtParams.containsKey(ZT_PARAM_KEY_PIC_IDS))) {
      return Observable.error(new CommentException(1001, "comment content illegal: " + content));
    }
    return getApiService().addComment(objectId,
            getStringNotNull(content), getStringNotNull(extParams), ztExtParams, ztExtraContext);
  }

  /**
   * 添加评论
   * 用法:
   * 不支持图评
   *
   * @param objectId    评论目标 id
   * @param content     评论修改的内容
   * @param extParams   评论修改客户端传过来的 extparams 原封不动返回
   */
  @Deprecated
  public Observable<CommentAddResponse> addComment(String objectId, String content,
      String extParams) {
    return addComment(objectId, content, extParams, null, null);
  }

  /**
   * 添加评论
   * 用法:
   * 不支持图评
   *
   * @param objectId     评论目标 id
   * @param content      评论修改的内容
   * @param extParams    评论修改客户端传过来的 extparams 原封不动返回
   * @param ztExtParams  分享中后台透传需要的自定义参数
   * @param ztExtraContext  评论修改客户端透传参数
   * @param callback     添加评论回调函数
   */
  @SuppressLint("CheckResult")
  public void addComment(String objectId, String content,
      String extParams, Map<String, Object> ztExtParams, Map<String, Object> ztExtraContext, KwaiValueCallback<CommentAddResponse> callback) {
    addComment(objectId, content, extParams, ztExtParams, ztExtraContext)
        .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
  }

  /**
   * 回复某个评论下的内嵌评论
   * 用法:
   * replyComment("123", "推荐", "0", callback);
   *
   * @param objectId   评论目标 id
   * @param content    评论修改的内容
   * @param replyId    评论修改的评论对象的 id
   * @param callback   回调
   */
  @SuppressLint("CheckResult")
  public void replyComment(String objectId, String content, String replyId,
      KwaiValueCallback<CommentAddResponse> callback) {
    replyComment(objectId, content, replyId, "", null, null)
        .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
  }

  /**
   * 回复某个评论下的内嵌评论
   * 用法:
   * replyComment("123", "推荐", "0");
   *
   * @param objectId   评论目标 id
   * @param content    评论修改的内容
   * @param replyId    评论修改的评论对象的 id
   * @return {@link CommentAddResponse}
   */
  @Deprecated
  public Observable<CommentAddResponse> replyComment(String objectId, String content, String replyId) {
    return replyComment(objectId, content, replyId, "", null, null);
  }

  /**
   * 回复某个评论下的内嵌评论
   *
   * @param objectId   评论目标 id
   * @param content    评论修改的内容
   * @param replyId    评论修改的评论对象的 id
   * @param extParams  评论修改客户端传过来的 extparams 原封不动返回
   * @return {@link CommentAddResponse}
   */
  @Deprecated
  public Observable<CommentAddResponse> replyComment(String objectId, String content, String replyId,
      String extParams) {
    return replyComment(objectId, content, replyId, extParams, null, null);
  }

  /**
   * 回复某个评论下的内嵌评论
   * 用法:
   * replyComment("123", "推荐", "0", params);
   *
   * @param objectId   评论目标 id
   * @param content    评论修改的内容
   * @param replyId    评论修改的评论对象的 id
   * @param ztExtParams 作为 ztExtraContext 透传
   * @return {@link CommentAddResponse}
   */
  @Deprecated
  public Observable<CommentAddResponse> replyComment(String objectId, String content, String replyId,
      Map<String, Object> ztExtParams) {
    // The map travels as ztExtraContext, with ztExtParams left null.
    return replyComment(objectId, content, replyId, "", null, ztExtParams);
  }

  /**
   * 添加回复某条评论
   *
   * @param objectId 评论目标 id
   * @param content  评论修改的内容
   * @param replyId  评论对象的 id
   * @param callback    添加评论回调函数
   */
  @SuppressLint("CheckResult")
  public void replyComment(String objectId, String content, String replyId,
      String extParams, Map<String, Object> ztExtParams, Map<String, Object> ztExtraContext, KwaiValueCallback<CommentAddResponse> callback) {
    replyComment(objectId, content, replyId, extParams, ztExtParams, ztExtraContext)
        .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
  }

  /**
   * 添加回复某条评论
   * 用法:
   * replyComment("123", "推荐", "0");
   * 不支持图评
   *
   * @param objectId  评论目标 id
   * @param content   评论修改的内容
   * @param replyId   评论对象的 id
   * @param extParams 评论修改客户端传过来的 extparams 原封不动返回
   * @param ztExtParams  分享中后台透传需要的自定义参数
   * @param ztExtraContext  评论修改客户端透传参数
   * @return {@link CommentAddResponse}
   */
  @Deprecated
  public Observable<CommentAddResponse> replyComment(String objectId, String content,
      String replyId, String extParams, Map<String, Object> ztExtParams, Map<String, Object> ztExtraContext) {
    checkNotNull(sServiceFactory, "factory must be register!");
    checkNotNull(objectId, "objectId must nonnull!");
    // A reply needs the id of the comment being answered. Top-level comments go through addComment
    // instead.
    checkNotNull(replyId, "commentId must nonnull! try `addComment` instead?");
    // Empty content and content over COMMENT_LEN_LIMIT fail through the Observable with code 1001
    // rather than throwing. Callers therefore see this in their error path.
    if (TextUtils.isEmpty(content) || content.length() > COMMENT_LEN_LIMIT) {
      return Observable.error(new CommentException(1001, "comment content to long."));
    }
    // extParams is forwarded as given, without the getStringNotNull coercion that the builder
    // applies.
    return getApiService().replyComment(objectId, content, replyId, extParams, ztExtParams, ztExtraContext);
  }

  /**
   * 评论组装器
   */
  public class AddCommentBuilder {

    /**
     * This is a non-static inner class: request() uses the enclosing manager's service, so it
     * posts to that manager's domain.
     */
    public final String mObjectId;
    public final String mContent;
    /**
     * Null or empty selects addComment in request(). Any other value sends a reply to that id.
     */
    public String mCommentId;
    /**
     * request() copies non-empty mPicIds into mZtExtParams under ZT_PARAM_KEY_PIC_IDS. This
     * overrides any value passed through withZtExtParams.
     */
    public List<String> mPicIds;
    public String mExtParams;
    public String mTargetName;

    // 客户端透传给智投后台的参数
    public final Map<String, Object> mZtExtParams = new HashMap<>();

    // 客户端透传给智投后台的上下文信息
    public final Map<String, Object> mZtExtraContext = new HashMap<>();

    public AddCommentBuilder(String objectId, String content) {
      mObjectId = objectId;
      mContent = content;
    }

    public AddCommentBuilder setTargetName(String targetName) {
      mTargetName = targetName;
      return this;
    }

    /**
     * 传入评论图片 id
     *
     * @param picIds 评论图片 id 集合
     * @return AddCommentBuilder
     */
    public AddCommentBuilder withPics(List<String> picIds) {
      mPicIds = picIds;
      return this;
    }

    /**
     * 回复某条评论, 若不传则默认为添加评论
     *
     * @param replyId 回复评论 id
     * @return AddCommentBuilder
     */
    public AddCommentBuilder replyTo(String replyId) {
      mCommentId = replyId;
      return this;
    }

    /**
     * 传给后台拓展字段
     *
     * @param extParams extParams
     * @return AddCommentBuilder
     */
    public AddCommentBuilder withExtParams(String extParams) {
      mExtParams = extParams;
      return this;
    }

    /**
     * 传给后台拓展字段
     *
     * @param ztExtParams ztExtParams
     * @return AddCommentBuilder
     */
    public AddCommentBuilder withZtExtParams(Map<String, Object> ztExtParams) {
      // Null or empty maps are ignored. Otherwise entries merge into the existing map, and later
      // keys overwrite earlier ones.
      if (!CollectionUtils.isEmpty(ztExtParams)) {
        mZtExtParams.putAll(ztExtParams);
      }
      return this;
    }

    /**
     * 传给后台拓展字段
     *
     * @param ztExtraContext ztExtraContext
     * @return AddCommentBuilder
     */
    public AddCommentBuilder withZtExtContext(Map<String, Object> ztExtraContext) {
      // Same merge rule as withZtExtParams: null or empty is ignored, and later keys win.
      if (!CollectionUtils.isEmpty(ztExtraContext)) {
        mZtExtraContext.putAll(ztExtraContext);
      }
      return this;
    }

    /**
     * 提交请求
     *
     * @return Observable<CommentAddResponse>
     */
    public Observable<CommentAddResponse> request() {
      // At least one of content or picture ids is required. A picture-only comment is sent with an
      // empty content string.
      if (TextUtils.isEmpty(mContent)
          && CollectionUtils.isEmpty(mPicIds)) {
        return Observable.error(new CommentException(1001,
            "comment content illegal:" + mZtExtraContext));
      } else {
        // These puts change the builder's own map, so calling request() again resends the same
        // keys along with anything added since.
        if (!CollectionUtils.isEmpty(mPicIds)) {
          mZtExtParams.put(ZT_PARAM_KEY_PIC_IDS, mPicIds);
        }
        if (!TextUtils.isEmpty(mTargetName)) {
          mZtExtParams.put(ZT_PARAM_KEY_TARGET_NAME, mTargetName);
        }
        // The replyTo path does not apply the COMMENT_LEN_LIMIT check that replyComment uses.
        // extParams is coerced to a non-null string here.
        if (TextUtils.isEmpty(mCommentId)) {
          return getApiService()
              .addComment(mObjectId,
                  getStringNotNull(mContent),
                  getStringNotNull(mExtParams),
                  mZtExtParams, mZtExtraContext);
        } else {
          return getApiService()
              .replyComment(mObjectId,
                  getStringNotNull(mContent),
                  mCommentId,
                  getStringNotNull(mExtParams),
                  mZtExtParams, mZtExtraContext);
        }
      }
    }
  }

  /**
   * Copies the first response's total count and hot comments onto the loader. sConfig must already
   * be set by init.
   */
  private void handleFirstPage(final PageLoader<Comment> loader, CommentListResponse response) {
    loader.mAllCount = response.commentCount;
    loader.mHots = response.hotComments;
    // With uniqueIncludeHot, hot comments go through the loader's filterUnique synchronously, and
    // the result is discarded. They join the same uniqueness handling before the page list is
    // filtered. The null callbacks mean nothing is delivered from here.
    if (sConfig.uniqueIncludeHot()) {
      loader.filterUnique(Observable.just(response.hotComments))
          .blockingSubscribe(new KwaiSuccessConsumer<>(null), new KwaiErrorConsumer<>(null));
    }
  }
}
