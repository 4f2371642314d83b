/*
 * Builds analytics events for the magic face panel and hands them to Logger: item selection and
 * exposure, tab and collection clicks, panel open and collapse, data source and open time cost.
 * getEvdeLiaPackageByEvdeLia and getEvdeLiaPackageForMultiEvdeLia turn a MagicEmoji.EvdeLia into
 * an EvdeLiaPackage with name, id, type, group id and a 1-based position, and the on* and log*
 * methods wrap those packages in element and content packages. List exposure events and timing
 * events are built inside TaskExecutor work rather than inline. The static sLastPanelShowTime
 * links two calls: onMagicFragmentShow sets it, and reportMagicFragmentShowTime, reached from
 * onMagicFragmentCollapse, turns it into a duration and clears it, so a collapse with no prior
 * show logs no duration.
 */
package com.velbeno.gifshow.magic.util.log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.JsonStringBuilder;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import app.gson.config.GsonHolder;
import app.thread.TaskExecutor;

import java.util.HashMap;
import java.util.List;

public final class MagicLogger {
  /**
   * Group id reported when a face has no group id or when its group id does not parse as an int.
   */
  public static final int INVALID_MAGIC_FACE_GROUP_ID = -1;
  public static final String MAGIC_FACE_PANEL_DATA_SOURCE = "magic_face_panel_data_source";
  public static final String MAGIC_FACE_SELECTED_EVENT_NAME = "select_magic_face";
  public static final int MAGIC_PANEL_OPEN_BY_AUTO = 2;
  public static final int MAGIC_PANEL_OPEN_BY_CLICKED = 1;
  public static final String OPEN_MAGIC_EMOJI_ACTION = "RECORD_OPEN_MAGIC_FACE";
  public static final String TAG = "MagicLogger";
  public static final String FROM_LOCAL = "local";
  public static final String FROM_SERVER = "server";
  /**
   * Time of the last panel show from CommonUtil.now(); 0 means no show is waiting to be reported.
   */
  public static long sLastPanelShowTime = 0;

  /**
   * Despite the parameter name, callers pass the flat item index, and the result is its 1-based
   * column; index 7 with rowCount 4 gives 7 % 4 + 1 = 4. rowCount must not be 0, or the modulo
   * throws ArithmeticException.
   */
  public static int getColIndex(int row, int rowCount) {
    return row % rowCount + 1;
  }

  /**
   * Returns null for a null face, and callers store that null straight into the event array.
   */
  public static ClientContent.EvdeLiaPackage getEvdeLiaPackageByEvdeLia(
      MagicEmoji.EvdeLia face, int rowCount) {
    if (face == null) {
      Log.i(TAG, "getEvdeLiaPackageByEvdeLia evdeLia is null");
      return null;
    }
    ClientContent.EvdeLiaPackage evdeLiaPackage = new ClientContent.EvdeLiaPackage();
    evdeLiaPackage.name = face.mName;
    evdeLiaPackage.id = face.mId;
    evdeLiaPackage.type = face.mResourceType;
    evdeLiaPackage.evdeLiaParams = TextUtils.emptyIfNull(face.mTag);
    // An empty group id maps to -1 without parsing; a non-numeric one is logged as a crash stack
    // trace and also becomes -1, so this method never throws on a bad group id.
    try {
      evdeLiaPackage.groupId = TextUtils.isEmpty(face.mGroupId)
          ? INVALID_MAGIC_FACE_GROUP_ID
          : Integer.parseInt(face.mGroupId);
    } catch (NumberFormatException e) {
      Log.logCrashStackTrace(TAG, e);
      evdeLiaPackage.groupId = INVALID_MAGIC_FACE_GROUP_ID;
    }
    // A non-positive rowCount, such as the -1 passed by logEvdeLiaEntryLocation, skips the grid
    // math and reports position 1/1.
    if (rowCount > 0) {
      // For flat index 5 and rowCount 4: index is 5 % 4 + 1 = 2 and segmentIndex is 2, so the item
      // is the second column of the second row.
      evdeLiaPackage.index = getColIndex(face.mMagicEmojiIndex, rowCount);
      evdeLiaPackage.segmentIndex = getRowIndex(face.mMagicEmojiIndex, rowCount);
    } else {
      evdeLiaPackage.index = 1;
      evdeLiaPackage.segmentIndex = 1;
    }
    return evdeLiaPackage;
  }

