// Stands in for the app's backend servers' data (see StandInBackend): users, sessions, follows,
// posts, comments, switches, releases and uploaded logs, kept in memory.
package standin.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * What the stand-in backend knows. Every method is synchronized on the state, so the server's
 * threads and a test see one consistent state. Tests and the admin endpoints (/standin/...) change
 * it the way the real back office would (publishing a release, setting a switch).
 */
public final class BackendState {

  /** How long an sms code is good for. */
  public static final long SMS_CODE_TTL_MS = TimeUnit.MINUTES.toMillis(5);
  /** How long a service token is good for unless a test says otherwise. */
  public static final long SESSION_TTL_MS = TimeUnit.DAYS.toMillis(30);

  private final SecureRandom mRandom = new SecureRandom();
  private long mNextUserId = 10001;
  private long mNextItemId = 500001;
  private long mNextCommentId = 900001;
  private long mNextRelationId = 1;

  public static final class User {
    public final String userId;
    public String phone;
    public String countryCode;
    public String nickName;
    public String gender = "U";
    public String signature = "";
    public String introduction = "";
    public String birthday = "";
    public String locale = "";
    public String constellation = "";
    public String avatarUrl = "";
    /** The profile's extra fields as the app sends them (a JSON object: social, school). */
    public String extraMap = "{}";
    /** The ID the user chose for themself (passport userDefineId); "" until chosen: the user id shows. */
    public String userDefineId = "";
    public boolean visitor;
    public final long createdAt;
    /** Time of the last "logged in" update (profile/v1/logInUpdate), for the red-dot counts. */
    public long lastSeenAt;
    public Double latitude;
    public Double longitude;
    /** Items and authors the user asked not to see again (feed/dislike). */
    public final Set<String> dislikedItems = new LinkedHashSet<>();
    public final Set<String> dislikedAuthors = new LinkedHashSet<>();
    /** Shadows (guides) the user closed. */
    public final Set<String> closedShadows = new LinkedHashSet<>();
    /** The user's synced settings (configure/v1/updateConfigure). */
    public final Map<String, Integer> configure = new LinkedHashMap<>();
    /** Review prompt: points gathered and the answer given (0 = none yet). */
    public int reviewCurrency;
    public int reviewCondition;
    /** SNS accounts bound to the user (kind such as WECHAT, QQ, SINA -> nickname), for pass/sns/info. */
    public final Map<String, String> snsNicknames = new LinkedHashMap<>();

    User(String userId, long createdAt) {
      this.userId = userId;
      this.createdAt = createdAt;
      this.lastSeenAt = createdAt;
    }
  }

  public static final class Session {
    public final String token;
    public final String userId;
    public final String sid;
    public final String passToken;
    public final String security;
    public long expiresAt;

    Session(String token, String userId, String sid, String passToken, String security, long expiresAt) {
      this.token = token;
      this.userId = userId;
      this.sid = sid;
      this.passToken = passToken;
      this.security = security;
      this.expiresAt = expiresAt;
    }
  }

  public static final class Relation {
    public final long id;
    public final String fromUserId;
    public final String targetId;
    public final int relationType;
    public final String bizData;
    public final long createdAt;

    Relation(long id, String fromUserId, String targetId, int relationType, String bizData, long createdAt) {
      this.id = id;
      this.fromUserId = fromUserId;
      this.targetId = targetId;
      this.relationType = relationType;
      this.bizData = bizData;
      this.createdAt = createdAt;
    }
  }

  public static final class Post {
    public final String itemId;
    public final String authorId;
    public final String title;
    public final String content;
    public final long createdAt;
    public final Set<String> diggers = new LinkedHashSet<>();
    public final Set<String> collectors = new LinkedHashSet<>();
    public int views;
    /** Pinned on the author's profile (profile/v1/itemTop). */
    public boolean top;
    /** Review status set through /common/v1/handleItem (0 = none). */
    public int recStatus;
    /** When the author last asked for a status refresh (feed/v1/updateStatus). */
    public long updatedAt;
    /** The upload tokens (rest/upload/file) of the post's image cards, in card order. */
    public final List<String> images = new ArrayList<>();
    /** A video post's video (null for a text and image post), its size and its cover image. */
    public String videoUrl;
    public int videoWidth;
    public int videoHeight;
    public String coverUrl;

    Post(String itemId, String authorId, String title, String content, long createdAt) {
      this.itemId = itemId;
      this.authorId = authorId;
      this.title = title;
      this.content = content;
      this.createdAt = createdAt;
    }
  }

  public static final class Comment {
    public final String commentId;
    public final String objectId;
    public final String userId;
    public final String content;
    public final String replyToCommentId;
    public final String rootCommentId;
    public final long createdAt;
    public final Set<String> likers = new LinkedHashSet<>();
    public boolean deleted;
    public final List<String> reports = new ArrayList<>();
    /** Set through /common/v1/setCommentAuthorVisible by the post's author. */
    public boolean authorVisible = true;

    Comment(String commentId, String objectId, String userId, String content, String replyTo,
        String root, long createdAt) {
      this.commentId = commentId;
      this.objectId = objectId;
      this.userId = userId;
      this.content = content;
      this.replyToCommentId = replyTo;
      this.rootCommentId = root;
      this.createdAt = createdAt;
    }
  }

  public static final class Release {
    public final String version;
    public final int versionCode;
    public final String title;
    public final String message;
    public final boolean forceUpdate;

    Release(String version, int versionCode, String title, String message, boolean forceUpdate) {
      this.version = version;
      this.versionCode = versionCode;
      this.title = title;
      this.message = message;
      this.forceUpdate = forceUpdate;
    }
  }

  /** Notify types (also the red dots' msgType). */
  public static final int NOTIFY_FOLLOW = 1;
  public static final int NOTIFY_COMMENT = 2;
  public static final int NOTIFY_COMMENT_LIKE = 3;

  /** A notice to a user: someone followed them, commented on their post, liked their comment. */
  public static final class Notify {
    public final long id;
    public final String toUserId;
    public final String fromUserId;
    public final int type;
    public final String objectId;
    public final String text;
    public final long time;
    public boolean unread = true;
    public boolean deleted;

    Notify(long id, String toUserId, String fromUserId, int type, String objectId, String text, long time) {
      this.id = id;
      this.toUserId = toUserId;
      this.fromUserId = fromUserId;
      this.type = type;
      this.objectId = objectId;
      this.text = text;
      this.time = time;
    }
  }

  private static final class SmsCode {
    final String code;
    final long expiresAt;

    SmsCode(String code, long expiresAt) {
      this.code = code;
      this.expiresAt = expiresAt;
    }
  }

  private final Map<String, User> mUsers = new LinkedHashMap<>();
  private final Map<String, String> mUserByPhone = new HashMap<>();
  private final Map<String, SmsCode> mSmsCodes = new HashMap<>();
  private final Set<String> mRedeemedCarrierTokens = new LinkedHashSet<>();
  private final Map<String, Session> mSessions = new HashMap<>();
  private final Map<String, String> mPassTokens = new HashMap<>();
  /** follower -> (target -> relation), in the order followed. */
  private final Map<String, LinkedHashMap<String, Relation>> mFollows = new HashMap<>();
  private final Map<String, Post> mPosts = new LinkedHashMap<>();
  private final Map<String, Comment> mComments = new LinkedHashMap<>();
  private final Map<String, Object> mSwitches = new LinkedHashMap<>();
  private Release mRelease;
  private final Map<String, Integer> mUploadCounts = new LinkedHashMap<>();
  private final Map<String, Long> mUploadBytes = new LinkedHashMap<>();
  private int mMetricsCount;
  private String mLastSmsCode;
  private final List<Map<String, Object>> mHomeTabs = new ArrayList<>();
  private PublishGuide mPublishGuide;
  /** device or user -> push token per provider. */
  private final Map<String, Map<Integer, String>> mPushTokens = new LinkedHashMap<>();
  private final List<String> mPushAcks = new ArrayList<>();
  private final List<Notify> mNotifies = new ArrayList<>();
  private long mNextNotifyId = 1;
  private final List<String> mUnknownPaths = new ArrayList<>();

  // ---- time and ids ----

  long now() {
    return System.currentTimeMillis();
  }

