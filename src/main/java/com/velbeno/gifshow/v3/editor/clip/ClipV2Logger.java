/*
 * Builds and sends click and operation logs for the clip editor. Most methods pass an action name
 * and, where needed, a JSON parameter string from PostLoggerUtils to logClickEvent. logClickEvent
 * wraps them in an element package with an empty content package and reports them with report type
 * 1. logClickEditorItem and logClickDelete build their reports differently. Speed and frame-ratio
 * values are turned into labels before logging.
 */
package com.velbeno.gifshow.v3.editor.clip;

import android.util.Pair;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.util.PostLoggerUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;

public class ClipV2Logger {

  public static final String CLIP_ELEMENT_NAME = "click_cut_range";
  public static final String CLIP_SUB_TYPE = "cut_range";
  public static final String CLIP_DELETE_NAME = "drop_cut_range";
  public static final int REPORT_TYPE = 1;

  public static final String IS_PLAY_KEY = "is_play";
  public static final String IS_OPEN_TRANSITION_KEY = "is_transition_panel_on";
  public static final String IS_SELECTED_KEY = "is_selected";
  public static final String SEGMENT_COUNT_KEY = "segment_count";
  public static final String TRANSITION_ID_KEY = "transition_id";
  public static final String REVOKE_TYPE_KEY = "revoke_type";

  public static final String ACTION_SPLIT = "SPLIT_ICON"; // 分割
  public static final String ACTION_DRAG_SEGMENT_END = "SPLIT_DRAG"; // 拖动分割点
  public static final String ACTION_CLICK_TRANSITION_ICON = "SPLIT_TRANSITION"; // 点击转场图标
  public static final String ACTION_CLICK_ENSURE_TRANSITION = "ENSURE_SPLIT_TRANSITION"; // 点击转场panel确认
  public static final String ACTION_CLICK_CANCEL_TRANSITION = "CANCEL_SPLIT_TRANSITION"; // 点击转场panel取消
  public static final String ACTION_CLICK_TRANSITION_ITEM = "SELECT_SPLIT_TRANSITION"; // 点击转场item
  public static final String ACTION_CLICK_USE_TO_ALL = "TRANSITION_TO_ALL"; // 点击转场面板应用全部
  public static final String ACTION_REVOKE = "CUT_RANGE_REVOKE"; // 点击返回
  public static final String ACTION_PLAY = "SPLIT_PLAY"; // 点击播放


  /**
   * Creates the shared map on first use and writes the same five entries on every call, so
   * repeated calls change nothing. Keys are exact doubles, so a speed must equal 1.0, 0.5, 0.33,
   * 2.0 or 3.0 exactly to find a label.
   */
  public static void ensureSpeedTypeHashMap() {
    if (speedTypeHashMap == null) {
      speedTypeHashMap = new HashMap<>();
    }
    speedTypeHashMap.put(1.0, "标准");
    speedTypeHashMap.put(0.5, "慢");
    speedTypeHashMap.put(0.33, "极慢");
    speedTypeHashMap.put(2.0, "快");
    speedTypeHashMap.put(3.0, "极快");
  }

  public static void logClickPlay(boolean isPlay, boolean isOpenTransitionPanel) {
    logClickEvent(
        ACTION_PLAY,
        PostLoggerUtils.getParamJsonString(new Pair<>(IS_PLAY_KEY, isPlay),
            new Pair<>(IS_OPEN_TRANSITION_KEY, isOpenTransitionPanel))
    );
  }

  public static void logClickUseToAll(boolean isSelected) {
    logClickEvent(
        ACTION_CLICK_USE_TO_ALL,
        PostLoggerUtils.getParamJsonString(new Pair<>(IS_SELECTED_KEY, isSelected))
    );
  }

  public static void logClickTransitionItem(int transitionId) {
    logClickEvent(
        ACTION_CLICK_TRANSITION_ITEM,
        PostLoggerUtils.getParamJsonString(new Pair<>(TRANSITION_ID_KEY, transitionId))
    );
  }

  public static void logClickEnsureTransition() {
    logClickEvent(
        ACTION_CLICK_ENSURE_TRANSITION,
        null
    );
  }

  public static void logClickCancelTransition() {
    logClickEvent(
        ACTION_CLICK_CANCEL_TRANSITION,
        null
    );
  }

  public static void logClickTransitionIcon() {
    logClickEvent(
        ACTION_CLICK_TRANSITION_ICON,
        null
    );
  }

  public static void logDragSegmentEnd() {
    logClickEvent(
        ACTION_DRAG_SEGMENT_END,
        null
    );
  }

