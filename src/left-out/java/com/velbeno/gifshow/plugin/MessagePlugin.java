/*
 * Exposes the messaging features other modules reach through the plugin layer: opening chat, group
 * and contact screens, sending several kinds of messages, four share overloads, unread-count
 * streams and helpers for group names, avatars and server lists. Every send*Msg method takes an
 * int type and a String targetId first and a SendCallback last, and returns void, so its outcome
 * reaches the caller only through that callback. Calls that deliver data later return RxJava
 * Observables instead, and several screen-opening methods take an ActivityCallback. The constants
 * at the top are implicitly public static final, so every implementer and caller sees the same
 * values.
 */
package com.velbeno.gifshow.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.protobuf.nano.MessageNano;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.callback.IMCommandCallback;
import com.velbeno.gifshow.constants.IMConstants;
import com.velbeno.gifshow.entity.GameInfo;
import com.velbeno.gifshow.entity.GarneVioData;
import com.velbeno.gifshow.entity.LinkInfo;
import com.velbeno.gifshow.entity.MultiImageLinkInfo;
import com.velbeno.gifshow.entity.ShareIMInfo;
import com.velbeno.gifshow.http.response.ResultResponse;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.message.KwaiSendMessageWithCancelCallback;
import com.velbeno.gifshow.model.GroupJoinResponse;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.gifshow.share.ShareOperationParam;
import com.velbeno.gifshow.users.GarneVioTargetInfo;
import com.velbeno.gifshow.util.ContactPageFrom;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import app.im.SendCallback;
import framework.speech.text.data.api.model.VoiceRequest;
import framework.ui.home.page.tab.delegate.PageDelegate;

import io.reactivex.Observable;

import java.util.List;

public interface MessagePlugin extends Plugin {

    /**
     * The key strings are compile-time constants whose text mixes upper case, lower case and
     * prefixes, so callers should refer to the constant rather than retype its value.
     */
    String KEY_TITLE = "TITLE";
    String KEY_FINISH_ANIMATION = "FINISH_ANIMATION";
    String KEY_RESULT_DATA = "RESULTDATA";
    String KEY_RESULT_INPUT_DATA = "INPUT_DATA";
    String KEY_CHECKABLE = "CHECKABLE";
    String KEY_PUBLISH = "publish";
    String KEY_GETALLFOL = "GETALLFOL";
    String KEY_SEARCH_ONLY = "SEARCH_ONLY";
    String KEY_SEARCH_KEYWORD = "key_search_keyword";
    String KEY_SHARE_PARAM = "KEY_SHARE_OPERATION_PARAM";
    String KEY_LATESTUSED = "LATESTUSED";
    String KEY_PHOTO_FROM = "PHOTO_FROM";
    String KEY_SHOW_SHARE_ACTION = "SHARE_ACTION";
    String KEY_ENABLE_SELECTED_FRIENDS_REDESIGN = "ENABLE_SELECTED_FRIENDS_REDESIGN";

    String KEY_SHARE_INFO_DATA = "key_share_info_data";
    String KEY_CHOOSED_SINGLE_NUM = "key_choosed_single_num";
    String KEY_CHOOSED_GROUP = "key_choosed_group";
    String ACTION_UPLOAD_USER_LOG = "upload_user_log";
    String DATA_CONTACTS_COUNT = "contactsCount";
    String KEY_AT_LIMIT_NUM = "key_at_limit_num";
    String KEY_AT_LIMIT_TOAST = "key_at_limit_toast";

    /**
     * Two distinct int values, 115 and 2049, so code that switches on them cannot confuse one with
     * the other.
     */
    int REQUEST_CODE = 115;
    int REQ_CONTACTS = 2049;
    int SELECT_FRIEND_LIMIT = 25;

    void startMessageActivity(User user);

    /**
     * Overload that takes the int type and a non-null target id instead of a User; the same type
     * and targetId pair also opens every send*Msg method, showSkipToMessageDialog and
     * logBtnClickEvent.
     */
    void startMessageActivity(int type, @NonNull String targetId);

    void startGroupMessageActivity(String groupId);

    /**
     * findType must be one of the IMConstants.GroupFindType values; linkCode and enterSource carry
     * no nullness mark.
     */
    void startGroupProfileActivity(String groupId, String linkCode, @IMConstants.GroupFindType int findType, String enterSource);

    void startCreatePublicGroupActivity(ActivityCallback activityCallback);

    /**
     * Only enterSource and groupId are marked non-null, so linkCode may be null here; the join
     * outcome arrives as a GroupJoinResponse on the returned Observable.
     */
    Observable<GroupJoinResponse> applyJoinPublicGroup(@NonNull String enterSource, @NonNull String groupId, String linkCode, @IMConstants.GroupFindType int findType);

    /**
     * Unlike the public-group call, this emits the wrapped Response<ResultResponse>, so callers
     * unwrap the body themselves.
     */
    Observable<Response<ResultResponse>> applyJoinPrivateGroup(String groupId, String reason, long requestId);

    /**
     * This is the only share overload that returns the sent KwaiMsg as an Observable; the other
     * three return void and report through SendCallback or KwaiSendMessageWithCancelCallback.
     */
    Observable<KwaiMsg> share(int type, GifshowActivity activity, GarneVioData data, int style,
                              int width, String text, String targetId);

    void sendTextMsg(int type, String targetId, String text, SendCallback callback);

    void sendHtmlTextMsg(int type, String targetId, String text, SendCallback callback);

    void sendImageMsg(int type, String targetId, String url, int mediaType, SendCallback callback);