  /**
   * Used for faces that belong to a multi-magic parent; the position is the face's place in
   * mEvdeLiaList, not a grid cell, and null is returned for an empty list, a null face or a face
   * with no parent.
   */
  public static ClientContent.EvdeLiaPackage getEvdeLiaPackageForMultiEvdeLia(
      MagicEmoji.EvdeLia face, List<MagicEmoji.EvdeLia> mEvdeLiaList) {
    if (CollectionUtils.isEmpty(mEvdeLiaList)) {
      Log.i(TAG, "getEvdeLiaPackageForMultiEvdeLia mEvdeLiaList is empty");
      return null;
    }
    if (face == null) {
      Log.i(TAG, "getEvdeLiaPackageForMultiEvdeLia evdeLia is null");
      return null;
    }
    // Group id and parentId come from this parent, not from the face itself.
    MagicEmoji.EvdeLia parentMagic = EvdeLiaResourceHelper.getMultiMagic(face);
    if (parentMagic == null) {
      Log.i(TAG, "getEvdeLiaPackageForMultiEvdeLia parentMagic is null ");
      return null;
    }
    ClientContent.EvdeLiaPackage evdeLiaPackage = new ClientContent.EvdeLiaPackage();
    evdeLiaPackage.name = face.mName;
    evdeLiaPackage.id = face.mId;
    evdeLiaPackage.evdeLiaParams = TextUtils.emptyIfNull(face.mTag);
    evdeLiaPackage.type = face.mResourceType;
    evdeLiaPackage.parentId = parentMagic.mId;
    try {
      // There is no empty check here; parseInt throws NumberFormatException on a null, empty or
      // non-numeric id, which is logged, and groupId then keeps the value the new package was
      // created with.
      evdeLiaPackage.groupId = Integer.parseInt(parentMagic.mGroupId);
    } catch (NumberFormatException e) {
      Log.logCrashStackTrace(TAG, e);
    }
    // indexOf matches with equals; a face missing from the list gives -1 + 1 = 0.
    evdeLiaPackage.index = mEvdeLiaList.indexOf(face) + 1;
    evdeLiaPackage.segmentIndex = 1;
    return evdeLiaPackage;
  }

  // 1-based row of the item, rounding up to a partially filled row
  public static int getRowIndex(int index, int rowCount) {
    // Example: index 5 and rowCount 4 give currentIndex 6, 6 / 4 = 1, and 1 * 4 != 6 so the row
    // becomes 2; index 3 gives 4 / 4 = 1 exactly and stays in row 1.
    int currentIndex = index + 1;
    int row = currentIndex / rowCount;
    if (row * rowCount != currentIndex) {
      row++;
    }
    return row;
  }

  /**
   * The name is only set when non-null, so a null name leaves the package's own default in place.
   */
  public static void logClickEvent(int type, String name) {
    ClientEvent.ElementPackage event = new ClientEvent.ElementPackage();
    event.action = type;
    if (name != null) {
      event.name = name;
    }
    event.type = 1;
    Logger.logClickEvent(1, event, null);
  }

  /**
   * The tab position arrives 0-based and is logged 1-based.
   */
  public static void logClickMagicTab(int position, String name) {
    Log.v("MagicTabLogger", "clickMagicTab");
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action = 862;
    elementPackage.name = name;
    elementPackage.index = position + 1;

    Logger.logClickEvent(1, elementPackage, null);
  }