  public static void logClickSplit() {
    logClickEvent(
        ACTION_SPLIT,
        null
    );
  }

  public static void logClickUndo(int revokeType) {
    logClickEvent(
        ACTION_REVOKE,
        PostLoggerUtils.getParamJsonString(new Pair<>(REVOKE_TYPE_KEY, revokeType))
    );
  }

  /**
   * A null action2 is sent as an empty string. params is set only when non-empty, so null or ""
   * leaves that package field at its default.
   */
  public static void logClickEvent(String action2, String params) {
    ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action2 = TextUtils.emptyIfNull(action2);
    if (!TextUtils.isEmpty(params)) {
      elementPackage.params = params;
    }
    Logger.logClickEvent(REPORT_TYPE, elementPackage, contentPackage);
  }


  /**
   * Unlike logClickEvent, this fills the content package with a video edit operation whose subType
   * and name are both CLIP_SUB_TYPE. It names the element with CLIP_ELEMENT_NAME and puts the
   * segment count in params.
   */
  public static void logClickEditorItem(int segmentCount) {
    ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
    ClientContent.VideoEditOperationPackage operationPackage = new ClientContent.VideoEditOperationPackage();
    operationPackage.type = 1;
    operationPackage.subType = CLIP_SUB_TYPE;
    operationPackage.name = CLIP_SUB_TYPE;
    contentPackage.videoEditOperationPackage = operationPackage;

    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action = 404;
    elementPackage.type = 1;
    elementPackage.name = CLIP_ELEMENT_NAME;
    elementPackage.params =
            PostLoggerUtils.getParamJsonString(new Pair<>(SEGMENT_COUNT_KEY, segmentCount));
    Logger.logClickEvent(REPORT_TYPE, elementPackage, contentPackage);
  }

  /**
   * Goes through EditorV3Logger with the same report type, CLIP_SUB_TYPE and the delete name.
   */
  public static void logClickDelete() {
    EditorV3Logger.reportOperateLog(REPORT_TYPE, CLIP_SUB_TYPE, CLIP_DELETE_NAME);
  }

  /**
   * Static and shared by all callers; it stays null until ensureSpeedTypeHashMap first runs.
   */
  public static HashMap<Double, String> speedTypeHashMap;

  /**
   * For a speed not among the map's keys the lookup returns null, and that null is passed as the
   * type_name value.
   */
  public static void logClickSpeedType(double speed) {
    ensureSpeedTypeHashMap();
    logClickEvent(
        "SPEED_TYPE",
        PostLoggerUtils.getParamJsonString(new Pair<>("type_name", speedTypeHashMap.get(speed)))
    );
  }

  /**
   * The boolean is sent as the text "open" or "close", not as true or false.
   */
  public static void logClickSpeedIcon(boolean show) {
    logClickEvent(
        "CLICK_SPEED",
        PostLoggerUtils.getParamJsonString(new Pair<>("speed_tool_status", show ? "open" : "close"))
    );
  }

  /**
   * Members of an annotation type are implicitly public static final, so these are plain integer
   * constants, usable as codes such as the revokeType passed to logClickUndo.
   */
  public @interface CLIP_UNDO_TYPE {
    int UNDO_DELETE = 1;
    int UNDO_SPLIT = 2;
    int UNDO_TRANSITION = 3;
    int UNDO_DRAG = 4;
    int UNDO_NONE = 5;
    int UNDO_SPEED = 6;
    int UNDO_ROTATE = 7;
  }

  public static void logClickRotateIcon() {
    logClickEvent(
        "CLICK_ROTATE",
        null
    );
  }


  public static void logClickFrameIcon() {
    logClickEvent(
        "CLICK_ADJUST_VIDEO_SIZE",
        null
    );
  }


  /**
   * Ratio codes 1 to 5 map to "original", "9:16", "3:4", "1:1" and "4:3". Any other code leaves
   * adjustItem null, and that null is passed as the adjust_item value.
   */
  public static void logSelectFrameRatio(int frameRatio) {
    String adjustItem = null;
    switch (frameRatio) {
      case 1:
        adjustItem = "original";
        break;
      case 2:
        adjustItem = "9:16";
        break;
      case 3:
        adjustItem = "3:4";
        break;
      case 4:
        adjustItem = "1:1";
        break;
      case 5:
        adjustItem = "4:3";
        break;
    }

    logClickEvent(
        "SELECT_ADJUST_VIDEO_SIZE",
        PostLoggerUtils.getParamJsonString(new Pair<>("adjust_item", adjustItem))
    );
  }

}