  String newToken() {
    byte[] bytes = new byte[18];
    mRandom.nextBytes(bytes);
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      sb.append(String.format("%02x", b & 0xff));
    }
    return sb.toString();
  }

  // ---- users, sms and sessions ----

  /** Makes and keeps a fresh six-digit code for the phone; a real server would text it. */
  public synchronized String sendSmsCode(String countryCode, String phone) {
    String code = String.format("%06d", mRandom.nextInt(1000000));
    mSmsCodes.put(phoneKey(countryCode, phone), new SmsCode(code, now() + SMS_CODE_TTL_MS));
    mLastSmsCode = code;
    return code;
  }

  /** The code last sent to the phone and still good, or null (what the user reads off the text). */
  public synchronized String smsCodeFor(String countryCode, String phone) {
    SmsCode code = mSmsCodes.get(phoneKey(countryCode, phone));
    return code == null || code.expiresAt < now() ? null : code.code;
  }

  /**
   * The code sent last, to any phone. The passport client sends the phone in its wire form
   * (EncryptParamHandler's ZTSP__..__ZTSP, the same text for the same number), which the server
   * keys the number by, so a test that knows only the plain number reads the code here.
   */
  public synchronized String lastSmsCode() {
    return mLastSmsCode;
  }

  /** Checks and uses up the code. */
  synchronized boolean consumeSmsCode(String countryCode, String phone, String code) {
    String key = phoneKey(countryCode, phone);
    SmsCode sent = mSmsCodes.get(key);
    if (sent == null || sent.expiresAt < now() || code == null || !sent.code.equals(code.trim())) {
      return false;
    }
    mSmsCodes.remove(key);
    return true;
  }

  // ---- third-party accounts (what a sign-in platform grants the app) ----

  /** An account of a sign-in platform (WECHAT, QQ, SINA, KUAI_SHOU) and its nickname there. */
  private static final class SnsGrant {
    final String snsType;
    final String nickName;
    final String openId;

    SnsGrant(String snsType, String nickName, String openId) {
      this.snsType = snsType;
      this.nickName = nickName;
      this.openId = openId;
    }
  }

  /** Codes and access tokens a platform handed out and the passport has not used yet. */
  private final Map<String, SnsGrant> mSnsGrants = new HashMap<>();
  /** Platform account (type + openId) -> the user it is bound to. */
  private final Map<String, String> mSnsOwners = new HashMap<>();

  /**
   * What the platform does when its user allows the app: a one-use code (or access token) for
   * that platform account, which the passport exchanges when the app binds or signs in with it.
   */
  public synchronized String grantSns(String snsType, String openId, String nickName) {
    byte[] bytes = new byte[12];
    mRandom.nextBytes(bytes);
    StringBuilder code = new StringBuilder();
    for (byte b : bytes) {
      code.append(String.format("%02x", b & 0xff));
    }
    mSnsGrants.put(code.toString(), new SnsGrant(snsType, nickName, openId));
    return code.toString();
  }

  /**
   * Uses up the code and binds its platform account to the user; null when done, else why not
   * (unknown code, another platform's code, the account bound to someone else).
   */
  synchronized String bindSns(User user, String snsType, String code) {
    SnsGrant grant = code == null ? null : mSnsGrants.remove(code.trim());
    if (grant == null) {
      return "the authorization is invalid";
    }
    if (!grant.snsType.equals(snsType)) {
      return "the authorization is for another platform";
    }
    String key = grant.snsType + "/" + grant.openId;
    User owner = mUsers.get(mSnsOwners.get(key));
    // still bound there (an unbind drops the platform from the owner's accounts)
    if (owner != null && owner != user && owner.snsNicknames.containsKey(grant.snsType)) {
      return "the account is bound to another user";
    }
    mSnsOwners.put(key, user.userId);
    user.snsNicknames.put(grant.snsType, grant.nickName);
    return null;
  }

  /**
   * Uses up the code and signs in with its platform account: the user it is bound to, else a new
   * user bound to it (named by the platform's nickname); null for an unknown or other platform's
   * code.
   */
  synchronized User loginSns(String snsType, String code) {
    SnsGrant grant = code == null ? null : mSnsGrants.remove(code.trim());
    if (grant == null || !grant.snsType.equals(snsType)) {
      return null;
    }
    String key = grant.snsType + "/" + grant.openId;
    User owner = mUsers.get(mSnsOwners.get(key));
    if (owner == null || !owner.snsNicknames.containsKey(grant.snsType)) {
      owner = register(null, null, grant.nickName);
      mSnsOwners.put(key, owner.userId);
      owner.snsNicknames.put(grant.snsType, grant.nickName);
    }
    return owner;
  }

  /** Uses up a carrier's one-click token: true the first time, false after. */
  synchronized boolean redeemCarrierToken(String token) {
    return mRedeemedCarrierTokens.add(token);
  }

  private static String phoneKey(String countryCode, String phone) {
    String cc = countryCode == null || countryCode.isEmpty() ? "+86" : countryCode.trim();
    return (cc.startsWith("+") ? cc : "+" + cc) + " " + (phone == null ? "" : phone.trim());
  }

  /** The user of the phone, or null. */
  public synchronized User userByPhone(String countryCode, String phone) {
    String id = mUserByPhone.get(phoneKey(countryCode, phone));
    return id == null ? null : mUsers.get(id);
  }

  /** Registers a user with the phone (a new account, as the first sms login makes one). */
  public synchronized User register(String countryCode, String phone, String nickName) {
    User user = newUser(false);
    user.phone = phone;
    user.countryCode = countryCode;
    user.nickName = nickName != null ? nickName : "user" + user.userId;
    if (phone != null) {
      mUserByPhone.put(phoneKey(countryCode, phone), user.userId);
    }
    return user;
  }

  synchronized User newVisitor() {
    User user = newUser(true);
    user.nickName = "visitor" + user.userId;
    return user;
  }

  private User newUser(boolean visitor) {
    User user = new User(String.valueOf(mNextUserId++), now());
    user.visitor = visitor;
    mUsers.put(user.userId, user);
    return user;
  }

  public synchronized User user(String userId) {
    return userId == null ? null : mUsers.get(userId);
  }

  public synchronized List<User> users() {
    return new ArrayList<>(mUsers.values());
  }

  /** Opens a session of the user for the passport service id; its token is the service token. */
  public synchronized Session openSession(String userId, String sid) {
    String passToken = null;
    for (Map.Entry<String, String> e : mPassTokens.entrySet()) {
      if (e.getValue().equals(userId)) {
        passToken = e.getKey();
        break;
      }
    }
    if (passToken == null) {
      passToken = newToken();
      mPassTokens.put(passToken, userId);
    }
    Session session = new Session(newToken(), userId, sid == null ? "" : sid, passToken, newToken(),
        now() + SESSION_TTL_MS);
    mSessions.put(session.token, session);
    return session;
  }

  /** The live session of the token, or null when unknown or expired. */
  public synchronized Session session(String token) {
    Session session = token == null ? null : mSessions.get(token);
    return session == null || session.expiresAt < now() ? null : session;
  }

  /** Whether the token was a session token once (so an expired one can be told from none). */
  public synchronized boolean wasSession(String token) {
    return token != null && mSessions.containsKey(token);
  }

  /** Ends the token's session now, as when it runs out. */
  public synchronized void expireSession(String token) {
    Session session = mSessions.get(token);
    if (session != null) {
      session.expiresAt = now() - 1;
    }
  }

  /** The user a pass token was given to, or null. */
  public synchronized String userOfPassToken(String passToken) {
    return passToken == null ? null : mPassTokens.get(passToken);
  }

  public synchronized int liveSessionCount() {
    int n = 0;
    for (Session s : mSessions.values()) {
      if (s.expiresAt >= now()) {
        n++;
      }
    }
    return n;
  }

  // ---- follows ----

  /** Follows target from user; returns the relation (the existing one when already following). */
  public synchronized Relation follow(String userId, String targetId, int relationType, String bizData) {
    LinkedHashMap<String, Relation> followed = mFollows.get(userId);
    if (followed == null) {
      followed = new LinkedHashMap<>();
      mFollows.put(userId, followed);
    }
    Relation relation = followed.get(targetId);
    if (relation == null) {
      relation = new Relation(mNextRelationId++, userId, targetId, relationType,
          bizData == null ? "" : bizData, now());
      followed.put(targetId, relation);
      User from = mUsers.get(userId);
      notify(targetId, userId, NOTIFY_FOLLOW, targetId,
          (from == null ? userId : from.nickName) + " followed you");
    }
    return relation;
  }

  public synchronized boolean unfollow(String userId, String targetId) {
    LinkedHashMap<String, Relation> followed = mFollows.get(userId);
    return followed != null && followed.remove(targetId) != null;
  }

  public synchronized boolean isFollowing(String userId, String targetId) {
    LinkedHashMap<String, Relation> followed = userId == null ? null : mFollows.get(userId);
    return followed != null && followed.containsKey(targetId);
  }

  // ---- blocks (relation type 7) ----

  private final Map<String, LinkedHashMap<String, Relation>> mBlocks = new HashMap<>();

  /** Puts target on user's block list; returns the block (the existing one when already blocked). */
  public synchronized Relation block(String userId, String targetId) {
    LinkedHashMap<String, Relation> blocked = mBlocks.get(userId);
    if (blocked == null) {
      blocked = new LinkedHashMap<>();
      mBlocks.put(userId, blocked);
    }
    Relation relation = blocked.get(targetId);
    if (relation == null) {
      relation = new Relation(mNextRelationId++, userId, targetId, 7, "", now());
      blocked.put(targetId, relation);
    }
    return relation;
  }

  public synchronized boolean unblock(String userId, String targetId) {
    LinkedHashMap<String, Relation> blocked = mBlocks.get(userId);
    return blocked != null && blocked.remove(targetId) != null;
  }

  public synchronized boolean isBlocking(String userId, String targetId) {
    LinkedHashMap<String, Relation> blocked = userId == null ? null : mBlocks.get(userId);
    return blocked != null && blocked.containsKey(targetId);
  }

  /** Whom the user blocked, in the order blocked. */
  public synchronized List<Relation> blocked(String userId) {
    LinkedHashMap<String, Relation> blocked = mBlocks.get(userId);
    return blocked == null ? new ArrayList<>() : new ArrayList<>(blocked.values());
  }

  // ---- downloadable resources (the resource config: filters, stickers, themes ...) ----

  /** A resource package as published: its name, version and the zip the backend built from its files. */
  public static final class ResourcePackage {
    public final String name;
    public final int version;
    public final byte[] zip;

    ResourcePackage(String name, int version, byte[] zip) {
      this.name = name;
      this.version = version;
      this.zip = zip;
    }
  }

  private final Map<String, ResourcePackage> mResources = new LinkedHashMap<>();

  /**
   * Publishes a new version of the resource: its files (path inside the package to text) zipped
   * under one folder named after the resource.
   */
  public synchronized ResourcePackage publishResource(String name, Map<String, String> files) {
    return publishPackage(mResources, name, files);
  }

  private static ResourcePackage publishPackage(Map<String, ResourcePackage> packages, String name,
      Map<String, String> files) {
    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
      for (Map.Entry<String, String> file : files.entrySet()) {
        zip.putNextEntry(new java.util.zip.ZipEntry(name + "/" + file.getKey()));
        zip.write(file.getValue().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        zip.closeEntry();
      }
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    ResourcePackage old = packages.get(name);
    ResourcePackage pkg = new ResourcePackage(name, old == null ? 1 : old.version + 1, bytes.toByteArray());
    packages.put(name, pkg);
    return pkg;
  }

  public synchronized ResourcePackage resource(String name) {
    return mResources.get(name);
  }

  public synchronized List<ResourcePackage> resources() {
    return new ArrayList<>(mResources.values());
  }

  // ---- face models (the ylab model config: landmarks, face segmentation, face attributes ...) ----

  private final Map<String, ResourcePackage> mYlabModels = new LinkedHashMap<>();

  /** Publishes a new version of the face model: its files zipped under one folder named after it. */
  public synchronized ResourcePackage publishYlabModel(String name, Map<String, String> files) {
    return publishPackage(mYlabModels, name, files);
  }

  public synchronized ResourcePackage ylabModel(String name) {
    return mYlabModels.get(name);
  }

  // ---- magic faces (the camera's effect catalogue) ----

  /** A magic face as published: its id, name, tab, renderer version and the zip of its files. */
  public static final class MagicFace {
    public final String id;
    public final String name;
    public final String group;
    public final int version;
    public final int revision;
    public final byte[] zip;

    MagicFace(String id, String name, String group, int version, int revision, byte[] zip) {
      this.id = id;
      this.name = name;
      this.group = group;
      this.version = version;
      this.revision = revision;
      this.zip = zip;
    }
  }

  private final Map<String, MagicFace> mMagicFaces = new LinkedHashMap<>();

  /**
   * Publishes a new revision of the magic face under its tab (group): its files (path inside the
   * package to text) zipped, made for the effect renderer of the given version.
   */
  public synchronized MagicFace publishMagicFace(String id, String name, String group, int version,
      Map<String, String> files) {
    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
      for (Map.Entry<String, String> file : files.entrySet()) {
        zip.putNextEntry(new java.util.zip.ZipEntry(file.getKey()));
        zip.write(file.getValue().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        zip.closeEntry();
      }
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    MagicFace old = mMagicFaces.get(id);
    MagicFace face = new MagicFace(id, name, group, version, old == null ? 1 : old.revision + 1,
        bytes.toByteArray());
    mMagicFaces.put(id, face);
    return face;
  }

  /** A published face, or a makeup material (their zips are served alike). */
  public synchronized MagicFace magicFace(String id) {
    MagicFace face = mMagicFaces.get(id);
    return face != null ? face : mMakeupMaterials.get(id);
  }

  public synchronized List<MagicFace> magicFaces() {
    return new ArrayList<>(mMagicFaces.values());
  }

  // ---- makeup (the camera's makeup tab: face parts with their materials, and suites) ----

  /** A makeup suite: each face part it presets (part id) to the material (material id). */
  public static final class MakeupSuite {
    public final String id;
    public final String name;
    public final Map<String, String> presets;

    MakeupSuite(String id, String name, Map<String, String> presets) {
      this.id = id;
      this.name = name;
      this.presets = presets;
    }
  }

  private final Map<String, String> mMakeupParts = new LinkedHashMap<>();
  private final Map<String, MagicFace> mMakeupMaterials = new LinkedHashMap<>();
  private final Map<String, MakeupSuite> mMakeupSuites = new LinkedHashMap<>();

  /** Publishes a material of a face part (its files zipped as a magic face's, its group the part id). */
  public synchronized MagicFace publishMakeupMaterial(String partId, String partName, String id,
      String name, Map<String, String> files) {
    MagicFace face = publishMagicFace(id, name, partId, 1, files);
    mMagicFaces.remove(id);
    mMakeupParts.put(partId, partName);
    mMakeupMaterials.put(id, face);
    return face;
  }

  public synchronized MakeupSuite publishMakeupSuite(String id, String name, Map<String, String> presets) {
    MakeupSuite suite = new MakeupSuite(id, name, new LinkedHashMap<>(presets));
    mMakeupSuites.put(id, suite);
    return suite;
  }

  /** The face parts (id to name) in publish order. */
  public synchronized Map<String, String> makeupParts() {
    return new LinkedHashMap<>(mMakeupParts);
  }

  public synchronized List<MagicFace> makeupMaterials() {
    return new ArrayList<>(mMakeupMaterials.values());
  }

  public synchronized List<MakeupSuite> makeupSuites() {
    return new ArrayList<>(mMakeupSuites.values());
  }

  // ---- colour filters (the camera's and the editor's filter lists) ----

  /** A colour filter as published: its group, id, names, default strength and look-up files. */
  public static final class Filter {
    public final int groupId;
    public final String groupName;
    public final int id;
    public final String name;
    public final String displayName;
    public final float intensity;
    public final List<String> resources;

    Filter(int groupId, String groupName, int id, String name, String displayName, float intensity,
        List<String> resources) {
      this.groupId = groupId;
      this.groupName = groupName;
      this.id = id;
      this.name = name;
      this.displayName = displayName;
      this.intensity = intensity;
      this.resources = resources;
    }
  }

  private final Map<Integer, Filter> mFilters = new LinkedHashMap<>();

  /** Adds (or replaces) a normal colour filter in its group; the groups keep publish order. */
  public synchronized Filter publishFilter(int groupId, String groupName, int id, String name,
      String displayName, float intensity, List<String> resources) {
    Filter filter = new Filter(groupId, groupName, id, name, displayName, intensity,
        new ArrayList<>(resources));
    mFilters.put(id, filter);
    return filter;
  }

  public synchronized List<Filter> filters() {
    return new ArrayList<>(mFilters.values());
  }

  // ---- the editor's sticker library (the sticker material endpoints) ----

  /** One sticker of the library: its group, the client drawer it names (may be null), its picture. */
  public static final class Sticker {
    public final String id;
    public final String groupId;
    public final String relatedClientId;
    public final String resourceUrl;

    Sticker(String id, String groupId, String relatedClientId, String resourceUrl) {
      this.id = id;
      this.groupId = groupId;
      this.relatedClientId = relatedClientId;
      this.resourceUrl = resourceUrl;
    }
  }

  /** One tab of the library: its stickers in the order they were published. */
  public static final class StickerGroup {
    public final String id;
    public final String name;
    public final List<String> stickerIds = new ArrayList<>();

    StickerGroup(String id, String name) {
      this.id = id;
      this.name = name;
    }
  }

  private final Map<String, StickerGroup> mStickerGroups = new LinkedHashMap<>();
  private final Map<String, Sticker> mStickers = new LinkedHashMap<>();

  /** Adds (or replaces) a sticker in its group, making the group on first use. */
  public synchronized Sticker publishSticker(String groupId, String groupName, String stickerId,
      String relatedClientId, String resourceUrl) {
    StickerGroup group = mStickerGroups.get(groupId);
    if (group == null) {
      group = new StickerGroup(groupId, groupName);
      mStickerGroups.put(groupId, group);
    }
    Sticker old = mStickers.remove(stickerId);
    if (old != null) {
      mStickerGroups.get(old.groupId).stickerIds.remove(stickerId);
    }
    Sticker sticker = new Sticker(stickerId, groupId, relatedClientId, resourceUrl);
    mStickers.put(stickerId, sticker);
    group.stickerIds.add(stickerId);
    return sticker;
  }

  public synchronized List<StickerGroup> stickerGroups() {
    List<StickerGroup> groups = new ArrayList<>();
    for (StickerGroup group : mStickerGroups.values()) {
      StickerGroup copy = new StickerGroup(group.id, group.name);
      copy.stickerIds.addAll(group.stickerIds);
      groups.add(copy);
    }
    return groups;
  }

  public synchronized Sticker sticker(String id) {
    return mStickers.get(id);
  }

  // ---- the resource manager's material libraries (/rest/zt/material/<subBiz>/briefs) ----

  /** One material of a library: its group, name and the business's own "ext" object (JSON text). */
  public static final class Material {
    public final String id;
    public final String groupId;
    public final String name;
    public final String extJson;

    Material(String id, String groupId, String name, String extJson) {
      this.id = id;
      this.groupId = groupId;
      this.name = name;
      this.extJson = extJson;
    }
  }

  /** One group of a library: its type and materials in publish order. */
  public static final class MaterialGroup {
    public final String id;
    public final String name;
    public final int type;
    public final List<Material> materials = new ArrayList<>();

    MaterialGroup(String id, String name, int type) {
      this.id = id;
      this.name = name;
      this.type = type;
    }
  }

  private final Map<String, Map<String, MaterialGroup>> mMaterialLibraries = new LinkedHashMap<>();

  /** Adds a material to the group of the sub-business's library, making the group on first use. */
  public synchronized Material publishMaterial(String subBiz, String groupId, String groupName,
      int groupType, String materialId, String name, String extJson) {
    Map<String, MaterialGroup> groups = mMaterialLibraries.computeIfAbsent(subBiz, k -> new LinkedHashMap<>());
    MaterialGroup group = groups.computeIfAbsent(groupId, k -> new MaterialGroup(groupId, groupName, groupType));
    Material material = new Material(materialId, groupId, name, extJson);
    group.materials.removeIf(m -> m.id.equals(materialId));
    group.materials.add(material);
    return material;
  }

  /** The material of the sub-business's library with that id, or null. */
  public synchronized Material material(String subBiz, String id) {
    for (MaterialGroup group : mMaterialLibraries.getOrDefault(subBiz, Collections.emptyMap()).values()) {
      for (Material material : group.materials) {
        if (material.id.equals(id)) {
          return material;
        }
      }
    }
    return null;
  }

  /** The groups of the sub-business's library (copies), in publish order. */
  public synchronized List<MaterialGroup> materialGroups(String subBiz) {
    List<MaterialGroup> out = new ArrayList<>();
    for (MaterialGroup group : mMaterialLibraries.getOrDefault(subBiz, Collections.emptyMap()).values()) {
      MaterialGroup copy = new MaterialGroup(group.id, group.name, group.type);
      copy.materials.addAll(group.materials);
      out.add(copy);
    }
    return out;
  }

  // ---- the web container's offline packages (Yoda's package list) ----

  /** An offline package as published: its id, version, load type and zip, with the zip's md5. */
  public static final class OfflinePackage {
    public final String hyId;
    public final int version;
    public final int loadType;
    public final byte[] zip;
    public final String md5;

    OfflinePackage(String hyId, int version, int loadType, byte[] zip) {
      this.hyId = hyId;
      this.version = version;
      this.loadType = loadType;
      this.zip = zip.clone();
      this.md5 = md5Hex(zip);
    }
  }

  /** The latest version of each package, by hyId. */
  private final Map<String, OfflinePackage> mOfflinePackages = new LinkedHashMap<>();

  public synchronized OfflinePackage publishOfflinePackage(String hyId, int version, int loadType, byte[] zip) {
    OfflinePackage pkg = new OfflinePackage(hyId, version, loadType, zip);
    mOfflinePackages.put(hyId, pkg);
    return pkg;
  }

  /** Withdraws a package: apps holding it are told to remove it. */
  public synchronized void withdrawOfflinePackage(String hyId) {
    mOfflinePackages.remove(hyId);
  }

  public synchronized OfflinePackage offlinePackage(String hyId) {
    return mOfflinePackages.get(hyId);
  }

  public synchronized List<OfflinePackage> offlinePackages() {
    return new ArrayList<>(mOfflinePackages.values());
  }

  static String md5Hex(byte[] data) {
    try {
      StringBuilder out = new StringBuilder();
      for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
        out.append(String.format("%02x", b & 0xff));
      }
      return out.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  // ---- hot-fix patches (the patch SDK's check) ----

  /** A hot-fix patch published for one build (tinkerId). */
  public static final class Patch {
    public final String tinkerId;
    public final String md5;
    public final String url;
    public final long size;

    Patch(String tinkerId, String md5, String url, long size) {
      this.tinkerId = tinkerId;
      this.md5 = md5;
      this.url = url;
      this.size = size;
    }
  }

  /** The latest patch of each build, and the builds whose patches were withdrawn. */
  private final Map<String, Patch> mPatches = new LinkedHashMap<>();
  private final Set<String> mRolledBackBuilds = new LinkedHashSet<>();
  /** Patch events the app reported: "downloaded <tinkerId> <md5>", "loaded <tinkerId> <md5>". */
  private final List<String> mPatchReports = new ArrayList<>();

  public synchronized Patch publishPatch(String tinkerId, String md5, String url, long size) {
    Patch patch = new Patch(tinkerId, md5, url, size);
    mPatches.put(tinkerId, patch);
    mRolledBackBuilds.remove(tinkerId);
    return patch;
  }

  /** Withdraws the build's patch: the app is told to roll back. */
  public synchronized void rollBackPatch(String tinkerId) {
    mPatches.remove(tinkerId);
    mRolledBackBuilds.add(tinkerId);
  }

  public synchronized Patch patch(String tinkerId) {
    return mPatches.get(tinkerId);
  }

  public synchronized boolean patchRolledBack(String tinkerId) {
    return mRolledBackBuilds.contains(tinkerId);
  }

  synchronized void notePatchReport(String report) {
    mPatchReports.add(report);
  }

  public synchronized List<String> patchReports() {
    return new ArrayList<>(mPatchReports);
  }

  // ---- beta invitation codes ----

  /** Each code the back office issued, with the user who redeemed it ("" while unused). */
  private final Map<String, String> mInvitationCodes = new LinkedHashMap<>();

  public synchronized void addInvitationCode(String code) {
    if (!mInvitationCodes.containsKey(code)) {
      mInvitationCodes.put(code, "");
    }
  }

  /** Redeems an issued code for user: true when it was unused or already this user's. */
  public synchronized boolean redeemInvitationCode(String code, String userId) {
    String user = code == null ? null : mInvitationCodes.get(code);
    if (user == null || !(user.isEmpty() || user.equals(userId))) {
      return false;
    }
    mInvitationCodes.put(code, userId == null ? "anonymous" : userId);
    return true;
  }

  /** Who redeemed the code: null when not issued, "" while unused. */
  public synchronized String invitationCodeUser(String code) {
    return mInvitationCodes.get(code);
  }

  /** An invite card: an invitation code handed to a user to pass on. */
  public static final class InviteCard {
    public final long id;
    public final String code;
    public final String ownerId;
    public final long createdAt;

    InviteCard(long id, String code, String ownerId, long createdAt) {
      this.id = id;
      this.code = code;
      this.ownerId = ownerId;
      this.createdAt = createdAt;
    }
  }

  /** The invite cards handed out, by owner, in the order handed out. */
  private final Map<String, List<InviteCard>> mInviteCards = new LinkedHashMap<>();
  private long mNextInviteCardId = 1;

  /** Issues an invitation code and hands it to the user as an invite card. */
  public synchronized InviteCard giveInviteCard(String ownerId, String code) {
    addInvitationCode(code);
    InviteCard card = new InviteCard(mNextInviteCardId++, code, ownerId, System.currentTimeMillis());
    mInviteCards.computeIfAbsent(ownerId, k -> new ArrayList<>()).add(card);
    return card;
  }

  /** The invite cards the user holds. */
  public synchronized List<InviteCard> inviteCards(String ownerId) {
    List<InviteCard> cards = mInviteCards.get(ownerId);
    return cards == null ? new ArrayList<>() : new ArrayList<>(cards);
  }

  /** The user whose chosen ID (or, before choosing one, whose user id) this is; null if nobody's. */
  public synchronized User userByDefineId(String id) {
    for (User u : mUsers.values()) {
      if (id.equals(u.userDefineId.isEmpty() ? u.userId : u.userDefineId)) {
        return u;
      }
    }
    return null;
  }

  /** Whom the user follows, in the order followed. */
  public synchronized List<Relation> following(String userId) {
    LinkedHashMap<String, Relation> followed = mFollows.get(userId);
    return followed == null ? new ArrayList<>() : new ArrayList<>(followed.values());
  }

  /** Who follows the user, newest first. */
  public synchronized List<Relation> followers(String userId) {
    List<Relation> result = new ArrayList<>();
    for (LinkedHashMap<String, Relation> followed : mFollows.values()) {
      Relation r = followed.get(userId);
      if (r != null) {
        result.add(r);
      }
    }
    Collections.sort(result, (a, b) -> Long.compare(b.createdAt, a.createdAt));
    return result;
  }

  // ---- posts ----

  public synchronized Post publish(String authorId, String title, String content) {
    if (!mUsers.containsKey(authorId)) {
      throw new IllegalArgumentException("no user " + authorId);
    }
    Post post = new Post(String.valueOf(mNextItemId++), authorId, title, content, now());
    mPosts.put(post.itemId, post);
    return post;
  }

  /** A video post: the video at videoUrl (width x height) with its cover image. */
  public synchronized Post publishVideo(String authorId, String title, String content,
      String videoUrl, int width, int height, String coverUrl) {
    Post post = publish(authorId, title, content);
    post.videoUrl = videoUrl;
    post.videoWidth = width;
    post.videoHeight = height;
    post.coverUrl = coverUrl;
    return post;
  }

  public synchronized Post post(String itemId) {
    return itemId == null ? null : mPosts.get(itemId);
  }

  /** All posts, newest first. */
  public synchronized List<Post> posts() {
    List<Post> all = new ArrayList<>(mPosts.values());
    Collections.reverse(all);
    return all;
  }

  public synchronized boolean removePost(String itemId) {
    return mPosts.remove(itemId) != null;
  }

  // ---- comments ----

  public synchronized Comment addComment(String objectId, String userId, String content, String replyTo) {
    Comment parent = replyTo == null || replyTo.isEmpty() ? null : mComments.get(replyTo);
    String root = parent == null ? null
        : parent.rootCommentId != null ? parent.rootCommentId : parent.commentId;
    Comment comment = new Comment(String.valueOf(mNextCommentId++), objectId, userId, content,
        parent == null ? null : parent.commentId, root, now());
    mComments.put(comment.commentId, comment);
    Post post = mPosts.get(objectId);
    String to = parent != null ? parent.userId : post != null ? post.authorId : null;
    User from = mUsers.get(userId);
    notify(to, userId, NOTIFY_COMMENT, objectId,
        (from == null ? userId : from.nickName) + (parent != null ? " replied: " : " commented: ") + content);
    return comment;
  }

  public synchronized Comment comment(String commentId) {
    return commentId == null ? null : mComments.get(commentId);
  }

  /** The object's live comments, root ones (rootId null) or the replies under rootId, oldest first. */
  public synchronized List<Comment> comments(String objectId, String rootId) {
    List<Comment> result = new ArrayList<>();
    for (Comment c : mComments.values()) {
      if (!c.deleted && c.objectId.equals(objectId)
          && (rootId == null ? c.rootCommentId == null : rootId.equals(c.rootCommentId))) {
        result.add(c);
      }
    }
    return result;
  }

  public synchronized int commentCount(String objectId) {
    int n = 0;
    for (Comment c : mComments.values()) {
      if (!c.deleted && c.objectId.equals(objectId)) {
        n++;
      }
    }
    return n;
  }

  /** Likes the comment for the user (notifying its writer the first time); false if already liked. */
  public synchronized boolean likeComment(String commentId, String userId) {
    Comment c = mComments.get(commentId);
    if (c == null || !c.likers.add(userId)) {
      return false;
    }
    User from = mUsers.get(userId);
    notify(c.userId, userId, NOTIFY_COMMENT_LIKE, c.objectId,
        (from == null ? userId : from.nickName) + " liked your comment");
    return true;
  }

  // ---- notifies ----

  private void notify(String toUserId, String fromUserId, int type, String objectId, String text) {
    if (toUserId == null || toUserId.equals(fromUserId)) {
      return;
    }
    mNotifies.add(new Notify(mNextNotifyId++, toUserId, fromUserId, type, objectId, text, now()));
  }

  /** The user's notifies, newest first. */
  public synchronized List<Notify> notifies(String userId) {
    List<Notify> result = new ArrayList<>();
    for (int i = mNotifies.size() - 1; i >= 0; i--) {
      Notify n = mNotifies.get(i);
      if (!n.deleted && n.toUserId.equals(userId)) {
        result.add(n);
      }
    }
    return result;
  }

  /** Marks the user's notifies of the types (all when null) read. */
  public synchronized void readNotifies(String userId, Set<Integer> types) {
    for (Notify n : mNotifies) {
      if (n.toUserId.equals(userId) && (types == null || types.contains(n.type))) {
        n.unread = false;
      }
    }
  }

  /** Marks the user's comment notices on the object read; how many were unread. */
  public synchronized int readCommentNotifies(String userId, String objectId) {
    int count = 0;
    for (Notify n : mNotifies) {
      if (n.toUserId.equals(userId) && n.type == NOTIFY_COMMENT && n.unread
          && objectId != null && objectId.equals(n.objectId)) {
        n.unread = false;
        count++;
      }
    }
    return count;
  }

  public synchronized boolean deleteNotify(String userId, long id) {
    for (Notify n : mNotifies) {
      if (n.id == id && n.toUserId.equals(userId) && !n.deleted) {
        n.deleted = true;
        return true;
      }
    }
    return false;
  }

  // ---- switches and releases ----

  public synchronized void setSwitch(String key, Object value) {
    if (value == null) {
      mSwitches.remove(key);
    } else {
      mSwitches.put(key, value);
    }
  }

  public synchronized Map<String, Object> switches() {
    return new LinkedHashMap<>(mSwitches);
  }

  // ---- key config ----

  private String mKeyConfig;
  private int mKeyConfigVersion;

  /** The back office sets the key config (a JSON object); each change gets the next version. */
  public synchronized void setKeyConfig(String json) {
    mKeyConfig = json;
    mKeyConfigVersion++;
  }

  /** The key config set last (null before any) and its version (0 before any). */
  public synchronized String keyConfig() {
    return mKeyConfig;
  }

  public synchronized int keyConfigVersion() {
    return mKeyConfigVersion;
  }

  /** Puts a release out: clients with a lower version code are offered it. */
  public synchronized Release publishRelease(String version, int versionCode, String title,
      String message, boolean forceUpdate) {
    mRelease = new Release(version, versionCode, title, message, forceUpdate);
    return mRelease;
  }

  public synchronized Release release() {
    return mRelease;
  }

  // ---- home tabs and push ----

  /** Sets the home feed tabs (MainContainerTab: tabName, tabId, feedType ...) the app is offered. */
  public synchronized void setHomeTabs(List<Map<String, Object>> tabs) {
    mHomeTabs.clear();
    mHomeTabs.addAll(tabs);
  }

  public synchronized List<Map<String, Object>> homeTabs() {
    return new ArrayList<>(mHomeTabs);
  }

  /** The publish guide the feed tab shows authors: a line of text, its kind, the hashtag it suggests. */
  public static final class PublishGuide {
    public final String desc;
    public final int type;
    public final String hashtagId;
    public final String hashtagName;
    public final long setAt;

    PublishGuide(String desc, int type, String hashtagId, String hashtagName, long setAt) {
      this.desc = desc;
      this.type = type;
      this.hashtagId = hashtagId;
      this.hashtagName = hashtagName;
      this.setAt = setAt;
    }
  }

  /** Sets the publish guide (null desc clears it). */
  public synchronized PublishGuide setPublishGuide(String desc, int type, String hashtagId, String hashtagName) {
    mPublishGuide = desc == null ? null : new PublishGuide(desc, type, hashtagId, hashtagName, now());
    return mPublishGuide;
  }

  /** The guide for userId: none once the user has posted since it was set. */
  public synchronized PublishGuide publishGuideFor(String userId) {
    if (mPublishGuide == null || userId == null) {
      return null;
    }
    for (Post post : mPosts.values()) {
      if (post.authorId.equals(userId) && post.createdAt >= mPublishGuide.setAt) {
        return null;
      }
    }
    return mPublishGuide;
  }

  synchronized void bindPushToken(String owner, int provider, String token) {
    Map<Integer, String> tokens = mPushTokens.get(owner);
    if (tokens == null) {
      tokens = new LinkedHashMap<>();
      mPushTokens.put(owner, tokens);
    }
    tokens.put(provider, token);
  }

  /** The push token the owner (user id, else device id) bound for the provider, or null. */
  public synchronized String pushToken(String owner, int provider) {
    Map<Integer, String> tokens = mPushTokens.get(owner);
    return tokens == null ? null : tokens.get(provider);
  }

  synchronized void ackPush(String kind, String pushBack) {
    mPushAcks.add(kind + " " + pushBack);
  }

  /** "arrive <push_back>" / "click <push_back>" in the order reported. */
  public synchronized List<String> pushAcks() {
    return new ArrayList<>(mPushAcks);
  }

  // ---- multi-frame uploads (the camera's frame batches, FrameUploadApiService) ----

  /** One edit session of frame batches: what the camera sent for one recording. */
  public static final class FrameSession {
    public final String id;
    /** "photo" (frameUpload) or "story" (storyFrameUpload). */
    public final String kind;
    public final String taskId;
    /** The batch numbers in the order they came. */
    public final List<Integer> batches = new ArrayList<>();
    /** The offsets (ms) of the frames received, in order. */
    public final List<Integer> offsets = new ArrayList<>();
    public long frameBytes;
    /** The last non-empty magic face id a batch named. */
    public String magicId = "";

    FrameSession(String id, String kind, String taskId) {
      this.id = id;
      this.kind = kind;
      this.taskId = taskId;
    }
  }

  private final Map<String, FrameSession> mFrameSessions = new LinkedHashMap<>();

  /** The session of the id, or a new one when the id is empty; null for an unknown id. */
  synchronized FrameSession frameSession(String id, String kind, String taskId) {
    if (id == null || id.isEmpty()) {
      FrameSession session = new FrameSession("es-" + (mFrameSessions.size() + 1), kind, taskId);
      mFrameSessions.put(session.id, session);
      return session;
    }
    return mFrameSessions.get(id);
  }

  synchronized void addFrameBatch(FrameSession session, int batchNo, List<Integer> offsets,
      long bytes, String magicId) {
    session.batches.add(batchNo);
    session.offsets.addAll(offsets);
    session.frameBytes += bytes;
    if (magicId != null && !magicId.isEmpty()) {
      session.magicId = magicId;
    }
  }

  /** The frame sessions, in the order they were opened. */
  public synchronized List<FrameSession> frameSessions() {
    return new ArrayList<>(mFrameSessions.values());
  }

  // ---- uploads ----

  synchronized void countUpload(String kind, long bytes) {
    Integer n = mUploadCounts.get(kind);
    mUploadCounts.put(kind, n == null ? 1 : n + 1);
    Long b = mUploadBytes.get(kind);
    mUploadBytes.put(kind, (b == null ? 0 : b) + bytes);
  }

  synchronized void countMetrics(int events) {
    mMetricsCount += events;
  }

  /** How many uploads of the kind ("log", "metrics", "location" ...) were accepted. */
  public synchronized int uploads(String kind) {
    Integer n = mUploadCounts.get(kind);
    return n == null ? 0 : n;
  }

  public synchronized long uploadedBytes(String kind) {
    Long b = mUploadBytes.get(kind);
    return b == null ? 0 : b;
  }

  private final List<String> mUploadedLogs = new ArrayList<>();

  /** Keeps the text of an accepted log upload (the analytics events of one batch, one a line). */
  synchronized void keepLog(String text) {
    mUploadedLogs.add(text);
  }

  /** The text of every accepted log upload, oldest first. */
  public synchronized List<String> uploadedLogs() {
    return new ArrayList<>(mUploadedLogs);
  }

  private final List<String> mMetrics = new ArrayList<>();

  /** Keeps one uploaded metric event (its JSON: key, extra, report_success_type). */
  synchronized void keepMetric(String event) {
    mMetrics.add(event);
  }

  /** Every uploaded metric event, oldest first. */
  public synchronized List<String> uploadedMetrics() {
    return new ArrayList<>(mMetrics);
  }

  /** How many metric events were uploaded in all. */
  public synchronized int metricsEvents() {
    return mMetricsCount;
  }

  synchronized void noteUnknownPath(String path) {
    mUnknownPaths.add(path);
  }

  /** Paths asked for that no endpoint serves (for finding what the app calls next). */
  public synchronized List<String> unknownPaths() {
    return new ArrayList<>(mUnknownPaths);
  }

  // ---- hashtags and the explore page's rankings ----

  /** Hashtag ids by name, given out as names first appear in posts. */
  private final Map<String, String> mHashtagIds = new LinkedHashMap<>();
  private long mNextHashtagId = 700001;
  /** The cover each author chose for the explore page's author ranking (discovery/v1/upload). */
  private final Map<String, String> mRankingCovers = new HashMap<>();
  /** Uploaded media by token (rest/upload/file): the file name and size. */
  private final Map<String, String> mMediaNames = new LinkedHashMap<>();
  private final Map<String, Long> mMediaSizes = new HashMap<>();
  private final Map<String, byte[]> mMediaBytes = new HashMap<>();

  /**
   * The hashtags a post names: each "#name" in its title and content (the name runs to the next
   * space, '#' or punctuation), in order, each once.
   */
  public static List<String> hashtagNames(Post post) {
    Set<String> names = new LinkedHashSet<>();
    for (String text : new String[] {post.title, post.content}) {
      if (text == null) {
        continue;
      }
      int i = text.indexOf('#');
      while (i >= 0) {
        int end = i + 1;
        while (end < text.length()) {
          int c = text.codePointAt(end);
          if (!Character.isLetterOrDigit(c) && c != '_') {
            break;
          }
          end += Character.charCount(c);
        }
        if (end > i + 1) {
          names.add(text.substring(i + 1, end));
        }
        i = text.indexOf('#', end);
      }
    }
    return new ArrayList<>(names);
  }

  /** The id of the hashtag with this name; a new name gets the next id. */
  public synchronized String hashtagId(String name) {
    String id = mHashtagIds.get(name);
    if (id == null) {
      id = String.valueOf(mNextHashtagId++);
      mHashtagIds.put(name, id);
    }
    return id;
  }

  /** The name of the hashtag with this id, or null if no post named it yet. */
  public synchronized String hashtagName(String hashtagId) {
    for (Post post : posts()) {
      for (String name : hashtagNames(post)) {
        if (hashtagId(name).equals(hashtagId)) {
          return name;
        }
      }
    }
    return null;
  }

  private final List<String> mSchools = new ArrayList<>();
  /** province -> city -> counties, in the order they were added. */
  private final Map<String, Map<String, List<String>>> mRegions = new java.util.LinkedHashMap<>();

  /** Adds a school that the school search can find (once per name). */
  public synchronized void addSchool(String name) {
    if (!mSchools.contains(name)) {
      mSchools.add(name);
    }
  }

  /** The schools whose name holds the keyword (all for an empty one), in the order added. */
  public synchronized List<String> searchSchools(String keyword) {
    List<String> out = new ArrayList<>();
    for (String school : mSchools) {
      if (keyword == null || keyword.isEmpty() || school.contains(keyword)) {
        out.add(school);
      }
    }
    return out;
  }

  /** A place the post editor's location search can find: its id, name and address line. */
  public static final class Place {
    public final String tagId;
    public final String name;
    public final String desc;

    Place(String tagId, String name, String desc) {
      this.tagId = tagId;
      this.name = name;
      this.desc = desc;
    }
  }

  private final List<Place> mPlaces = new ArrayList<>();

  /** Adds a place (once per name) that the location search can find; gives its id. */
  public synchronized String addPlace(String name, String desc) {
    for (Place place : mPlaces) {
      if (place.name.equals(name)) {
        return place.tagId;
      }
    }
    Place place = new Place("poi" + (mPlaces.size() + 1), name, desc == null ? "" : desc);
    mPlaces.add(place);
    return place.tagId;
  }

  /** The places whose name holds the keyword (all for an empty one), in the order added. */
  public synchronized List<Place> searchPlaces(String keyword) {
    List<Place> out = new ArrayList<>();
    for (Place place : mPlaces) {
      if (keyword == null || keyword.isEmpty() || place.name.contains(keyword)) {
        out.add(place);
      }
    }
    return out;
  }

  /**
   * A tag an image can carry besides users, places and hashtags: a brand (type 4), goods (type 5)
   * or a user's own tag (type 0, added through tag search).
   */
  public static final class Tag {
    public final String tagId;
    public final int type;
    public final String name;
    public final String desc;
    /** Who added it (a user's own tag), or "" for tags of the back office. */
    public final String ownerId;

    Tag(String tagId, int type, String name, String desc, String ownerId) {
      this.tagId = tagId;
      this.type = type;
      this.name = name;
      this.desc = desc;
      this.ownerId = ownerId;
    }
  }

  private final List<Tag> mTags = new ArrayList<>();

  /** The place (Place.tagId) each post was made at, by itemId. */
  private final Map<String, String> mPostPlaces = new HashMap<>();

  /** Marks the post as made at the place. */
  public synchronized void setPostPlace(String itemId, String placeId) {
    mPostPlaces.put(itemId, placeId);
  }

  /** The place with this id, or null. */
  public synchronized Place place(String placeId) {
    for (Place place : mPlaces) {
      if (place.tagId.equals(placeId)) {
        return place;
      }
    }
    return null;
  }

  /** The posts made at the place, newest first. */
  public synchronized List<Post> postsAt(String placeId) {
    List<Post> out = new ArrayList<>();
    for (Post post : posts()) {
      if (placeId.equals(mPostPlaces.get(post.itemId))) {
        out.add(post);
      }
    }
    return out;
  }

  /** Adds a tag of this type (once per type and name: the same name gives the same tag). */
  public synchronized Tag addTag(int type, String name, String desc, String ownerId) {
    for (Tag tag : mTags) {
      if (tag.type == type && tag.name.equals(name)) {
        return tag;
      }
    }
    Tag tag = new Tag("tag" + (mTags.size() + 1), type, name, desc == null ? "" : desc,
        ownerId == null ? "" : ownerId);
    mTags.add(tag);
    return tag;
  }

  /** The tags of this type whose name holds the keyword (all for an empty one), in the order added. */
  public synchronized List<Tag> searchTags(int type, String keyword) {
    List<Tag> out = new ArrayList<>();
    for (Tag tag : mTags) {
      if (tag.type == type && (keyword == null || keyword.isEmpty() || tag.name.contains(keyword))) {
        out.add(tag);
      }
    }
    return out;
  }

  /** Adds a county (may be empty: the city alone) of a city of a province to the region list. */
  public synchronized void addRegion(String province, String city, String county) {
    List<String> counties = mRegions.computeIfAbsent(province, k -> new java.util.LinkedHashMap<>())
        .computeIfAbsent(city, k -> new ArrayList<>());
    if (county != null && !county.isEmpty() && !counties.contains(county)) {
      counties.add(county);
    }
  }

  /** A copy of the region list: province -> city -> counties. */
  public synchronized Map<String, Map<String, List<String>>> regions() {
    Map<String, Map<String, List<String>>> copy = new java.util.LinkedHashMap<>();
    for (Map.Entry<String, Map<String, List<String>>> p : mRegions.entrySet()) {
      Map<String, List<String>> cities = new java.util.LinkedHashMap<>();
      for (Map.Entry<String, List<String>> c : p.getValue().entrySet()) {
        cities.put(c.getKey(), new ArrayList<>(c.getValue()));
      }
      copy.put(p.getKey(), cities);
    }
    return copy;
  }

  public synchronized void setRankingCover(String userId, String url) {
    mRankingCovers.put(userId, url);
  }

  /** The author's chosen ranking cover, or "" if none. */
  public synchronized String rankingCover(String userId) {
    String url = mRankingCovers.get(userId);
    return url == null ? "" : url;
  }

  /** Keeps an upload's name and size under a new token and returns the token. */
  public synchronized String addMedia(String name, long size) {
    String token = "media-" + (mMediaNames.size() + 1) + "-" + Long.toHexString(now());
    mMediaNames.put(token, name);
    mMediaSizes.put(token, size);
    return token;
  }

  /** Keeps an upload with its bytes (served back at rest/upload/media/TOKEN) and returns the token. */
  public synchronized String addMedia(String name, byte[] bytes) {
    String token = addMedia(name, bytes.length);
    mMediaBytes.put(token, bytes);
    return token;
  }

  /** An upload's bytes, or null for an unknown token. */
  public synchronized byte[] mediaBytes(String token) {
    return mMediaBytes.get(token);
  }

  /** The name an upload was sent under, or null for an unknown token. */
  public synchronized String mediaName(String token) {
    return token == null ? null : mMediaNames.get(token);
  }

  // ---- the feedback tracker (the team projects the feedback screen files tasks in) ----

  /** A project of the tracker: its sections, task types and priorities, as the back office set them. */
  public static final class FeedbackProject {
    public final String code;
    public String name;
    /** section id -> name */
    public final Map<String, String> sections = new LinkedHashMap<>();
    /** type id -> name */
    public final Map<String, String> types = new LinkedHashMap<>();
    /** priority id -> name */
    public final Map<String, String> priorities = new LinkedHashMap<>();
    /** field key -> field name; the options of a field in fieldItems */
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, List<String>> fieldItems = new LinkedHashMap<>();

    FeedbackProject(String code) {
      this.code = code;
      this.name = code;
    }
  }

  /** A task filed in the tracker. */
  public static final class FeedbackTask {
    public final String taskId;
    public final String projectId;
    public final String title;
    public final String description;
    public final String sectionId;
    public final String taskClass;
    public final String operator;
    public final Map<String, List<String>> fields;
    public final List<String> attachmentUrls;

    FeedbackTask(String taskId, String projectId, String title, String description, String sectionId,
        String taskClass, String operator, Map<String, List<String>> fields, List<String> attachmentUrls) {
      this.taskId = taskId;
      this.projectId = projectId;
      this.title = title;
      this.description = description;
      this.sectionId = sectionId;
      this.taskClass = taskClass;
      this.operator = operator;
      this.fields = fields;
      this.attachmentUrls = attachmentUrls;
    }
  }

  private final Map<String, FeedbackProject> mFeedbackProjects = new LinkedHashMap<>();
  private final List<FeedbackTask> mFeedbackTasks = new ArrayList<>();
  /** open-api access token -> expiry (ms); refresh token -> access token */
  private final Map<String, Long> mOpenApiTokens = new HashMap<>();
  private final Map<String, String> mOpenApiRefreshTokens = new HashMap<>();

  /** The tracker project of the code, made (empty) on first use. */
  public synchronized FeedbackProject feedbackProject(String code) {
    FeedbackProject project = mFeedbackProjects.get(code);
    if (project == null) {
      project = new FeedbackProject(code);
      mFeedbackProjects.put(code, project);
    }
    return project;
  }

  synchronized List<FeedbackProject> feedbackProjects() {
    return new ArrayList<>(mFeedbackProjects.values());
  }

  /** A new open-api token pair: [access, refresh]. */
  synchronized String[] issueOpenApiToken(long ttlMs) {
    String access = "oat-" + java.util.UUID.randomUUID();
    String refresh = "ort-" + java.util.UUID.randomUUID();
    mOpenApiTokens.put(access, now() + ttlMs);
    mOpenApiRefreshTokens.put(refresh, access);
    return new String[] {access, refresh};
  }

  /** Trades a refresh token for a new pair; null for an unknown one (used once). */
  synchronized String[] refreshOpenApiToken(String refresh, long ttlMs) {
    String old = refresh == null ? null : mOpenApiRefreshTokens.remove(refresh);
    if (old == null) {
      return null;
    }
    mOpenApiTokens.remove(old);
    return issueOpenApiToken(ttlMs);
  }

  synchronized FeedbackTask fileFeedbackTask(String projectId, String title, String description,
      String sectionId, String taskClass, String operator, Map<String, List<String>> fields,
      List<String> attachmentUrls) {
    FeedbackTask task = new FeedbackTask("T" + (mFeedbackTasks.size() + 1), projectId, title,
        description, sectionId, taskClass, operator, fields, attachmentUrls);
    mFeedbackTasks.add(task);
    return task;
  }

  /** The tasks filed so far, oldest first. */
  public synchronized List<FeedbackTask> feedbackTasks() {
    return new ArrayList<>(mFeedbackTasks);
  }

  /** upload signature -> the user it was issued to ("" for a visitor) */
  private final Map<String, String> mUploadSignatures = new HashMap<>();

  synchronized String issueUploadSignature(String userId) {
    String signature = "sig-" + java.util.UUID.randomUUID();
    mUploadSignatures.put(signature, userId == null ? "" : userId);
    return signature;
  }

  /** Whether the server issued this upload signature. */
  public synchronized boolean isUploadSignature(String signature) {
    return signature != null && mUploadSignatures.containsKey(signature);
  }

  /** The user an upload signature was issued to ("" for a visitor), or null when none was. */
  synchronized String uploadSignatureUser(String signature) {
    return signature == null ? null : mUploadSignatures.get(signature);
  }

  /** Uploaded media by token: the user whose signature the upload carried. */
  private final Map<String, String> mMediaUploaders = new HashMap<>();

  synchronized void setMediaUploader(String token, String userId) {
    mMediaUploaders.put(token, userId);
  }

  /** The user whose signature an upload carried, or null for an unknown token. */
  public synchronized String mediaUploader(String token) {
    return token == null ? null : mMediaUploaders.get(token);
  }

  // ---- binding a phone to an account ----

  /** user id -> the code the user's current phone was verified with (for a rebind) */
  private final Map<String, String> mVerifiedOriginCodes = new HashMap<>();

  /** Binds the phone to the user; false when another account holds it. */
  public synchronized boolean bindPhone(User user, String countryCode, String phone) {
    String key = phoneKey(countryCode, phone);
    String holder = mUserByPhone.get(key);
    if (holder != null && !holder.equals(user.userId)) {
      return false;
    }
    if (user.phone != null) {
      mUserByPhone.remove(phoneKey(user.countryCode, user.phone));
    }
    user.phone = phone;
    user.countryCode = countryCode;
    mUserByPhone.put(key, user.userId);
    return true;
  }

  synchronized void rememberOriginCode(String userId, String code) {
    mVerifiedOriginCodes.put(userId, code);
  }

  /** Uses up the user's verified origin code: true when it is the one given. */
  synchronized boolean takeOriginCode(String userId, String code) {
    String verified = mVerifiedOriginCodes.get(userId);
    if (verified == null || code == null || !verified.equals(code.trim())) {
      return false;
    }
    mVerifiedOriginCodes.remove(userId);
    return true;
  }

  // ---- groups: a hashtag's group, its members by posting, joining and leaving ----

  /** Users who joined a group (by hashtag id), the latest joiner last. */
  private final Map<String, LinkedHashSet<String>> mGroupJoins = new HashMap<>();
  /** Users who left a group (by hashtag id): an author of its posts stays out once they left. */
  private final Map<String, Set<String>> mGroupLeaves = new HashMap<>();

  public synchronized void joinGroup(String hashtagId, String userId) {
    Set<String> left = mGroupLeaves.get(hashtagId);
    if (left != null) {
      left.remove(userId);
    }
    LinkedHashSet<String> joins = mGroupJoins.computeIfAbsent(hashtagId, k -> new LinkedHashSet<>());
    joins.remove(userId);
    joins.add(userId);
  }

  public synchronized void leaveGroup(String hashtagId, String userId) {
    LinkedHashSet<String> joins = mGroupJoins.get(hashtagId);
    if (joins != null) {
      joins.remove(userId);
    }
    mGroupLeaves.computeIfAbsent(hashtagId, k -> new LinkedHashSet<>()).add(userId);
  }

  /**
   * The group's members: who joined it (latest first), then the authors of posts naming the
   * hashtag (newest post first), without those who left.
   */
  public synchronized List<String> groupMembers(String hashtagId) {
    LinkedHashSet<String> out = new LinkedHashSet<>();
    LinkedHashSet<String> joins = mGroupJoins.get(hashtagId);
    if (joins != null) {
      List<String> latestFirst = new ArrayList<>(joins);
      Collections.reverse(latestFirst);
      out.addAll(latestFirst);
    }
    Set<String> left = mGroupLeaves.get(hashtagId);
    for (Post post : posts()) {
      if (left != null && left.contains(post.authorId)) {
        continue;
      }
      for (String name : hashtagNames(post)) {
        if (hashtagId(name).equals(hashtagId)) {
          out.add(post.authorId);
          break;
        }
      }
    }
    return new ArrayList<>(out);
  }

  /** The ids of the groups the user is a member of: the named hashtags first met first, then joined ones. */
  public synchronized List<String> groupsOf(String userId) {
    LinkedHashSet<String> ids = new LinkedHashSet<>();
    List<Post> oldestFirst = new ArrayList<>(posts());
    Collections.reverse(oldestFirst);
    for (Post post : oldestFirst) {
      for (String name : hashtagNames(post)) {
        ids.add(hashtagId(name));
      }
    }
    ids.addAll(mGroupJoins.keySet());
    List<String> out = new ArrayList<>();
    for (String id : ids) {
      if (groupMembers(id).contains(userId)) {
        out.add(id);
      }
    }
    return out;
  }

  // ---- music: the picker's catalogue (channels and tracks) and each user's favourites ----

  /** A music channel (category) of the picker. */
  public static final class MusicChannel {
    public final long id;
    public final String name;

    MusicChannel(long id, String name) {
      this.id = id;
      this.name = name;
    }
  }

  /** A track of the catalogue, in one channel. */
  public static final class MusicTrack {
    public final String id;
    public final long channelId;
    public final String name;
    public final String artist;
    /** Seconds. */
    public final int duration;
    public final long addedAt;

    MusicTrack(String id, long channelId, String name, String artist, int duration, long addedAt) {
      this.id = id;
      this.channelId = channelId;
      this.name = name;
      this.artist = artist;
      this.duration = duration;
      this.addedAt = addedAt;
    }
  }

  private long mNextMusicChannelId = 1;
  private long mNextMusicId = 700001;
  private final List<MusicChannel> mMusicChannels = new ArrayList<>();
  /** The catalogue, oldest first. */
  private final List<MusicTrack> mMusic = new ArrayList<>();
  /** Per user: the music ids they collected, latest last. */
  private final Map<String, LinkedHashSet<String>> mMusicFavorites = new HashMap<>();

  public synchronized MusicChannel addMusicChannel(String name) {
    MusicChannel channel = new MusicChannel(mNextMusicChannelId++, name);
    mMusicChannels.add(channel);
    return channel;
  }

  public synchronized List<MusicChannel> musicChannels() {
    return new ArrayList<>(mMusicChannels);
  }

  public synchronized MusicTrack addMusic(long channelId, String name, String artist, int durationSeconds) {
    MusicTrack track = new MusicTrack(String.valueOf(mNextMusicId++), channelId, name, artist,
        durationSeconds, now());
    mMusic.add(track);
    return track;
  }

  public synchronized MusicTrack music(String musicId) {
    for (MusicTrack track : mMusic) {
      if (track.id.equals(musicId)) {
        return track;
      }
    }
    return null;
  }

  /** A channel's tracks, newest first; channel 0 is the whole catalogue. */
  public synchronized List<MusicTrack> musicOfChannel(long channelId) {
    List<MusicTrack> out = new ArrayList<>();
    for (int i = mMusic.size() - 1; i >= 0; i--) {
      MusicTrack track = mMusic.get(i);
      if (channelId == 0 || track.channelId == channelId) {
        out.add(track);
      }
    }
    return out;
  }

  /** Tracks whose name or artist holds the keyword (ignoring case), newest first. */
  public synchronized List<MusicTrack> searchMusic(String keyword) {
    String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
    List<MusicTrack> out = new ArrayList<>();
    if (k.isEmpty()) {
      return out;
    }
    for (MusicTrack track : musicOfChannel(0)) {
      if (track.name.toLowerCase(Locale.ROOT).contains(k) || track.artist.toLowerCase(Locale.ROOT).contains(k)) {
        out.add(track);
      }
    }
    return out;
  }

  /** Collects a track for the user; false when the track is unknown. */
  public synchronized boolean collectMusic(String userId, String musicId) {
    if (music(musicId) == null) {
      return false;
    }
    LinkedHashSet<String> ids = mMusicFavorites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    ids.remove(musicId);
    ids.add(musicId);
    return true;
  }

  public synchronized boolean uncollectMusic(String userId, String musicId) {
    LinkedHashSet<String> ids = mMusicFavorites.get(userId);
    return ids != null && ids.remove(musicId);
  }

  public synchronized boolean hasCollectedMusic(String userId, String musicId) {
    LinkedHashSet<String> ids = mMusicFavorites.get(userId);
    return ids != null && ids.contains(musicId);
  }

  /** The user's collected tracks, latest collected first. */
  public synchronized List<MusicTrack> collectedMusic(String userId) {
    List<MusicTrack> out = new ArrayList<>();
    LinkedHashSet<String> ids = mMusicFavorites.get(userId);
    if (ids != null) {
      List<String> latestFirst = new ArrayList<>(ids);
      Collections.reverse(latestFirst);
      for (String id : latestFirst) {
        MusicTrack track = music(id);
        if (track != null) {
          out.add(track);
        }
      }
    }
    return out;
  }
}
