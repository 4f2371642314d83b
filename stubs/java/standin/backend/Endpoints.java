// Stands in for the app's backend servers' endpoints (see StandInBackend): each answer is computed
// from BackendState and the request, in the JSON shapes the app's response models read.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.backend.BackendState.Comment;
import standin.backend.BackendState.Post;
import standin.backend.BackendState.Relation;
import standin.backend.BackendState.Release;
import standin.backend.BackendState.Session;
import standin.backend.BackendState.User;
import standin.backend.StandInBackend.Request;

/**
 * The routes. Three answer shapes, as the app's clients read them:
 * <ul>
 *   <li>the app api (app.api.* through BaseApi, Moshi models such as FeedResp): the model itself,
 *   HTTP 401 when the user's session is missing or expired (ExpiredInterceptor logs out);</li>
 *   <li>passport, Azeroth middlewares and comments (com.velbeno.retrofit.model.Response, and
 *   AzerothApiRequester): one object with "result" (1 = ok) and "error_msg", the model's fields
 *   beside them;</li>
 *   <li>uploads (logs, metrics): accepted and counted.</li>
 * </ul>
 */
final class Endpoints {

  interface Handler {
    Answer handle(Request request);
  }

  /** One answer: status, content type and body. */
  static final class Answer {
    final int status;
    final String contentType;
    final String body;
    /** A file's bytes, sent instead of body when set. */
    final byte[] bytes;

    Answer(int status, String contentType, String body) {
      this(status, contentType, body, null);
    }

    Answer(int status, String contentType, String body, byte[] bytes) {
      this.status = status;
      this.contentType = contentType;
      this.body = body;
      this.bytes = bytes;
    }

    static Answer json(JsonElement json) {
      return new Answer(200, "application/json; charset=utf-8", json.toString());
    }

    /** The result envelope with the model's fields beside result. */
    static Answer ok(JsonObject fields) {
      JsonObject out = new JsonObject();
      out.addProperty("result", 1);
      for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
        out.add(e.getKey(), e.getValue());
      }
      return json(out);
    }

    static Answer error(int status, int result, String message) {
      JsonObject out = new JsonObject();
      out.addProperty("result", result);
      out.addProperty("error_msg", message);
      return new Answer(status, "application/json; charset=utf-8", out.toString());
    }

