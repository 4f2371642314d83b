/*
 * Builds web-page URLs from a host type plus a path, and records each built URL's query-free form
 * in a shared map, paired with the type that built it. Every URL constant here is produced by
 * makeWebUrl while the class initializes, which fills URLS as a side effect. Static fields
 * initialize in source order, so URLS must stay declared above the first such constant or
 * makeWebUrl would hit a null map. makeWebUrl picks the scheme and host from WebType, appends the
 * entry, cuts from the first '?' onward for the map key, and returns the full URL.
 */
package com.velbeno.gifshow.webview.hybrid;

import java.util.HashMap;
import java.util.Map;

public final class WebEntryUrls {

  /**
   * Only the KWAI and KUAISHOU cases in makeWebUrl use plain http; every other branch uses https,
   * some through SCHEME_HTTPS and some through a literal.
   */
  public static final String SCHEME_HTTP = "http";
  public static final String SCHEME_HTTPS = "https";
  public static final String DOMAIN_KWAI = "www.kwai.com";
  public static final String DOMAIN_KUAISHOU = "m.kuaishou.com";
  public static final String DOMAIN_KUAISHOW_APP = "app.m.kuaishou.com";
  public static final String DOMAIN_KUAISHOU_PAGE = "pages.kuaishou.com";
  public static final String DOMAIN_KUAISHOU_WALLET_PAGE = "wallet.m.kuaishou.com";
  public static final String DOMAIN_KUAISHOU_COURSE = "m-ketang.kuaishou.com";
  /**
   * Same host as DOMAIN_KUAISHOU_COURSE, so KUAISHOU_COURSE and KUAISHOW_COURSE_PAGE build URLs on
   * one host but are recorded in URLS under different types.
   */
  public static final String DOMAIN_KUAISHOU_COURSE_PAGE = "m-ketang.kuaishou.com";
  public static final String DOMAIN_WEBAPP = "webapp.kuaishou.com";
  public static final String DOMAIN_SHARE_WHITE_LIST_SPECIAL = "special.viviv.com";
  public static final String DOMAIN_KUAISHOU_LIVE = "live.kuaishou.com";
  public static final String DOMAIN_KUAISHOU_JIMU = "ppg.viviv.com";
  public static final String DOMAIN_KUAISHOU_JIMU2 = "ppg.m.etoote.com";
  public static final String DOMAIN_KUAISHOU_VERIFY_V = "verify.kuaishou.com";
  public static final String DOMAIN_KUAISHOU_MERCHANT = "www.kwaishop.com";
  public static final String DOMAIN_KUAISHOU_MERCHANT_V2 = "app.kwaixiaodian.com";
  public static final String DOMAIN_KUAISHOU_MERCHANT_IM = "im.kwaishop.com";
  public static final String DOMAIN_KUAISHOU_MERCHANT_IM_V2 = "im.kwaixiaodian.com";

  public static final String DOMAIN_KUAISHOU_FEEDBACK = "feedback.m.kuaishou.com";

  /**
   * Each constant selects one base URL in makeWebUrl; a constant added here without a matching
   * case there reaches the default branch and throws, which during static initialization fails the
   * whole class.
   */
  public enum WebType {
    KUAISHOU, KWAI, WEBAPP, KUAISHOU_APP, KUAISHOU_PAGE, KUAISHOU_WALLET, KUAISHOU_COURSE,
    KUAISHOW_COURSE_PAGE, SHARE_WHITE_LIST_SPECIAL, KUAISHOU_LIVE, HTTPS_PAGE, KUAISHOU_JIMU_PAGE,
    KUAISHOU_JIMU_PAGE2, KWAISHOU_VERIFY_PAGE, KUAISHOU_MERCHANT, KUAISHOU_MERCHANT_IM,
    KUAISHOU_FEEDBACK;
  }

