/*
 * Builds client log events for album, draft, preview and publish screens and hands them to Logger
 * as click, show or task events, keeping no state beyond constants. Most public methods are
 * one-line wrappers that pass a fixed page, action2 constant, index and show type into the general
 * logClickEvent and logShowEvent builders. Those builders fill a UrlPackage, an ElementPackage and
 * a ContentPackage that carries the current user's id from newContentByVideoId. The dialog methods
 * instead attach a KsOrderInfos package built from an order id. For the recover-edit id with a
 * task id, they log against Logger.getCurrentUrl with its params rewritten to the task id.
 */
package com.velbeno.gifshow.record.album.utils;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.log.KsOrderInfos;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import common.json.model.DeeplinkResponse;

public final class LocalVideoLogger {

    public static final String ACTION_LIST_ITEM_CLICK = "RECORD_PRODUCTION_MAKE_OPERATION";
    public static final String ACTION_SPLIT = "CLICK_SAVE";
    public static final String ACTION_TO_PUBLISH = "CLICK_TO_PUBLISH";
    public static final String ACTION_DELETE_ALBUM = "DELETE_ALBUM";
    public static final String ACTION_DOWNLOAD_PHOTO = "DOWNLOAD_PHOTO";
    public static final String ACTION_SHARE_PHOTO = "SHARE_PHOTO";
    public static final String ACTION_INTRODUCE_ALBUM = "INTRODUCE_ALBUM";
    public static final String ACTION_OPEN_OPERATE_BUTTON = "OPEN_OPERATE_BUTTON";
    public static final String ACTION_JOIN_VIDEO_REC = "JOIN_VIDEO_REC";
    public static final String ACTION_CANCEL_MORE_DIALOG = "CANCEL_MORE_DIALOG";
    public static final String ACTION_LOCAL_ALBUM_NUM = "LOCAL_ALBUM_NUM";
    public static final String ACTION_SWIPE_PREV = "LEFT_SILDE_PREVIOUS";
    public static final String ACTION_SWIPE_NEXT = "RIGHT_SILDE_NEXT";
    /**
     * logItemClick picks one of these two names as the element name depending on whether the
     * picked draft is a video.
     */
    public static final String NAME_PICK_DRAFT_VIDEO = "pick_draft_video", NAME_PICK_DRAFT_PICTUR = "pick_draft_picture";

    public static final String SHOW_RECOVER_CAMERA = "continue_exception_dialog";
    public static final String CLICK_RECOVER_CAMERA_CONTINUE = "continue_exception_continue";
    public static final String CLICK_RECOVER_CAMERA_CANCEL = "continue_exception_cancel";
    /**
     * Only for this order id does logClickDialogEvent add a record_task_id entry to the element
     * params, and only when the task id is non-empty.
     */
    public static final String KS_ORDER_ID_RECOVER_CAMERA = "pop_up_32_90_1";

    public static final String SHOW_RECOVER_EDIT = "continue_edit_dialog";
    public static final String CLICK_RECOVER_EDIT_CONTINUE = "continue_edit_continue";
    public static final String CLICK_RECOVER_EDIT_CANCEL = "continue_edit_cancel";
    /**
     * With this order id and a non-empty task id, logClickDialogEvent and logShowDialogEvent log
     * against the current url whose params are set to task_id=<taskId>.
     */
    public static final String KS_ORDER_ID_RECOVER_EDIT = "pop_up_32_89_1";

    /**
     * Used by both publish-fail dialog methods, so their show and click events share the same
     * order info.
     */
    public static final String KS_ORDER_ID_RECOVER_PUBLISH = "pop_up_32_15_1";
    /**
     * Passed as clickType to onPublishFailDialogClick, which records it as the click_button value.
     */
    public static final int PUBLISH_FIAL_DIALOG_BUTTON_NOT_NOW = 2;
    public static final int PUBLISH_FIAL_DIALOG_BUTTON_RETRY = 3;

    /**
     * Index -1 and an empty name mean logClickEvent sets neither field, and the empty task id
     * leaves the url params as "".
     */
    public static void logEmptyPublishClick() {
        logClickEvent(68, 0,
                ACTION_INTRODUCE_ALBUM, -1, "", "");
    }

