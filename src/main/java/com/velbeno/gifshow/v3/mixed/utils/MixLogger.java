/*
 * Builds analytics events for the mix import screen and sends them through Logger. Most methods
 * fill a ClientEvent.ElementPackage in one of two ways: logClick sets a name and index with type 1
 * and action 406, while the other methods set only action2. The package is then sent as a click
 * event with page argument 1, or as a show event with 4 or 6. logNextStep also attaches one
 * ImportPartPackage per track, built by generateImportPartPackage.
 */
package com.velbeno.gifshow.v3.mixed.utils;

import android.util.Pair;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.util.PostLoggerUtils;
import com.velbeno.gifshow.v3.mixed.model.MixVideoTrack;

import java.util.List;

public class MixLogger {

    public static final String ACTION_CLICK_DELETE = "CLICK_DELETE_IMPORT_PART";

    public static final String ACTION_CLICK_SPEED = "CLICK_SPEED";

    public static final String ACTION_CLICK_TRANSITION = "CLICK_TRANSITION";

    public static final String ACTION_CLICK_ROTATE = "CLICK_ROTATE";

    public static final String ACTION_CLICK_ADJUST_VIDEO_SIZE = "CLICK_ADJUST_VIDEO_SIZE";

    public static final String ACTION_SHOW_ADJUST_VIDEO_SIZE = "SHOW_ADJUST_VIDEO_SIZE";

    public static final String ACTION_SELECT_ADJUST_VIDEO_SIZE = "SELECT_ADJUST_VIDEO_SIZE";

    public static final String ACTION_COLLAPSE_ADJUST_VIDEO_SIZE_DIALOG_CANCEL = "COLLAPSE_ADJUST_VIDEO_SIZE_DIALOG_CANCEL";

    public static final String ACTION_COLLAPSE_ADJUST_VIDEO_SIZE_DIALOG_FINISH = "COLLAPSE_ADJUST_VIDEO_SIZE_DIALOG_FINISH";

    public static final String ADJUST_ITEM_PREFIX = "adjust_item";

    /**
     * Copies the track's rotation, its speed narrowed to float, and its clipped flag. An mType of
     * 0 maps to type 2; every other value maps to 1.
     */
    public static ClientContentWrapper.ImportPartPackage generateImportPartPackage(MixVideoTrack track) {
        ClientContentWrapper.ImportPartPackage importPartPackage = new ClientContentWrapper.ImportPartPackage();
        importPartPackage.rotationDegree = track.mRotate;
        importPartPackage.speedRate = (float) track.mSpeed;
        importPartPackage.isClipped = track.isClipped();
        importPartPackage.type = track.mType == 0 ? 2 : 1;
        return importPartPackage;
    }


    public static void logOpenTranslationPanel() {
        logClick("click_transition");
    }

    public static void logSelectTranslation(int index) {
        logClick("select_transition", index);
    }

    public static void logPlay() {
        logClick("click_preview");
    }

    public static void logPause() {
        logClick("click_pause_preview");
    }

    public static void logDeleteTrack() {
        logClick("click_drop");
    }

    public static void logBack() {
        logClick("close");
    }

    /**
     * Only action2 is set; name, index, type and action keep their defaults, unlike the packages
     * built by logClick.
     */
    public static void logClickAction(String action) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action;
        logClickEvent(elementPackage);
    }

    public static void logClick(String name) {
        // A name-only click is logged with index 0.
        logClick(name, 0);
    }

    /**
     * Every logClick sends a fixed type 1 and action 406 with an empty ContentPackage. Only the
     * name and index vary.
     */
    public static void logClick(String name, int index) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = name;
        elementPackage.index = index;
        elementPackage.type = 1;
        elementPackage.action = 406;
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    public static void logClickEvent(ClientEvent.ElementPackage elementPackage) {
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * The click_type param is "click_next" when isClick is true and "edit_full_video" otherwise.
     * Track summaries keep list order, an empty list sends an empty array, and tracks must not be
     * null. Unlike the other click methods, this one sends a ContentWrapper instead of a
     * ContentPackage.
     */
    public static void logNextStep(List<MixVideoTrack> tracks, boolean isClick) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "click_next";
        elementPackage.type = 1;
        elementPackage.action = 406;
        elementPackage.params = PostLoggerUtils.getParamJsonString(new Pair<>("click_type", isClick ? "click_next" : "edit_full_video"));
        ClientContentWrapper.ContentWrapper contentWrapper = new ClientContentWrapper.ContentWrapper();
        ClientContentWrapper.BatchImportPartPackage batchImportPartPackage = new ClientContentWrapper.BatchImportPartPackage();
        ClientContentWrapper.ImportPartPackage[] importPartPackages = new ClientContentWrapper.ImportPartPackage[tracks.size()];
        for (int i = 0; i < tracks.size(); i++) {
            importPartPackages[i] = generateImportPartPackage(tracks.get(i));
        }
        batchImportPartPackage.importPartPackage = importPartPackages;
        contentWrapper.batchImportPartPackage = batchImportPartPackage;
        Logger.logClickEvent(1, contentWrapper, elementPackage);
    }


    public static void logShowFrameAdjust() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_SHOW_ADJUST_VIDEO_SIZE;
        // Show events for frame adjustment use page argument 4; logShowFullEditVideo uses 6.
        Logger.logShowEvent(4, elementPackage, new ClientContent.ContentPackage());
    }

    public static void logCollapseFrameAdjust(boolean isCancel) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        // isCancel chooses between the cancel and finish collapse action constants.
        elementPackage.action2 = isCancel ? ACTION_COLLAPSE_ADJUST_VIDEO_SIZE_DIALOG_CANCEL : ACTION_COLLAPSE_ADJUST_VIDEO_SIZE_DIALOG_FINISH;
        logClickEvent(elementPackage);
    }

    public static void logClickFrameAdjustEntrance() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_CLICK_ADJUST_VIDEO_SIZE;
        logClickEvent(elementPackage);
    }

    public static void logSelectAdjustSize(String radioItem) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_SELECT_ADJUST_VIDEO_SIZE;
        // radioItem is stored in the JSON params string under the key adjust_item.
        elementPackage.params = PostLoggerUtils.getParamJsonString(new Pair<>(ADJUST_ITEM_PREFIX, radioItem));
        logClickEvent(elementPackage);
    }

    public static void logShowFullEditVideo() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "EDIT_FULL_VIDEO";
        Logger.logShowEvent(6, elementPackage, new ClientContent.ContentPackage());
    }
}