  /**
   * Maps a built URL without its query string to the WebType that built it; keys collide when two
   * entries differ only from '?' onward, and put then keeps the later entry's type. Calling
   * makeWebUrl after initialization also adds to it.
   */
  public static final Map<String, WebType> URLS = new HashMap<>();
  /**
   * Never returns null; an unsupported type throws, and a null type throws from the switch itself.
   * The entry is appended verbatim after a base ending in '/', so an entry starting with '/' gives
   * a double slash.
   */
  public static String makeWebUrl(String entry, WebType webType) {
    String baseUrl;
    switch (webType) {
      case KWAI:
        baseUrl = SCHEME_HTTP + "://" + DOMAIN_KWAI + "/";
        break;
      case KUAISHOU:
        baseUrl = SCHEME_HTTP + "://" + DOMAIN_KUAISHOU + "/";
        break;
      case WEBAPP:
        baseUrl = SCHEME_HTTPS + "://" + DOMAIN_WEBAPP + "/";
        break;
      case KUAISHOU_APP:
        baseUrl = SCHEME_HTTPS + "://" + DOMAIN_KUAISHOW_APP + "/";
        break;
      case KUAISHOU_PAGE:
        baseUrl = SCHEME_HTTPS + "://" + DOMAIN_KUAISHOU_PAGE + "/";
        break;
      case KUAISHOU_WALLET:
        baseUrl = SCHEME_HTTPS + "://" + DOMAIN_KUAISHOU_WALLET_PAGE + "/";
        break;
      case KUAISHOU_COURSE:
        baseUrl = SCHEME_HTTPS + "://" + DOMAIN_KUAISHOU_COURSE + "/";
        break;
      case KUAISHOW_COURSE_PAGE:
        baseUrl = SCHEME_HTTPS + "://" + DOMAIN_KUAISHOU_COURSE_PAGE + "/";
        break;
      case SHARE_WHITE_LIST_SPECIAL:
        baseUrl = SCHEME_HTTPS + "://" + DOMAIN_SHARE_WHITE_LIST_SPECIAL + "/";
        break;
      case KUAISHOU_JIMU_PAGE:
        baseUrl = SCHEME_HTTPS + "://" + DOMAIN_KUAISHOU_JIMU + "/";
        break;
      case KUAISHOU_JIMU_PAGE2:
        baseUrl = SCHEME_HTTPS + "://" + DOMAIN_KUAISHOU_JIMU2 + "/";
        break;
      case KUAISHOU_LIVE:
        baseUrl = "https://" + DOMAIN_KUAISHOU_LIVE + "/";
        break;
      case KWAISHOU_VERIFY_PAGE:
        baseUrl = "https://" + DOMAIN_KUAISHOU_VERIFY_V + "/";
        break;
      case HTTPS_PAGE:
        baseUrl = "https://";
        break;
      case KUAISHOU_MERCHANT:
        baseUrl = "https://" + DOMAIN_KUAISHOU_MERCHANT_V2 + "/";
        break;
      case KUAISHOU_MERCHANT_IM:
        baseUrl = "https://" + DOMAIN_KUAISHOU_MERCHANT_IM_V2 + "/";
        break;
      case KUAISHOU_FEEDBACK:
        baseUrl = "https://" + DOMAIN_KUAISHOU_FEEDBACK + "/";
        break;
      default:
        throw new RuntimeException("Can't support this type:" + webType);
    }
    String webUrl = baseUrl + entry;
    // Only the first '?' counts and '#' is not looked for: LAB's entry
    // "lab/index.html?layoutType=4#/" is cut at '?', so its fragment is dropped too, while
    // PAID_QUESTION's "knowledge/index.html#/qa/create?userId=" keeps its fragment in the key.
    int paramIndex = webUrl.indexOf('?');
    String pathWithoutParam;
    if (paramIndex != -1) {
      pathWithoutParam = webUrl.substring(0, paramIndex);
    } else {
      pathWithoutParam = webUrl;
    }
    URLS.put(pathWithoutParam, webType);
    return webUrl;
  }