    void sendMultiImageLinkMsg(int type, String targetId, MultiImageLinkInfo linkInfo, SendCallback callback);

    /**
     * photo must be non-null, and photoId travels beside the BaseFeed as its own argument.
     */
    void sendPhotoMsg(int type, String targetId, @NonNull BaseFeed photo, String photoId, String content, String source, SendCallback callback);

    void sendLinkMsg(int type, String targetId, LinkInfo linkInfo, SendCallback callback);

    void sendGameMsg(int type, String targetId, GameInfo gameInfo, SendCallback callback);

    /**
     * Takes a KwaiMsg that is already built, unlike the typed send*Msg methods above, which take
     * raw payloads.
     */
    void sendMessage(KwaiMsg msg, SendCallback callback);

    void startGroupMemberListActivity(String groupId);

    void showSkipToMessageDialog(int type, String targetId, int tabIndex);

    /**
     * logSendMessage, logSendMessageFail and logSendMessageSuccess all take the KwaiMsg; only this
     * one also takes the type, and only the fail form takes an int result.
     */
    void logSendMessage(int type, KwaiMsg msg);

    void logSendMessageFail(KwaiMsg msg, int result);

    void logSendMessageSuccess(KwaiMsg msg);

    void logBtnClickEvent(int type, String targetId);

    boolean isMessageVisible(KwaiMsg msg);

    void startNewConversationActivity(int code, ActivityCallback callback);

    /**
     * One of two overloads: this one takes a GifshowActivity, a search flag and an int limit,
     * while the other takes a plain Activity with source, showAddButton and photoCount ints.
     */
    void startSelectFriendsActivity(GifshowActivity activity, boolean showSearch, int limit, ActivityCallback callback);

    void startSelectFriendsActivity(Activity activity, boolean selected, int source, int showAddButton, int photoCount, ActivityCallback callback);

    void startCreateGroupActivityForShare(int sourceType, Bundle bundle, ActivityCallback callback);

    void startSelectIMFriendsActivity(GifshowActivity activity, MultiImageLinkInfo imageInfo, ActivityCallback callback);

    void startContactsListActivity(Context context, boolean hasTab, @ContactPageFrom int source);

    void startGroupListActivity(Activity activity, Bundle bundle, ActivityCallback callback);

    /**
     * Same arguments as startContactsListActivity plus enterSource; source must be a
     * ContactPageFrom value.
     */
    void startContactsListFromLogin(Context context, boolean hasTab, @ContactPageFrom int source, String enterSource);

    /**
     * Both unread streams are declared non-null, so callers can subscribe without a null check;
     * the second stream emits a Pair of two Integers.
     */
    @NonNull
    Observable<Integer> observeUnreadCount();

    @NonNull
    Observable<Pair<Integer, Integer>> observeUnreadConsumedCount();

    void notifyUnreadConsumed(boolean isChatTab);

    void notifyUnreadChanged();

    void shareMultiImageLink(List<ShareIMInfo> shareIMInfoList, String text, MultiImageLinkInfo linkInfo, SendCallback callback);

    String getMessageLoginSecurity();

    String getMessageLoginServiceToken();

    Observable<List<String>> getGroupPortraitUrls(String groupId);

    PageDelegate newConversationFragmentDelegate(PagerSlidingTabStrip.TabInfo tabInfo, Bundle bundle);

    /**
     * Returns an int rather than a Drawable, built from the type, the HeadImageSize and the path.
     */
    int getIMAvatarPlaceHolder(int type, HeadImageSize headImageSize, String path);

    boolean needVerifyHost(String host);

    List<String> getLinkDefaultServerInfo();

    /**
     * The setter requires a non-null list, but the getter above has no such mark, so a caller
     * reading the list should still handle null.
     */
    void setLinkDefaultServerInfo(@NonNull List<String> serverList);

    /**
     * Asynchronous form; getGroupUserNameQuick takes the same three arguments and returns a String
     * directly.
     */
    Observable<String> getGroupUserName(String groupId, String targetId, String nameHint);

    String getGroupUserNameQuick(String groupId, String targetId, String nameHint);

    List<ShareIMInfo> getShareConversations(boolean hasGroup);

    void share(int type, String title, List<GarneVioTargetInfo> shareTargetInfoList, ShareOperationParam param, SendCallback callback);

    /**
     * Every argument before expPageTypeId is marked non-null; the callback is not.
     */
    void share(@NonNull GifshowActivity activity, @NonNull ShareOperationParam param, @NonNull OperationModel model,
                          @NonNull ShareIMInfo fromSession, int expPageTypeId, KwaiSendMessageWithCancelCallback callback);

    /**
     * Needs no activity, unlike the neighbouring share overloads, which take a GifshowActivity.
     */
    void shareUseProxy(@NonNull ShareOperationParam param, @NonNull ShareIMInfo imInfo, KwaiSendMessageWithCancelCallback callback);

    <T extends MessageNano> void sendVoice2Txt(VoiceRequest voiceRequest, Class<T> clazz, IMCommandCallback imCommandCallback);

    void handleMerchantAction(Activity activity, String url, String data, String conversationId);

    void showSendMsgResult(Activity activity, String data, int outCount, String conversationId);

    void updateShareSessionOrder(String atSessionId, int topLimit, String newTarget);

    /**
     * Shorter form of the overload that takes an OperationModel: same activity, param and callback
     * types, with no model and no expPageTypeId.
     */
    void share(@NonNull GifshowActivity activity, @NonNull ShareOperationParam param,
                          @NonNull ShareIMInfo shareIMInfo, KwaiSendMessageWithCancelCallback callback);
}