  /**
   * Passing -1 as rowCount makes the package report position 1/1, and params tags the click with
   * click_location set to magic_entrance.
   */
  public static void logEvdeLiaEntryLocation(MagicEmoji.EvdeLia face) {
    ClientEvent.ElementPackage event = new ClientEvent.ElementPackage();
    event.action = 406;
    event.name = MAGIC_FACE_SELECTED_EVENT_NAME;
    event.params = JsonStringBuilder.newInstance()
        .addProperty("click_location", "magic_entrance").build();

    ClientContent.ContentPackage content = new ClientContent.ContentPackage();
    content.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
    content.evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[1];
    content.evdeLiaShowPackage.evdeLiaPackage[0] = getEvdeLiaPackageByEvdeLia(face, -1);

    Logger.logClickEvent(1, event, content);
  }

  public static void logEvdeLiaPanelDataSource(boolean fromLocal) {
    if (fromLocal) {
      Logger.logCustomEvent(MAGIC_FACE_PANEL_DATA_SOURCE, "local");
      return;
    }
    Logger.logCustomEvent(MAGIC_FACE_PANEL_DATA_SOURCE, "server");
  }

  /**
   * The position is the flat index plus one, with no row or column split, and evdeLia is
   * dereferenced without a null check.
   */
  public static void logMaigcFaceCollectionClick(String eventName, int eventAction, int status, MagicEmoji.EvdeLia evdeLia) {
    ClientEvent.ElementPackage event = new ClientEvent.ElementPackage();
    event.action = eventAction;
    event.name = eventName;
    event.type = 1;
    event.status = status;

    ClientContent.ContentPackage content = new ClientContent.ContentPackage();
    ClientContent.EvdeLiaPackage evdeLiaPackage = new ClientContent.EvdeLiaPackage();
    evdeLiaPackage.name = evdeLia.mName;
    evdeLiaPackage.id = evdeLia.mId;
    // Unlike getEvdeLiaPackageByEvdeLia, this has no catch, so a non-numeric group id throws
    // to the caller.
    evdeLiaPackage.groupId = TextUtils.isEmpty(evdeLia.mGroupId)
        ? INVALID_MAGIC_FACE_GROUP_ID : Integer.parseInt(evdeLia.mGroupId);
    evdeLiaPackage.index = evdeLia.mMagicEmojiIndex + 1;
    content.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
    content.evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[]{evdeLiaPackage};

    Logger.logClickEvent(1, event, content);
  }

  /**
   * A beginTime of 0 or less means no start was recorded, so nothing is logged.
   */
  public static void logOpenMagicEmojiTimeCost(long beginTime, boolean isFirst) {
    if (beginTime <= 0) {
      return;
    }
    logTimeCostWithActionAndParams(CommonUtil.since(beginTime), OPEN_MAGIC_EMOJI_ACTION, isFirst);
  }

  /**
   * The payload is serialized inside the executed task; it produces a JSON object with a single
   * firstOpen field holding isFirst, per the SerializedName on OpenFuncCostParams.
   */
  public static void logTimeCostWithActionAndParams(final long timeCost, final String taskAction, final boolean isFirst) {
    TaskExecutor.execute(
        () -> {
          String jsonString = new Gson().toJson(new OpenFuncCostParams(isFirst));
          logTimeCostWithActionParamsAndDetail(timeCost, taskAction, jsonString, null);
        }
    );
  }

  /**
   * An empty or null taskParams leaves the element params unset; detailPackage may be null, as
   * logTimeCostWithActionAndParams passes.
   */
  public static void logTimeCostWithActionParamsAndDetail(long timeCost,
      String taskAction, String taskParams, ClientTaskDetail.TaskDetailPackage detailPackage) {
    ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
    resultPackage.timeCost = timeCost;
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action2 = taskAction;
    if (!TextUtils.isEmpty(taskParams)) {
      elementPackage.params = taskParams;
    }
    Logger.logEvent(newTaskEventBuilder().setElementPackage(elementPackage)
                        .setTaskDetailPackage(detailPackage)
                        .setResultPackage(resultPackage));
  }