  public static final String ACCOUNT_RESET_MOBILE_INDEX = makeWebUrl("account/reset-mobile/index.html", WebType.KUAISHOU_APP);
  public static final String DE_BLOCK_INDEX = makeWebUrl("unban/index.html#/activate", WebType.KUAISHOU_APP);
  /**
   * FEEDBACK and FEEDBACK_FEEDBACK_SUBMIT differ only in the fragment, which the key keeps, so
   * they get separate URLS keys.
   */
  public static final String FEEDBACK = makeWebUrl("feedback/index.html#/", WebType.KUAISHOU_APP);
  public static final String FEEDBACK_FEEDBACK_SUBMIT = makeWebUrl("feedback/index.html#/submit", WebType.KUAISHOU_APP);
  public static final String FANSTOP_INDEX = makeWebUrl("fanstop/index", WebType.WEBAPP);
  public static final String LIVE_AUTH = makeWebUrl("live/auth/index.html#/", WebType.KUAISHOU_APP);
  public static final String FEEDBACK_REPORT = makeWebUrl("report/index.html", WebType.KUAISHOU_APP);
  public static final String PUBLIC_PROTOCOL = makeWebUrl("public/index.html#/protocol", WebType.KUAISHOU_APP);
  public static final String LIVE_GUIDE = makeWebUrl("live/auth/index.html#/guide", WebType.KUAISHOU_APP);
  public static final String WALLET_FAQ = makeWebUrl("wallet/index.html#/faq", WebType.KUAISHOU_WALLET);
  public static final String LAB = makeWebUrl("lab/index.html?layoutType=4#/", WebType.KUAISHOU_APP);
  public static final String LAB_YODA = makeWebUrl("lab/yoda.html", WebType.KUAISHOU_APP);
  /**
   * Here '?' follows '#', so the key keeps the fragment and ends at "#/withdraw"; the same holds
   * for the other wallet entries with a tab parameter.
   */
  public static final String WALLET_WITHDRAW = makeWebUrl("withdraw/index.html#/withdraw?pointType=13", WebType.KUAISHOU_WALLET);
  public static final String WALLET_LIVE_PROMOTION_RECORD = makeWebUrl("live/record", WebType.KUAISHOU_PAGE);
  public static final String MORE_WALLET = makeWebUrl("activity/kcard/index.html#/fresh", WebType.KUAISHOU_APP);
  public static final String WALLET_INTRO_WITHDRAW = makeWebUrl("wallet/index.html#/intro/withdraw", WebType.KUAISHOU_WALLET);
  public static final String WALLET_ORDER = makeWebUrl("wallet/index.html#/order?tab=deposit", WebType.KUAISHOU_WALLET);
  public static final String WALLET_INCOME = makeWebUrl("wallet/index.html#/income?tab=daily", WebType.KUAISHOU_WALLET);
  public static final String WALLET_GIFT = makeWebUrl("wallet/index.html#/gift", WebType.KUAISHOU_WALLET);
  public static final String ISP_FREE = makeWebUrl("isp/free.html", WebType.KUAISHOU_APP);
  public static final String ISP_FREE_YODA = makeWebUrl("isp/free/yoda.html", WebType.KUAISHOU_APP);
  public static final String KWAITASK_INTRO = makeWebUrl("kwaitask/intro", WebType.WEBAPP);
  public static final String WALLET_PACKET = makeWebUrl("wallet/index.html#/packet?tab=receive", WebType.KUAISHOU_WALLET);
  public static final String CHARITY_JOIN = makeWebUrl("charity/join", WebType.KUAISHOU);
  public static final String COUPON = makeWebUrl("wallet/index.html#/coupon", WebType.KUAISHOU_WALLET);

  public static final String PUBLIC_PROTOCOL_SERVICE = makeWebUrl("public/index.html#/protocol/service", WebType.KUAISHOU_APP);
  public static final String I_SP_AGRM = makeWebUrl("i/sp/agrm", WebType.KUAISHOU);
  public static final String PUBLIC_PROTOCOL_MUSIC = makeWebUrl("public/index.html#/protocol/music", WebType.KUAISHOU_APP);
  public static final String MERCHANT_INDEX = makeWebUrl("merchant/index/", WebType.KUAISHOU_MERCHANT);