    public static void logEmptyPublishShow() {
        logShowEvent(68, 0,
                ACTION_INTRODUCE_ALBUM, 6, "");
    }

    /**
     * The name click_publish is set because it is non-empty, and params becomes urlPackage.params
     * rather than element params.
     */
    public static void logPublishClick(int page, String params) {
        logClickEvent(page, 0, ACTION_TO_PUBLISH,
                -1, "click_publish", params);
    }

    /**
     * Uses the Logger overload without a UrlPackage. The button value is carried in params
     * serialized by DeeplinkResponse.toString, e.g. clickType 3 stored under click_button.
     */
    public static void onPublishFailDialogClick(int clickType) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "CLICK_UPLOAD_FAIL_DIALOG";
        DeeplinkResponse clickParams = new DeeplinkResponse();
        clickParams.put("click_button", Integer.valueOf(clickType));
        elementPackage.params = clickParams.toString();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.ksOrderInfoPackage = KsOrderInfos.create(KS_ORDER_ID_RECOVER_PUBLISH);
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Identifies the element only by a numeric action and the order info, with no action2 or url.
     */
    public static void onPublishFailDialogShow() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 1067;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.ksOrderInfoPackage = KsOrderInfos.create(KS_ORDER_ID_RECOVER_PUBLISH);
        Logger.logShowEvent(4, elementPackage, contentPackage);
    }

    /**
     * Show type 3 is shared by every show wrapper here that takes a page and params, as is the
     * rule that params go into the url params.
     */
    public static void logPublishShow(int page, String params) {
        logShowEvent(page, 0, ACTION_TO_PUBLISH,
                3, params);
    }

    public static void logSplitIntoPhotosClick(int page, String params) {
        logClickEvent(page, 0, ACTION_SPLIT,
                -1, "", params);
    }

    public static void logSplitIntoPhotosShow(int page, String params) {
        logShowEvent(page, 0, ACTION_SPLIT,
                3, params);
    }

    /**
     * Both swipe methods are fixed to page 117 and differ only in their action2 constant.
     */
    public static void logPreviewSwipePrevious(String params) {
        logClickEvent(117, 0, ACTION_SWIPE_PREV,
                -1, "", params);
    }

    public static void logPreviewSwipeNext(String params) {
        logClickEvent(117, 0, ACTION_SWIPE_NEXT,
                -1, "", params);
    }

    public static void logMoreOptionsClick(int page, String params) {
        logClickEvent(page, 0, ACTION_OPEN_OPERATE_BUTTON,
                -1, "", params);
    }

    public static void logDeletePostClick(int page, String params) {
        logClickEvent(page, 0, ACTION_DELETE_ALBUM,
                -1, "", params);
    }

    public static void logDownloadClick(int page, String params) {
        logClickEvent(page, 0, ACTION_DOWNLOAD_PHOTO,
                -1, "", params);
    }

    public static void logMoreShareOptionsClick(int page, String params) {
        logClickEvent(page, 0, ACTION_SHARE_PHOTO,
                -1, "", params);
    }

    public static void logPairVideoClick(int page, String params) {
        logClickEvent(page, 0, ACTION_JOIN_VIDEO_REC,
                -1, "", params);
    }

    public static void logCancelClick(int page, String params) {
        logClickEvent(page, 0, ACTION_CANCEL_MORE_DIALOG,
                -1, "", params);
    }

    public static void logMoreShareOptionsShow(int page, String params) {
        logShowEvent(page, 0, ACTION_SHARE_PHOTO,
                3, params);
    }

    public static void logDeletePostShow(int page, String params) {
        logShowEvent(page, 0, ACTION_DELETE_ALBUM,
                3, params);
    }

    public static void logPairVideoShow(int page, String params) {
        logShowEvent(page, 0, ACTION_JOIN_VIDEO_REC,
                3, params);
    }

    public static void logDownloadShow(int page, String params) {
        logShowEvent(page, 0, ACTION_DOWNLOAD_PHOTO,
                3, params);
    }

    /**
     * Unlike the click and show builders, this sends a task event whose content holds an empty
     * photo package and no user package.
     */
    public static void logAlbumSaved(int page) {
        LogEventBuilder.TaskEventBuilder eventBuilder =
                LogEventBuilder.TaskEventBuilder.newBuilder(page, ACTION_DOWNLOAD_PHOTO);
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.photoPackage = new ClientContent.PhotoPackage();
        eventBuilder.setContentPackage(contentPackage);
        Logger.logEvent(eventBuilder);
    }

    /**
     * taskId fills the url params and action2 the element's action2, each turned into "" when
     * null. A negative index or a null/empty name leaves that field unset. For example,
     * logClickEventWithName(5, 2, 7) ends here with index 7 and name "7".
     */
    public static void logClickEvent(int page, int action, String action2, int elementIndex,
                                     String elementName, String taskId) {
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page = page;
        urlPackage.params = TextUtils.emptyIfNull(taskId);

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        elementPackage.action2 = TextUtils.emptyIfNull(action2);
        // a negative index means "no index"
        if (elementIndex >= 0) {
            elementPackage.index = elementIndex;
        }
        if (!TextUtils.isEmpty(elementName)) {
            elementPackage.name = elementName;
        }
        // Every click built here is marked with element type 1, whatever the caller passes.
        elementPackage.type = 1;
        Logger.logClickEvent(urlPackage, "", 1,
                elementPackage, newContentByVideoId());
    }

    /**
     * Delegates with an empty params string, so the element params are always "" for this
     * overload.
     */
    public static void logShowEvent(int page, int elementAction, String action2,
                                    int showType, String taskId) {
        logShowEvent(page, elementAction, action2, showType, taskId, "");
    }

    /**
     * Two separate strings are kept apart: taskId becomes urlPackage.params and params becomes
     * elementPackage.params. Null in either is stored as "".
     */
    public static void logShowEvent(int page, int action, String action2, int showType,
                                    String taskId, String params) {
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page = page;
        urlPackage.params = TextUtils.emptyIfNull(taskId);

        showEvent.elementPackage = new ClientEvent.ElementPackage();
        showEvent.elementPackage.action = action;
        showEvent.elementPackage.action2 = TextUtils.emptyIfNull(action2);
        showEvent.elementPackage.params = TextUtils.emptyIfNull(params);

        // A fresh content package is built per call, so the user id is read at the moment of
        // logging.
        showEvent.contentPackage = newContentByVideoId();
        showEvent.showType = showType;
        Logger.logShowEvent(urlPackage, showEvent);
    }

    /**
     * Builds only a user package whose identity is QCurrentUser.me().getId(), with no video data,
     * and wraps it in a new ContentPackage.
     */
    public static ClientContent.ContentPackage newContentByVideoId() {
        ClientContent.UserPackage contentPackage = new ClientContent.UserPackage();
        contentPackage.identity = QCurrentUser.me().getId();

        ClientContent.ContentPackage content = new ClientContent.ContentPackage();
        content.userPackage = contentPackage;
        return content;
    }

    /**
     * btnType becomes the element action and title its name. A null url selects the Logger
     * overload without a UrlPackage, and the content package stays empty in both branches.
     */
    public static void logLocalCollectionClick(String title, int btnType, ClientEvent.UrlPackage url) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = btnType;
        elementPackage.name = title;
        elementPackage.type = 1;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        if (url == null) {
            Logger.logClickEvent(1, elementPackage, contentPackage);
        } else {
            Logger.logClickEvent(url, "", 1, elementPackage, contentPackage);
        }
    }

    /**
     * The count is appended to element params, e.g. 12 gives "local_album_num:12", while the url
     * params stay "".
     */
    public static void logLocalAlbumCountShow(int count) {
        logShowEvent(68, 0, ACTION_LOCAL_ALBUM_NUM,
                6, "", "local_album_num:" + count);
    }

    /**
     * Type and action are fixed. position goes straight into index with no negative check, the
     * page is passed as Logger's third argument, and no content package is sent.
     */
    public static void logSwipeEvent(int position, int page) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 12;
        elementPackage.action = 317;
        elementPackage.index = position;
        Logger.logClickEvent(6, "", page, elementPackage, null);
    }

    /**
     * id serves as both index and name. A negative id leaves index unset but still sets the name,
     * e.g. -1 gives name "-1".
     */
    public static void logClickEventWithName(int page, int action, int id) {
        logClickEvent(page, action, null, id, String.valueOf(id), null);
    }

    /**
     * Index -1 and an empty name leave both unset. The null action2 and task id are stored as "".
     */
    public static void logClickEvent(int page, int action) {
        logClickEvent(page, action, null, -1, "", null);
    }

    /**
     * The int named taskId is passed into the action slot of logShowEvent, so it becomes
     * elementPackage.action. Show type 7 is used, and the null task id gives empty url params.
     */
    public static void logBubbleShowEvent(int page, int taskId) {
        logShowEvent(page, taskId, "", 7, null);
    }

    /**
     * Same as logBubbleShowEvent but with show type 4.
     */
    public static void logDialogShowEvent(int page, int taskId) {
        logShowEvent(page, taskId, "", 4, null);
    }

    /**
     * action2 is stored as the element name, not its action2. The camera-recovery id adds task
     * params to the element, while the recover-edit id with a task id switches to the current url.
     * Any other id, or an empty task id, uses the overload without a url.
     */
    public static void logClickDialogEvent(@NonNull String action2, @NonNull int action, @NonNull String ksOrderId, String taskId) {
        com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage elementPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage();
        elementPackage.action = action;
        elementPackage.name = action2;
        elementPackage.type = 1;
        if (KS_ORDER_ID_RECOVER_CAMERA.equals(ksOrderId) && !TextUtils.isEmpty(taskId)) {
            DeeplinkResponse taskParams = new DeeplinkResponse();
            taskParams.put("record_task_id", taskId);
            elementPackage.params = taskParams.toString();
        }
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.ksOrderInfoPackage = KsOrderInfos.create(ksOrderId);
        if (KS_ORDER_ID_RECOVER_EDIT.equals(ksOrderId) && !TextUtils.isEmpty(taskId)) {
            ClientEvent.UrlPackage up = Logger.getCurrentUrl();
            if (up != null) {
                // Replaces the current url's params outright, e.g. task id abc gives
                // "task_id=abc", discarding whatever params it held.
                up.params = "task_id=" + taskId;
            }
            Logger.logClickEvent(up, "", 1, elementPackage, contentPackage);
        } else {
            Logger.logClickEvent(1, elementPackage, contentPackage);

        }
    }

    /**
     * name and type fill the element's name and action. Both branches show with value 4, either as
     * showEvent.type or as the first Logger argument.
     */
    public static void logShowDialogEvent(@NonNull String name, @NonNull int type,
                                          @NonNull String ksOrderId, String taskId) {
        com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage elementPackage =
                new com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage();
        elementPackage.name = name;
        elementPackage.action = type;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.ksOrderInfoPackage = KsOrderInfos.create(ksOrderId);

        if (KS_ORDER_ID_RECOVER_EDIT.equals(ksOrderId) && !TextUtils.isEmpty(taskId)) {
            com.kuaishou.client.log.event.packages.nano.ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
            showEvent.type = 4;
            showEvent.elementPackage = elementPackage;
            showEvent.contentPackage = contentPackage;
            ClientEvent.UrlPackage up = Logger.getCurrentUrl();
            if (up != null) {
                up.params = "task_id=" + taskId;
            }
            // The same url is set on the event and passed to Logger, so both carry the task_id
            // params.
            showEvent.urlPackage = up;
            Logger.logShowEvent(up, showEvent);
        } else {
            Logger.logShowEvent(4, elementPackage, contentPackage);
        }
    }

    /**
     * position goes into index without a negative check. The new UrlPackage has no page set, and
     * string concatenation makes a null taskId appear as "task_id=null".
     */
    public static void logItemClick(int position, boolean isVideo, String taskId) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_LIST_ITEM_CLICK;
        elementPackage.index = position;
        if (isVideo) {
            elementPackage.name = NAME_PICK_DRAFT_VIDEO;
        } else {
            elementPackage.name = NAME_PICK_DRAFT_PICTUR;
        }


        ClientEvent.UrlPackage up = new ClientEvent.UrlPackage();
        up.params = "task_id=" + taskId;
        // Sends an empty content package, so no user id is attached, unlike the general click
        // builder.
        Logger.logClickEvent(up, "", 1, elementPackage, new ClientContent.ContentPackage());
    }
}