    static Answer empty() {
      return new Answer(200, "application/json; charset=utf-8", "");
    }
  }

  /** Result codes of the envelope besides 1. */
  static final int RESULT_FAILED = 0;
  /** The relation type of a block (the relation middleware's black list). */
  static final int RELATION_BLOCK = 7;
  static final int RESULT_NOT_LOGGED_IN = 109;
  static final int RESULT_BAD_SMS_CODE = 100110031;
  static final int RESULT_BAD_CARRIER_TOKEN = 100110032;

  /** Passport paths are under /pass/ and the app's platform segment (empty or e.g. "x"). */
  private static final Set<String> PASSPORT_TOPS = new HashSet<>(Arrays.asList(
      "login", "sms", "phone", "sns", "profile", "visitor", "refreshToken"));

  private final BackendState mState;
  private final Map<String, Handler> mRoutes = new HashMap<>();

  Endpoints(BackendState state) {
    mState = state;
    // app api (BaseApi)
    route("/Kswitch/config", this::switchConfig);
    route("/rest/system/keyconfig", this::keyConfig);
    route("/feed/v1/follow", this::followFeed);
    route("/feed/followRecommendUser", this::followRecommendUsers);
    // paths offered to the app.api interfaces still to be written (README): FeedRecommendApi, ProfileApi
    route("/feed/v1/recommend", this::recommendFeed);
    route("/profile/v1/detail", this::profileDetail);
    route("/feed/v1/discovery", this::discoveryFeed);
    // IM resource upload (FileResourceHelper.uploadFile: an image, audio or file message's file)
    route("/rest/v2/app/upload", this::imResourceUpload);
    route("/config/resource/check", this::imResourceConfig);
    // camera multi-frame upload (FrameUploadApiService): result envelope
    route("/rest/n/photo/frameUpload", r -> FrameUploads.upload(mState, r, "photo"));
    route("/rest/n/story/frameUpload", r -> FrameUploads.upload(mState, r, "story"));
    // the live-authentication recording (UploadApiService.uploadLiveAuthVideo): result envelope
    route("/rest/n/live/authenticate/upload", this::liveAuthUpload);
    // music picker (HlgMusicApi, MusicApiService, MusicCoreApiService, ZtMusicApiService): result envelope
    for (String prefix : new String[] {"", "/rest"}) {
      route(prefix + "/music/v1/channel/top", this::musicChannels);
      route(prefix + "/n/music/channel/top", this::musicChannels);
      route(prefix + "/music/v1/rec", this::musicOfChannel);
      route(prefix + "/music/v1/editRec", this::musicOfChannel);
      route(prefix + "/n/music/channel/music", this::musicOfChannel);
      route(prefix + "/n/music/search/v3", this::musicSearch);
      route(prefix + "/zt/music/search/v2", this::musicSearch);
      route(prefix + "/zt/music/search/suggest", this::musicSearchSuggest);
      route(prefix + "/n/music/search/suggest", this::musicSearchSuggest);
      route(prefix + "/n/music/favorite", r -> musicFavorite(r, true));
      route(prefix + "/n/music/cancelFavorite", r -> musicFavorite(r, false));
      route(prefix + "/n/music/favorite/list", this::musicFavoriteList);
      route(prefix + "/n/music/url/v2", this::musicUrl);
    }
    // magic faces (ZtMagicEmojiRetrofitApiService, the Azeroth client): the model under "data"
    route("/rest/zt/material/magicFace/brief/v2", this::magicFaceList);
    route("/rest/zt/material/evdeLia/multi", r -> magicFacesOf(r, false));
    route("/rest/zt/material/evdeLia/multiOrReason", r -> magicFacesOf(r, true));
    // the makeup tab's parts and suites (ZtPrettifyApiService.getMakeupEvdeLia): MakeupResponse under "data"
    route("/rest/zt/material/makeup", this::makeup);
    // the panel's entrance banner (MagicEmojiEntrance): the backend keeps none
    route("/rest/zt/material/evdeLia/entrance", r -> azeroth(new JsonObject()));
    route("/feed/v1/lite/discovery", this::discoveryFeed);
    route("/feed/v1/innerFlow", this::innerFlow);
    route("/feed/v1/pushInnerFlow", this::innerFlow);
    route("/feed/v1/detail", this::feedDetail);
    route("/search/hot", this::searchHot);
    route("/search/suggestion", this::searchSuggestion);
    route("/search/comboSearch", this::comboSearch);
    route("/feed/v1/follow/reddot", this::followRedDot);
    route("/feed/redButtonNum", this::redButtonNum);
    route("/profile/v1/logInUpdate", this::logInUpdate);
    route("/profile/v1/fansList", r -> relationList(r, true));
    route("/profile/v1/followList", r -> relationList(r, false));
    // the @ friends picker (AtFriendsApi): whom the user follows, mutual follows first
    route("/profile/v1/atFriendList", this::atFriendList);
    route("/feed/v1/follow/cleanred", this::logInUpdate);
    route("/feed/dislike", this::dislike);
    route("/feed/follow", this::followInterest);
    route("/feed/removeDislike", this::removeDislike);
    route("/feed/v2/homeLevel1", this::homeTabs);
    route("/feed/v2/homeLevel2", this::homeTabs);
    route("/feed/v1/itemClass", this::homeTabs);
    route("/electric/v1/publishMsg", this::publishMsg);
    route("/publish/v1/publishItem", this::publishItem);
    route("/publish/v1/linkDetail", this::linkDetail);
    route("/handle/v1/showMsg", this::debugMessage);
    route("/feed/v1/itemDetail", this::itemDetail);
    route("/feed/v1/itemDetailLikeList", this::itemLikeList);
    route("/profile/v1/collectList", r -> userItems(r, false));
    route("/profile/v1/likeList", r -> userItems(r, true));
    route("/invitation/v1/verify", this::verifyInvitationCode);
    route("/invitation/v1/info", this::invitationInfo);
    route("/profile/v1/itemList", this::userPosts);
    route("/profile/v1/itemTop", this::itemTop);
    route("/common/v1/handleItem", this::handleItem);
    route("/feed/v1/updateStatus", this::updateStatus);
    // likes and collects of posts (the interact middleware: type 1 like, 2 collect)
    route("/rest/zt/interact/add", r -> interact(r, true));
    route("/rest/zt/interact/del", r -> interact(r, false));
    route("/common/v1/closeShadow", this::closeShadow);
    route("/configure/v1/userConfigure", this::userConfigure);
    route("/configure/v1/updateConfigure", this::updateConfigure);
    route("/review/v1/addCurrency", this::reviewAddCurrency);
    route("/review/v1/changeReviewStatus", this::reviewChangeStatus);
    route("/review/v1/popWindow", this::reviewPopWindow);
    route("/review/v1/showReviewStatus", this::reviewPopWindow);
    route("/common/v1/location", this::location);
    route("/metrics/client/es", this::metrics);
    // passport (PassportApiRetrofitService through DefaultPassportUrlConfig)
    route("/pass/sms/code", this::sendSmsCode);
    route("/pass/login/mobileCode", this::loginByPhone);
    route("/pass/login/mobileQuick", this::loginByCarrier);
    route("/pass/login/passToken", this::requestToken);
    route("/pass/refreshToken", this::requestToken);
    route("/pass/visitor/login", this::visitorLogin);
    route("/pass/profile/get", this::getProfile);
    route("/pass/profile/update", this::updateProfile);
    route("/pass/sms/sendByUser", this::sendSmsCodeByUser);
    route("/pass/sms/verifyByUser", this::verifySmsCodeByUser);
    route("/pass/phone/get", this::boundPhone);
    route("/pass/sns/info", this::snsBindList);
    route("/pass/sns/unbind", this::unbindSns);
    route("/pass/sns/bind/code", r -> bindSns(r, "code"));
    route("/pass/sns/bind/accessToken", r -> bindSns(r, "accessToken"));
    route("/pass/sns/login/code", r -> loginSns(r, "code"));
    route("/pass/sns/login/accessToken", r -> loginSns(r, "accessToken"));
    // push (PushParams' urls)
    route("/rest/infra/push/token/ks/bind/android", this::pushBind);
    route("/rest/infra/push/ack/ks/arrive", r -> pushAck(r, "arrive"));
    route("/rest/infra/push/ack/ks/click", r -> pushAck(r, "click"));
    // Azeroth middlewares
    route("/rest/zt/appsupport/checkupgrade", this::checkUpgrade);
    // the hot-fix patch SDK (com.velbeno.patch.NetworkManager)
    route("/rest/zt/appsupport/android/patch/check", this::patchCheck);
    // the resource config (ResourceApiService.updateConfig): each published resource's zip URL
    route("/rest/zt/material/resource/meta", this::resourceConfig);
    // the face models' config (MagicModelService.updateYlabModelConfig): each asked-for published model's zip URL
    route("/rest/n/evdeLia/ycnn/models", this::ylabModelConfig);
    // colour filters by group (ZtPrettifyApiService.getFilterByGroup), the same list for every entry
    route("/rest/zt/material/filter/group", this::filterGroups);
    // the editor's sticker library (StickerApiService): the groups in brief, then stickers by id
    route("/rest/zt/material/sticker/briefs", this::stickerBriefs);
    route("/rest/zt/material/sticker/multi", this::stickerDetails);
    // the web container's offline packages (YodaApiService.getOfflinePackageUpdate)
    route("/rest/zt/appsupport/hybrid/pkg/checkupdate", this::hybridPackageUpdate);
    route("/rest/zt/appsupport/android/patch/report/downloaded", r -> patchReport(r, "downloaded"));
    route("/rest/zt/appsupport/android/patch/report/loaded", r -> patchReport(r, "loaded"));
    route("/rest/zt/relation/add", this::relationAdd);
    route("/rest/zt/relation/del", this::relationDel);
    route("/rest/zt/relation/get_by_page", this::relationGetByPage);
    route("/rest/zt/comment/count", this::commentCount);
    route("/rest/zt/comment/list", this::commentList);
    route("/rest/zt/comment/sublist", this::subCommentList);
    route("/rest/zt/comment/add", this::commentAdd);
    route("/rest/zt/comment/like", r -> commentLike(r, true));
    route("/rest/zt/comment/cancelLike", r -> commentLike(r, false));
    route("/rest/zt/comment/delete", this::commentDelete);
    route("/rest/zt/comment/report", this::commentReport);
    route("/rest/zt/comment/locate", this::commentLocate);
    route("/rest/zt/comment/uploadPicture", this::commentUploadPicture);
    // the comment sheet's own calls (ClearCommentApi, CommentAuthorApi)
    route("/im/v1/clearComment", this::clearComment);
    route("/group/v1/clearComment", this::clearGroupComment);
    route("/common/v1/setCommentAuthorVisible", this::setCommentAuthorVisible);
    route("/rest/zt/notify/getNotifies", this::getNotifies);
    route("/rest/zt/notify/deleteNotify", this::deleteNotify);
    route("/rest/zt/notify/styleConfig", this::notifyStyleConfig);
    route("/rest/zt/reddot/getAll", this::redDots);
    route("/rest/zt/reddot/clear", this::clearRedDots);
    route("/rest/zt/reddot/clearAll", this::clearRedDots);
    // log upload (the log configuration's collect urls)
    for (String kind : new String[] {"collect", "realtime/collect", "hp/collect"}) {
      route("/rest/n/log/client/" + kind, this::logUpload);
      route("/n/log/client/" + kind, this::logUpload);
    }
    // what the back office does, for runs and tests by hand
    route("/standin/sms", this::adminSms);
    route("/standin/switch", this::adminSwitch);
    route("/standin/release", this::adminRelease);
    route("/standin/post", this::adminPost);
    route("/standin/state", this::adminState);
    route("/standin/tabs", this::adminTabs);
    route("/standin/publishGuide", this::adminPublishGuide);
    // message tab's cards (app.message.MessageCardApi)
    route("/message/v1/cardList", this::messageCards);
    route("/message/v1/readComment", this::readMessageCard);
    route("/message/v1/readCard", this::readMessageCard);
    route("/message/v1/deleteCard", this::removeMessageCard);
    route("/message/v1/hideCard", this::removeMessageCard);
    route("/profile/v1/avatarList", this::avatarList);
    route("/profile/v1/searchSchool", this::searchSchool);
    route("/profile/v1/getProvince", this::provinces);
    route("/standin/school", this::adminSchool);
    route("/standin/region", this::adminRegion);
    // tags on images (app.api.TagApi): search by kind, all kinds at once, a user's own tag
    route("/tag/search", this::searchTag);
    route("/tag/searchAll", this::searchAllTags);
    route("/tag/addDIY", this::addDiyTag);
    route("/standin/tag", this::adminTag);
    // the place page (app.api.LocationApi): its head and its feeds by heat and by time
    route("/location/v1/detail", this::locationDetail);
    route("/location/v1/heat", r -> locationFeed(r, true));
    route("/location/v1/latest", r -> locationFeed(r, false));
    route("/standin/postPlace", this::adminPostPlace);
    // the post editor's location picker (app.api.PoiApi)
    route("/poi/v1/search", this::searchPlaces);
    route("/standin/place", this::adminPlace);
    // explore page (DiscoveryApi) and media upload (the upload kit)
    route("/discovery/v1/detail", this::discoveryDetail);
    route("/discovery/v1/upload", this::discoveryUpload);
    route("/rest/upload/file", this::uploadFile);
    // hashtag page (HashTagServiceApi)
    route("/group/v1/index", this::hashtagIndex);
    route("/hashtag/v1/latest", r -> hashtagFeed(r, false));
    route("/hashtag/v1/heat", r -> hashtagFeed(r, true));
    // the hashtag picker of the post editors (HashTagApi.searchHashTags)
    route("/hashtag/search", this::hashtagSearch);
    // the feedback tracker's open api (FeedBackActivity: TokenApi, ProjectConfigApi, TaskFieldsApi, TaskApi)
    route("/openapi/v1/token", this::openApiToken);
    route("/openapi/v1/token/refresh", this::openApiRefreshToken);
    route("/openapi/v1/team/project/config", this::feedbackProjectConfig);
    route("/openapi/v1/team/fields", this::feedbackFields);
    route("/openapi/v1/team/task", this::feedbackTask);
    route("/openapi/v1/extra/url", this::feedbackAttachmentUrl);
    // the media cloud's upload signature (PublishUtil.getPublishSignature)
    route("/check/v1/signature", this::uploadSignature);
    // binding a phone (PassportApiRetrofitService: bindPhone, verifyOriginPhone, bindNewPhone)
    route("/pass/phone/bind", this::bindPhone);
    route("/pass/phone/rebind/origin", this::verifyOriginPhone);
    route("/pass/phone/rebind/new", this::bindNewPhone);
    // groups (HashTagServiceApi): my groups, a group's members, joining and leaving
    route("/group/v1/list", this::groupList);
    route("/group/v1/memberList", this::groupMemberList);
    route("/group/changeStatus", this::changeGroupStatus);
    // the hashtag ranking page (HashTagRankApi)
    route("/discovery/v1/hashtagRanking", this::hashtagRanking);
    // share links of a post (app.api.ShareApi)
    route("/miniapp/feed/v1/linkForCopy", this::shareCopyLink);
    route("/miniapp/feed/v2/shareLink", this::shareLink);
    // the author ranking page (TabClassApi.fetchDiscoveryClass, AuthorRankApi)
    route("/discovery/v1/itemClass", this::discoveryClasses);
    route("/discovery/v1/authorRanking", this::authorRanking);
    // the video list (FeedApi: getBtvHome, getBtvVideoFeed): hashtag groups of posts
    route("/feed/v1/btvHome", this::btvHome);
    route("/feed/v1/btvVideoFeed", this::btvVideoFeed);
  }

  private void route(String path, Handler handler) {
    mRoutes.put(path, handler);
  }

  Answer answer(Request request) {
    String path = request.path;
    if (path.length() > 1 && path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }
    Handler handler = path.startsWith(APK_PATH) ? this::apk
        : path.startsWith(HYBRID_PACKAGE_PATH) ? this::hybridPackageZip
        : path.startsWith(RESOURCE_PATH) ? this::resourceZip
        : path.startsWith(YLAB_MODEL_PATH) ? this::ylabModelZip
        : path.startsWith(MAGIC_FACE_PATH) ? this::magicFaceZip
        : path.startsWith(MUSIC_FILE_PATH) ? this::musicFile
        : path.startsWith(MEDIA_PATH) ? this::media : mRoutes.get(path);
    if (handler == null && path.startsWith("/pass/")) {
      handler = mRoutes.get(passportPath(path));
    }
    if (handler == null && path.startsWith(MATERIAL_PATH) && path.endsWith("/briefs")) {
      handler = this::materialBriefs;
    }
    if (handler == null && path.startsWith(MATERIAL_PATH) && path.endsWith("/multi")) {
      handler = this::materialDetails;
    }
    if (handler == null && path.startsWith(PUSH_PATH)) {
      handler = mRoutes.get(pushPath(path));
    }
    if (handler == null) {
      mState.noteUnknownPath(request.method + " " + path);
      return Answer.error(404, RESULT_FAILED, "stand-in backend serves no " + path);
    }
    return handler.handle(request);
  }

  static final String PUSH_PATH = "/rest/infra/push/";

  /**
   * PushApiUrls put the app's infix in the third segment: /rest/infra/push/token/<infix>/... -> ks.
   * The app's infix (ServerConfig.testSuffix) is empty, so its paths come as
   * /rest/infra/push/ack//arrive or, with the empty segment dropped, /rest/infra/push/ack/arrive.
   */
  private static String pushPath(String path) {
    java.util.List<String> parts = new java.util.ArrayList<>(
        java.util.Arrays.asList(path.substring(PUSH_PATH.length()).split("/", -1)));
    if (parts.size() >= 2 && PUSH_ACTIONS.contains(parts.get(1))) {
      parts.add(1, "ks");
    } else if (parts.size() >= 3) {
      parts.set(1, "ks");
    }
    return PUSH_PATH + String.join("/", parts);
  }

  /** The segment that follows the infix in PushApiConfig's paths. */
  private static final java.util.Set<String> PUSH_ACTIONS =
      new java.util.HashSet<>(java.util.Arrays.asList("bind", "arrive", "click", "set"));

  /** /pass/<platform>/sms/code -> /pass/sms/code. */
  private static String passportPath(String path) {
    String rest = path.substring("/pass/".length());
    int slash = rest.indexOf('/');
    if (slash > 0 && !PASSPORT_TOPS.contains(rest.substring(0, slash))) {
      rest = rest.substring(slash + 1);
    }
    return "/pass/" + rest;
  }

  // ---- who is asking ----

  /** The viewer of a request: the live session, or why there is none. */
  private static final class Viewer {
    final Session session;
    final boolean expired;

    Viewer(Session session, boolean expired) {
      this.session = session;
      this.expired = expired;
    }

    String userId() {
      return session == null ? null : session.userId;
    }
  }

  /**
   * Looks for a service token where the app's clients put it: the Authorization bearer, a cookie or
   * param named "*_st" (passport keys tokens by service id), "token" or "serviceToken".
   */
  private Viewer viewer(Request request) {
    List<String> candidates = new ArrayList<>();
    String auth = request.header("authorization");
    if (auth != null && auth.startsWith("Bearer ")) {
      candidates.add(auth.substring("Bearer ".length()).trim());
    }
    for (Map<String, String> source : Arrays.asList(request.cookies, request.params)) {
      for (Map.Entry<String, String> e : source.entrySet()) {
        String key = e.getKey();
        if (key.endsWith("_st") || key.equals("token") || key.equals("serviceToken")) {
          candidates.add(e.getValue());
        }
      }
    }
    boolean expired = false;
    for (String token : candidates) {
      Session session = mState.session(token);
      if (session != null) {
        return new Viewer(session, false);
      }
      expired |= mState.wasSession(token);
    }
    return new Viewer(null, expired);
  }

  private static Answer needLogin(Viewer viewer) {
    return Answer.error(401, RESULT_NOT_LOGGED_IN,
        viewer.expired ? "session expired" : "not logged in");
  }

  // ---- app api ----

  private Answer switchConfig(Request request) {
    JsonObject out = new JsonObject();
    out.add("result", StandInBackend.GSON.toJsonTree(mState.switches()));
    return Answer.json(out);
  }

  /** The key config the back office set, with its version and the server's time now. */
  private Answer keyConfig(Request request) {
    String held = mState.keyConfig();
    JsonObject out = held == null ? new JsonObject() : JsonParser.parseString(held).getAsJsonObject();
    out.addProperty("version", mState.keyConfigVersion());
    JsonObject base = out.has("baseConfig") ? out.getAsJsonObject("baseConfig") : new JsonObject();
    base.addProperty("serverTimestamp", System.currentTimeMillis());
    out.add("baseConfig", base);
    return Answer.json(out);
  }

  /** Posts of the users the viewer follows, newest first, older than recTimeStamp, not yet shown. */
  private Answer followFeed(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    Set<String> authors = new HashSet<>();
    for (Relation r : mState.following(viewer.userId())) {
      authors.add(r.targetId);
    }
    long before = request.longParam("recTimeStamp", 0);
    Set<String> shown = idSet(request.param("imprGids"));
    List<Post> page = new ArrayList<>();
    boolean hasMore = false;
    for (Post post : mState.posts()) {
      if (!authors.contains(post.authorId) || shown.contains(post.itemId)
          || (before > 0 && post.createdAt >= before)) {
        continue;
      }
      if (page.size() == PAGE_SIZE) {
        hasMore = true;
        break;
      }
      page.add(post);
    }
    long next = page.isEmpty() ? before : page.get(page.size() - 1).createdAt;
    return Answer.json(feedResp(page, viewer.userId(), hasMore, "0", String.valueOf(next),
        request.param("requestId", "0")));
  }

  static final int PAGE_SIZE = 10;

  /** Every post, newest first, without the ones already shown (imprGids). */
  private Answer discoveryFeed(Request request) {
    Viewer viewer = viewer(request);
    Set<String> shown = idSet(request.param("imprGids"));
    List<Post> page = new ArrayList<>();
    boolean hasMore = false;
    User me = mState.user(viewer.userId());
    for (Post post : mState.posts()) {
      if (shown.contains(post.itemId) || (me != null
          && (me.dislikedItems.contains(post.itemId) || me.dislikedAuthors.contains(post.authorId)))) {
        continue;
      }
      if (page.size() == PAGE_SIZE) {
        hasMore = true;
        break;
      }
      page.add(post);
    }
    return Answer.json(feedResp(page, viewer.userId(), hasMore, "0", String.valueOf(mState.now()),
        request.param("requestId", "0")));
  }

  /** Items already served per surfaceId, so each recommend call gives the next ones. */
  private final Map<String, Set<String>> mServed = new HashMap<>();

  /**
   * FeedResp of posts not yet served to this surface (surfaceId), newest first, without the
   * viewer's dislikes and own posts; requestType 3 (the first load) starts the surface over.
   */
  private Answer recommendFeed(Request request) {
    Viewer viewer = viewer(request);
    User me = mState.user(viewer.userId());
    String surface = request.param("surfaceId", "") + "/" + request.param("tabId", "");
    Set<String> served;
    synchronized (mServed) {
      served = mServed.get(surface);
      if (served == null || request.intParam("requestType", 3) == 3) {
        served = new HashSet<>();
        mServed.put(surface, served);
      }
    }
    List<Post> page = new ArrayList<>();
    boolean hasMore = false;
    for (Post post : mState.posts()) {
      if (served.contains(post.itemId) || post.authorId.equals(viewer.userId()) || (me != null
          && (me.dislikedItems.contains(post.itemId) || me.dislikedAuthors.contains(post.authorId)))) {
        continue;
      }
      if (page.size() == PAGE_SIZE) {
        hasMore = true;
        break;
      }
      page.add(post);
    }
    synchronized (mServed) {
      for (Post post : page) {
        served.add(post.itemId);
      }
    }
    return Answer.json(feedResp(page, viewer.userId(), hasMore, "0", String.valueOf(mState.now()),
        request.param("requestId", surface)));
  }

  /** ProfileResp of userId (else the viewer). */
  private Answer profileDetail(Request request) {
    Viewer viewer = viewer(request);
    User user = mState.user(request.param("userId", viewer.userId()));
    if (user == null) {
      return viewer.session == null && request.param("userId") == null
          ? needLogin(viewer) : Answer.error(404, RESULT_FAILED, "no such user");
    }
    JsonObject out = new JsonObject();
    JsonObject author = author(user, viewer.userId());
    // The profile's own counts and relation: posts published, collected and liked by the user;
    // followMeStatus is the viewer's relation to the user (0 none, 1 following, 2 mutual),
    // followStatus whether the user follows the viewer.
    int published = 0;
    int collected = 0;
    int liked = 0;
    for (Post post : mState.posts()) {
      if (post.authorId.equals(user.userId)) {
        published++;
      }
      if (post.collectors.contains(user.userId)) {
        collected++;
      }
      if (post.diggers.contains(user.userId)) {
        liked++;
      }
    }
    author.addProperty("publishNum", published);
    author.addProperty("collectNum", collected);
    author.addProperty("likeNum", liked);
    String viewerId = viewer.userId();
    boolean iFollow = viewerId != null && mState.isFollowing(viewerId, user.userId);
    boolean followsMe = viewerId != null && mState.isFollowing(user.userId, viewerId);
    author.addProperty("followStatus", followsMe ? 1 : 0);
    author.addProperty("followMeStatus", iFollow ? (followsMe ? 2 : 1) : 0);
    out.add("author", author);
    out.add("invitationInfoIndexDto", JsonNull.INSTANCE);
    return Answer.json(out);
  }

  /** The flow that opens on one post: that post, then the author's (userId) or all later ones. */
  private Answer innerFlow(Request request) {
    Viewer viewer = viewer(request);
    String relativeId = request.param("relativeId");
    String authorId = request.param("userId", null);
    List<Post> page = new ArrayList<>();
    Post first = mState.post(relativeId);
    if (first != null) {
      page.add(first);
    }
    for (Post post : mState.posts()) {
      if (page.size() == PAGE_SIZE) {
        break;
      }
      if (post != first && (authorId == null || post.authorId.equals(authorId))
          && (first == null || post.createdAt <= first.createdAt)) {
        page.add(post);
      }
    }
    return Answer.json(feedResp(page, viewer.userId(), false, "0", String.valueOf(mState.now()),
        request.param("requestId", "0")));
  }

  private Answer feedDetail(Request request) {
    Viewer viewer = viewer(request);
    Post post = mState.post(request.param("id", request.param("itemId")));
    if (post == null) {
      return Answer.error(404, RESULT_FAILED, "no such item");
    }
    synchronized (mState) {
      post.views++;
    }
    List<Post> one = new ArrayList<>();
    one.add(post);
    return Answer.json(feedResp(one, viewer.userId(), false, "0", String.valueOf(mState.now()), "0"));
  }

  /** FeedItemDetail: who liked the post (latest first, up to 10) and whether the viewer did. */
  private Answer itemDetail(Request request) {
    Viewer viewer = viewer(request);
    Post post = mState.post(request.param("itemId"));
    if (post == null) {
      return Answer.error(404, RESULT_FAILED, "no such item");
    }
    List<String> likers;
    synchronized (mState) {
      post.views++;
      likers = new ArrayList<>(post.diggers);
    }
    java.util.Collections.reverse(likers);
    JsonArray authors = new JsonArray();
    for (String id : likers.subList(0, Math.min(10, likers.size()))) {
      authors.add(author(mState.user(id), viewer.userId()));
    }
    JsonObject out = new JsonObject();
    out.add("likeAuthor", authors);
    out.addProperty("likeNum", String.valueOf(likers.size()));
    out.addProperty("like", viewer.userId() != null && likers.contains(viewer.userId()));
    out.addProperty("downloadStatus", true);
    return Answer.json(out);
  }

  /** ChargeListResp: the post's likers, a page at a time. */
  private Answer itemLikeList(Request request) {
    Viewer viewer = viewer(request);
    Post post = mState.post(request.param("itemId"));
    if (post == null) {
      return Answer.error(404, RESULT_FAILED, "no such item");
    }
    List<String> likers;
    synchronized (mState) {
      likers = new ArrayList<>(post.diggers);
    }
    java.util.Collections.reverse(likers);
    int pageNo = Math.max(1, request.intParam("pageNo", 1));
    int pageSize = Math.max(1, request.intParam("pageSize", 20));
    int from = Math.min(likers.size(), (pageNo - 1) * pageSize);
    int to = Math.min(likers.size(), from + pageSize);
    JsonArray authors = new JsonArray();
    for (String id : likers.subList(from, to)) {
      authors.add(author(mState.user(id), viewer.userId()));
    }
    JsonObject out = new JsonObject();
    out.add("likeAuthor", authors);
    out.addProperty("pageNo", String.valueOf(pageNo + 1));
    out.addProperty("hasMore", to < likers.size());
    return Answer.json(out);
  }

  /** FeedResp: the posts currentUid liked (or collected), latest first. */
  private Answer userItems(Request request, boolean liked) {
    Viewer viewer = viewer(request);
    String of = request.param("currentUid", viewer.userId());
    if (of == null || of.isEmpty()) {
      return needLogin(viewer);
    }
    List<Post> items = new ArrayList<>();
    for (Post post : mState.posts()) {
      if ((liked ? post.diggers : post.collectors).contains(of)) {
        items.add(post);
      }
    }
    int pageNo = Math.max(1, request.intParam("pageNo", 1));
    int pageSize = Math.max(1, request.intParam("pageSize", 20));
    int from = Math.min(items.size(), (pageNo - 1) * pageSize);
    int to = Math.min(items.size(), from + pageSize);
    return Answer.json(feedResp(items.subList(from, to), viewer.userId(), to < items.size(),
        String.valueOf(pageNo + 1), String.valueOf(mState.now()), "0"));
  }

  /**
   * The posts a user published (currentUid, else the viewer), pinned ones first, then newest first.
   * cursor is how many were served before ("0" or empty: from the start); recTimeStamp (which the
   * app keeps as its cursor) and pageNo of the answer are the cursor of the next page.
   */
  private Answer userPosts(Request request) {
    Viewer viewer = viewer(request);
    String of = request.param("currentUid", viewer.userId());
    if (of == null || of.isEmpty()) {
      return needLogin(viewer);
    }
    List<Post> pinned = new ArrayList<>();
    List<Post> items = new ArrayList<>();
    for (Post post : mState.posts()) {
      if (post.authorId.equals(of)) {
        (post.top ? pinned : items).add(post);
      }
    }
    pinned.addAll(items);
    int from = Math.min(pinned.size(), Math.max(0, request.intParam("cursor", 0)));
    int to = Math.min(pinned.size(), from + PAGE_SIZE);
    return Answer.json(feedResp(pinned.subList(from, to), viewer.userId(), to < pinned.size(),
        String.valueOf(to), String.valueOf(to), "0"));
  }

  /** The author pins (topStatus 1; one at a time) or unpins a post of their own. */
  private Answer itemTop(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    Post post = mState.post(request.param("itemId"));
    if (post == null || !post.authorId.equals(viewer.userId())) {
      return Answer.error(403, RESULT_FAILED, "not your item");
    }
    synchronized (mState) {
      boolean top = request.intParam("topStatus", 0) == 1;
      // One post at a time is pinned: pinning this one unpins the author's others.
      if (top) {
        for (Post other : mState.posts()) {
          if (other.authorId.equals(post.authorId)) {
            other.top = false;
          }
        }
      }
      post.top = top;
    }
    return Answer.empty();
  }

  private Answer handleItem(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    Post post = mState.post(request.param("itemId"));
    if (post == null) {
      return Answer.error(404, RESULT_FAILED, "no such item");
    }
    synchronized (mState) {
      post.recStatus = request.intParam("recStatus", 0);
    }
    return Answer.empty();
  }

  /**
   * The author deletes a post of their own (the feed card's delete: DeleteClickListener through
   * UpdateStatusApi): it leaves every feed and profile.
   */
  private Answer updateStatus(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    Post post = mState.post(request.param("id"));
    if (post == null) {
      return Answer.error(404, RESULT_FAILED, "no such item");
    }
    if (!post.authorId.equals(viewer.userId())) {
      return Answer.error(403, RESULT_FAILED, "not your item");
    }
    synchronized (mState) {
      post.updatedAt = mState.now();
      mState.removePost(post.itemId);
    }
    return Answer.empty();
  }

  /** objectId (or itemId), type 1 like / 2 collect. */
  private Answer interact(Request request, boolean add) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    Post post = mState.post(request.param("objectId", request.param("itemId")));
    if (post == null) {
      return Answer.error(200, RESULT_FAILED, "no such item");
    }
    int type = request.intParam("type", 1);
    if (type != 1 && type != 2) {
      return Answer.error(200, RESULT_FAILED, "unknown interact type " + type);
    }
    boolean changed;
    synchronized (mState) {
      Set<String> set = type == 1 ? post.diggers : post.collectors;
      changed = add ? set.add(viewer.userId()) : set.remove(viewer.userId());
    }
    JsonObject out = new JsonObject();
    out.addProperty("changed", changed);
    out.addProperty("count", type == 1 ? post.diggers.size() : post.collectors.size());
    return Answer.ok(out);
  }

  /** Whether followed users posted since the viewer last looked. */
  private Answer followRedDot(Request request) {
    Viewer viewer = viewer(request);
    JsonObject out = new JsonObject();
    out.addProperty("hasMore", viewer.session != null && newFollowedPosts(viewer.userId()) > 0);
    return Answer.json(out);
  }

  private Answer redButtonNum(Request request) {
    Viewer viewer = viewer(request);
    JsonObject out = new JsonObject();
    boolean loggedIn = viewer.session != null;
    int fresh = loggedIn ? newFollowedPosts(viewer.userId()) : 0;
    out.addProperty("redButtonNum", fresh);
    out.addProperty("pushInfo", "");
    out.addProperty("needLogin", !loggedIn);
    out.addProperty("logInItemNum", fresh);
    out.addProperty("frontLogin", false);
    return Answer.json(out);
  }

  private int newFollowedPosts(String userId) {
    User user = mState.user(userId);
    if (user == null) {
      return 0;
    }
    Set<String> authors = new HashSet<>();
    for (Relation r : mState.following(userId)) {
      authors.add(r.targetId);
    }
    int n = 0;
    for (Post post : mState.posts()) {
      if (authors.contains(post.authorId) && post.createdAt > user.lastSeenAt) {
        n++;
      }
    }
    return n;
  }

  private Answer logInUpdate(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    User user = mState.user(viewer.userId());
    synchronized (mState) {
      user.lastSeenAt = mState.now();
    }
    return Answer.empty();
  }

  /** Users that are not followed yet, most followed first, with their latest posts. */
  private Answer followRecommendUsers(Request request) {
    Viewer viewer = viewer(request);
    String me = viewer.userId();
    List<User> candidates = new ArrayList<>();
    for (User user : mState.users()) {
      if (!user.visitor && !user.userId.equals(me) && !mState.isFollowing(me, user.userId)) {
        candidates.add(user);
      }
    }
    candidates.sort((a, b) -> mState.followers(b.userId).size() - mState.followers(a.userId).size());
    int pageNo = Math.max(1, request.intParam("pageNo", 1));
    int pageSize = Math.max(1, request.intParam("pageSize", PAGE_SIZE));
    int from = Math.min(candidates.size(), (pageNo - 1) * pageSize);
    int to = Math.min(candidates.size(), from + pageSize);
    JsonArray authors = new JsonArray();
    for (User user : candidates.subList(from, to)) {
      JsonObject rec = new JsonObject();
      rec.add("author", author(user, me));
      JsonArray items = new JsonArray();
      for (Post post : mState.posts()) {
        if (post.authorId.equals(user.userId) && items.size() < 3) {
          items.add(feed(post, me));
        }
      }
      rec.add("itemList", items);
      int fans = mState.followers(user.userId).size();
      rec.addProperty("reasonDesc", fans == 0 ? "new" : fans + " followers");
      authors.add(rec);
    }
    JsonObject out = new JsonObject();
    out.addProperty("hasMore", to < candidates.size());
    out.addProperty("showItems", authors.size() > 0);
    out.addProperty("requestId", pageNo);
    out.add("authors", authors);
    return Answer.json(out);
  }

  /** FansResp: the followers (fans) or the followed users of currentUid (else the viewer). */
  private Answer relationList(Request request, boolean fans) {
    Viewer viewer = viewer(request);
    String of = request.param("currentUid", viewer.userId());
    if (of == null || of.isEmpty()) {
      return needLogin(viewer);
    }
    List<Relation> relations = fans ? mState.followers(of) : mState.following(of);
    int pageNo = Math.max(1, request.intParam("pageNo", 1));
    int pageSize = Math.max(1, request.intParam("pageSize", 20));
    int from = Math.min(relations.size(), (pageNo - 1) * pageSize);
    int to = Math.min(relations.size(), from + pageSize);
    JsonArray data = new JsonArray();
    for (Relation r : relations.subList(from, to)) {
      User user = mState.user(fans ? r.fromUserId : r.targetId);
      if (user != null) {
        JsonObject fan = new JsonObject();
        fan.add("author", author(user, viewer.userId()));
        data.add(fan);
      }
    }
    JsonObject out = new JsonObject();
    out.add("data", data);
    out.addProperty("hasMore", to < relations.size());
    out.addProperty("pageNo", String.valueOf(pageNo + 1));
    return Answer.json(out);
  }

  /**
   * The users the current user can mention: whom they follow, those who follow back first (num
   * counts them, the picker's first section). pageNo is a cursor: "0" for the first page, then the
   * value the previous page returned.
   */
  private Answer atFriendList(Request request) {
    Viewer viewer = viewer(request);
    String of = request.param("currentUid", viewer.userId());
    if (of == null || of.isEmpty()) {
      return needLogin(viewer);
    }
    List<User> mutual = new ArrayList<>();
    List<User> others = new ArrayList<>();
    for (Relation r : mState.following(of)) {
      User user = mState.user(r.targetId);
      if (user == null) {
        continue;
      }
      boolean followsBack = false;
      for (Relation back : mState.following(r.targetId)) {
        if (back.targetId.equals(of)) {
          followsBack = true;
          break;
        }
      }
      (followsBack ? mutual : others).add(user);
    }
    List<User> all = new ArrayList<>(mutual);
    all.addAll(others);
    int from;
    try {
      from = Math.max(0, Integer.parseInt(request.param("pageNo", "0")));
    } catch (NumberFormatException e) {
      from = 0;
    }
    int pageSize = Math.max(1, request.intParam("pageSize", 40));
    from = Math.min(all.size(), from);
    int to = Math.min(all.size(), from + pageSize);
    JsonArray authors = new JsonArray();
    for (User user : all.subList(from, to)) {
      authors.add(author(user, viewer.userId()));
    }
    JsonObject out = new JsonObject();
    out.add("atAuthors", authors);
    out.addProperty("num", mutual.size());
    out.addProperty("pageNo", String.valueOf(to));
    out.addProperty("pageSize", pageSize);
    out.addProperty("hasMore", to < all.size());
    return Answer.json(out);
  }

  private Answer location(Request request) {
    Viewer viewer = viewer(request);
    JsonElement body = request.json();
    if (body != null && body.isJsonObject() && viewer.session != null) {
      JsonObject o = body.getAsJsonObject();
      User user = mState.user(viewer.userId());
      synchronized (mState) {
        if (o.has("latitude")) {
          user.latitude = o.get("latitude").getAsDouble();
        }
        if (o.has("longitude")) {
          user.longitude = o.get("longitude").getAsDouble();
        }
      }
    }
    mState.countUpload("location", request.body.length);
    return Answer.empty();
  }

  /** A JSON list of metric events; each is counted. */
  private Answer metrics(Request request) {
    JsonElement body = request.json();
    if (body == null || !body.isJsonArray()) {
      return Answer.error(400, RESULT_FAILED, "metrics must be a JSON list");
    }
    mState.countMetrics(body.getAsJsonArray().size());
    for (JsonElement event : body.getAsJsonArray()) {
      mState.keepMetric(event.toString());
    }
    mState.countUpload("metrics", request.body.length);
    return Answer.empty();
  }

  private Answer logUpload(Request request) {
    if (request.body.length == 0) {
      return Answer.error(400, RESULT_FAILED, "empty log");
    }
    mState.countUpload("log", request.body.length);
    mState.countUpload(request.path, request.body.length);
    mState.keepLog(new String(request.body, StandardCharsets.UTF_8));
    JsonObject out = new JsonObject();
    // The back office may slow the clients' uploads down (switch log_request_period_ms).
    Object period = mState.switches().get("log_request_period_ms");
    if (period != null) {
      try {
        out.addProperty("nextRequestPeriodInMs", (long) Double.parseDouble(text(period)));
      } catch (NumberFormatException ignored) {
        // not a number: the client keeps its own period
      }
    }
    return Answer.ok(out);
  }

  /**
   * dislikeType 1 (not interested in the author: FeedbackUtil's NO_INTEREST_TO_AUTHOR) hides the
   * item and its author's posts, any other the item only.
   */
  private Answer dislike(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    User me = mState.user(viewer.userId());
    synchronized (mState) {
      me.dislikedItems.add(request.param("itemId", ""));
      if (request.intParam("dislikeType", 1) == 1) {
        me.dislikedAuthors.add(request.param("itemUserId", ""));
      }
    }
    return Answer.empty();
  }

  /** The interest signal sent with a follow (InterestApi.follow): the followed author is no longer "not interested". */
  private Answer followInterest(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    User me = mState.user(viewer.userId());
    synchronized (mState) {
      me.dislikedAuthors.remove(request.param("targetUserId", ""));
    }
    return Answer.empty();
  }

  private Answer removeDislike(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    User me = mState.user(viewer.userId());
    String author = request.param("targetUserId", "");
    synchronized (mState) {
      me.dislikedAuthors.remove(author);
      for (Post post : mState.posts()) {
        if (post.authorId.equals(author)) {
          me.dislikedItems.remove(post.itemId);
        }
      }
    }
    return Answer.empty();
  }

  /** FeedTabResp from the tabs the back office set; the first is selected. */
  private Answer homeTabs(Request request) {
    List<Map<String, Object>> tabs = mState.homeTabs();
    JsonObject out = new JsonObject();
    out.add("tabList", StandInBackend.GSON.toJsonTree(tabs));
    Object first = tabs.isEmpty() ? null : tabs.get(0).get("tabId");
    out.addProperty("selectedId", first == null ? "" : String.valueOf(first));
    return Answer.json(out);
  }

  /** DebugResp: what the server knows of the item and the user. */
  private Answer debugMessage(Request request) {
    StringBuilder sb = new StringBuilder();
    Post post = mState.post(request.param("itemId"));
    if (post != null) {
      sb.append("item ").append(post.itemId).append(" by ").append(post.authorId)
          .append(", diggs ").append(post.diggers.size())
          .append(", comments ").append(mState.commentCount(post.itemId))
          .append(", views ").append(post.views).append('\n');
    }
    User user = mState.user(request.param("userId"));
    if (user != null) {
      sb.append("user ").append(user.userId).append(' ').append(user.nickName)
          .append(", fans ").append(mState.followers(user.userId).size())
          .append(", follows ").append(mState.following(user.userId).size());
    }
    JsonObject out = new JsonObject();
    out.addProperty("data", sb.toString());
    return Answer.json(out);
  }

  private Answer closeShadow(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    User me = mState.user(viewer.userId());
    synchronized (mState) {
      me.closedShadows.add(request.param("shadowId", ""));
    }
    return Answer.empty();
  }

  /** KwaiSyncResp: the user's stored syncStatus (0 until set). */
  private Answer userConfigure(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    User me = mState.user(viewer.userId());
    JsonObject out = new JsonObject();
    synchronized (mState) {
      Integer status = me.configure.get("syncStatus");
      out.addProperty("syncStatus", status == null ? 0 : status);
      for (Map.Entry<String, Integer> e : me.configure.entrySet()) {
        out.addProperty(e.getKey(), e.getValue());
      }
    }
    return Answer.json(out);
  }

  private Answer updateConfigure(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    JsonElement body = request.json();
    if (body == null || !body.isJsonObject()) {
      return Answer.error(400, RESULT_FAILED, "configure must be a JSON object");
    }
    User me = mState.user(viewer.userId());
    synchronized (mState) {
      for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
        me.configure.put(e.getKey(), e.getValue().getAsInt());
      }
    }
    return Answer.empty();
  }

  /**
   * The review prompt pops once the user has gathered the points the switch review_pop_currency
   * asks (none set: never) and has not answered it yet.
   */
  private boolean reviewPops(User user) {
    Object need = mState.switches().get("review_pop_currency");
    if (user == null || need == null || user.reviewCondition != 0) {
      return false;
    }
    try {
      return user.reviewCurrency >= (int) Double.parseDouble(String.valueOf(need).replace("\"", ""));
    } catch (NumberFormatException e) {
      return false;
    }
  }

  private User reviewUser(Request request) {
    Viewer viewer = viewer(request);
    return mState.user(request.param("userId", viewer.userId()));
  }

  private Answer reviewAddCurrency(Request request) {
    User user = reviewUser(request);
    if (user == null) {
      return needLogin(viewer(request));
    }
    synchronized (mState) {
      user.reviewCurrency += request.intParam("currency", 0);
    }
    JsonObject out = new JsonObject();
    out.addProperty("popWindow", reviewPops(user));
    return Answer.json(out);
  }

  private Answer reviewChangeStatus(Request request) {
    User user = reviewUser(request);
    if (user == null) {
      return needLogin(viewer(request));
    }
    synchronized (mState) {
      user.reviewCondition = request.intParam("condition", 0);
    }
    JsonObject out = new JsonObject();
    out.addProperty("popWindow", reviewPops(user));
    return Answer.json(out);
  }

  /** PopReviewWindowResp; the words come from the switches review_words / appreciation_words. */
  private Answer reviewPopWindow(Request request) {
    User user = reviewUser(request);
    Map<String, Object> switches = mState.switches();
    JsonObject out = new JsonObject();
    // The pages the prompt may pop on (RECOMMENDATION_PAGE, FOLLOW_PAGE, FRESH_PAGE, IM_PAGE,
    // USER_PROFILE, DISCOVERY_PAGE): the switch review_pop_pages, comma separated.
    JsonArray pages = new JsonArray();
    for (String page : text(switches.get("review_pop_pages")).split(",")) {
      if (!page.trim().isEmpty()) {
        pages.add(page.trim());
      }
    }
    out.add("pagesRequiredToPopWindow", pages);
    out.addProperty("popWindow", reviewPops(user));
    out.addProperty("reviewWords", text(switches.get("review_words")));
    out.addProperty("appreciationWords", text(switches.get("appreciation_words")));
    out.addProperty("baseScore", user == null ? 0 : user.reviewCurrency);
    // Seconds between two prompts: the switch review_pop_interval (0 when unset).
    String interval = text(switches.get("review_pop_interval")).replace("\"", "");
    out.addProperty("continuousTime", interval.isEmpty() ? 0 : (int) Double.parseDouble(interval));
    out.add("logo", JsonNull.INSTANCE);
    return Answer.json(out);
  }

  private static String text(Object value) {
    if (value == null) {
      return "";
    }
    if (value instanceof JsonElement && ((JsonElement) value).isJsonPrimitive()) {
      return ((JsonElement) value).getAsString();
    }
    return String.valueOf(value);
  }

  /** Binds the push token to the user, else to the device (did). */
  private Answer pushBind(Request request) {
    Viewer viewer = viewer(request);
    String owner = viewer.userId() != null ? viewer.userId() : request.param("did", "");
    String token = request.param("provider_token");
    if (token == null || token.isEmpty()) {
      return Answer.error(200, RESULT_FAILED, "no push token");
    }
    mState.bindPushToken(owner, request.intParam("provider", 0), token);
    JsonObject out = new JsonObject();
    out.addProperty("bind_interval_ms", java.util.concurrent.TimeUnit.HOURS.toMillis(24));
    return Answer.ok(out);
  }

  private Answer pushAck(Request request, String kind) {
    mState.ackPush(kind, request.param("push_back", ""));
    return Answer.ok(new JsonObject());
  }

  // ---- passport ----

  private Answer sendSmsCodeByUser(Request request) {
    Viewer viewer = viewer(request);
    User user = mState.user(viewer.userId());
    if (user == null || user.phone == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "no phone bound");
    }
    mState.sendSmsCode(user.countryCode, user.phone);
    return Answer.ok(new JsonObject());
  }

  private Answer verifySmsCodeByUser(Request request) {
    Viewer viewer = viewer(request);
    User user = mState.user(viewer.userId());
    if (user == null || user.phone == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "no phone bound");
    }
    if (!mState.consumeSmsCode(user.countryCode, user.phone, request.param("smsCode"))) {
      return Answer.error(200, RESULT_BAD_SMS_CODE, "wrong or expired sms code");
    }
    return Answer.ok(new JsonObject());
  }

  private Answer boundPhone(Request request) {
    Viewer viewer = viewer(request);
    User user = mState.user(viewer.userId());
    if (user == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    JsonObject out = new JsonObject();
    out.addProperty("phone", user.phone);
    out.addProperty("countryCode", user.countryCode);
    return Answer.ok(out);
  }

  /** BindListResponse: the bound phone and the SNS accounts bound to the logged-in user. */
  private Answer snsBindList(Request request) {
    Viewer viewer = viewer(request);
    User user = mState.user(viewer.userId());
    if (user == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    JsonObject out = new JsonObject();
    out.addProperty("userId", user.userId);
    out.addProperty("bindPhone", user.phone);
    JsonArray names = new JsonArray();
    JsonArray details = new JsonArray();
    synchronized (mState) {
      for (Map.Entry<String, String> e : user.snsNicknames.entrySet()) {
        names.add(e.getKey());
        JsonObject detail = new JsonObject();
        detail.addProperty("snsName", e.getKey());
        detail.addProperty("nickName", e.getValue());
        details.add(detail);
      }
    }
    out.add("bindSnsName", names);
    out.add("bindSnsDetail", details);
    return Answer.ok(out);
  }

  /** Unbinds the SNS account of kind "type" (WECHAT, QQ, SINA ...); the last sign-in way stays. */
  private Answer unbindSns(Request request) {
    Viewer viewer = viewer(request);
    User user = mState.user(viewer.userId());
    if (user == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    String type = request.param("type");
    synchronized (mState) {
      if (type == null || !user.snsNicknames.containsKey(type)) {
        return Answer.error(200, RESULT_FAILED, "not bound");
      }
      boolean hasPhone = user.phone != null && !user.phone.isEmpty();
      if (!hasPhone && user.snsNicknames.size() == 1) {
        return Answer.error(200, RESULT_FAILED, "the last account can not be unbound");
      }
      user.snsNicknames.remove(type);
    }
    return Answer.ok(new JsonObject());
  }

  /**
   * Binds a third-party account to the logged-in user (BindResponse). "appId" names the app's
   * entry at the platform (hlg_wechat, hlg_qq, hlg_sina, hlg_kuaishou); the code or access token
   * is the one the platform granted (BackendState.grantSns), used once.
   */
  private Answer bindSns(Request request, String credentialKey) {
    Viewer viewer = viewer(request);
    User user = mState.user(viewer.userId());
    if (user == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    String appId = request.param("appId");
    String snsType = appId == null ? null : SNS_TYPES.get(appId);
    if (snsType == null) {
      return Answer.error(200, RESULT_FAILED, "unknown appId");
    }
    String failure = mState.bindSns(user, snsType, request.param(credentialKey));
    if (failure != null) {
      return Answer.error(200, RESULT_FAILED, failure);
    }
    JsonObject out = new JsonObject();
    out.addProperty("userId", user.userId);
    return Answer.ok(out);
  }

  /**
   * Signs in with a third-party account (LoginInfo): "appId" ends in the platform's id after the
   * app's prefix (wechat, qq, sina); the code or access token is one the platform granted, used
   * once. An account bound to nobody yet makes a new user.
   */
  private Answer loginSns(Request request, String credentialKey) {
    String appId = request.param("appId");
    String snsType = appId == null ? null : SNS_LOGIN_TYPES.get(appId.substring(appId.lastIndexOf('_') + 1));
    if (snsType == null) {
      return Answer.error(200, RESULT_FAILED, "unknown appId");
    }
    User user;
    boolean isNew;
    synchronized (mState) {
      int before = mState.users().size();
      user = mState.loginSns(snsType, request.param(credentialKey));
      isNew = mState.users().size() > before;
    }
    if (user == null) {
      return Answer.error(200, RESULT_FAILED, "the authorization is invalid");
    }
    return loginAnswer(user, mState.openSession(user.userId, request.param("sid")), isNew);
  }

  /** The platforms' ids as the SSO manager puts them after its prefix, and their kinds. */
  private static final Map<String, String> SNS_LOGIN_TYPES = new HashMap<>();

  static {
    SNS_LOGIN_TYPES.put("wechat", "WECHAT");
    SNS_LOGIN_TYPES.put("qq", "QQ");
    SNS_LOGIN_TYPES.put("sina", "SINA");
  }

  /** The app's entries at the sign-in platforms (AccountViewModel's sources) and their kinds. */
  private static final Map<String, String> SNS_TYPES = new HashMap<>();

  static {
    SNS_TYPES.put("hlg_wechat", "WECHAT");
    SNS_TYPES.put("hlg_qq", "QQ");
    SNS_TYPES.put("hlg_sina", "SINA");
    SNS_TYPES.put("hlg_kuaishou", "KUAI_SHOU");
  }

  private Answer sendSmsCode(Request request) {
    String phone = request.param("phone");
    if (phone == null || !(phone.trim().matches("\\d{5,15}") || phone.startsWith("ZTSP__"))) {
      return Answer.error(200, RESULT_FAILED, "bad phone number");
    }
    mState.sendSmsCode(request.param("countryCode"), phone);
    return Answer.ok(new JsonObject());
  }

  private Answer loginByPhone(Request request) {
    String countryCode = request.param("countryCode");
    String phone = request.param("phone");
    if (!mState.consumeSmsCode(countryCode, phone, request.param("smsCode"))) {
      return Answer.error(200, RESULT_BAD_SMS_CODE, "wrong or expired sms code");
    }
    User user = mState.userByPhone(countryCode, phone);
    boolean isNew = user == null;
    if (isNew) {
      user = mState.register(countryCode, phone, null);
    }
    return loginAnswer(user, mState.openSession(user.userId, request.param("sid")), isNew);
  }

  /**
   * One-click login: the carrier's gateway token (type 1 CM, 2 CU, 3 CT) is redeemed, once, for
   * the SIM's number; that number logs in as a phone login does.
   */
  private Answer loginByCarrier(Request request) {
    int carrier;
    try {
      carrier = Integer.parseInt(request.param("type"));
    } catch (NumberFormatException e) {
      return Answer.error(200, RESULT_BAD_CARRIER_TOKEN, "unknown carrier");
    }
    String token = request.param("token");
    String[] redeemed = standin.carrier.CarrierGateway.redeem(carrier, token);
    if (redeemed == null || !mState.redeemCarrierToken(token)) {
      return Answer.error(200, RESULT_BAD_CARRIER_TOKEN, "invalid or used carrier token");
    }
    String phone = redeemed[1];
    User user = mState.userByPhone("+86", phone);
    boolean isNew = user == null;
    if (isNew) {
      user = mState.register("+86", phone, null);
    }
    return loginAnswer(user, mState.openSession(user.userId, request.param("sid")), isNew);
  }

  private Answer visitorLogin(Request request) {
    User user = mState.newVisitor();
    return loginAnswer(user, mState.openSession(user.userId, request.param("sid")), true);
  }

  /** A new service token for sid, from the pass token (cookie or param) of a logged-in user. */
  private Answer requestToken(Request request) {
    String passToken = request.cookies.get("passToken");
    if (passToken == null) {
      passToken = request.param("passToken");
    }
    String userId = mState.userOfPassToken(passToken);
    if (userId == null) {
      Viewer viewer = viewer(request);
      userId = viewer.userId();
    }
    if (userId == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    return loginAnswer(mState.user(userId), mState.openSession(userId, request.param("sid")), false);
  }

  /** LoginInfo's fields, plus the token fields at the top as TokenInfo.parseTokenFromResponse reads them. */
  private Answer loginAnswer(User user, Session session, boolean isNew) {
    JsonObject token = new JsonObject();
    token.addProperty("userId", user.userId);
    token.addProperty("serviceToken", session.token);
    token.addProperty("ssecurity", session.security);
    token.addProperty("passToken", session.passToken);
    JsonObject out = new JsonObject();
    out.addProperty("isNewUser", isNew);
    out.add("userProfile", userProfile(user));
    out.add("tokenInfo", token);
    for (Map.Entry<String, JsonElement> e : token.entrySet()) {
      out.add(e.getKey(), e.getValue());
    }
    out.addProperty((session.sid.isEmpty() ? "" : session.sid) + "_st", session.token);
    return Answer.ok(out);
  }

  private Answer getProfile(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    JsonObject out = new JsonObject();
    out.add("userProfile", userProfile(mState.user(viewer.userId())));
    return Answer.ok(out);
  }

  private Answer updateProfile(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    User user = mState.user(viewer.userId());
    synchronized (mState) {
      // a new avatar names its upload by the token the upload was answered with
      String uploadToken = request.param("uploadToken", "");
      if (!uploadToken.isEmpty() && mState.mediaName(uploadToken) == null) {
        return Answer.error(200, RESULT_FAILED, "no upload " + uploadToken);
      }
      if (!uploadToken.isEmpty()) {
        user.avatarUrl = mediaUrl(request, uploadToken);
      }
      // a chosen ID must be nobody else's
      String defineId = request.param("userDefineId", "");
      if (!defineId.isEmpty()) {
        User holder = mState.userByDefineId(defineId);
        if (holder != null && holder != user) {
          return Answer.error(200, RESULT_FAILED, "this ID is taken");
        }
        user.userDefineId = defineId;
      }
      user.nickName = request.param("nickName", user.nickName);
      user.gender = request.param("gender", user.gender);
      user.constellation = request.param("constellation", user.constellation);
      user.signature = request.param("signature", user.signature);
      user.birthday = request.param("birth", user.birthday);
      user.locale = request.param("locale", user.locale);
      user.introduction = request.param("introduction", user.introduction);
      String extra = request.param("extraMap");
      if (extra != null && extra.trim().startsWith("{")) {
        try {
          user.extraMap = JsonParser.parseString(extra).getAsJsonObject().toString();
        } catch (RuntimeException e) {
          // not a JSON object: the stored extras stay as they were
        }
      }
    }
    JsonObject out = new JsonObject();
    out.add("userProfile", userProfile(user));
    return Answer.ok(out);
  }

  // ---- Azeroth middlewares ----

  /** Offers the published release to a client whose version code is lower. */
  private Answer checkUpgrade(Request request) {
    int clientCode = clientVersionCode(request);
    Release release = mState.release();
    JsonObject out = new JsonObject();
    boolean can = release != null && clientCode >= 0 && release.versionCode > clientCode;
    out.addProperty("canUpgrade", can);
    if (can) {
      JsonObject info = new JsonObject();
      String host = request.header("host");
      info.addProperty("downloadUrl",
          (host == null ? "" : "http://" + host) + APK_PATH + release.versionCode);
      info.addProperty("version", release.version);
      info.addProperty("versionCode", release.versionCode);
      info.addProperty("title", release.title);
      info.addProperty("message", release.message);
      info.addProperty("forceUpdate", release.forceUpdate);
      info.addProperty("useMarket", false);
      out.add("releaseInfo", info);
    }
    return Answer.ok(out);
  }

  /** The client's version code: a versionCode/appver param or the HLG-VERSION-CODE header; -1 if none. */
  private static int clientVersionCode(Request request) {
    String[] sources = {request.param("versionCode"), request.param("appver"),
        request.param("app_ver"), request.header("HLG-VERSION-CODE")};
    for (String value : sources) {
      if (value == null || value.isEmpty()) {
        continue;
      }
      String last = value.substring(value.lastIndexOf('.') + 1).trim();
      try {
        return Integer.parseInt(last);
      } catch (NumberFormatException ignored) {
        // try the next source
      }
    }
    return -1;
  }

  /**
   * The beta invitation check: an issued, unused code (or one this viewer redeemed before) answers
   * code "1000" and is redeemed for the viewer; any other code answers "1001" with the reason.
   */
  private Answer verifyInvitationCode(Request request) {
    Viewer viewer = viewer(request);
    String code = request.param("invitationCode");
    JsonObject out = new JsonObject();
    if (mState.redeemInvitationCode(code, viewer.userId())) {
      out.addProperty("code", "1000");
      out.addProperty("text", "verified");
    } else {
      out.addProperty("code", "1001");
      out.addProperty("text", mState.invitationCodeUser(code) == null
          ? "invalid invitation code" : "invitation code already used");
    }
    return Answer.json(out);
  }

  /**
   * InviteResp: the invite cards userId holds (code, who redeemed it, the share link) and the users
   * who joined with them (InvitedUserInfos, as fans). Only the signed-in user sees their own cards.
   */
  private Answer invitationInfo(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    String owner = request.param("userId", viewer.userId());
    if (!owner.equals(viewer.userId())) {
      return Answer.error(200, RESULT_FAILED, "not your invite cards");
    }
    User ownerUser = mState.user(owner);
    JsonArray cards = new JsonArray();
    JsonArray invited = new JsonArray();
    for (BackendState.InviteCard card : mState.inviteCards(owner)) {
      String redeemer = mState.invitationCodeUser(card.code);
      boolean used = redeemer != null && !redeemer.isEmpty();
      JsonObject c = new JsonObject();
      c.addProperty("id", card.id);
      c.addProperty("userId", owner);
      c.addProperty("invitationCode", card.code);
      if (used) {
        c.addProperty("invitedUserId", redeemer);
      } else {
        c.add("invitedUserId", JsonNull.INSTANCE);
      }
      c.addProperty("createTime", String.valueOf(card.createdAt));
      c.addProperty("updateTime", String.valueOf(card.createdAt));
      c.addProperty("codeType", 1);
      c.addProperty("codeStatus", used ? 1 : 0);
      c.addProperty("wxUrl", "http://" + request.header("host") + "/invite?code=" + card.code);
      JsonObject head = new JsonObject();
      head.addProperty("url", ownerUser == null ? "" : ownerUser.avatarUrl);
      head.addProperty("height", 0);
      head.addProperty("width", 0);
      c.add("head", head);
      c.add("author", ownerUser == null ? new JsonObject() : author(ownerUser, viewer.userId()));
      c.addProperty("shareText", (ownerUser == null ? "" : ownerUser.nickName)
          + " invites you, code " + card.code);
      cards.add(c);
      User joined = used ? mState.user(redeemer) : null;
      if (joined != null) {
        JsonObject fan = new JsonObject();
        fan.add("author", author(joined, viewer.userId()));
        invited.add(fan);
      }
    }
    JsonObject out = new JsonObject();
    out.add("cardList", cards);
    out.add("InvitedUserInfos", invited);
    return Answer.json(out);
  }

  /**
   * PatchResponse: the patch published for the app's build (tinkerId) unless it is the one the app
   * already has (currentPatchMd5), or rollback when the build's patch was withdrawn.
   */
  private Answer patchCheck(Request request) {
    String tinkerId = request.param("tinkerId", "");
    BackendState.Patch patch = mState.patch(tinkerId);
    JsonObject out = new JsonObject();
    out.addProperty("rollback", mState.patchRolledBack(tinkerId));
    if (patch == null || patch.md5.equals(request.param("currentPatchMd5", ""))) {
      out.add("availablePatch", JsonNull.INSTANCE);
    } else {
      JsonObject p = new JsonObject();
      p.addProperty("tinkerId", patch.tinkerId);
      p.addProperty("md5", patch.md5);
      p.addProperty("url", patch.url);
      p.addProperty("size", patch.size);
      out.add("availablePatch", p);
    }
    return Answer.ok(out);
  }

  static final String HYBRID_PACKAGE_PATH = "/standin/hybrid/";

  /**
   * The offline packages whose version differs from the one the app holds (packageList: its
   * [{hyId, version}]), each with its zip's url and md5; a package the app holds that is no longer
   * published comes with an empty url, which tells the app to remove it.
   */
  private Answer hybridPackageUpdate(Request request) {
    Map<String, Integer> held = new LinkedHashMap<>();
    String list = request.param("packageList", "[]");
    try {
      for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) {
        JsonObject o = e.getAsJsonObject();
        held.put(o.get("hyId").getAsString(), o.has("version") ? o.get("version").getAsInt() : -1);
      }
    } catch (RuntimeException e) {
      return Answer.error(400, RESULT_FAILED, "bad packageList");
    }
    String host = request.header("host");
    JsonArray packages = new JsonArray();
    for (BackendState.OfflinePackage pkg : mState.offlinePackages()) {
      Integer version = held.remove(pkg.hyId);
      if (version != null && version == pkg.version) {
        continue;
      }
      JsonObject o = new JsonObject();
      o.addProperty("hyId", pkg.hyId);
      o.addProperty("version", pkg.version);
      o.addProperty("loadType", pkg.loadType);
      o.addProperty("packageType", 1);
      o.addProperty("checksum", pkg.md5);
      o.addProperty("packageUrl", (host == null ? "" : "http://" + host)
          + HYBRID_PACKAGE_PATH + pkg.hyId + "/" + pkg.version + ".zip");
      packages.add(o);
    }
    for (Map.Entry<String, Integer> gone : held.entrySet()) {
      JsonObject o = new JsonObject();
      o.addProperty("hyId", gone.getKey());
      o.addProperty("version", gone.getValue());
      o.addProperty("packageUrl", "");
      packages.add(o);
    }
    JsonObject data = new JsonObject();
    data.add("hybridPackages", packages);
    JsonObject out = new JsonObject();
    out.add("data", data);
    return Answer.ok(out);
  }

  static final String RESOURCE_PATH = "/standin/resource/";

  /**
   * The resource config: under "resources" each published resource's download URL (this server's
   * /standin/resource/<name>/<version>.zip), and this server as the one URL prefix.
   */
  private Answer resourceConfig(Request request) {
    String host = request.header("host");
    String base = host == null ? "" : "http://" + host;
    JsonObject resources = new JsonObject();
    for (BackendState.ResourcePackage pkg : mState.resources()) {
      JsonArray urls = new JsonArray();
      urls.add(base + RESOURCE_PATH + pkg.name + "/" + pkg.version + ".zip");
      resources.add(pkg.name, urls);
    }
    JsonObject data = new JsonObject();
    data.add("resources", resources);
    JsonArray prefixes = new JsonArray();
    prefixes.add(base);
    data.add("urlPrefixes", prefixes);
    JsonObject out = new JsonObject();
    out.add("data", data);
    return Answer.ok(out);
  }

  static final String YLAB_MODEL_PATH = "/standin/ylab/";

  /**
   * YlabModelConfigResponse: under "resources", for each model the app asks for (one "models" field
   * each) that is published, its zip URL (/standin/ylab/<name>/<name>_<version>.zip: the app's
   * downloader names each download by the URL's last part, so the model's name is in it).
   */
  private Answer ylabModelConfig(Request request) {
    String host = request.header("host");
    String base = host == null ? "" : "http://" + host;
    JsonObject resources = new JsonObject();
    for (String name : request.paramValues("models")) {
      BackendState.ResourcePackage model = mState.ylabModel(name);
      if (model != null) {
        JsonArray urls = new JsonArray();
        urls.add(base + YLAB_MODEL_PATH + name + "/" + name + "_" + model.version + ".zip");
        resources.add(name, urls);
      }
    }
    JsonObject out = new JsonObject();
    out.add("resources", resources);
    return Answer.ok(out);
  }

  /** A published face model's zip: /standin/ylab/<name>/<name>_<version>.zip. */
  private Answer ylabModelZip(Request request) {
    String[] parts = request.path.substring(YLAB_MODEL_PATH.length()).split("/");
    BackendState.ResourcePackage model = parts.length == 2 ? mState.ylabModel(parts[0]) : null;
    if (model == null || !(model.name + "_" + model.version + ".zip").equals(parts[1])) {
      return Answer.error(404, RESULT_FAILED, "no face model " + request.path);
    }
    return new Answer(200, "application/zip", "", model.zip);
  }

  static final String MAGIC_FACE_PATH = "/standin/magic/";

  /** The Azeroth envelope: result 1 and the model under "data". */
  private static Answer azeroth(JsonObject data) {
    JsonObject out = new JsonObject();
    out.addProperty("result", 1);
    out.add("data", data);
    return Answer.json(out);
  }

  /** One face as MagicEmoji.EvdeLia reads it, its resource this server's zip of its revision. */
  private static JsonObject magicFaceJson(BackendState.MagicFace face, String base) {
    JsonObject out = new JsonObject();
    out.addProperty("id", face.id);
    out.addProperty("name", face.name);
    out.addProperty("version", face.version);
    out.addProperty("checksum", face.revision);
    String url = base + MAGIC_FACE_PATH + face.id + "/" + face.revision + ".zip";
    out.addProperty("resource", url);
    JsonArray urls = new JsonArray();
    JsonObject cdn = new JsonObject();
    cdn.addProperty("cdn", "127.0.0.1");
    cdn.addProperty("url", url);
    urls.add(cdn);
    out.add("resourceUrls", urls);
    return out;
  }

  private static String base(Request request) {
    String host = request.header("host");
    return host == null ? "" : "http://" + host;
  }

  /** MagicEmojiResponse: the published faces under "magicEmojis", one tab per group, in publish order. */
  private Answer magicFaceList(Request request) {
    String base = base(request);
    Map<String, JsonArray> groups = new LinkedHashMap<>();
    for (BackendState.MagicFace face : mState.magicFaces()) {
      groups.computeIfAbsent(face.group, g -> new JsonArray()).add(magicFaceJson(face, base));
    }
    JsonArray emojis = new JsonArray();
    for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
      JsonObject emoji = new JsonObject();
      emoji.addProperty("id", group.getKey());
      emoji.addProperty("name", group.getKey());
      emoji.add("magicFaces", group.getValue());
      emojis.add(emoji);
    }
    JsonObject data = new JsonObject();
    data.add("magicEmojis", emojis);
    return azeroth(data);
  }

  /**
   * EvdeLiaResponse (or EvdeLiaAndReasonResponse) of the ids asked ("[1,2]"): the published ones
   * under "magicFaces"; an unknown id is left out, which the app reads as a removed face.
   */
  private Answer magicFacesOf(Request request, boolean withReasons) {
    String base = base(request);
    JsonArray faces = new JsonArray();
    for (String id : request.param("ids", "").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
      BackendState.MagicFace face = id.isEmpty() ? null : mState.magicFace(id);
      if (face != null) {
        faces.add(magicFaceJson(face, base));
      }
    }
    JsonObject data = new JsonObject();
    data.add("magicFaces", faces);
    if (withReasons) {
      data.add("unSupportMagicFaces", new JsonArray());
    }
    return azeroth(data);
  }

  /**
   * MakeupResponse: each face part with its materials (faces whose passThroughParams the makeup
   * reads), and the suites with the part materials they preset.
   */
  private Answer makeup(Request request) {
    String base = base(request);
    JsonArray parts = new JsonArray();
    for (Map.Entry<String, String> entry : mState.makeupParts().entrySet()) {
      JsonArray materials = new JsonArray();
      for (BackendState.MagicFace material : mState.makeupMaterials()) {
        if (material.group.equals(entry.getKey())) {
          JsonObject json = magicFaceJson(material, base);
          JsonObject params = new JsonObject();
          params.addProperty("priority", 1);
          params.addProperty("intensity", 1f);
          json.add("passThroughParams", params);
          materials.add(json);
        }
      }
      JsonObject part = new JsonObject();
      part.addProperty("id", entry.getKey());
      part.addProperty("name", entry.getValue());
      part.add("materials", materials);
      parts.add(part);
    }
    JsonArray suites = new JsonArray();
    for (BackendState.MakeupSuite suite : mState.makeupSuites()) {
      JsonArray presets = new JsonArray();
      for (Map.Entry<String, String> preset : suite.presets.entrySet()) {
        JsonObject json = new JsonObject();
        json.addProperty("partId", preset.getKey());
        json.addProperty("materialId", preset.getValue());
        presets.add(json);
      }
      JsonObject params = new JsonObject();
      params.add("presetPartIds", presets);
      JsonObject json = new JsonObject();
      json.addProperty("id", suite.id);
      json.addProperty("name", suite.name);
      json.addProperty("version", 1);
      json.add("passThroughParams", params);
      suites.add(json);
    }
    JsonObject data = new JsonObject();
    data.add("parts", parts);
    data.add("suites", suites);
    return azeroth(data);
  }

  /** A published face's zip: /standin/magic/<id>/<revision>.zip. */
  private Answer magicFaceZip(Request request) {
    String[] parts = request.path.substring(MAGIC_FACE_PATH.length()).split("/");
    BackendState.MagicFace face = parts.length == 2 ? mState.magicFace(parts[0]) : null;
    if (face == null || !(face.revision + ".zip").equals(parts[1])) {
      return Answer.error(404, RESULT_FAILED, "no magic face " + request.path);
    }
    return new Answer(200, "application/zip", "", face.zip);
  }

  /**
   * FilterGroupResponseAzeroth: the published filters under "data", one normal group (filterType 1)
   * per group id in publish order.
   */
  private Answer filterGroups(Request request) {
    Map<Integer, JsonObject> groups = new LinkedHashMap<>();
    for (BackendState.Filter filter : mState.filters()) {
      JsonObject group = groups.computeIfAbsent(filter.groupId, id -> {
        JsonObject json = new JsonObject();
        json.addProperty("groupId", id);
        json.addProperty("displayName", filter.groupName);
        json.addProperty("filterType", 1);
        json.add("filters", new JsonArray());
        return json;
      });
      JsonObject json = new JsonObject();
      json.addProperty("filterId", filter.id);
      json.addProperty("filterName", filter.name);
      json.addProperty("displayName", filter.displayName);
      json.addProperty("intensity", filter.intensity);
      json.addProperty("filterType", 1);
      json.addProperty("minVersion", 1);
      JsonArray resources = new JsonArray();
      for (String resource : filter.resources) {
        resources.add(resource);
      }
      json.add("filterNameList", resources);
      group.getAsJsonArray("filters").add(json);
    }
    JsonArray list = new JsonArray();
    for (JsonObject group : groups.values()) {
      list.add(group);
    }
    JsonObject data = new JsonObject();
    data.add("data", list);
    return azeroth(data);
  }

  static final String MATERIAL_PATH = "/rest/zt/material/";

  /** A sub-business's material library (/rest/zt/material/<subBiz>/briefs): its groups, each with the ids of its materials. */
  private Answer materialBriefs(Request request) {
    String subBiz = request.path.substring(MATERIAL_PATH.length(), request.path.lastIndexOf('/'));
    JsonArray groups = new JsonArray();
    for (BackendState.MaterialGroup group : mState.materialGroups(subBiz)) {
      JsonObject json = new JsonObject();
      json.addProperty("groupId", group.id);
      json.addProperty("groupName", group.name);
      json.addProperty("groupType", group.type);
      json.addProperty("version", 1);
      JsonArray briefs = new JsonArray();
      for (BackendState.Material material : group.materials) {
        JsonObject item = new JsonObject();
        item.addProperty("id", material.id);
        briefs.add(item);
      }
      json.add("briefs", briefs);
      groups.add(json);
    }
    JsonObject data = new JsonObject();
    data.add("groups", groups);
    JsonObject out = new JsonObject();
    out.add("data", data);
    return Answer.ok(out);
  }

  /** The details of the library's materials asked for ("ids": "[a,b]"), unknown ids left out. */
  private Answer materialDetails(Request request) {
    String subBiz = request.path.substring(MATERIAL_PATH.length(), request.path.lastIndexOf('/'));
    String ids = request.param("ids", "").replace("[", "").replace("]", "");
    JsonArray materials = new JsonArray();
    for (String id : ids.split(",")) {
      BackendState.Material material = mState.material(subBiz, id.trim());
      if (material == null) {
        continue;
      }
      JsonObject item = new JsonObject();
      item.addProperty("id", material.id);
      item.addProperty("groupId", material.groupId);
      item.addProperty("name", material.name);
      item.addProperty("version", 1);
      item.add("iconUrls", new JsonArray());
      item.add("resourceUrls", new JsonArray());
      item.add("ext", JsonParser.parseString(material.extJson));
      materials.add(item);
    }
    JsonObject data = new JsonObject();
    data.add("materials", materials);
    JsonObject out = new JsonObject();
    out.add("data", data);
    return Answer.ok(out);
  }

  /** The sticker library's groups, each with the ids of its stickers (StickerUnionResponse). */
  private Answer stickerBriefs(Request request) {
    JsonArray groups = new JsonArray();
    for (BackendState.StickerGroup group : mState.stickerGroups()) {
      JsonObject json = new JsonObject();
      json.addProperty("groupId", group.id);
      json.addProperty("groupName", group.name);
      json.addProperty("onTab", true);
      json.addProperty("version", 1);
      JsonArray stickers = new JsonArray();
      for (String id : group.stickerIds) {
        JsonObject sticker = new JsonObject();
        sticker.addProperty("stickerId", id);
        stickers.add(sticker);
      }
      json.add("stickers", stickers);
      groups.add(json);
    }
    JsonObject data = new JsonObject();
    data.add("groups", groups);
    JsonObject out = new JsonObject();
    out.add("data", data);
    return Answer.ok(out);
  }

  /** The details of the stickers asked for ("ids": "[a,b]"), unknown ids left out. */
  private Answer stickerDetails(Request request) {
    String ids = request.param("ids", "").replace("[", "").replace("]", "");
    JsonArray stickers = new JsonArray();
    for (String id : ids.split(",")) {
      BackendState.Sticker sticker = mState.sticker(id.trim());
      if (sticker == null) {
        continue;
      }
      JsonObject json = new JsonObject();
      json.addProperty("stickerId", sticker.id);
      json.addProperty("groupId", sticker.groupId);
      if (sticker.relatedClientId != null) {
        json.addProperty("relatedClientId", sticker.relatedClientId);
      }
      json.addProperty("stickerType", sticker.relatedClientId == null ? 0 : 1);
      json.addProperty("resourceType", 1);
      json.addProperty("version", 1);
      JsonArray urls = new JsonArray();
      JsonObject url = new JsonObject();
      url.addProperty("cdn", request.header("host"));
      url.addProperty("url", sticker.resourceUrl);
      urls.add(url);
      json.add("resourceUrls", urls);
      json.add("iconUrls", urls.deepCopy());
      stickers.add(json);
    }
    JsonObject data = new JsonObject();
    data.add("stickers", stickers);
    JsonObject out = new JsonObject();
    out.add("data", data);
    return Answer.ok(out);
  }

  static final String MEDIA_PATH = "/rest/upload/media/";

  /** An upload's bytes: /rest/upload/media/<token>. */
  private Answer media(Request request) {
    byte[] bytes = mState.mediaBytes(request.path.substring(MEDIA_PATH.length()));
    if (bytes == null) {
      return Answer.error(404, RESULT_FAILED, "no media " + request.path);
    }
    return new Answer(200, "application/octet-stream", "", bytes);
  }

  /** A published resource's zip: /standin/resource/<name>/<version>.zip. */
  private Answer resourceZip(Request request) {
    String[] parts = request.path.substring(RESOURCE_PATH.length()).split("/");
    BackendState.ResourcePackage pkg = parts.length == 2 ? mState.resource(parts[0]) : null;
    if (pkg == null || !(pkg.version + ".zip").equals(parts[1])) {
      return Answer.error(404, RESULT_FAILED, "no resource " + request.path);
    }
    return new Answer(200, "application/zip", "", pkg.zip);
  }

  /** A published offline package's zip: /standin/hybrid/<hyId>/<version>.zip. */
  private Answer hybridPackageZip(Request request) {
    String[] parts = request.path.substring(HYBRID_PACKAGE_PATH.length()).split("/");
    BackendState.OfflinePackage pkg = parts.length == 2 ? mState.offlinePackage(parts[0]) : null;
    if (pkg == null || !(pkg.version + ".zip").equals(parts[1])) {
      return Answer.error(404, RESULT_FAILED, "no offline package " + request.path);
    }
    return new Answer(200, "application/zip", "", pkg.zip);
  }

  /** The app's report that it downloaded or loaded a patch. */
  private Answer patchReport(Request request, String what) {
    String md5 = request.param("downloaded".equals(what) ? "downloadPatchMd5" : "patchMd5", "");
    mState.notePatchReport(what + " " + request.param("tinkerId", "") + " " + md5);
    return Answer.ok(new JsonObject());
  }

  private Answer relationAdd(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    String target = request.param("targetId");
    if (mState.user(target) == null) {
      return Answer.error(200, RESULT_FAILED, "no such user " + target);
    }
    if (target.equals(viewer.userId())) {
      return Answer.error(200, RESULT_FAILED, "cannot follow oneself");
    }
    if (request.intParam("relationType", 1) == RELATION_BLOCK) {
      JsonObject blocked = new JsonObject();
      blocked.add("contact", contact(mState.block(viewer.userId(), target)));
      blocked.addProperty("needVerify", false);
      return Answer.ok(blocked);
    }
    Relation relation = mState.follow(viewer.userId(), target, request.intParam("relationType", 1),
        request.param("bizData"));
    JsonObject out = new JsonObject();
    out.add("contact", contact(relation));
    out.addProperty("needVerify", false);
    return Answer.ok(out);
  }

  private Answer relationDel(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    if (request.intParam("relationType", 1) == RELATION_BLOCK) {
      if (!mState.unblock(viewer.userId(), request.param("targetId"))) {
        return Answer.error(200, RESULT_FAILED, "not blocking " + request.param("targetId"));
      }
      return Answer.ok(new JsonObject());
    }
    if (!mState.unfollow(viewer.userId(), request.param("targetId"))) {
      return Answer.error(200, RESULT_FAILED, "not following " + request.param("targetId"));
    }
    return Answer.ok(new JsonObject());
  }

  private Answer relationGetByPage(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    List<Relation> all = request.intParam("relationType", 1) == RELATION_BLOCK
        ? mState.blocked(viewer.userId()) : mState.following(viewer.userId());
    int offset = Math.max(0, request.intParam("pageOffset", 0));
    int count = Math.max(1, request.intParam("count", 20));
    int to = Math.min(all.size(), offset + count);
    JsonArray contacts = new JsonArray();
    for (Relation r : all.subList(Math.min(offset, to), to)) {
      contacts.add(contact(r));
    }
    JsonObject out = new JsonObject();
    out.add("contacts", contacts);
    out.addProperty("pageOffset", to);
    out.addProperty("hasMore", to < all.size());
    return Answer.ok(out);
  }

  private JsonObject contact(Relation r) {
    JsonObject c = new JsonObject();
    c.addProperty("id", r.id);
    c.addProperty("targetId", Long.parseLong(r.targetId));
    c.addProperty("relationType", r.relationType);
    c.addProperty("bizData", r.bizData);
    c.addProperty("createTime", r.createdAt);
    User user = mState.user(r.targetId);
    c.addProperty("alias", user == null ? "" : user.nickName);
    return c;
  }

  // ---- notifies and red dots ----

  private Answer getNotifies(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    List<BackendState.Notify> all = mState.notifies(viewer.userId());
    int from = cursor(request.param("pcursor"));
    int to = Math.min(all.size(), from + Math.max(1, request.intParam("count", 20)));
    JsonArray notifies = new JsonArray();
    for (BackendState.Notify n : all.subList(Math.min(from, to), to)) {
      JsonObject o = new JsonObject();
      o.addProperty("id", n.id);
      o.addProperty("time", n.time);
      o.addProperty("type", n.type);
      o.addProperty("headScheme", "");
      o.addProperty("contentUrl", "");
      User sender = mState.user(n.fromUserId);
      JsonArray heads = new JsonArray();
      if (sender != null && !sender.avatarUrl.isEmpty()) {
        heads.add(sender.avatarUrl);
      }
      o.add("headUrls", heads);
      JsonArray text = new JsonArray();
      JsonObject line = new JsonObject();
      line.addProperty("action", "");
      line.addProperty("styleKey", "");
      line.addProperty("text", n.text);
      text.add(line);
      o.add("text", text);
      o.add("thumbnails", new JsonArray());
      if (n.type == BackendState.NOTIFY_FOLLOW) {
        JsonObject button = new JsonObject();
        button.addProperty("followUserId", Long.parseLong(n.fromUserId));
        button.addProperty("buttonText", mState.isFollowing(n.toUserId, n.fromUserId) ? "following" : "follow");
        button.addProperty("buttonUrl", "");
        o.add("followButton", button);
      }
      o.addProperty("unread", n.unread);
      notifies.add(o);
    }
    JsonObject out = new JsonObject();
    out.addProperty("hostName", request.header("host"));
    out.add("notifies", notifies);
    out.addProperty("pcursor", to < all.size() ? String.valueOf(to) : "no_more");
    if (Boolean.parseBoolean(request.param("needStyle", "false"))) {
      out.add("styleMap", new JsonObject());
    }
    mState.readNotifies(viewer.userId(), null);
    return Answer.ok(out);
  }

  private Answer deleteNotify(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    if (!mState.deleteNotify(viewer.userId(), request.longParam("notifyId", -1))) {
      return Answer.error(200, RESULT_FAILED, "no such notify");
    }
    return Answer.ok(new JsonObject());
  }

  /** No text styles are set on this server, so the map is empty. */
  private Answer notifyStyleConfig(Request request) {
    JsonObject out = new JsonObject();
    out.add("styleMap", new JsonObject());
    out.addProperty("hostName", request.header("host"));
    return Answer.ok(out);
  }

  /** One red dot per notify type the user has: unread and total counts. */
  private Answer redDots(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    Map<Integer, long[]> counts = new java.util.TreeMap<>();
    for (BackendState.Notify n : mState.notifies(viewer.userId())) {
      long[] c = counts.get(n.type);
      if (c == null) {
        c = new long[2];
        counts.put(n.type, c);
      }
      c[1]++;
      if (!n.unread) {
        c[0]++;
      }
    }
    JsonArray dots = new JsonArray();
    for (Map.Entry<Integer, long[]> e : counts.entrySet()) {
      JsonObject dot = new JsonObject();
      dot.addProperty("msgType", e.getKey());
      dot.addProperty("readCount", e.getValue()[0]);
      dot.addProperty("totalCount", e.getValue()[1]);
      dot.addProperty("msgData", "");
      dots.add(dot);
    }
    JsonObject out = new JsonObject();
    out.addProperty("hostName", request.header("host"));
    out.add("redDots", dots);
    out.addProperty("requestInterval", 60);
    return Answer.ok(out);
  }

  /** msgTypes: comma-separated types to mark read; none (clearAll) marks all. */
  private Answer clearRedDots(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    Set<Integer> types = null;
    String msgTypes = request.param("msgTypes");
    if (msgTypes != null && !msgTypes.isEmpty()) {
      types = new HashSet<>();
      for (String t : msgTypes.split(",")) {
        try {
          types.add(Integer.parseInt(t.trim()));
        } catch (NumberFormatException ignored) {
          // not a type
        }
      }
    }
    mState.readNotifies(viewer.userId(), types);
    return Answer.ok(new JsonObject());
  }

  // ---- comments ----

  private Answer commentCount(Request request) {
    JsonObject out = new JsonObject();
    out.addProperty("commentCount", mState.commentCount(request.param("objectId", "")));
    return Answer.ok(out);
  }

  private Answer commentList(Request request) {
    Viewer viewer = viewer(request);
    String objectId = request.param("objectId", "");
    List<Comment> roots = mState.comments(objectId, null);
    int from = cursor(request.param("pcursor"));
    int to = Math.min(roots.size(), from + 20);
    JsonArray comments = new JsonArray();
    for (Comment c : roots.subList(Math.min(from, to), to)) {
      comments.add(comment(c, viewer.userId(), true));
    }
    JsonObject out = new JsonObject();
    out.addProperty("pcursor", to < roots.size() ? String.valueOf(to) : "no_more");
    out.add("comments", comments);
    out.addProperty("commentCount", mState.commentCount(objectId));
    out.add("hotComments", new JsonArray());
    out.add("stickyComments", new JsonArray());
    return Answer.ok(out);
  }

  private Answer subCommentList(Request request) {
    Viewer viewer = viewer(request);
    List<Comment> replies = mState.comments(request.param("objectId", ""), request.param("rootCommentId"));
    int from = cursor(request.param("pcursor"));
    int to = Math.min(replies.size(), from + 20);
    JsonArray subs = new JsonArray();
    for (Comment c : replies.subList(Math.min(from, to), to)) {
      subs.add(comment(c, viewer.userId(), false));
    }
    JsonObject out = new JsonObject();
    out.add("subComments", subs);
    out.addProperty("pcursor", to < replies.size() ? String.valueOf(to) : "no_more");
    return Answer.ok(out);
  }

  private Answer commentAdd(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    String content = request.param("content", "").trim();
    if (content.isEmpty()) {
      return Answer.error(200, RESULT_FAILED, "empty comment");
    }
    Comment c = mState.addComment(request.param("objectId", ""), viewer.userId(), content,
        request.param("replyToCommentId"));
    JsonObject out = new JsonObject();
    out.addProperty("commentId", c.commentId);
    return Answer.ok(out);
  }

  private Answer commentLike(Request request, boolean like) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    Comment c = mState.comment(request.param("commentId"));
    if (c == null || c.deleted) {
      return Answer.error(200, RESULT_FAILED, "no such comment");
    }
    if (like) {
      mState.likeComment(c.commentId, viewer.userId());
    } else {
      synchronized (mState) {
        c.likers.remove(viewer.userId());
      }
    }
    return Answer.ok(new JsonObject());
  }

  private Answer commentDelete(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    Comment c = mState.comment(request.param("commentId"));
    if (c == null || c.deleted) {
      return Answer.error(200, RESULT_FAILED, "no such comment");
    }
    Post post = mState.post(c.objectId);
    if (!c.userId.equals(viewer.userId()) && (post == null || !post.authorId.equals(viewer.userId()))) {
      return Answer.error(200, RESULT_FAILED, "not yours to delete");
    }
    synchronized (mState) {
      c.deleted = true;
    }
    return Answer.ok(new JsonObject());
  }

  private Answer commentReport(Request request) {
    Comment c = mState.comment(request.param("commentId"));
    if (c == null) {
      return Answer.error(200, RESULT_FAILED, "no such comment");
    }
    synchronized (mState) {
      c.reports.add(request.param("reason", "") + " " + request.param("detail", ""));
    }
    return Answer.ok(new JsonObject());
  }

  /** The page of root comments holding commentId (or the reply's root), as list pages them. */
  private Answer commentLocate(Request request) {
    Viewer viewer = viewer(request);
    String objectId = request.param("objectId", "");
    Comment target = mState.comment(request.param("commentId"));
    if (target != null && target.rootCommentId != null) {
      target = mState.comment(target.rootCommentId);
    }
    List<Comment> roots = mState.comments(objectId, null);
    int index = target == null ? -1 : roots.indexOf(target);
    int from = index < 0 ? 0 : index / 20 * 20;
    int to = Math.min(roots.size(), from + 20);
    JsonArray comments = new JsonArray();
    for (Comment c : roots.subList(Math.min(from, to), to)) {
      comments.add(comment(c, viewer.userId(), true));
    }
    JsonObject out = new JsonObject();
    out.addProperty("pcursor", to < roots.size() ? String.valueOf(to) : "no_more");
    out.add("comments", comments);
    out.addProperty("commentCount", mState.commentCount(objectId));
    out.add("hotComments", new JsonArray());
    out.add("stickyComments", new JsonArray());
    return Answer.ok(out);
  }

  /** Each file part of the multipart body becomes a stored picture with an id and a url. */
  private Answer commentUploadPicture(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    String body = new String(request.body, java.nio.charset.StandardCharsets.ISO_8859_1);
    JsonArray pictures = new JsonArray();
    int at = 0;
    while ((at = body.indexOf("name=\"files\"", at)) >= 0) {
      int start = body.indexOf("\r\n\r\n", at);
      int end = start < 0 ? -1 : body.indexOf("\r\n--", start + 4);
      int size = start < 0 || end < 0 ? 0 : end - start - 4;
      String token = mState.addMedia("comment_picture", size);
      mState.countUpload("comment_picture", size);
      JsonObject picture = new JsonObject();
      picture.addProperty("pictureId", token);
      picture.addProperty("pictureUrl", mediaUrl(request, token));
      pictures.add(picture);
      at = end < 0 ? body.length() : end;
    }
    if (pictures.size() == 0) {
      return Answer.error(200, RESULT_FAILED, "no picture");
    }
    JsonObject out = new JsonObject();
    out.add("pictures", pictures);
    return Answer.ok(out);
  }

  /** The viewer has seen the comments on their post: its comment notices are read. */
  private Answer clearComment(Request request) {
    Viewer viewer = viewer(request);
    String userId = viewer.session != null ? viewer.userId() : request.param("userId", "");
    int cleared = mState.readCommentNotifies(userId, request.param("itemId", ""));
    JsonObject out = new JsonObject();
    out.addProperty("cleared", cleared);
    return Answer.ok(out);
  }

  /** The same for a hashtag's comments: the body names the hashtag. */
  private Answer clearGroupComment(Request request) {
    Viewer viewer = viewer(request);
    String userId = viewer.session != null ? viewer.userId() : request.param("userId", "");
    String hashtagId = request.param("hashtagId", "");
    String text = new String(request.body, java.nio.charset.StandardCharsets.UTF_8).trim();
    if (hashtagId.isEmpty() && text.startsWith("{")) {
      com.google.gson.JsonElement id = com.google.gson.JsonParser.parseString(text).getAsJsonObject().get("hashtagId");
      hashtagId = id == null || id.isJsonNull() ? "" : id.getAsString();
    }
    int cleared = mState.readCommentNotifies(userId, hashtagId);
    JsonObject out = new JsonObject();
    out.addProperty("cleared", cleared);
    return Answer.ok(out);
  }

  /** The post's author shows or hides a comment to others: each call flips it. */
  private Answer setCommentAuthorVisible(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    Comment c = mState.comment(request.param("commentId"));
    if (c == null || c.deleted) {
      return Answer.error(200, RESULT_FAILED, "no such comment");
    }
    Post post = mState.post(c.objectId);
    if (post == null || !post.authorId.equals(viewer.userId())) {
      return Answer.error(200, RESULT_FAILED, "only the author can do this");
    }
    synchronized (mState) {
      c.authorVisible = !c.authorVisible;
    }
    JsonObject out = new JsonObject();
    out.addProperty("visible", c.authorVisible);
    return Answer.ok(out);
  }

  private static int cursor(String pcursor) {
    try {
      return Math.max(0, Integer.parseInt(pcursor));
    } catch (RuntimeException e) {
      return 0;
    }
  }

  private JsonObject comment(Comment c, String viewerId, boolean withReplies) {
    JsonObject o = new JsonObject();
    o.addProperty("commentId", c.commentId);
    o.addProperty("objectId", c.objectId);
    o.addProperty("content", c.content);
    o.addProperty("timestamp", c.createdAt);
    User user = mState.user(c.userId);
    JsonObject commentUser = new JsonObject();
    commentUser.addProperty("userId", c.userId);
    commentUser.addProperty("userHead", user == null ? "" : user.avatarUrl);
    commentUser.addProperty("userName", user == null ? "" : user.nickName);
    o.add("commentUser", commentUser);
    JsonArray subs = new JsonArray();
    int subCount = 0;
    if (withReplies) {
      List<Comment> replies = mState.comments(c.objectId, c.commentId);
      subCount = replies.size();
      for (Comment reply : replies.subList(0, Math.min(2, replies.size()))) {
        subs.add(comment(reply, viewerId, false));
      }
    }
    o.add("subComments", subs);
    o.addProperty("subCommentPcursor", subCount > 2 ? "2" : "no_more");
    o.addProperty("subCommentCount", subCount);
    o.addProperty("liked", viewerId != null && c.likers.contains(viewerId));
    o.addProperty("likedCount", c.likers.size());
    o.addProperty("hot", false);
    o.addProperty("sticky", false);
    o.addProperty("deleted", c.deleted);
    o.addProperty("authorVisible", c.authorVisible);
    Comment replyTo = mState.comment(c.replyToCommentId);
    if (replyTo != null && !withReplies) {
      o.add("replyToComment", comment(replyTo, viewerId, false));
    }
    return o;
  }

  // ---- the admin side (/standin/...) ----

  static final String APK_PATH = "/standin/apk/";

  /** The published release's package (a stand-in file naming the release) for the upgrade download. */
  private Answer apk(Request request) {
    Release release = mState.release();
    String code = request.path.substring(APK_PATH.length());
    if (release == null || !String.valueOf(release.versionCode).equals(code)) {
      return Answer.error(404, RESULT_FAILED, "no release " + code);
    }
    return new Answer(200, "application/vnd.android.package-archive",
        "stand-in package of release " + release.version + " (" + release.versionCode + ")");
  }

  /** The code last texted to phone (what a tester reads off the phone). */
  private Answer adminSms(Request request) {
    String code = mState.smsCodeFor(request.param("countryCode"), request.param("phone"));
    JsonObject out = new JsonObject();
    out.add("code", code == null ? JsonNull.INSTANCE : new JsonPrimitive(code));
    return Answer.ok(out);
  }

  /** key and value (JSON text, else a string); no value removes the switch. */
  private Answer adminSwitch(Request request) {
    String key = request.param("key");
    if (key == null || key.isEmpty()) {
      return Answer.error(400, RESULT_FAILED, "key needed");
    }
    String raw = request.param("value");
    Object value = null;
    if (raw != null) {
      try {
        value = JsonParser.parseString(raw);
      } catch (RuntimeException e) {
        value = new JsonPrimitive(raw);
      }
    }
    mState.setSwitch(key, value);
    return Answer.ok(new JsonObject());
  }

  private Answer adminRelease(Request request) {
    int code = request.intParam("versionCode", -1);
    if (code < 0) {
      return Answer.error(400, RESULT_FAILED, "versionCode needed");
    }
    mState.publishRelease(request.param("version", String.valueOf(code)), code,
        request.param("title", ""), request.param("message", ""),
        Boolean.parseBoolean(request.param("forceUpdate", "false")));
    return Answer.ok(new JsonObject());
  }

  /**
   * The card editor's publish (PublishApi.publishItem): a JSON PublishRequestModel (itemMedia,
   * mediaInfoList of cards, title, hashtags) from a signed-in author. The post's content is its
   * text cards' lines, then a "#name" for each hashtag it does not already name; image and link
   * cards count as cards but add no text. Answers the new post's itemId.
   */
  private Answer publishItem(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.userId() == null) {
      return needLogin(viewer);
    }
    JsonObject body;
    try {
      body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (RuntimeException e) {
      return Answer.error(400, RESULT_FAILED, "a JSON body is needed");
    }
    JsonArray cards = body.has("mediaInfoList") && body.get("mediaInfoList").isJsonArray()
        ? body.getAsJsonArray("mediaInfoList") : new JsonArray();
    if (cards.size() == 0) {
      return Answer.error(400, RESULT_FAILED, "no cards to publish");
    }
    // Image cards name their picture by the token its upload was answered with; a token this
    // server never gave out is refused.
    List<String> images = new ArrayList<>();
    for (JsonElement card : cards) {
      JsonObject image = card.isJsonObject() && card.getAsJsonObject().has("imageInfo")
          && card.getAsJsonObject().get("imageInfo").isJsonObject()
          ? card.getAsJsonObject().getAsJsonObject("imageInfo") : null;
      if (image != null) {
        String token = image.has("token") && !image.get("token").isJsonNull()
            ? image.get("token").getAsString() : null;
        if (mState.mediaName(token) == null) {
          return Answer.error(400, RESULT_FAILED, "no upload " + token);
        }
        images.add(token);
      }
    }
    // A video card (a video post has one) names its video by its upload's token, as image cards do.
    String videoToken = null;
    for (JsonElement card : cards) {
      JsonObject video = card.isJsonObject() && card.getAsJsonObject().has("videoInfo")
          && card.getAsJsonObject().get("videoInfo").isJsonObject()
          ? card.getAsJsonObject().getAsJsonObject("videoInfo") : null;
      if (video != null) {
        String token = video.has("token") && !video.get("token").isJsonNull()
            ? video.get("token").getAsString() : null;
        if (mState.mediaName(token) == null) {
          return Answer.error(400, RESULT_FAILED, "no upload " + token);
        }
        videoToken = token;
      }
    }
    StringBuilder content = new StringBuilder();
    for (JsonElement card : cards) {
      JsonObject text = card.isJsonObject() && card.getAsJsonObject().has("textInfo")
          && card.getAsJsonObject().get("textInfo").isJsonObject()
          ? card.getAsJsonObject().getAsJsonObject("textInfo") : null;
      if (text != null && text.has("text") && !text.get("text").isJsonNull()) {
        if (content.length() > 0) {
          content.append('\n');
        }
        content.append(text.get("text").getAsString());
      }
    }
    String title = body.has("title") && !body.get("title").isJsonNull()
        ? body.get("title").getAsString() : "";
    if (body.has("hashtags") && body.get("hashtags").isJsonArray()) {
      for (JsonElement tag : body.getAsJsonArray("hashtags")) {
        JsonElement name = tag.isJsonObject() ? tag.getAsJsonObject().get("hashtagName") : null;
        if (name != null && !name.isJsonNull() && !name.getAsString().isEmpty()
            && !(title + " " + content).contains("#" + name.getAsString())) {
          content.append(content.length() > 0 ? " #" : "#").append(name.getAsString());
        }
      }
    }
    Post post = videoToken == null
        ? mState.publish(viewer.userId(), title, content.toString())
        : mState.publishVideo(viewer.userId(), title, content.toString(),
            mediaUrl(request, videoToken), 0, 0, null);
    synchronized (mState) {
      post.images.addAll(images);
    }
    JsonObject out = new JsonObject();
    out.addProperty("itemId", post.itemId);
    return Answer.json(out);
  }

  private Answer adminPost(Request request) {
    String userId = request.param("userId");
    if (mState.user(userId) == null) {
      return Answer.error(400, RESULT_FAILED, "no such user " + userId);
    }
    Post post = mState.publish(userId, request.param("title", ""), request.param("content", ""));
    JsonObject out = new JsonObject();
    out.addProperty("itemId", post.itemId);
    return Answer.ok(out);
  }

  /** tabs: a JSON list of MainContainerTab objects. */
  /** One page (pageNo counts from 0) of the schools whose name holds the keyword "school". */
  private Answer searchSchool(Request request) {
    List<String> found = mState.searchSchools(request.param("school", ""));
    int pageNo = Math.max(0, request.intParam("pageNo", 0));
    int pageSize = Math.max(1, request.intParam("pageSize", 20));
    int from = Math.min(found.size(), pageNo * pageSize);
    int to = Math.min(found.size(), from + pageSize);
    JsonArray schools = new JsonArray();
    for (String school : found.subList(from, to)) {
      schools.add(school);
    }
    JsonObject out = new JsonObject();
    out.add("schools", schools);
    out.addProperty("hasNext", to < found.size());
    out.addProperty("pageNo", String.valueOf(pageNo));
    return Answer.json(out);
  }

  /** The region list: provinces with their cities and counties; codes are 1-based positions. */
  private Answer provinces(Request request) {
    JsonArray out = new JsonArray();
    int provinceCode = 0;
    for (Map.Entry<String, Map<String, List<String>>> p : mState.regions().entrySet()) {
      JsonObject province = new JsonObject();
      province.addProperty("province", p.getKey());
      province.addProperty("provinceCode", ++provinceCode);
      JsonArray cities = new JsonArray();
      int cityCode = 0;
      for (Map.Entry<String, List<String>> c : p.getValue().entrySet()) {
        JsonObject city = new JsonObject();
        city.addProperty("city", c.getKey());
        city.addProperty("cityCode", provinceCode * 100 + ++cityCode);
        JsonArray counties = new JsonArray();
        int countyCode = 0;
        for (String name : c.getValue()) {
          JsonObject county = new JsonObject();
          county.addProperty("county", name);
          county.addProperty("countyCode", (provinceCode * 100 + cityCode) * 100 + ++countyCode);
          counties.add(county);
        }
        city.add("countyList", counties);
        cities.add(city);
      }
      province.add("cityList", cities);
      out.add(province);
    }
    return Answer.json(out);
  }

  /** Adds a school (param name) to the school search. */
  private Answer adminSchool(Request request) {
    String name = request.param("name", "");
    if (name.isEmpty()) {
      return Answer.error(400, RESULT_FAILED, "name is required");
    }
    mState.addSchool(name);
    return Answer.ok(new JsonObject());
  }

  /**
   * One page of the places whose name holds "query", from the page number "cursor" (from 0) on;
   * each name's match is marked (first and last index) for the picker to colour.
   */
  private Answer searchPlaces(Request request) {
    String query = request.param("query", "");
    List<BackendState.Place> found = mState.searchPlaces(query);
    int pageNo = Math.max(0, request.intParam("cursor", 0));
    int pageSize = Math.max(1, request.intParam("pageSize", 20));
    int from = Math.min(found.size(), pageNo * pageSize);
    int to = Math.min(found.size(), from + pageSize);
    JsonArray list = new JsonArray();
    for (BackendState.Place place : found.subList(from, to)) {
      JsonObject item = new JsonObject();
      item.addProperty("tagId", place.tagId);
      item.addProperty("content", place.name);
      item.addProperty("desc", place.desc);
      JsonArray marks = new JsonArray();
      int at = query.isEmpty() ? -1 : place.name.indexOf(query);
      if (at >= 0) {
        JsonObject mark = new JsonObject();
        mark.addProperty("first", at);
        mark.addProperty("last", at + query.length() - 1);
        marks.add(mark);
      }
      item.add("nameIndex", marks);
      list.add(item);
    }
    JsonObject out = new JsonObject();
    out.add("list", list);
    out.addProperty("hasMore", to < found.size());
    out.addProperty("pageNo", String.valueOf(pageNo + 1));
    return Answer.json(out);
  }

  /**
   * LocationDetail of a place: its name, and its heat (its posts plus their diggs and comments)
   * and post count; 404 for an unknown place.
   */
  private Answer locationDetail(Request request) {
    String placeId = request.param("locationId", "");
    BackendState.Place place = mState.place(placeId);
    if (place == null) {
      return Answer.error(404, RESULT_FAILED, "no place " + placeId);
    }
    List<Post> posts = mState.postsAt(placeId);
    long heat = 0;
    for (Post post : posts) {
      heat += 1 + post.diggers.size() + mState.commentCount(post.itemId);
    }
    JsonObject o = new JsonObject();
    o.addProperty("title", place.name);
    o.addProperty("locationId", place.tagId);
    o.add("background", JsonNull.INSTANCE);
    o.addProperty("itemCount", String.valueOf(posts.size()));
    o.addProperty("heatCount", String.valueOf(heat));
    return Answer.json(o);
  }

  /**
   * FeedResp of a place's posts: the latest tab newest first, the heat tab by diggs and comments
   * (then newest); a page at a time, the next page starting after the last post of the one before
   * (pageToken: the JSON list of that page's itemIds).
   */
  private Answer locationFeed(Request request, boolean byHeat) {
    Viewer viewer = viewer(request);
    List<Post> posts = mState.postsAt(request.param("locationId", ""));
    if (byHeat) {
      posts.sort((a, b) -> {
        int ha = a.diggers.size() + mState.commentCount(a.itemId);
        int hb = b.diggers.size() + mState.commentCount(b.itemId);
        return ha != hb ? Integer.compare(hb, ha) : Long.compare(b.createdAt, a.createdAt);
      });
    }
    Set<String> shown = idSet(request.param("pageToken", "").replaceAll("[\\[\\]\"]", ""));
    int from = 0;
    for (int i = 0; i < posts.size(); i++) {
      if (shown.contains(posts.get(i).itemId)) {
        from = i + 1;
      }
    }
    int to = Math.min(posts.size(), from + PAGE_SIZE);
    return Answer.json(feedResp(posts.subList(from, to), viewer.userId(), to < posts.size(), "0",
        String.valueOf(mState.now()), request.param("requestId", "0")));
  }

  /** Marks a post (param itemId) as made at a place (param locationId). */
  private Answer adminPostPlace(Request request) {
    String itemId = request.param("itemId", "");
    String placeId = request.param("locationId", "");
    if (mState.post(itemId) == null || mState.place(placeId) == null) {
      return Answer.error(400, RESULT_FAILED, "a known itemId and locationId are required");
    }
    mState.setPostPlace(itemId, placeId);
    return Answer.ok(new JsonObject());
  }

  /** Tag kinds of tag search (TagSticker.type): hashtag, user, place, brand, goods; 0 a user's own. */
  static final int TAG_HASHTAG = 1;
  static final int TAG_USER = 2;
  static final int TAG_PLACE = 3;
  static final int TAG_BRAND = 4;
  static final int TAG_GOODS = 5;
  static final int TAG_OWN = 0;

  /** The tags of one kind whose name holds query (all for an empty one), as TagSticker objects. */
  private List<JsonObject> tagsOfKind(int type, String query) {
    List<JsonObject> out = new ArrayList<>();
    switch (type) {
      case TAG_HASHTAG: {
        Set<String> seen = new HashSet<>();
        for (Post post : mState.posts()) {
          for (String name : hashtags(post)) {
            if (seen.add(name) && (query.isEmpty() || holds(name, query))) {
              String id = mState.hashtagId(name);
              out.add(sticker(id, name, "", type, id, query));
            }
          }
        }
        break;
      }
      case TAG_USER:
        for (User user : mState.users()) {
          if (!user.visitor && user.nickName != null && !user.nickName.isEmpty()
              && (query.isEmpty() || holds(user.nickName, query))) {
            JsonObject item = sticker(user.userId, user.nickName, user.signature, type, user.userId, query);
            item.addProperty("icon", user.avatarUrl);
            out.add(item);
          }
        }
        break;
      case TAG_PLACE:
        for (BackendState.Place place : mState.searchPlaces("")) {
          if (query.isEmpty() || holds(place.name, query)) {
            out.add(sticker(place.tagId, place.name, place.desc, type, place.tagId, query));
          }
        }
        break;
      default:
        for (BackendState.Tag tag : mState.searchTags(type, "")) {
          if (query.isEmpty() || holds(tag.name, query)) {
            out.add(sticker(tag.tagId, tag.name, tag.desc, type, tag.tagId, query));
          }
        }
        break;
    }
    return out;
  }

  private static JsonObject sticker(String tagId, String name, String desc, int type, String referId,
      String query) {
    JsonObject item = new JsonObject();
    item.addProperty("tagId", tagId);
    item.addProperty("content", name);
    item.addProperty("desc", desc == null ? "" : desc);
    item.addProperty("type", type);
    item.addProperty("referId", referId);
    item.addProperty("icon", "");
    item.add("nameIndex", matchRanges(name, query, false));
    return item;
  }

  /** The user's own tag to offer for query: none when it is empty or some tag is named just that. */
  private JsonObject ownTagOffer(String query) {
    if (query.isEmpty()) {
      return null;
    }
    for (int type : new int[] {TAG_HASHTAG, TAG_USER, TAG_PLACE, TAG_BRAND, TAG_GOODS, TAG_OWN}) {
      for (JsonObject item : tagsOfKind(type, query)) {
        if (item.get("content").getAsString().equals(query)) {
          return null;
        }
      }
    }
    JsonObject diy = new JsonObject();
    diy.addProperty("title", query);
    diy.addProperty("subTitle", "");
    JsonArray ranges = new JsonArray();
    JsonObject range = new JsonObject();
    range.addProperty("start", 0);
    range.addProperty("end", query.length() - 1);
    ranges.add(range);
    diy.add("indexList", ranges);
    return diy;
  }

  /** One page of one kind: {hasMore, list, pageNo (the next page)}, pages counted from 0. */
  private JsonObject tagPage(int type, String query, int pageNo, int pageSize) {
    List<JsonObject> found = tagsOfKind(type, query);
    int from = Math.min(found.size(), pageNo * pageSize);
    int to = Math.min(found.size(), from + pageSize);
    JsonArray list = new JsonArray();
    for (JsonObject item : found.subList(from, to)) {
      list.add(item);
    }
    JsonObject out = new JsonObject();
    out.addProperty("hasMore", to < found.size());
    out.add("list", list);
    out.addProperty("pageNo", String.valueOf(pageNo + 1));
    return out;
  }

  /** tag/search: one page of one kind (type) of tags whose name holds query. */
  private Answer searchTag(Request request) {
    String query = request.param("query", "").trim();
    int type = request.intParam("type", TAG_HASHTAG);
    int pageNo = Math.max(0, request.intParam("pageNo", 0));
    int pageSize = Math.max(1, request.intParam("pageSize", 20));
    return Answer.json(tagPage(type, query, pageNo, pageSize));
  }

  /**
   * tag/searchAll: the first page of users, places, brands and goods whose name holds query (all
   * of them for an empty query: the recommendations), each kind with its title; the kinds that
   * can take a new tag offer the user's own tag of that name when no tag is named just that.
   */
  private Answer searchAllTags(Request request) {
    String query = request.param("query", "").trim();
    JsonObject diy = ownTagOffer(query);
    JsonArray results = new JsonArray();
    String[] titles = {"", "", "users", "places", "brands", "goods"};
    for (int type : new int[] {TAG_USER, TAG_PLACE, TAG_BRAND, TAG_GOODS}) {
      JsonObject page = tagPage(type, query, 0, 20);
      JsonObject group = new JsonObject();
      group.addProperty("text", titles[type]);
      group.add("hasMore", page.get("hasMore"));
      group.addProperty("pageNo", 1);
      group.add("list", page.get("list"));
      group.addProperty("type", type);
      if (diy != null && type != TAG_USER) {
        group.add("diyTag", diy);
      }
      results.add(group);
    }
    JsonObject out = new JsonObject();
    out.add("results", results);
    return Answer.json(out);
  }

  /** tag/addDIY: the user's own tag named content (body {content, userId}): {code, data, message}. */
  private Answer addDiyTag(Request request) {
    JsonElement body = request.json();
    String content = "";
    String userId = viewer(request).userId();
    if (body != null && body.isJsonObject()) {
      JsonObject o = body.getAsJsonObject();
      if (o.has("content") && !o.get("content").isJsonNull()) {
        content = o.get("content").getAsString().trim();
      }
      if ((userId == null || userId.isEmpty()) && o.has("userId") && !o.get("userId").isJsonNull()) {
        userId = o.get("userId").getAsString();
      }
    }
    JsonObject out = new JsonObject();
    if (content.isEmpty()) {
      out.addProperty("code", 1);
      out.addProperty("message", "content is required");
      return Answer.json(out);
    }
    BackendState.Tag tag = mState.addTag(TAG_OWN, content, "", userId);
    out.addProperty("code", 0);
    out.add("data", sticker(tag.tagId, tag.name, tag.desc, tag.type, tag.tagId, ""));
    out.addProperty("message", "");
    return Answer.json(out);
  }

  /** Adds a brand (type 4) or goods (type 5) tag (params type, name, desc) to tag search. */
  private Answer adminTag(Request request) {
    String name = request.param("name", "");
    int type = request.intParam("type", TAG_BRAND);
    if (name.isEmpty() || (type != TAG_BRAND && type != TAG_GOODS)) {
      return Answer.error(400, RESULT_FAILED, "name and a type of 4 or 5 are required");
    }
    JsonObject out = new JsonObject();
    out.addProperty("tagId", mState.addTag(type, name, request.param("desc", ""), "").tagId);
    return Answer.ok(out);
  }

  /** Adds a place (params name, desc) to the location search. */
  private Answer adminPlace(Request request) {
    String name = request.param("name", "");
    if (name.isEmpty()) {
      return Answer.error(400, RESULT_FAILED, "name is required");
    }
    JsonObject out = new JsonObject();
    out.addProperty("tagId", mState.addPlace(name, request.param("desc", "")));
    return Answer.ok(out);
  }

  /** Adds a region (params province, city, county) to the region list. */
  private Answer adminRegion(Request request) {
    String province = request.param("province", "");
    String city = request.param("city", "");
    if (province.isEmpty() || city.isEmpty()) {
      return Answer.error(400, RESULT_FAILED, "province and city are required");
    }
    mState.addRegion(province, city, request.param("county", ""));
    return Answer.ok(new JsonObject());
  }

  private Answer adminTabs(Request request) {
    JsonElement tabs;
    try {
      tabs = JsonParser.parseString(request.param("tabs", "[]"));
    } catch (RuntimeException e) {
      return Answer.error(400, RESULT_FAILED, "tabs must be a JSON list");
    }
    if (!tabs.isJsonArray()) {
      return Answer.error(400, RESULT_FAILED, "tabs must be a JSON list");
    }
    List<Map<String, Object>> list = new ArrayList<>();
    for (JsonElement tab : tabs.getAsJsonArray()) {
      Map<String, Object> map = new java.util.LinkedHashMap<>();
      for (Map.Entry<String, JsonElement> e : tab.getAsJsonObject().entrySet()) {
        map.put(e.getKey(), e.getValue());
      }
      list.add(map);
    }
    mState.setHomeTabs(list);
    return Answer.ok(new JsonObject());
  }

  private Answer adminState(Request request) {
    JsonObject out = new JsonObject();
    out.addProperty("users", mState.users().size());
    out.addProperty("sessions", mState.liveSessionCount());
    out.addProperty("posts", mState.posts().size());
    out.addProperty("logUploads", mState.uploads("log"));
    out.addProperty("metricsEvents", mState.metricsEvents());
    out.add("unknownPaths", StandInBackend.GSON.toJsonTree(mState.unknownPaths()));
    return Answer.ok(out);
  }

  // ---- model shapes ----

  private static Set<String> idSet(String csv) {
    Set<String> ids = new HashSet<>();
    if (csv != null) {
      for (String id : csv.split(",")) {
        if (!id.trim().isEmpty()) {
          ids.add(id.trim());
        }
      }
    }
    return ids;
  }

  // ---- search (app.api.SearchApi, app.api.SearchComboApi) ----

  /** comboSearch's type: which result kind one call answers. */
  static final int SEARCH_ALL = 0;
  static final int SEARCH_USERS = 1;
  static final int SEARCH_HASHTAGS = 2;
  static final int SEARCH_FEEDS = 3;

  static final int HOT_SIZE = 10;
  static final int SUGGESTION_SIZE = 10;

  /** Each query searched through comboSearch (first pages only), with how often. */
  private final Map<String, Integer> mSearchCounts = new java.util.LinkedHashMap<>();

  /**
   * SearchHotResp: the queries searched most often, then the titles of the posts with the most
   * likes, collects and views, without repeats, at most HOT_SIZE.
   */
  private Answer searchHot(Request request) {
    List<String> hots = new ArrayList<>();
    synchronized (mSearchCounts) {
      List<Map.Entry<String, Integer>> searched = new ArrayList<>(mSearchCounts.entrySet());
      searched.sort((a, b) -> b.getValue() - a.getValue());
      for (Map.Entry<String, Integer> e : searched) {
        if (hots.size() < HOT_SIZE) {
          hots.add(e.getKey());
        }
      }
    }
    List<Post> posts = new ArrayList<>(mState.posts());
    posts.sort((a, b) -> heat(b) - heat(a));
    for (Post post : posts) {
      if (hots.size() >= HOT_SIZE) {
        break;
      }
      String title = post.title == null ? "" : post.title.trim();
      if (!title.isEmpty() && !hots.contains(title)) {
        hots.add(title);
      }
    }
    JsonArray array = new JsonArray();
    for (String hot : hots) {
      array.add(hot);
    }
    JsonObject out = new JsonObject();
    out.add("hots", array);
    return Answer.json(out);
  }

  private static int heat(Post post) {
    return post.diggers.size() * 3 + post.collectors.size() * 2 + post.views;
  }

  /**
   * List of Suggestion: nick names of users (not visitors), post titles and hashtags that hold the query (any case),
   * each with the ranges it matched (first..last, both included).
   */
  private Answer searchSuggestion(Request request) {
    String query = request.param("query", "").trim();
    JsonArray out = new JsonArray();
    if (query.isEmpty()) {
      return Answer.json(out);
    }
    Set<String> names = new java.util.LinkedHashSet<>();
    for (User user : mState.users()) {
      if (!user.visitor) {
        names.add(user.nickName);
      }
    }
    for (Post post : mState.posts()) {
      names.add(post.title);
      for (String tag : hashtags(post)) {
        names.add("#" + tag);
      }
    }
    int n = 0;
    for (String name : names) {
      if (name == null || name.isEmpty()) {
        continue;
      }
      JsonArray index = matchRanges(name, query, true);
      if (index.size() == 0) {
        continue;
      }
      JsonObject suggestion = new JsonObject();
      suggestion.addProperty("name", name);
      suggestion.addProperty("suggestId", String.valueOf(++n));
      suggestion.add("index", index);
      out.add(suggestion);
      if (n == SUGGESTION_SIZE) {
        break;
      }
    }
    return Answer.json(out);
  }

  /** The places where query stands in text, ignoring case: {first, last[, matchedText]}. */
  private static JsonArray matchRanges(String text, String query, boolean withText) {
    JsonArray ranges = new JsonArray();
    String lowText = text.toLowerCase(java.util.Locale.ROOT);
    String lowQuery = query.toLowerCase(java.util.Locale.ROOT);
    if (lowQuery.isEmpty() || lowText.length() != text.length()) {
      return ranges;
    }
    int from = 0;
    int at;
    while ((at = lowText.indexOf(lowQuery, from)) >= 0) {
      JsonObject range = new JsonObject();
      range.addProperty("first", at);
      range.addProperty("last", at + query.length() - 1);
      if (withText) {
        range.addProperty("matchedText", text.substring(at, at + query.length()));
      }
      ranges.add(range);
      from = at + query.length();
    }
    return ranges;
  }

  private static boolean holds(String text, String query) {
    return text != null && text.toLowerCase(java.util.Locale.ROOT)
        .contains(query.toLowerCase(java.util.Locale.ROOT));
  }

  /** The hashtags of a post: the words after '#' in its title and content. */
  private static List<String> hashtags(Post post) {
    List<String> tags = new ArrayList<>();
    for (String text : Arrays.asList(post.title, post.content)) {
      if (text == null) {
        continue;
      }
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("#([^\\s#]+)").matcher(text);
      while (m.find()) {
        if (!tags.contains(m.group(1))) {
          tags.add(m.group(1));
        }
      }
    }
    return tags;
  }

  /**
   * comboSearch: users (not visitors) whose nick name or id holds the query, hashtags (of the posts) that hold it,
   * posts whose title or content holds it (newest first). type SEARCH_USERS, SEARCH_HASHTAGS and
   * SEARCH_FEEDS give one kind (SearchUserResp, SearchHashTagResp, FeedResp) a page at a time
   * (pageNo from "0", pageSize); SEARCH_ALL gives the first page of each (SearchAllResp).
   */
  private Answer comboSearch(Request request) {
    String query = request.param("query", "").trim();
    int type = request.intParam("type", SEARCH_ALL);
    int pageNo = Math.max(0, request.intParam("pageNo", 0));
    int pageSize = Math.max(1, request.intParam("pageSize", 20));
    String viewerId = viewer(request).userId();
    if (!query.isEmpty() && pageNo == 0) {
      synchronized (mSearchCounts) {
        mSearchCounts.merge(query, 1, Integer::sum);
      }
    }
    List<User> users = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    Map<String, List<Post>> tags = new java.util.LinkedHashMap<>();
    if (!query.isEmpty()) {
      for (User user : mState.users()) {
        if (!user.visitor && (holds(user.nickName, query) || user.userId.equals(query))) {
          users.add(user);
        }
      }
      for (Post post : mState.posts()) {
        if (holds(post.title, query) || holds(post.content, query)) {
          posts.add(post);
        }
        for (String tag : hashtags(post)) {
          if (holds(tag, query)) {
            tags.computeIfAbsent(tag, k -> new ArrayList<>()).add(post);
          }
        }
      }
    }
    switch (type) {
      case SEARCH_USERS:
        return Answer.json(userResults(users, pageNo, pageSize, viewerId));
      case SEARCH_HASHTAGS:
        return Answer.json(hashtagResults(tags, query, pageNo, pageSize, viewerId));
      case SEARCH_FEEDS:
        return Answer.json(feedResults(posts, pageNo, pageSize, viewerId));
      default:
        JsonObject all = new JsonObject();
        all.add("userRes", userResults(users, 0, pageSize, viewerId));
        all.add("hashTagRes", hashtagResults(tags, query, 0, pageSize, viewerId));
        all.add("itemRspDto", feedResults(posts, 0, pageSize, viewerId));
        return Answer.json(all);
    }
  }

  private static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
    int from = Math.min(all.size(), pageNo * pageSize);
    return all.subList(from, Math.min(all.size(), from + pageSize));
  }

  private static boolean hasMore(int total, int pageNo, int pageSize) {
    return (long) (pageNo + 1) * pageSize < total;
  }

  /** SearchUserResp; pageNo is the page to ask for next. */
  private JsonObject userResults(List<User> users, int pageNo, int pageSize, String viewerId) {
    JsonArray array = new JsonArray();
    for (User user : page(users, pageNo, pageSize)) {
      array.add(author(user, viewerId));
    }
    JsonObject out = new JsonObject();
    out.addProperty("hasMore", hasMore(users.size(), pageNo, pageSize));
    out.add("users", array);
    out.addProperty("pageNo", String.valueOf(pageNo + 1));
    return out;
  }

  /** SearchHashTagResp; a hashtag's heat is its posts, its members their authors. */
  private JsonObject hashtagResults(Map<String, List<Post>> tags, String query, int pageNo,
      int pageSize, String viewerId) {
    JsonArray array = new JsonArray();
    for (String tag : page(new ArrayList<>(tags.keySet()), pageNo, pageSize)) {
      List<Post> tagged = tags.get(tag);
      Set<String> members = new java.util.LinkedHashSet<>();
      for (Post post : tagged) {
        members.add(post.authorId);
      }
      JsonObject o = new JsonObject();
      o.addProperty("hashtagId", tag);
      o.addProperty("hashtagName", tag);
      o.add("author", author(mState.user(tagged.get(tagged.size() - 1).authorId), viewerId));
      o.add("bgColor", JsonNull.INSTANCE);
      o.addProperty("introduce", "");
      o.add("background", JsonNull.INSTANCE);
      o.addProperty("heatCount", String.valueOf(tagged.size()));
      o.addProperty("memberCount", String.valueOf(members.size()));
      o.add("nameIndex", matchRanges(tag, query, false));
      array.add(o);
    }
    JsonObject out = new JsonObject();
    out.addProperty("hasMore", hasMore(tags.size(), pageNo, pageSize));
    out.add("hashtags", array);
    out.addProperty("pageNo", String.valueOf(pageNo + 1));
    return out;
  }

  /** FeedResp of the matching posts. */
  private JsonObject feedResults(List<Post> posts, int pageNo, int pageSize, String viewerId) {
    return feedResp(page(posts, pageNo, pageSize), viewerId, hasMore(posts.size(), pageNo, pageSize),
        String.valueOf(pageNo + 1), String.valueOf(mState.now()), "0");
  }

  /** FeedResp. */
  private JsonObject feedResp(List<Post> posts, String viewerId, boolean hasMore, String pageNo,
      String recTimeStamp, String requestId) {
    JsonArray data = new JsonArray();
    for (Post post : posts) {
      data.add(feed(post, viewerId));
    }
    JsonObject out = new JsonObject();
    out.addProperty("columnType", 1);
    out.add("data", data);
    out.addProperty("hasMore", hasMore);
    out.addProperty("pageNo", pageNo);
    out.addProperty("recTimeStamp", recTimeStamp);
    out.addProperty("requestId", requestId);
    return out;
  }

  /** Feed. */
  private JsonObject feed(Post post, String viewerId) {
    JsonObject o = new JsonObject();
    o.addProperty("itemId", post.itemId);
    User author = mState.user(post.authorId);
    o.add("author", author(author, viewerId));
    o.addProperty("itemMedia", 1);
    o.addProperty("collectCount", String.valueOf(post.collectors.size()));
    o.addProperty("content", post.content);
    o.addProperty("diggCount", String.valueOf(post.diggers.size()));
    o.addProperty("browserCount", String.valueOf(post.views));
    o.addProperty("hasCollected", viewerId != null && post.collectors.contains(viewerId));
    o.addProperty("hasDigged", viewerId != null && post.diggers.contains(viewerId));
    o.addProperty("degree", "0");
    o.addProperty("publishTimeDesc", ago(mState.now() - post.createdAt));
    o.addProperty("replyCount", String.valueOf(mState.commentCount(post.itemId)));
    o.addProperty("title", post.title);
    o.add("titleIndex", new JsonArray());
    // "hashtags": the hashtags the post names, an empty list when it names none.
    JsonArray tags = new JsonArray();
    for (String name : BackendState.hashtagNames(post)) {
      String id = mState.hashtagId(name);
      long heat = 0;
      List<Post> tagged = hashtagPosts(id);
      for (Post p : tagged) {
        heat += 1 + p.diggers.size() + mState.commentCount(p.itemId);
      }
      JsonObject tag = new JsonObject();
      tag.addProperty("hashtagId", id);
      tag.addProperty("hashtagName", name);
      tag.addProperty("title", name);
      tag.addProperty("hotCount", heat);
      tag.addProperty("feedCount", tagged.size());
      tags.add(tag);
    }
    o.add("hashtags", tags);
    JsonArray mediaInfoList = imageMedia(post);
    JsonArray cover = new JsonArray();
    if (post.videoUrl != null) {
      // a video post (itemMedia 2): its one video and its cover
      o.addProperty("itemMedia", 2);
      JsonObject video = new JsonObject();
      video.addProperty("width", post.videoWidth);
      video.addProperty("height", post.videoHeight);
      video.addProperty("url", post.videoUrl);
      JsonObject media = new JsonObject();
      media.addProperty("mediaType", 2);
      media.addProperty("id", post.itemId + "-video");
      media.add("videoInfo", video);
      mediaInfoList.add(media);
      if (post.coverUrl != null) {
        JsonObject image = new JsonObject();
        image.addProperty("width", post.videoWidth);
        image.addProperty("height", post.videoHeight);
        image.addProperty("url", post.coverUrl);
        cover.add(image);
      }
    }
    o.add("mediaInfoList", mediaInfoList);
    o.add("cover", cover);
    // a video's still cover, which the feed card's player shows before cover (empty for others)
    o.add("staticCover", cover.deepCopy());
    o.addProperty("modelType", 0);
    o.addProperty("eliteStatus", 0);
    o.addProperty("topStatus", post.top ? 1 : 0);
    // Whether the post may still be edited (0 = yes): this server lets every post be edited; the
    // app offers it to the post's author only.
    o.addProperty("editStatus", 0);
    return o;
  }

  private static String ago(long ms) {
    long minutes = ms / 60000;
    if (minutes < 1) {
      return "just now";
    }
    if (minutes < 60) {
      return minutes + " min ago";
    }
    long hours = minutes / 60;
    return hours < 24 ? hours + " h ago" : hours / 24 + " d ago";
  }

  /** Author. */
  private JsonObject author(User user, String viewerId) {
    JsonObject o = new JsonObject();
    JsonObject avatar = new JsonObject();
    avatar.addProperty("height", 0);
    avatar.addProperty("width", 0);
    avatar.addProperty("url", user.avatarUrl);
    o.add("avatar", avatar);
    o.add("oriAvatar", JsonNull.INSTANCE);
    o.addProperty("nickName", user.nickName);
    o.addProperty("userId", user.userId);
    o.addProperty("hlgId", user.userDefineId.isEmpty() ? user.userId : user.userDefineId);
    o.addProperty("age", 0);
    o.addProperty("gender", user.gender);
    o.addProperty("selfIntroduction", user.introduction);
    o.addProperty("birthday", user.birthday.isEmpty() ? "1970-01-01" : user.birthday);
    o.addProperty("fans", String.valueOf(mState.followers(user.userId).size()));
    o.addProperty("follows", String.valueOf(mState.following(user.userId).size()));
    o.add("certificate", JsonNull.INSTANCE);
    o.addProperty("constellation", user.constellation);
    o.addProperty("hasFollowed", mState.isFollowing(viewerId, user.userId));
    // The charge ("电量") an author holds: the likes their posts have got.
    int charge = 0;
    for (Post post : mState.posts()) {
      if (post.authorId.equals(user.userId)) {
        charge += post.diggers.size();
      }
    }
    o.addProperty("chargeTotalCount", String.valueOf(charge));
    return o;
  }

  /** The passport UserProfile. */
  private static JsonObject userProfile(User user) {
    JsonObject o = new JsonObject();
    o.addProperty("userId", user.userId);
    o.addProperty("nickName", user.nickName);
    o.addProperty("gender", user.gender);
    o.addProperty("signature", user.signature);
    o.addProperty("introduction", user.introduction);
    o.addProperty("birthday", user.birthday);
    o.addProperty("locale", user.locale);
    o.addProperty("constellation", user.constellation);
    o.addProperty("userDefineId", user.userDefineId.isEmpty() ? user.userId : user.userDefineId);
    JsonArray icons = new JsonArray();
    if (!user.avatarUrl.isEmpty()) {
      icons.add(user.avatarUrl);
    }
    o.add("icons", icons);
    o.add("extraMap", JsonParser.parseString(user.extraMap));
    return o;
  }

  /**
   * The feed tab's publish guide (UgcPublish: desc, type, hashtag) for a signed-in viewer who has
   * not posted since it was set; 204 (no guide) otherwise.
   */
  private Answer publishMsg(Request request) {
    Viewer viewer = viewer(request);
    BackendState.PublishGuide guide = mState.publishGuideFor(viewer.userId());
    if (guide == null) {
      return new Answer(204, "application/json; charset=utf-8", "");
    }
    JsonObject out = new JsonObject();
    out.addProperty("desc", guide.desc);
    out.addProperty("type", guide.type);
    if (guide.hashtagId != null && !guide.hashtagId.isEmpty()) {
      JsonObject tag = new JsonObject();
      tag.addProperty("hashtagId", guide.hashtagId);
      tag.addProperty("hashtagName", guide.hashtagName == null ? "" : guide.hashtagName);
      out.add("hashtag", tag);
    }
    return Answer.json(out);
  }

  /** Sets the publish guide: desc (absent clears it), type, hashtagId, hashtagName. */
  private Answer adminPublishGuide(Request request) {
    BackendState.PublishGuide guide = mState.setPublishGuide(request.param("desc"),
        request.intParam("type", 0), request.param("hashtagId"), request.param("hashtagName"));
    JsonObject out = new JsonObject();
    out.addProperty("set", guide != null);
    return Answer.ok(out);
  }

  // ---- message tab's cards ----

  /**
   * MessageCardResp: one card (model 0) per post the viewer got comment notifies on, newest first,
   * with those comments, their writers' avatars and the unread ones as the card's red points.
   * Paged by offset (the cards the app already has).
   */
  private Answer messageCards(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    // One card a post with comment notices (model 0) and one for the new followers (model 5),
    // ordered by their newest notice.
    Map<String, List<BackendState.Notify>> byPost = new java.util.LinkedHashMap<>();
    int unread = 0;
    for (BackendState.Notify n : mState.notifies(viewer.userId())) {
      if (n.type == BackendState.NOTIFY_COMMENT && n.objectId != null && mState.post(n.objectId) != null) {
        byPost.computeIfAbsent(n.objectId, k -> new ArrayList<>()).add(n);
        if (n.unread) {
          unread++;
        }
      } else if (n.type == BackendState.NOTIFY_FOLLOW) {
        byPost.computeIfAbsent(FANS_CARD, k -> new ArrayList<>()).add(n);
      }
    }
    List<JsonObject> cards = new ArrayList<>();
    for (Map.Entry<String, List<BackendState.Notify>> e : byPost.entrySet()) {
      cards.add(FANS_CARD.equals(e.getKey()) ? fansCard(viewer.userId(), e.getValue())
          : messageCard(mState.post(e.getKey()), e.getValue()));
    }
    int from = Math.min(cards.size(), Math.max(0, request.intParam("offset", 0)));
    int to = Math.min(cards.size(), from + PAGE_SIZE);
    JsonArray page = new JsonArray();
    for (JsonObject card : cards.subList(from, to)) {
      page.add(card);
    }
    JsonObject out = new JsonObject();
    out.addProperty("unCalCommentNum", unread);
    out.addProperty("hasMore", to < cards.size());
    out.add("cardList", page);
    return Answer.json(out);
  }

  /** The key of the new followers' card among the post cards. */
  private static final String FANS_CARD = "\u0000fans";

  /** The card models and the notices behind them: 5 new followers, else a post's comments. */
  private static int cardNotifyType(int model) {
    return model == 5 ? BackendState.NOTIFY_FOLLOW : BackendState.NOTIFY_COMMENT;
  }

  /**
   * MessageCardModel of the user's new followers (model 5, its pid the user, as the follow
   * notices' object): the newest notice's text and time, the followers' avatars, the unread
   * ones as red points.
   */
  private JsonObject fansCard(String userId, List<BackendState.Notify> notifies) {
    JsonArray avatars = new JsonArray();
    Set<String> followers = new HashSet<>();
    int redPoints = 0;
    for (BackendState.Notify n : notifies) {
      if (n.unread) {
        redPoints++;
      }
      User follower = mState.user(n.fromUserId);
      if (follower != null && !follower.avatarUrl.isEmpty() && followers.add(follower.userId)) {
        avatars.add(follower.avatarUrl);
      }
    }
    BackendState.Notify latest = notifies.get(0);
    JsonObject card = new JsonObject();
    card.addProperty("model", 5);
    card.addProperty("pTitle", "");
    card.addProperty("pid", userId);
    card.addProperty("timeStamp", ago(mState.now() - latest.time));
    card.addProperty("redPointNum", redPoints);
    card.addProperty("redPointType", redPoints > 0 ? 1 : 0);
    card.addProperty("desc", latest.text);
    card.add("avatarList", avatars);
    card.addProperty("isNoItemUser", false);
    card.addProperty("userId", userId);
    return card;
  }

  /** MessageCardModel of a post and its comment notifies (newest first). */
  private JsonObject messageCard(Post post, List<BackendState.Notify> notifies) {
    List<Comment> comments = new ArrayList<>();
    for (Comment root : mState.comments(post.itemId, null)) {
      comments.add(root);
      comments.addAll(mState.comments(post.itemId, root.commentId));
    }
    JsonArray details = new JsonArray();
    JsonArray avatars = new JsonArray();
    Set<String> writers = new HashSet<>();
    int redPoints = 0;
    for (BackendState.Notify n : notifies) {
      if (n.unread) {
        redPoints++;
      }
      User sender = mState.user(n.fromUserId);
      if (sender != null && !sender.avatarUrl.isEmpty() && writers.add(sender.userId)) {
        avatars.add(sender.avatarUrl);
      }
      Comment comment = null;
      for (Comment c : comments) {
        if (c.userId.equals(n.fromUserId) && n.text.endsWith(": " + c.content)) {
          comment = c;
        }
      }
      if (comment == null) {
        continue;
      }
      Comment parent = mState.comment(comment.replyToCommentId);
      User replied = parent == null ? null : mState.user(parent.userId);
      JsonObject d = new JsonObject();
      d.addProperty("commentId", comment.commentId);
      d.addProperty("commentUserId", comment.userId);
      d.addProperty("commentContent", comment.content);
      d.addProperty("userName", sender == null ? comment.userId : sender.nickName);
      d.addProperty("commentType", parent == null ? 1 : 2);
      d.addProperty("timeStamp", ago(mState.now() - comment.createdAt));
      d.addProperty("replyUserId", parent == null ? "0" : parent.userId);
      d.addProperty("replyUserName", replied == null ? "" : replied.nickName);
      d.addProperty("atReplyUserId", "0");
      d.addProperty("isRead", !n.unread);
      details.add(d);
    }
    BackendState.Notify latest = notifies.get(0);
    User latestSender = mState.user(latest.fromUserId);
    User author = mState.user(post.authorId);
    JsonObject card = new JsonObject();
    card.addProperty("model", 0);
    card.add("cover", JsonNull.INSTANCE);
    card.addProperty("pTitle", post.title.isEmpty() ? post.content : post.title);
    card.addProperty("pid", post.itemId);
    JsonObject avatar = new JsonObject();
    avatar.addProperty("height", 0);
    avatar.addProperty("width", 0);
    avatar.addProperty("url", latestSender == null ? "" : latestSender.avatarUrl);
    card.add("avatar", avatar);
    card.addProperty("timeStamp", ago(mState.now() - latest.time));
    card.addProperty("commentNumDesc", String.valueOf(mState.commentCount(post.itemId)));
    card.addProperty("redPointNum", redPoints);
    card.addProperty("redPointType", redPoints > 0 ? 1 : 0);
    card.add("commentDetailList", details);
    card.addProperty("authorName", author == null ? post.authorId : author.nickName);
    card.addProperty("desc", latest.text);
    card.add("avatarList", avatars);
    card.addProperty("isNoItemUser", false);
    card.addProperty("userId", post.authorId);
    return card;
  }

  /** The viewer's notifies behind the card (its model's kind, on its pid) are read. */
  private Answer readMessageCard(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    String pid = request.param("pid", "");
    int type = cardNotifyType(request.intParam("model", 0));
    synchronized (mState) {
      for (BackendState.Notify n : mState.notifies(viewer.userId())) {
        if (n.type == type && pid.equals(n.objectId)) {
          n.unread = false;
        }
      }
    }
    return Answer.empty();
  }

  /** Deleting or hiding a card drops the viewer's comment notifies on its post (pid). */
  private Answer removeMessageCard(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    String pid = request.param("pid", "");
    int type = cardNotifyType(request.intParam("model", 0));
    for (BackendState.Notify n : mState.notifies(viewer.userId())) {
      if (n.type == type && pid.equals(n.objectId)) {
        mState.deleteNotify(viewer.userId(), n.id);
      }
    }
    return Answer.empty();
  }

  /** ProfileAvatarResp: avatar, name and follow states of each known user in userIds. */
  private Answer avatarList(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    JsonArray authors = new JsonArray();
    for (String userId : request.param("userIds", "").split(",")) {
      User user = mState.user(userId.trim());
      if (user == null) {
        continue;
      }
      JsonObject o = new JsonObject();
      JsonObject avatar = new JsonObject();
      avatar.addProperty("height", 0);
      avatar.addProperty("width", 0);
      avatar.addProperty("url", user.avatarUrl);
      o.add("avatar", avatar);
      o.addProperty("nickName", user.nickName);
      o.addProperty("userId", user.userId);
      o.addProperty("followStatus", mState.isFollowing(viewer.userId(), user.userId) ? 1 : 0);
      o.addProperty("followMeStatus", mState.isFollowing(user.userId, viewer.userId()) ? 1 : 0);
      authors.add(o);
    }
    JsonObject out = new JsonObject();
    out.addProperty("msg", "");
    out.add("data", authors);
    out.addProperty("status", 0);
    return Answer.json(out);
  }

  // ---- explore page ----

  /** How many authors and hashtags each ranking of the explore page holds. */
  static final int RANKING_SIZE = 10;

  /**
   * The explore page's sections (List of Discovery): type 1, the authors whose posts got the most
   * diggs (then the most posts), with the hashtags they use most as their classes; type 2, the
   * hashtags of the posts, by heat (posts naming it, plus their diggs and comments). A section
   * with nothing to rank is left out, so a backend without posts answers an empty list.
   */
  private Answer discoveryDetail(Request request) {
    Viewer viewer = viewer(request);
    User me = mState.user(viewer.userId());
    Map<String, long[]> authorScores = new HashMap<>();   // diggs, posts
    Map<String, Map<String, Integer>> authorTags = new HashMap<>();
    Map<String, long[]> tagScores = new java.util.LinkedHashMap<>();   // heat, posts
    for (Post post : mState.posts()) {
      if (me != null && (me.dislikedItems.contains(post.itemId)
          || me.dislikedAuthors.contains(post.authorId))) {
        continue;
      }
      long[] a = authorScores.computeIfAbsent(post.authorId, k -> new long[2]);
      a[0] += post.diggers.size();
      a[1]++;
      Map<String, Integer> tags = authorTags.computeIfAbsent(post.authorId, k -> new java.util.LinkedHashMap<>());
      for (String name : BackendState.hashtagNames(post)) {
        tags.merge(name, 1, Integer::sum);
        long[] t = tagScores.computeIfAbsent(name, k -> new long[2]);
        t[0] += 1 + post.diggers.size() + mState.commentCount(post.itemId);
        t[1]++;
      }
    }
    JsonArray out = new JsonArray();

    List<String> authors = new ArrayList<>(authorScores.keySet());
    authors.sort((x, y) -> {
      long[] a = authorScores.get(x);
      long[] b = authorScores.get(y);
      return a[0] != b[0] ? Long.compare(b[0], a[0]) : Long.compare(b[1], a[1]);
    });
    JsonArray userRanking = new JsonArray();
    for (String authorId : authors) {
      User user = mState.user(authorId);
      if (user == null) {
        continue;
      }
      if (userRanking.size() == RANKING_SIZE) {
        break;
      }
      List<Map.Entry<String, Integer>> tags = new ArrayList<>(authorTags.get(authorId).entrySet());
      tags.sort((x, y) -> Integer.compare(y.getValue(), x.getValue()));
      JsonArray classList = new JsonArray();
      for (Map.Entry<String, Integer> tag : tags) {
        classList.add(tag.getKey());
      }
      JsonObject ranking = new JsonObject();
      ranking.add("classList", classList);
      ranking.add("author", author(user, viewer.userId()));
      ranking.addProperty("diggCount", String.valueOf(authorScores.get(authorId)[0]));
      ranking.add("background", imageInfo(mState.rankingCover(authorId)));
      userRanking.add(ranking);
    }
    if (userRanking.size() > 0) {
      JsonObject section = new JsonObject();
      section.addProperty("type", 1);
      section.add("userRanking", userRanking);
      section.add("hashtagRanking", JsonNull.INSTANCE);
      out.add(section);
    }

    List<String> tags = new ArrayList<>(tagScores.keySet());
    tags.sort((x, y) -> {
      long[] a = tagScores.get(x);
      long[] b = tagScores.get(y);
      return a[0] != b[0] ? Long.compare(b[0], a[0]) : Long.compare(b[1], a[1]);
    });
    JsonArray hashtagRanking = new JsonArray();
    for (String name : tags.subList(0, Math.min(RANKING_SIZE, tags.size()))) {
      JsonObject index = new JsonObject();
      index.addProperty("hashtagName", name);
      index.addProperty("hashtagId", mState.hashtagId(name));
      index.addProperty("introduce", "");
      index.add("background", JsonNull.INSTANCE);
      index.addProperty("heatCount", String.valueOf(tagScores.get(name)[0]));
      JsonObject ranking = new JsonObject();
      ranking.add("hashtagIndexDto", index);
      // Posts here carry no media, so there are no covers to show.
      ranking.add("covers", new JsonArray());
      hashtagRanking.add(ranking);
    }
    if (hashtagRanking.size() > 0) {
      JsonObject section = new JsonObject();
      section.addProperty("type", 2);
      section.add("userRanking", JsonNull.INSTANCE);
      section.add("hashtagRanking", hashtagRanking);
      out.add(section);
    }
    return Answer.json(out);
  }

  /**
   * The viewer's new ranking cover: the image uploaded under token (rest/upload/file); answers its
   * ImageInfo.
   */
  private Answer discoveryUpload(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.session == null) {
      return needLogin(viewer);
    }
    String token = request.param("token", "");
    if (mState.mediaName(token) == null) {
      return Answer.error(400, RESULT_FAILED, "no upload " + token);
    }
    String url = mediaUrl(request, token);
    mState.setRankingCover(viewer.userId(), url);
    return Answer.json(imageInfo(url));
  }

  /** The upload kit's file upload: keeps the upload and answers its token as the body. */
  private Answer uploadFile(Request request) {
    if (request.body.length == 0) {
      return Answer.error(400, RESULT_FAILED, "empty upload");
    }
    // The upload kit signs each upload with a signature from check/v1/signature.
    String signer = mState.uploadSignatureUser(request.header("X-Upload-Token"));
    if (signer == null) {
      return Answer.error(403, RESULT_FAILED, "upload not signed by this server");
    }
    mState.countUpload("media", request.body.length);
    String token = mState.addMedia(request.param("name", ""), request.body);
    mState.setMediaUploader(token, signer);
    return new Answer(200, "text/plain; charset=utf-8", token);
  }

  /**
   * A link card's detail (PublishApi.getLinkDetail: PublishEditLinkModel, imageInfo/desc/url) for
   * the address the author typed. A link to a post's page on this server (share/item/ID) is
   * described by that post's title (else its words) with its author's avatar as the icon; any
   * other web address (http or https, a scheme is added when missing) by its host name, as no
   * outside page is fetched. Anything that names no host is refused.
   */
  private Answer linkDetail(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.userId() == null) {
      return needLogin(viewer);
    }
    String typed = request.param("url", "").trim();
    String address = typed.matches("(?i)^[a-z][a-z0-9+.-]*://.*") ? typed : "http://" + typed;
    java.net.URI uri;
    try {
      uri = new java.net.URI(address);
    } catch (java.net.URISyntaxException e) {
      return Answer.error(400, RESULT_FAILED, "not a link: " + typed);
    }
    String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
    if (uri.getHost() == null || uri.getHost().isEmpty() || !(scheme.equals("http") || scheme.equals("https"))) {
      return Answer.error(400, RESULT_FAILED, "not a link: " + typed);
    }
    JsonObject out = new JsonObject();
    String path = uri.getPath() == null ? "" : uri.getPath();
    Post post = path.startsWith("/share/item/") ? mState.post(path.substring("/share/item/".length())) : null;
    if (post != null) {
      User author = mState.user(post.authorId);
      out.add("imageInfo", imageInfo(author == null ? "" : author.avatarUrl));
      out.addProperty("desc", post.title.isEmpty() ? post.content : post.title);
    } else {
      out.add("imageInfo", JsonNull.INSTANCE);
      out.addProperty("desc", uri.getHost());
    }
    out.addProperty("url", address);
    return Answer.json(out);
  }

  /**
   * The link a post is copied as (ShareCopyLink: {"data": link}): this server's page of the post,
   * named by its id; an unknown post has no link.
   */
  private Answer shareCopyLink(Request request) {
    String itemId = request.param("targetId", "");
    if (mState.post(itemId) == null) {
      return Answer.error(404, RESULT_FAILED, "no such item " + itemId);
    }
    String host = request.header("host");
    JsonObject out = new JsonObject();
    out.addProperty("data", (host == null ? "" : "http://" + host) + "/share/item/"
        + itemId + "?type=" + request.param("type", "1"));
    return Answer.ok(out);
  }

  /**
   * A post's share card for a platform (ShareLink; type 1 WeChat, 2 Moments, 3 QQ, 4 QZone,
   * 5 Weibo): this server's page of the post as the link (shareType 2), the post's title and text,
   * and a fresh share id; an unknown post has none.
   */
  private Answer shareLink(Request request) {
    String itemId = request.param("itemId", "");
    Post post = mState.post(itemId);
    if (post == null) {
      return Answer.error(404, RESULT_FAILED, "no such item " + itemId);
    }
    String host = request.header("host");
    JsonObject out = new JsonObject();
    out.addProperty("shareType", 2);
    out.addProperty("shareLink", (host == null ? "" : "http://" + host) + "/share/item/"
        + itemId + "?type=" + request.param("type", "1"));
    out.addProperty("shareTitle", post.title);
    out.addProperty("shareSubTitle", post.content);
    out.addProperty("shareId", java.util.UUID.randomUUID().toString());
    out.addProperty("shareStatus", 0);
    return Answer.ok(out);
  }

  /**
   * The IM resource config (FileResourceHelper.checkResourceConfig): the download rule that turns a
   * message's resource uri (scheme://id) into a url, here this server's download path for every
   * channel; "data" holds the rules as a JSON string, as the client parses it.
   */
  private Answer imResourceConfig(Request request) {
    String host = request.header("host");
    String download = (host == null ? "" : "http://" + host) + "/rest/v2/app/download?resourceId={RESOURCE_ID}";
    JsonObject rule = new JsonObject();
    rule.addProperty("type", -1);
    rule.addProperty("url", download);
    rule.addProperty("scale", "&w={w}&h={h}");
    rule.addProperty("needVerify", false);
    JsonObject rules = new JsonObject();
    rules.add("defaultRule", rule);
    rules.add("rules", new JsonArray());
    JsonObject out = new JsonObject();
    out.addProperty("name", "resource");
    out.addProperty("version", 1);
    out.addProperty("data", rules.toString());
    return Answer.json(out);
  }

  /**
   * An IM message's file, posted as the raw body: it is stored as a media upload and named back as
   * the resource uri the message carries (ks://scope/index, the index being the upload's number).
   */
  private Answer imResourceUpload(Request request) {
    if (request.body == null || request.body.length == 0) {
      return Answer.error(400, RESULT_FAILED, "empty file");
    }
    String type = request.header("file-type");
    String token = mState.addMedia("im_resource" + (type == null ? "" : type), request.body.length);
    mState.countUpload("im_resource", request.body.length);
    JsonObject out = new JsonObject();
    out.addProperty("uri", "ks://im/" + token.split("-")[1]);
    return Answer.json(out);
  }

  /** The live-authentication recording: its multipart "file" part is kept as an upload. */
  private Answer liveAuthUpload(Request request) {
    byte[] file = FrameUploads.parts(request).get("file");
    if (file == null) {
      return Answer.error(400, RESULT_FAILED, "no file");
    }
    mState.countUpload("live_auth", file.length);
    return Answer.ok(new JsonObject());
  }

  /** Where an upload is named from: this server's address and the upload's token. */
  private static String mediaUrl(Request request, String token) {
    String host = request.header("host");
    return (host == null ? "" : "http://" + host) + "/rest/upload/media/" + token;
  }

  /** A post's image cards as FeedMediaInfo (mediaType 1), each naming its upload. */
  private JsonArray imageMedia(Post post) {
    JsonArray media = new JsonArray();
    synchronized (mState) {
      for (String token : post.images) {
        JsonObject o = new JsonObject();
        o.addProperty("mediaType", 1);
        o.addProperty("id", token);
        o.add("imageInfo", imageInfo("/rest/upload/media/" + token));
        media.add(o);
      }
    }
    return media;
  }

  /** ImageInfo of an image with no known size. */
  private static JsonObject imageInfo(String url) {
    JsonObject o = new JsonObject();
    o.addProperty("height", 0);
    o.addProperty("width", 0);
    o.addProperty("url", url);
    o.addProperty("label", "");
    o.add("taskId", JsonNull.INSTANCE);
    return o;
  }

  // ---- hashtag page ----

  /** The posts naming the hashtag with this id, newest first. */
  private List<Post> hashtagPosts(String hashtagId) {
    List<Post> out = new ArrayList<>();
    for (Post post : mState.posts()) {
      for (String name : BackendState.hashtagNames(post)) {
        if (mState.hashtagId(name).equals(hashtagId)) {
          out.add(post);
          break;
        }
      }
    }
    return out;
  }

  /**
   * HashTagDetail: the hashtag's name, its first poster as its author, its heat (posts plus their
   * diggs and comments) and its members (the distinct authors posting it).
   */
  private Answer hashtagIndex(Request request) {
    Viewer viewer = viewer(request);
    String hashtagId = request.param("hashtagId", "");
    String name = mState.hashtagName(hashtagId);
    List<Post> posts = hashtagPosts(hashtagId);
    if (name == null || posts.isEmpty()) {
      return Answer.error(404, RESULT_FAILED, "no hashtag " + hashtagId);
    }
    long heat = 0;
    Set<String> members = new java.util.LinkedHashSet<>();
    for (Post post : posts) {
      heat += 1 + post.diggers.size() + mState.commentCount(post.itemId);
      members.add(post.authorId);
    }
    Post first = posts.get(posts.size() - 1);
    JsonObject o = new JsonObject();
    o.addProperty("hashtagId", hashtagId);
    o.addProperty("hashtagName", name);
    o.add("author", author(mState.user(first.authorId), viewer.userId()));
    o.add("bgColor", JsonNull.INSTANCE);
    o.addProperty("introduce", "");
    o.add("background", JsonNull.INSTANCE);
    o.addProperty("heatCount", String.valueOf(heat));
    o.addProperty("memberCount", String.valueOf(mState.groupMembers(hashtagId).size()));
    o.add("nameIndex", JsonNull.INSTANCE);
    return Answer.json(o);
  }

  /**
   * FeedResp of the hashtag's posts not yet shown (imprGids): the latest tab newest first, the
   * heat tab by diggs and comments (then newest); a page at a time.
   */
  private Answer hashtagFeed(Request request, boolean byHeat) {
    Viewer viewer = viewer(request);
    List<Post> posts = hashtagPosts(request.param("hashtagId", ""));
    if (byHeat) {
      posts.sort((a, b) -> {
        int ha = a.diggers.size() + mState.commentCount(a.itemId);
        int hb = b.diggers.size() + mState.commentCount(b.itemId);
        return ha != hb ? Integer.compare(hb, ha) : Long.compare(b.createdAt, a.createdAt);
      });
    }
    Set<String> shown = idSet(request.param("imprGids"));
    List<Post> page = new ArrayList<>();
    boolean hasMore = false;
    for (Post post : posts) {
      if (shown.contains(post.itemId)) {
        continue;
      }
      if (page.size() == PAGE_SIZE) {
        hasMore = true;
        break;
      }
      page.add(post);
    }
    return Answer.json(feedResp(page, viewer.userId(), hasMore, "0", String.valueOf(mState.now()),
        request.param("requestId", "0")));
  }

  // ---- the feedback tracker's open api ----

  /** How long an open-api access token is good for, in seconds. */
  static final long OPEN_API_TOKEN_TTL_S = 7200;

  private static JsonObject openApiResult(JsonElement result) {
    JsonObject out = new JsonObject();
    out.addProperty("code", 0);
    out.addProperty("message", "");
    out.add("result", result);
    return out;
  }

  private static JsonObject openApiError(int code, String message) {
    JsonObject out = new JsonObject();
    out.addProperty("code", code);
    out.addProperty("message", message);
    return out;
  }

  private static JsonObject tokenPair(String[] pair) {
    JsonObject token = new JsonObject();
    token.addProperty("accessToken", pair[0]);
    token.addProperty("refreshToken", pair[1]);
    token.addProperty("expireTime", String.valueOf(OPEN_API_TOKEN_TTL_S));
    token.addProperty("appId", "hlg");
    return token;
  }

  private Answer openApiToken(Request request) {
    return Answer.json(openApiResult(tokenPair(mState.issueOpenApiToken(OPEN_API_TOKEN_TTL_S * 1000))));
  }

  /** 40047: the refresh token is unknown or used (the client then gets a new token). */
  private Answer openApiRefreshToken(Request request) {
    String[] pair = mState.refreshOpenApiToken(request.param("refreshToken"), OPEN_API_TOKEN_TTL_S * 1000);
    if (pair == null) {
      return Answer.json(openApiError(40047, "refresh token expired"));
    }
    return Answer.json(openApiResult(tokenPair(pair)));
  }

  private static JsonArray idNames(Map<String, String> entries, String idKey, String nameKey) {
    JsonArray out = new JsonArray();
    for (Map.Entry<String, String> e : entries.entrySet()) {
      JsonObject o = new JsonObject();
      o.addProperty(idKey, e.getKey());
      o.addProperty(nameKey, e.getValue());
      out.add(o);
    }
    return out;
  }

  private Answer feedbackProjectConfig(Request request) {
    String code = request.param("projectCode");
    if (code == null || code.isEmpty()) {
      return Answer.json(openApiError(400, "projectCode needed"));
    }
    JsonObject result = new JsonObject();
    synchronized (mState) {
      BackendState.FeedbackProject project = mState.feedbackProject(code);
      result.addProperty("projectName", project.name);
      result.addProperty("projectId", project.code);
      result.add("sections", idNames(project.sections, "sectionId", "sectionName"));
      result.add("types", idNames(project.types, "typeId", "typeName"));
      result.add("priorities", idNames(project.priorities, "priorityId", "priorityName"));
    }
    return Answer.json(openApiResult(result));
  }

  /** The custom fields of the project whose task type (typeId) the client names in projectCode. */
  private Answer feedbackFields(Request request) {
    String typeId = request.param("projectCode");
    JsonArray fields = new JsonArray();
    synchronized (mState) {
      for (BackendState.FeedbackProject project : mState.feedbackProjects()) {
        if (typeId != null && !project.types.containsKey(typeId)) {
          continue;
        }
        for (Map.Entry<String, String> f : project.fields.entrySet()) {
          JsonObject field = new JsonObject();
          field.addProperty("fieldKey", f.getKey());
          field.addProperty("fieldName", f.getValue());
          field.addProperty("fieldType", "select");
          field.addProperty("required", false);
          JsonArray items = new JsonArray();
          List<String> options = project.fieldItems.get(f.getKey());
          if (options != null) {
            for (int i = 0; i < options.size(); i++) {
              JsonObject item = new JsonObject();
              item.addProperty("itemName", options.get(i));
              item.addProperty("itemValue", String.valueOf(i + 1));
              items.add(item);
            }
          }
          field.add("fieldItemModels", items);
          fields.add(field);
        }
      }
    }
    return Answer.json(openApiResult(fields));
  }

  /** Files a task: title and a section of the project are needed. */
  private Answer feedbackTask(Request request) {
    JsonElement body = request.json();
    if (body == null || !body.isJsonObject()) {
      return Answer.json(openApiError(400, "task must be a JSON object"));
    }
    JsonObject task = body.getAsJsonObject();
    String title = optString(task, "title");
    String sectionId = optString(task, "sectionId");
    if (title == null || title.trim().isEmpty()) {
      return Answer.json(openApiError(400, "title needed"));
    }
    Map<String, List<String>> fields = new LinkedHashMap<>();
    if (task.has("fields") && task.get("fields").isJsonObject()) {
      for (Map.Entry<String, JsonElement> f : task.getAsJsonObject("fields").entrySet()) {
        List<String> values = new ArrayList<>();
        if (f.getValue().isJsonArray()) {
          for (JsonElement v : f.getValue().getAsJsonArray()) {
            values.add(v.isJsonNull() ? null : v.getAsString());
          }
        }
        fields.put(f.getKey(), values);
      }
    }
    List<String> attachments = new ArrayList<>();
    if (task.has("attachmentURLs") && task.get("attachmentURLs").isJsonArray()) {
      for (JsonElement v : task.getAsJsonArray("attachmentURLs")) {
        attachments.add(v.getAsString());
      }
    }
    BackendState.FeedbackTask filed = mState.fileFeedbackTask(optString(task, "projectId"), title,
        optString(task, "description"), sectionId, optString(task, "taskClass"),
        optString(task, "operator"), fields, attachments);
    JsonObject result = new JsonObject();
    result.addProperty("taskId", filed.taskId);
    result.addProperty("taskClass", 0);
    return Answer.json(openApiResult(result));
  }

  private static String optString(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  /** VideoSignatureResp: a fresh upload signature, kept by the server. */
  private Answer uploadSignature(Request request) {
    JsonObject out = new JsonObject();
    out.addProperty("uploadSignature", mState.issueUploadSignature(viewer(request).userId()));
    return Answer.ok(out);
  }

  /** GetUrlResp: the url of an uploaded file, by its upload token, for a task to carry. */
  private Answer feedbackAttachmentUrl(Request request) {
    String token = request.param("token");
    if (mState.mediaName(token) == null) {
      return Answer.error(404, RESULT_FAILED, "no upload " + token);
    }
    JsonObject out = new JsonObject();
    out.addProperty("url", mediaUrl(request, token));
    return Answer.json(out);
  }

  /** BindResponse: the user, now holding the phone. */
  private Answer bindAnswer(User user) {
    JsonObject out = new JsonObject();
    out.addProperty("userId", user.userId);
    return Answer.ok(out);
  }

  /** Binds a phone to an account that has none, with the code texted to that phone. */
  private Answer bindPhone(Request request) {
    User user = mState.user(viewer(request).userId());
    if (user == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    String countryCode = request.param("countryCode");
    String phone = request.param("phone");
    if (!mState.consumeSmsCode(countryCode, phone, request.param("smsCode"))) {
      return Answer.error(200, RESULT_BAD_SMS_CODE, "wrong or expired sms code");
    }
    if (!mState.bindPhone(user, countryCode, phone)) {
      return Answer.error(200, RESULT_FAILED, "the phone belongs to another account");
    }
    return bindAnswer(user);
  }

  /** The first step of changing the phone: the code texted to the current phone (sendByUser). */
  private Answer verifyOriginPhone(Request request) {
    User user = mState.user(viewer(request).userId());
    if (user == null || user.phone == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "no phone bound");
    }
    String code = request.param("smsCode");
    if (!mState.consumeSmsCode(user.countryCode, user.phone, code)) {
      return Answer.error(200, RESULT_BAD_SMS_CODE, "wrong or expired sms code");
    }
    mState.rememberOriginCode(user.userId, code);
    return bindAnswer(user);
  }

  /** The second step: the new phone's code and the verified code of the current phone. */
  private Answer bindNewPhone(Request request) {
    User user = mState.user(viewer(request).userId());
    if (user == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    String countryCode = request.param("countryCode");
    String phone = request.param("phone");
    if (!mState.consumeSmsCode(countryCode, phone, request.param("smsCode"))) {
      return Answer.error(200, RESULT_BAD_SMS_CODE, "wrong or expired sms code");
    }
    if (!mState.takeOriginCode(user.userId, request.param("originCode"))) {
      return Answer.error(200, RESULT_BAD_SMS_CODE, "the current phone is not verified");
    }
    if (!mState.bindPhone(user, countryCode, phone)) {
      return Answer.error(200, RESULT_FAILED, "the phone belongs to another account");
    }
    return bindAnswer(user);
  }

  // ---- groups ----

  /**
   * HashTagListResp: the groups the user currentUid (else the viewer) is a member of, pageSize at
   * a time from the offset pageNo; the next offset comes back as pageNo.
   */
  private Answer groupList(Request request) {
    Viewer viewer = viewer(request);
    String of = request.param("currentUid", "");
    if (of.isEmpty()) {
      of = viewer.userId();
    }
    if (of == null) {
      return needLogin(viewer);
    }
    List<String> ids = mState.groupsOf(of);
    int from = Math.min(ids.size(), Math.max(0, request.intParam("pageNo", 0)));
    int to = Math.min(ids.size(), from + Math.max(1, request.intParam("pageSize", 20)));
    JsonArray groups = new JsonArray();
    for (String id : ids.subList(from, to)) {
      groups.add(groupItem(id, viewer.userId()));
    }
    JsonObject out = new JsonObject();
    out.addProperty("hasMore", to < ids.size());
    out.add("groups", groups);
    out.addProperty("pageNo", String.valueOf(to));
    return Answer.json(out);
  }

  /** HashTagListItem of one group, follow telling whether the viewer is a member. */
  private JsonObject groupItem(String hashtagId, String viewerId) {
    String name = mState.hashtagName(hashtagId);
    List<Post> posts = hashtagPosts(hashtagId);
    long heat = 0;
    for (Post post : posts) {
      heat += 1 + post.diggers.size() + mState.commentCount(post.itemId);
    }
    List<String> members = mState.groupMembers(hashtagId);
    JsonObject o = new JsonObject();
    o.addProperty("hashtagId", hashtagId);
    o.addProperty("hashtagName", name == null ? "" : name);
    o.addProperty("introduce", "");
    o.add("background", JsonNull.INSTANCE);
    o.add("hashtagAvatar", JsonNull.INSTANCE);
    o.addProperty("heatCount", String.valueOf(heat));
    o.addProperty("memberCount", String.valueOf(members.size()));
    o.addProperty("schema", "beforeapp://hlg/app/hashTag?HASHTAG_ID=" + hashtagId + "&HASHTAG_NAME="
        + java.net.URLEncoder.encode(name == null ? "" : name, StandardCharsets.UTF_8));
    o.addProperty("follow", viewerId != null && members.contains(viewerId));
    o.addProperty("itemUpdateTime", posts.isEmpty() ? 0 : posts.get(0).createdAt);
    return o;
  }

  /** HashTagMemberListResp: the group's members (BackendState.groupMembers) from the offset pageNo. */
  private Answer groupMemberList(Request request) {
    Viewer viewer = viewer(request);
    String hashtagId = request.param("groupId", "");
    if (mState.hashtagName(hashtagId) == null) {
      return Answer.error(404, RESULT_FAILED, "no group " + hashtagId);
    }
    List<String> members = mState.groupMembers(hashtagId);
    int from = Math.min(members.size(), Math.max(0, request.intParam("pageNo", 0)));
    int to = Math.min(members.size(), from + Math.max(1, request.intParam("pageSize", 20)));
    JsonArray data = new JsonArray();
    for (String userId : members.subList(from, to)) {
      User user = mState.user(userId);
      if (user != null) {
        JsonObject fan = new JsonObject();
        fan.add("author", author(user, viewer.userId()));
        data.add(fan);
      }
    }
    JsonObject out = new JsonObject();
    out.add("data", data);
    out.addProperty("pageNo", String.valueOf(to));
    out.addProperty("hasMore", to < members.size());
    return Answer.json(out);
  }

  /** HashTagFollowPost {hashtagId, status}: status 0 joins the viewer to the group, 1 leaves it. */
  private Answer changeGroupStatus(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.userId() == null) {
      return needLogin(viewer);
    }
    JsonObject body;
    try {
      body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (RuntimeException e) {
      return Answer.error(400, RESULT_FAILED, "a JSON body is needed");
    }
    String hashtagId = body.has("hashtagId") ? body.get("hashtagId").getAsString() : "";
    int status = body.has("status") ? body.get("status").getAsInt() : -1;
    if (mState.hashtagName(hashtagId) == null) {
      return Answer.error(404, RESULT_FAILED, "no group " + hashtagId);
    }
    if (status == 0) {
      mState.joinGroup(hashtagId, viewer.userId());
    } else if (status == 1) {
      mState.leaveGroup(hashtagId, viewer.userId());
    } else {
      return Answer.error(400, RESULT_FAILED, "status is 0 (join) or 1 (leave)");
    }
    return Answer.json(groupItem(hashtagId, viewer.userId()));
  }

  /**
   * HashTagRankResp: every hashtag by heat (posts naming it, plus their diggs and comments; then
   * the most posts), pageSize at a time from the offset pageNo, the hour it was ranked as showTime.
   * Signed-in users only, as the app asks.
   */
  /**
   * The classes of the author ranking (List of MainContainerTab): the hashtags the posts carry,
   * the most used first; tabId is the hashtag's id.
   */
  private Answer discoveryClasses(Request request) {
    Map<String, Integer> uses = new java.util.LinkedHashMap<>();
    for (Post post : mState.posts()) {
      for (String name : BackendState.hashtagNames(post)) {
        uses.merge(name, 1, Integer::sum);
      }
    }
    List<String> names = new ArrayList<>(uses.keySet());
    names.sort((x, y) -> Integer.compare(uses.get(y), uses.get(x)));
    JsonArray tabs = new JsonArray();
    for (String name : names) {
      JsonObject tab = new JsonObject();
      tab.addProperty("tabName", name);
      tab.addProperty("tabId", mState.hashtagId(name));
      tabs.add(tab);
    }
    return Answer.json(tabs);
  }

  /**
   * AuthorRankResp: the authors of the class's posts (tabId a hashtag id; empty for all posts)
   * by the likes their posts got, then by post count; pageNo/pageSize page it; userRank and
   * userInfo are the viewer's own place (0 and no likes when unranked).
   */
  private Answer authorRanking(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.userId() == null) {
      return needLogin(viewer);
    }
    User me = mState.user(viewer.userId());
    String tabId = request.param("tabId", "");
    Map<String, long[]> scores = new java.util.LinkedHashMap<>();   // likes, posts
    Map<String, Map<String, Integer>> classes = new HashMap<>();
    for (Post post : mState.posts()) {
      List<String> names = BackendState.hashtagNames(post);
      if (!tabId.isEmpty()) {
        boolean inClass = false;
        for (String name : names) {
          inClass |= mState.hashtagId(name).equals(tabId);
        }
        if (!inClass) {
          continue;
        }
      }
      if (me != null && (me.dislikedItems.contains(post.itemId)
          || me.dislikedAuthors.contains(post.authorId))) {
        continue;
      }
      long[] a = scores.computeIfAbsent(post.authorId, k -> new long[2]);
      a[0] += post.diggers.size();
      a[1]++;
      Map<String, Integer> tags = classes.computeIfAbsent(post.authorId, k -> new java.util.LinkedHashMap<>());
      for (String name : names) {
        tags.merge(name, 1, Integer::sum);
      }
    }
    List<String> authors = new ArrayList<>();
    for (String authorId : scores.keySet()) {
      if (mState.user(authorId) != null) {
        authors.add(authorId);
      }
    }
    authors.sort((x, y) -> {
      long[] a = scores.get(x);
      long[] b = scores.get(y);
      return a[0] != b[0] ? Long.compare(b[0], a[0]) : Long.compare(b[1], a[1]);
    });
    int from = Math.min(authors.size(), Math.max(0, request.intParam("pageNo", 0)));
    int to = Math.min(authors.size(), from + Math.max(1, request.intParam("pageSize", 20)));
    JsonArray ranking = new JsonArray();
    for (String authorId : authors.subList(from, to)) {
      ranking.add(authorRankingEntry(authorId, scores.get(authorId)[0], classes.get(authorId), viewer.userId()));
    }
    int myRank = authors.indexOf(viewer.userId()) + 1;
    JsonObject mine = myRank > 0
        ? authorRankingEntry(viewer.userId(), scores.get(viewer.userId())[0], classes.get(viewer.userId()), viewer.userId())
        : authorRankingEntry(viewer.userId(), 0, null, viewer.userId());
    User top = authors.isEmpty() ? null : mState.user(authors.get(0));
    JsonObject head = new JsonObject();
    head.addProperty("height", 0);
    head.addProperty("width", 0);
    head.addProperty("url", top == null ? "" : mState.rankingCover(top.userId));
    java.text.SimpleDateFormat format =
        new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:00:00'Z'", java.util.Locale.US);
    format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    JsonObject out = new JsonObject();
    out.addProperty("showTime", format.format(new java.util.Date(mState.now())));
    out.add("head", head);
    out.addProperty("pageNo", String.valueOf(to));
    out.addProperty("hasMore", to < authors.size());
    out.addProperty("userRank", myRank);
    out.add("authorRanking", ranking);
    out.add("userInfo", mine);
    return Answer.json(out);
  }

  /**
   * BefTvHomeResp: a group per hashtag of the posts (the most used first), each with its newest
   * posts (a page) and the hashtag's look (the newest poster's avatar); groupIds in that order,
   * the first selected.
   */
  private Answer btvHome(Request request) {
    Viewer viewer = viewer(request);
    Map<String, List<Post>> byTag = new java.util.LinkedHashMap<>();
    for (Post post : mState.posts()) {
      for (String name : BackendState.hashtagNames(post)) {
        byTag.computeIfAbsent(name, k -> new ArrayList<>()).add(post);
      }
    }
    List<String> names = new ArrayList<>(byTag.keySet());
    names.sort((x, y) -> Integer.compare(byTag.get(y).size(), byTag.get(x).size()));
    JsonArray groups = new JsonArray();
    JsonArray groupIds = new JsonArray();
    JsonArray labels = new JsonArray();
    for (String name : names) {
      List<Post> posts = byTag.get(name);
      String id = mState.hashtagId(name);
      JsonObject group = new JsonObject();
      group.add("hashtagIndexDto", btvChannel(id, name, posts));
      JsonArray data = new JsonArray();
      for (Post post : posts.subList(0, Math.min(PAGE_SIZE, posts.size()))) {
        data.add(feed(post, viewer.userId()));
      }
      group.add("dataList", data);
      group.addProperty("hasMore", posts.size() > PAGE_SIZE);
      group.addProperty("requestId", request.param("requestId", "0"));
      group.addProperty("title", name);
      groups.add(group);
      groupIds.add(id);
      labels.add(name);
    }
    JsonObject video = new JsonObject();
    video.addProperty("height", 0);
    video.addProperty("width", 0);
    video.addProperty("url", "");
    JsonObject out = new JsonObject();
    out.addProperty("btVDesc", "");
    out.add("groupList", groups);
    out.add("labelList", labels);
    out.add("video", video);
    out.add("videoCover", imageInfo(""));
    out.add("groupIds", groupIds);
    out.addProperty("selectedTagId", groupIds.size() == 0 ? "" : groupIds.get(0).getAsString());
    return Answer.json(out);
  }

  /** HashTagIndexDto of a video channel: the hashtag and its newest poster's avatar. */
  private JsonObject btvChannel(String id, String name, List<Post> posts) {
    User newest = posts.isEmpty() ? null : mState.user(posts.get(0).authorId);
    JsonObject avatar = new JsonObject();
    avatar.addProperty("height", 0);
    avatar.addProperty("width", 0);
    avatar.addProperty("url", newest == null ? "" : newest.avatarUrl);
    JsonObject o = new JsonObject();
    o.addProperty("hashtagId", id);
    o.addProperty("hashtagName", name);
    o.addProperty("introduce", "");
    o.add("hashtagAvatar", avatar);
    return o;
  }

  /** FeedResp: the next posts of the channel (hashtagId), without those shown (profileId: their ids). */
  private Answer btvVideoFeed(Request request) {
    Viewer viewer = viewer(request);
    Set<String> shown = idSet(request.param("profileId"));
    List<Post> page = new ArrayList<>();
    boolean hasMore = false;
    for (Post post : hashtagPosts(request.param("hashtagId", ""))) {
      if (shown.contains(post.itemId)) {
        continue;
      }
      if (page.size() == PAGE_SIZE) {
        hasMore = true;
        break;
      }
      page.add(post);
    }
    return Answer.json(feedResp(page, viewer.userId(), hasMore, "0", String.valueOf(mState.now()),
        request.param("requestId", "0")));
  }

  /** One AuthorRanking: its classes (hashtags, most used first), the author, the likes, the cover. */
  private JsonObject authorRankingEntry(String authorId, long likes, Map<String, Integer> tags, String viewerId) {
    JsonArray classList = new JsonArray();
    if (tags != null) {
      List<Map.Entry<String, Integer>> sorted = new ArrayList<>(tags.entrySet());
      sorted.sort((x, y) -> Integer.compare(y.getValue(), x.getValue()));
      for (Map.Entry<String, Integer> tag : sorted) {
        classList.add(tag.getKey());
      }
    }
    JsonObject entry = new JsonObject();
    entry.add("classList", classList);
    entry.add("author", author(mState.user(authorId), viewerId));
    entry.addProperty("diggCount", String.valueOf(likes));
    entry.add("background", imageInfo(mState.rankingCover(authorId)));
    return entry;
  }

  private Answer hashtagRanking(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.userId() == null) {
      return needLogin(viewer);
    }
    Map<String, long[]> tagScores = new java.util.LinkedHashMap<>();   // heat, posts
    for (Post post : mState.posts()) {
      for (String name : BackendState.hashtagNames(post)) {
        long[] t = tagScores.computeIfAbsent(name, k -> new long[2]);
        t[0] += 1 + post.diggers.size() + mState.commentCount(post.itemId);
        t[1]++;
      }
    }
    List<String> tags = new ArrayList<>(tagScores.keySet());
    tags.sort((x, y) -> {
      long[] a = tagScores.get(x);
      long[] b = tagScores.get(y);
      return a[0] != b[0] ? Long.compare(b[0], a[0]) : Long.compare(b[1], a[1]);
    });
    int from = Math.min(tags.size(), Math.max(0, request.intParam("pageNo", 0)));
    int to = Math.min(tags.size(), from + Math.max(1, request.intParam("pageSize", 20)));
    JsonArray ranking = new JsonArray();
    for (String name : tags.subList(from, to)) {
      JsonObject index = new JsonObject();
      index.addProperty("hashtagName", name);
      index.addProperty("hashtagId", mState.hashtagId(name));
      index.addProperty("introduce", "");
      index.add("background", JsonNull.INSTANCE);
      index.addProperty("heatCount", String.valueOf(tagScores.get(name)[0]));
      JsonObject row = new JsonObject();
      row.add("hashtagIndexDto", index);
      row.add("covers", new JsonArray());
      ranking.add(row);
    }
    java.text.SimpleDateFormat format =
        new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:00:00'Z'", java.util.Locale.US);
    format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    JsonObject out = new JsonObject();
    out.addProperty("showTime", format.format(new java.util.Date(mState.now())));
    out.addProperty("pageNo", String.valueOf(to));
    out.addProperty("hasMore", to < tags.size());
    out.add("hashtagRanking", ranking);
    return Answer.json(out);
  }

  /**
   * The hashtag picker's search (hashtag/search?key=&pageNo=): the hashtags posts named whose name
   * holds the key (case ignored), the ones starting with it first, then by how many posts name
   * them; each with where the key stands in its name (index: first char and the one after it). pageNo is the
   * offset the next page starts at, 20 a page.
   */
  private Answer hashtagSearch(Request request) {
    String key = request.param("key", "").trim();
    String needle = key.toLowerCase(java.util.Locale.ROOT);
    Map<String, Integer> counts = new java.util.LinkedHashMap<>();
    if (!needle.isEmpty()) {
      for (Post post : mState.posts()) {
        for (String name : BackendState.hashtagNames(post)) {
          if (name.toLowerCase(java.util.Locale.ROOT).contains(needle)) {
            counts.merge(name, 1, Integer::sum);
          }
        }
      }
    }
    List<String> names = new ArrayList<>(counts.keySet());
    names.sort((x, y) -> {
      boolean px = x.toLowerCase(java.util.Locale.ROOT).startsWith(needle);
      boolean py = y.toLowerCase(java.util.Locale.ROOT).startsWith(needle);
      if (px != py) {
        return px ? -1 : 1;
      }
      return Integer.compare(counts.get(y), counts.get(x));
    });
    int from = Math.min(names.size(), Math.max(0, request.intParam("pageNo", 0)));
    int to = Math.min(names.size(), from + 20);
    JsonArray tags = new JsonArray();
    for (String name : names.subList(from, to)) {
      JsonObject tag = new JsonObject();
      tag.addProperty("hashtagId", mState.hashtagId(name));
      tag.addProperty("type", 0);
      tag.addProperty("hashtagName", name);
      JsonArray index = new JsonArray();
      int at = name.toLowerCase(java.util.Locale.ROOT).indexOf(needle);
      JsonObject range = new JsonObject();
      range.addProperty("first", at);
      range.addProperty("last", at + needle.length());
      index.add(range);
      tag.add("index", index);
      tags.add(tag);
    }
    JsonObject out = new JsonObject();
    out.addProperty("hasMore", to < names.size());
    out.add("hashTags", tags);
    out.addProperty("pageNo", String.valueOf(to));
    return Answer.json(out);
  }

  // ---- music picker ----

  private static final int MUSIC_PAGE_SIZE = 20;

  /** MusicCategoriesResponse: the catalogue's channels in the order they were added. */
  private Answer musicChannels(Request request) {
    JsonArray channels = new JsonArray();
    for (BackendState.MusicChannel channel : mState.musicChannels()) {
      JsonObject c = new JsonObject();
      c.addProperty("id", channel.id);
      c.addProperty("type", "channel");
      c.addProperty("name", channel.name);
      c.addProperty("icon", "");
      channels.add(c);
    }
    JsonObject out = new JsonObject();
    out.add("channels", channels);
    return Answer.ok(out);
  }

  /** MusicsResponse of a channel (0 = all), newest first, paged by pcursor (the next offset). */
  private Answer musicOfChannel(Request request) {
    long channelId = 0;
    try {
      channelId = Long.parseLong(request.param("channel", "0"));
    } catch (NumberFormatException ignored) {
      // an unreadable channel asks for the whole catalogue
    }
    return Answer.ok(musicPage(mState.musicOfChannel(channelId), request.param("pcursor"),
        viewer(request).userId(), base(request)));
  }

  /** MusicsResponse of the tracks whose name or artist holds the keyword; cursor or pcursor pages. */
  private Answer musicSearch(Request request) {
    String cursor = request.param("pcursor", request.param("cursor"));
    JsonObject out = musicPage(mState.searchMusic(request.param("keyword", "")), cursor,
        viewer(request).userId(), base(request));
    // the Azeroth client (search/v2) reads the page under "data"
    JsonObject answer = new JsonObject();
    answer.addProperty("result", 1);
    for (Map.Entry<String, JsonElement> e : out.entrySet()) {
      answer.add(e.getKey(), e.getValue());
    }
    answer.add("data", out);
    return Answer.json(answer);
  }

  /**
   * SearchMusicSuggestResponse: the names and artists of the catalogue that hold the keyword, each
   * once, the newest music's first (at most 10), under "data" for the Azeroth client and beside
   * "result" for the envelope readers.
   */
  private Answer musicSearchSuggest(Request request) {
    String keyword = request.param("keyword", "");
    java.util.LinkedHashSet<String> words = new java.util.LinkedHashSet<>();
    String k = keyword.trim().toLowerCase(java.util.Locale.ROOT);
    for (BackendState.MusicTrack track : mState.searchMusic(keyword)) {
      for (String word : new String[] {track.name, track.artist}) {
        if (word.toLowerCase(java.util.Locale.ROOT).contains(k) && words.size() < 10) {
          words.add(word);
        }
      }
    }
    JsonArray keywords = new JsonArray();
    for (String word : words) {
      keywords.add(word);
    }
    JsonObject out = new JsonObject();
    out.add("suggestKeywords", keywords);
    out.addProperty("searchSid", keyword.isEmpty() ? "" : "sug-" + mState.now());
    JsonObject answer = new JsonObject();
    answer.addProperty("result", 1);
    for (Map.Entry<String, JsonElement> e : out.entrySet()) {
      answer.add(e.getKey(), e.getValue());
    }
    answer.add("data", out);
    return Answer.json(answer);
  }

  private Answer musicFavorite(Request request, boolean collect) {
    Viewer viewer = viewer(request);
    if (viewer.userId() == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    String musicId = request.param("musicId", "");
    if (collect ? !mState.collectMusic(viewer.userId(), musicId)
        : !mState.uncollectMusic(viewer.userId(), musicId)) {
      return Answer.error(200, RESULT_FAILED, collect ? "no such music" : "music not collected");
    }
    return Answer.ok(new JsonObject());
  }

  private Answer musicFavoriteList(Request request) {
    Viewer viewer = viewer(request);
    if (viewer.userId() == null) {
      return Answer.error(200, RESULT_NOT_LOGGED_IN, "not logged in");
    }
    return Answer.ok(musicPage(mState.collectedMusic(viewer.userId()), request.param("pcursor"),
        viewer.userId(), base(request)));
  }

  static final String MUSIC_FILE_PATH = "/standin/music/";

  /** A track as the music model reads it; its file is served from this server (MUSIC_FILE_PATH). */
  private static JsonObject musicJson(BackendState.MusicTrack track, String base) {
    JsonObject m = new JsonObject();
    m.addProperty("id", track.id);
    m.addProperty("type", 1);
    m.addProperty("name", track.name);
    m.addProperty("artist", track.artist);
    m.addProperty("duration", track.duration);
    m.addProperty("url", base + MUSIC_FILE_PATH + track.id + ".mp3");
    m.addProperty("categoryId", track.channelId);
    return m;
  }

  /** Music (PublicApiService.music): the track of the id in "music", with its current file URL. */
  private Answer musicUrl(Request request) {
    BackendState.MusicTrack track = mState.music(request.param("music", ""));
    if (track == null) {
      return Answer.error(200, RESULT_FAILED, "no such music");
    }
    return Answer.ok(musicJson(track, base(request)));
  }

  /** A track's audio file: /standin/music/<id>.mp3 (a short silent MPEG frame run). */
  private Answer musicFile(Request request) {
    String name = request.path.substring(MUSIC_FILE_PATH.length());
    BackendState.MusicTrack track = name.endsWith(".mp3")
        ? mState.music(name.substring(0, name.length() - 4)) : null;
    if (track == null) {
      return Answer.error(404, RESULT_FAILED, "no music file " + request.path);
    }
    byte[] bytes = new byte[4 * 417];
    for (int i = 0; i < bytes.length; i += 417) {
      // MPEG-1 layer III, 128 kbit/s, 44.1 kHz frame headers
      bytes[i] = (byte) 0xFF;
      bytes[i + 1] = (byte) 0xFB;
      bytes[i + 2] = (byte) 0x90;
      bytes[i + 3] = (byte) 0x64;
    }
    return new Answer(200, "audio/mpeg", "", bytes);
  }

  /** One page of MUSIC_PAGE_SIZE tracks from the offset the cursor holds; "no_more" after the last. */
  private JsonObject musicPage(List<BackendState.MusicTrack> tracks, String cursor, String viewerId,
      String base) {
    int from = 0;
    if (cursor != null && !cursor.isEmpty()) {
      try {
        from = Math.max(0, Integer.parseInt(cursor));
      } catch (NumberFormatException e) {
        from = tracks.size();
      }
    }
    int to = Math.min(tracks.size(), from + MUSIC_PAGE_SIZE);
    JsonArray music = new JsonArray();
    String llsid = String.valueOf(mState.now());
    for (int i = from; i < to; i++) {
      BackendState.MusicTrack track = tracks.get(i);
      JsonObject m = musicJson(track, base);
      m.addProperty("isFavorited", viewerId != null && mState.hasCollectedMusic(viewerId, track.id) ? 1 : 0);
      m.addProperty("llsid", llsid);
      music.add(m);
    }
    JsonObject out = new JsonObject();
    out.add("music", music);
    out.addProperty("pcursor", to < tracks.size() ? String.valueOf(to) : "no_more");
    out.addProperty("llsid", llsid);
    return out;
  }
}