  public static final String PUBLIC_PROTOCOL_PRIVACY = makeWebUrl("public/index.html#/protocol/privacy", WebType.KUAISHOU_APP);
  public static final String WALLET_REWARD = makeWebUrl("wallet/index.html#/reward?tab=receive", WebType.KUAISHOU_WALLET);
  public static final String ACCOUNT_APPEAL_INDEX = makeWebUrl("account/appeal/index.html", WebType.KUAISHOU_APP);
  /**
   * The entry ends in an empty photoId value; its key is the e/detail path alone, since everything
   * from '?' is cut.
   */
  public static final String E_DETAIL = makeWebUrl("e/detail?photoId=", WebType.KUAISHOU);
  /**
   * Built on the host named by DOMAIN_KUAISHOU_MERCHANT_V2, as is MERCHANT_INDEX, since the
   * KUAISHOU_MERCHANT case uses that constant.
   */
  public final static String MY_SHOP = makeWebUrl("merchant/shop/index?layoutType=3&switch=1", WebType.KUAISHOU_MERCHANT);

  public static final String MY_PROFILE_DATA_ADDISTANT = makeWebUrl("dashboard/profile", WebType.KUAISHOU_PAGE);
  public static final String REPORT_MUSIC_FEEDBACK = makeWebUrl("music/index.html#/feedback", WebType.KUAISHOU_APP);
  public static final String COURSE_DETAIL = makeWebUrl("knowledge/course/detail", WebType.KUAISHOU_COURSE);
  public static final String PAID_QUESTION = makeWebUrl("knowledge/index.html#/qa/create?userId=", WebType.KUAISHOU_APP);
  public static final String COURSE_HOME = makeWebUrl("knowledge/course/home/square", WebType.KUAISHOW_COURSE_PAGE);

  public static final String WALLET_GUESS = makeWebUrl("wallet/index.html#/guess?tab=receive", WebType.KUAISHOU_WALLET);
  public static final String WALLET_MUSICIAN_WITHDRAW = makeWebUrl("music/index.html#/withdraw", WebType.KUAISHOU_APP);
  /**
   * FANSTOP_INDEX, OWNER_FANS_TOP and OWNER_FANS_TOP_RECOMMEND all reduce to the same key, the
   * fanstop/index path on the WEBAPP host, since their differences lie after '?'.
   */
  public static final String OWNER_FANS_TOP = makeWebUrl("fanstop/index?from=8&photoId=", WebType.WEBAPP);
  public static final String OWNER_FANS_TOP_RECOMMEND = makeWebUrl("fanstop/index?from=9&photoId=", WebType.WEBAPP);

  public static final String YELLOW_DIAMOND_TO_KWAI_COIN = makeWebUrl("wallet/index.html#/exchange-yellow-diamond", WebType.KUAISHOU_WALLET);
  public static final String LIVE_PROMOTION_FANSTOP_SETTING = makeWebUrl("live/setting", WebType.KUAISHOU_PAGE);
  /**
   * A plain value, not built by makeWebUrl, so it adds nothing to URLS.
   */
  public static final String FANSTOP_FROM_COVER = "14";
  public static final String KSHELL_INTRO = makeWebUrl("i/page/kshell/intro.html", WebType.KUAISHOU_LIVE);

  /**
   * These HTTPS_PAGE entries carry their own host in the entry; for UNICOM_PROTOCOL the key ends
   * at disclaimer.html.
   */
  public static final String CMCC_PROTOCOL = makeWebUrl("wap.cmpassport.com/resources/html/contract.html", WebType.HTTPS_PAGE);
  public static final String UNICOM_PROTOCOL = makeWebUrl("opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", WebType.HTTPS_PAGE);
  public static final String CT_PROTOCOL = makeWebUrl("e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=", WebType.HTTPS_PAGE);
  public static final String RECHARGE_KSCOIN = makeWebUrl("wallet/index.html#/recharge-koins", WebType.KUAISHOU_WALLET);
  public static final String XZUAN_WITHDRAW = makeWebUrl("wallet/index.html#/withdraw", WebType.KUAISHOU_WALLET);
  public static final String KSHELL_RECORD = makeWebUrl("app/betrecord", WebType.KUAISHOU_LIVE);
  public static final String KSHELL_RULR = makeWebUrl("i/page/betrecord/betrule.html", WebType.KUAISHOU_LIVE);

