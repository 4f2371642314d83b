package com.velbeno.gifshow.log;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.video.hodor.ResourceDownloadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The editor's log events: its buttons and tabs clicked, and which items of a panel's lists the
 * user has seen (EditorShowLogger), reported in one batch when the panel is left.
 */
public final class EditorLogger {

  /** Task event type of a click, as the app's log events carry it. */
  private static final int TYPE_CLICK = 1;
  /** Task event type of items shown. */
  private static final int TYPE_SHOW = 3;

  private EditorLogger() {
  }

  /** A button of the editor was clicked; {@code action} names it. */
  public static void logPostEditorBtnClick(String action) {
    ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
    element.action2 = action;
    Logger.logClickEvent(TYPE_CLICK, element, null);
  }

  /** A tab of an editor panel was switched to; {@code tab} names it. */
  public static void logClickTabSwitch(String tab) {
    ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
    element.action2 = "CLICK_TAB_SWITCH";
    element.name = tab;
    Logger.logClickEvent(TYPE_CLICK, element, null);
  }

  /** What a list item stands for in the show log: its name and place. */
  public static class EditorItemLogInfo {
    public final String mName;
    public final int mPosition;

    public EditorItemLogInfo(String name, int position) {
      mName = name;
      mPosition = position;
    }
  }

  /**
   * Remembers the items of the bound lists that came on screen while the panel was really shown,
   * and reports them in one batch.
   */
  public static class EditorShowLogger {
    private final String mType;
    private final Map<View, EditorItemLogInfo> mItemInfos = new HashMap<>();
    private final Set<String> mShownNames = new LinkedHashSet<>();
    private final List<EditorItemLogInfo> mShown = new ArrayList<>();
    private final Map<RecyclerView, RecyclerView.OnChildAttachStateChangeListener> mBound =
        new HashMap<>();
    private boolean mHasRealShow;

    /** {@code type} names the panel the items belong to. */
    public EditorShowLogger(String type) {
      mType = type;
    }

    /** The item {@code view} now shows. */
    public void bindIdToItemView(View view, EditorItemLogInfo info) {
      mItemInfos.put(view, info);
      if (mHasRealShow && view.isAttachedToWindow()) {
        onShown(info);
      }
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
      if (mBound.containsKey(recyclerView)) {
        return;
      }
      RecyclerView.OnChildAttachStateChangeListener listener =
          new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
              EditorItemLogInfo info = mItemInfos.get(view);
              if (mHasRealShow && info != null) {
                onShown(info);
              }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
          };
      mBound.put(recyclerView, listener);
      recyclerView.addOnChildAttachStateChangeListener(listener);
    }

    public void unBindRecyclerView(RecyclerView recyclerView) {
      RecyclerView.OnChildAttachStateChangeListener listener = mBound.remove(recyclerView);
      if (listener != null) {
        recyclerView.removeOnChildAttachStateChangeListener(listener);
      }
    }

    /** Whether the panel is really on screen; items count as seen only then. */
    public void setHasRealShow(boolean hasRealShow) {
      mHasRealShow = hasRealShow;
      if (hasRealShow) {
        for (Map.Entry<View, EditorItemLogInfo> entry : mItemInfos.entrySet()) {
          if (entry.getKey().isAttachedToWindow()) {
            onShown(entry.getValue());
          }
        }
      }
    }

    /** The panel went off screen: nothing counts as seen until it is really shown again. */
    public void markAllToInvisible() {
      mHasRealShow = false;
    }

    /** Reports the items seen since the last report, then starts over. */
    public void batchReportEditorItemInfoAndReset() {
      for (EditorItemLogInfo info : mShown) {
        ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
        element.action2 = mType;
        element.name = info.mName;
        element.index = info.mPosition;
        Logger.logShowEvent(TYPE_SHOW, element, null, null);
      }
      mShown.clear();
      mShownNames.clear();
    }

    private void onShown(EditorItemLogInfo info) {
      if (mShownNames.add(info.mName + "#" + info.mPosition)) {
        mShown.add(info);
      }
    }
  }

  /** How long an editor step took ({@code cost} ms), with its encode type, frame rate and source. */
  public static void logEditorCost(int encodeType, int fps, long cost,
      ClientContent.ContentPackage extParams, String source, String cameraSessionId) {
    Logger.logCustomEvent("editor_cost", "encodeType=" + encodeType + ",fps=" + fps + ",cost=" + cost
        + ",source=" + source + ",session=" + cameraSessionId);
  }

  /** The CDN statistics of one downloaded editor resource, for the given resource type and page. */
  public static void logHodorCdnResourceLoadStatEvent(ResourceDownloadTask.TaskInfo info, int resourceType,
      ClientEvent.UrlPackage urlPackage) {
    Logger.logCustomEvent("cdn_resource_load_stat", "type=" + resourceType + ",page=" + urlPackage.page
        + ",url=" + info.url + ",bytes=" + info.downloadedBytes + "/" + info.totalBytes + ",cost=" + info.costMs
        + ",error=" + info.errorCode);
  }
}