  /**
   * Every timing event in this class is built through this builder, so all of them share the same
   * category arguments.
   */
  public static LogEventBuilder.TaskEventBuilder newTaskEventBuilder() {
    return LogEventBuilder.TaskEventBuilder.newBuilder(
        7, "PRODUCTION_PERFORMANCE");
  }

  /**
   * Reports a single selection with the face's grid position derived from rowCount.
   */
  public static void onEvdeLiaSelected(@NonNull MagicEmoji.EvdeLia evdeLia, int rowCount) {
    ClientEvent.ElementPackage event = new ClientEvent.ElementPackage();
    event.action = 406;
    event.name = MAGIC_FACE_SELECTED_EVENT_NAME;

    ClientContent.ContentPackage content = new ClientContent.ContentPackage();
    content.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
    content.evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[1];
    content.evdeLiaShowPackage.evdeLiaPackage[0] = getEvdeLiaPackageByEvdeLia(evdeLia, rowCount);
    Log.d(TAG, String.format("onEvdeLiaSelected name: name=%s,id=%s", evdeLia.mName, evdeLia.mId));
    Logger.logClickEvent(1, event, content);
  }

  /**
   * The list is read when the posted task runs, not when this method is called, so changes made to
   * it in between change what is logged; null entries leave null slots in the array.
   */
  public static void onMagicFacesShow(@NonNull List<MagicEmoji.EvdeLia> magicFaces, int rowCount) {
    Log.d(TAG, String.format("onMagicFacesShow: count=%d, rowCount=%d", magicFaces.size(), rowCount));
    TaskExecutor.post(() -> {
      ClientEvent.ElementPackage event = new ClientEvent.ElementPackage();
      event.action = 411;
      ClientContent.ContentPackage content = new ClientContent.ContentPackage();
      content.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
      content.evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[magicFaces.size()];
      int index = 0;
      for (MagicEmoji.EvdeLia evdeLia : magicFaces) {
        content.evdeLiaShowPackage.evdeLiaPackage[index] = getEvdeLiaPackageByEvdeLia(evdeLia, rowCount);
        Log.d(TAG, String.format("onEvdeLiaShow name: name=%s,id=%s", evdeLia.mName, evdeLia.mId));
        index++;
      }
      Logger.logShowEvent(1, event, content);
    });
  }

  /**
   * The collapse click is logged first, then reportMagicFragmentShowTime logs the duration and
   * clears the show timestamp.
   */
  public static void onMagicFragmentCollapse(boolean isOpenByClick) {
    Log.v("BeautifyLogger", "onMagicFragmentCollapse");

    ClientEvent.ElementPackage event = new ClientEvent.ElementPackage();
    event.action = 406;
    event.name = "collapse_magic_face_dialog";

    ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
    contentPackage.productionEditOperationPackage = new ClientContent.ProductionEditOperationPackage();
    contentPackage.productionEditOperationPackage.type = 6;
    Logger.logClickEvent(1, event, contentPackage);
    reportMagicFragmentShowTime(isOpenByClick);
  }

  /**
   * Stamps the show time that a later collapse turns into a duration.
   */
  public static void onMagicFragmentShow() {
    Log.v("BeautifyLogger", "onMagicFragmentShow");
    ClientEvent.ElementPackage event = new ClientEvent.ElementPackage();
    event.action = 406;
    event.name = "click_magic_face";

    ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
    contentPackage.productionEditOperationPackage = new ClientContent.ProductionEditOperationPackage();
    contentPackage.productionEditOperationPackage.type = 6;
    Logger.logClickEvent(1, event, contentPackage);
    sLastPanelShowTime = CommonUtil.now();
  }