  public static final String LIVE_TURNTABLE_RECORD = makeWebUrl("app/lottery-records", WebType.KUAISHOU_LIVE);
  public static final String LIVE_TURNTABLE_RULE = makeWebUrl("block/activity/page/rQVULoYg", WebType.KUAISHOU_JIMU_PAGE);
  public static final String PHOTO_REWARD_RULE = makeWebUrl("doodle/o/CfPCUvjP.html?hyId=doodle_CfPCUvjP", WebType.KUAISHOU_JIMU_PAGE2);
  public static final String MUSIC_STATION_HELP = makeWebUrl("live/music-station/instruction.html?f=musicstation", WebType.KUAISHOU_APP);

  public static final String LIVE_VOTE_RULE = makeWebUrl("block/activity/page/rejBLQcL", WebType.KUAISHOU_JIMU_PAGE);
  /**
   * Entry "mobile" yields the verify host URL ending in /mobile; with no '?' the whole URL is the
   * key.
   */
  public static final String ACCOUNT_SECURITY_VERIFY_V = makeWebUrl("mobile", WebType.KWAISHOU_VERIFY_PAGE);

  public static final String GAME_ZONE_LAB = makeWebUrl("app/lab/gamezone?id=26", WebType.KUAISHOU_LIVE);

  // 曲库
  public static final String MUSIC_RANK_RULE = makeWebUrl("public?layoutType=4#/topmusic", WebType.KUAISHOU_APP);

  public static final String TUBE_RANK_RULE = makeWebUrl("block/activity/page/IBqoYcdW", WebType.KUAISHOU_JIMU_PAGE); // 剧集排行榜规则
  public static final String TUBE_LATEST_RULE = makeWebUrl("block/activity/page/gbBPTUWW", WebType.KUAISHOU_JIMU_PAGE); // 最新规则
  public static final String TUBE_INCLUDED_RULE = makeWebUrl("doodle/o/WgwyVEQM.html?hyId=doodle_WgwyVEQM", WebType.KUAISHOU_JIMU_PAGE2); //收录规则

  /**
   * A format pattern with one %s; the '?' comes before it, so the key ends at "#/submit" and
   * equals the key FEEDBACK_FEEDBACK_SUBMIT already put, which put overwrites with the same type.
   */
  public static final String FEED_BACK_URL = makeWebUrl("feedback/index.html#/submit?channel=%s", WebType.KUAISHOU_APP); // 反馈 通用
  /**
   * Uses the separate feedback host, so its key, ending in "feedback/index.html#/", does not
   * collide with FEEDBACK's key on the other host.
   */
  public static final String FEEDBACK_HELP_URL = makeWebUrl("feedback/index.html#/?appType=singbar", WebType.KUAISHOU_FEEDBACK); // 帮助 通用
  public static final String FEEDBACK_MUSIC_STATION_HELP_URL = makeWebUrl("feedback/index.html#/detail?appType=singbar&id=", WebType.KUAISHOU_FEEDBACK);
  /**
   * Two %s placeholders, both after the '?', so the key is the live/intro/ path and formatting
   * never changes it.
   */
  public static final String GRPR_PROGRAMME_URL = makeWebUrl("live/intro/?layoutType=3&hyId=live_intro&liveStreamId=%s&authorId=%s", WebType.KUAISHOU_APP);
  /**
   * Another HTTPS_PAGE entry naming its own host; its key ends at the creator-center/ path.
   */
  public static final String PROFILE_NEW_DATA_ASSISTANT_URL = makeWebUrl("cp.m.kuaishou.com/creator-center/?enableWK=1&layoutType=4&from=profile", WebType.HTTPS_PAGE);

}