  /**
   * Unlike onEvdeLiaSelected, the position comes from mEvdeLiaList, and the single slot is null
   * when getEvdeLiaPackageForMultiEvdeLia rejects the face.
   */
  public static void onMultiEvdeLiaItemSelected(@NonNull MagicEmoji.EvdeLia evdeLia,
                                                  List<MagicEmoji.EvdeLia> mEvdeLiaList) {
    ClientEvent.ElementPackage event = new ClientEvent.ElementPackage();
    event.action = 406;
    event.name = MAGIC_FACE_SELECTED_EVENT_NAME;

    ClientContent.ContentPackage content = new ClientContent.ContentPackage();
    content.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
    content.evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[1];
    content.evdeLiaShowPackage.evdeLiaPackage[0] = getEvdeLiaPackageForMultiEvdeLia(evdeLia, mEvdeLiaList);
    Log.d(TAG, String.format("onMultiEvdeLiaItemSelected name: name=%s,id=%s", evdeLia.mName, evdeLia.mId));
    Logger.logClickEvent(1, event, content);
  }

  /**
   * An empty magicFaces list returns before any work is posted; an empty mEvdeLiaList instead
   * posts an event whose slots are all null.
   */
  public static void onMultiMagicFacesShow(
      @NonNull final List<MagicEmoji.EvdeLia> magicFaces,
      final List<MagicEmoji.EvdeLia> mEvdeLiaList) {
    if (CollectionUtils.isEmpty(magicFaces)) {
      Log.i(TAG, "onMultiMagicFacesShow magicfaces is empty");
      return;
    }
    Log.d(TAG, "onMultiMagicFacesShow: count=" + magicFaces.size());
    TaskExecutor.post(
        () -> {
          ClientEvent.ElementPackage event = new ClientEvent.ElementPackage();
          event.action = 411;
          ClientContent.ContentPackage content = new ClientContent.ContentPackage();
          content.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
          // Slots stay null for faces that getEvdeLiaPackageForMultiEvdeLia rejects.
          content.evdeLiaShowPackage.evdeLiaPackage =
              new ClientContent.EvdeLiaPackage[magicFaces.size()];
          int i = 0;
          for (MagicEmoji.EvdeLia evdeLia : magicFaces) {
            content.evdeLiaShowPackage.evdeLiaPackage[i] =
                getEvdeLiaPackageForMultiEvdeLia(evdeLia, mEvdeLiaList);
            Log.d(TAG, String.format("onMultiMagicFacesShow name: name=%s,id=%s", evdeLia.mName, evdeLia.mId));
            i++;
          }
          Logger.logShowEvent(1, event, content);
        }
    );
  }

  /**
   * With no recorded show time the call does nothing, which also blocks a second report for the
   * same show.
   */
  public static void reportMagicFragmentShowTime(boolean open_by_clicked) {
    if (sLastPanelShowTime == 0) {
      return;
    }
    Log.v(TAG, "魔表面板隐藏事件，open by clicked = " + open_by_clicked);
    ClientEvent.ElementPackage event = new ClientEvent.ElementPackage();
    event.action2 = "SHOW_MAGIC_FACE_DIALOG";
    HashMap<String, Object> map = new HashMap<>();
    // The params become JSON such as time_cost 1500 with show_type 1 for a panel shown 1.5 seconds
    // after a click.
    map.put("time_cost", CommonUtil.since(sLastPanelShowTime));
    map.put("show_type", open_by_clicked ? MAGIC_PANEL_OPEN_BY_CLICKED : MAGIC_PANEL_OPEN_BY_AUTO);
    event.params = GsonHolder.AbTestJsonConverter.convert(map);
    Logger.logShowEvent(4, event, new ClientContent.ContentPackage());

    // Cleared after logging so the next collapse needs a fresh onMagicFragmentShow before it
    // reports again.
    sLastPanelShowTime = 0;
  }

  /**
   * Gson payload for the open time cost event, serialized in logTimeCostWithActionAndParams.
   */
  public static class OpenFuncCostParams {
    @SerializedName("firstOpen")
    public boolean mIsFirstOpen;

    public OpenFuncCostParams(boolean isFirstOpen) {
      this.mIsFirstOpen = isFirstOpen;
    }
  }
}
