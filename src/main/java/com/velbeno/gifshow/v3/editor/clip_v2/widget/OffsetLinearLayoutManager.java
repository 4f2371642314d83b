/*
 * A horizontal LinearLayoutManager that rebuilds the scroll offset from how far the first visible
 * item has moved left, plus the widths of all items before it. Widths recorded at layout are used
 * when they are known; otherwise a width is estimated from the segment's duration. It also refuses
 * scroll requests made by children.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment;
import com.velbeno.gifshow.v3.model.BaseTimelineConfig;
import com.velbeno.utility.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OffsetLinearLayoutManager extends LinearLayoutManager {
  /**
   * Keyed by adapter position and updated for the attached children after each layout.
   */
  public Map<Integer, Integer> widthMap = new HashMap<>();
  public List<SplitSegment> segments;
  /**
   * The x of the first child at the first layout that had children, taken as offset zero.
   */
  public double firstOffset = 0;

  public OffsetLinearLayoutManager(Context context, int orientation, boolean reverseLayout,
      List<SplitSegment> list) {
    super(context, orientation, reverseLayout);
    segments = list;
  }

  @Override
  public int computeHorizontalScrollOffset(RecyclerView.State state) {
    if (getChildCount() == 0) {
      return 0;
    }
    int scrollOffset = 0;
    try {
      int firstItem = findFirstVisibleItemPosition();
      View firstView = findViewByPosition(firstItem);
      scrollOffset = -((int) (firstView.getX() - firstOffset));
      // Measured widths lose the overlap of ITEM_MARGIN. Example: 300px with a 162px overlap adds
      // 138. Unmeasured items use the duration formula instead.
      for (int i = 0; i < firstItem; i++) {
        if (widthMap.get(i) == null) {
          scrollOffset += ((int) (segments.get(i).getDisplayDuration()
              * CommonUtil.dip2px(38) * 0.75) + BaseTimelineConfig.TRACK_ITEM_MARGIN);
        } else {
          scrollOffset += (widthMap.get(i) - BaseTimelineView.ITEM_MARGIN);
        }
      }
    } catch (Exception e) {
      Log.e(BaseTimelineView.TAG, "computeHorizontalScrollOffset:: error message: " + e.getMessage());
      return 0;
    }

    return scrollOffset;
  }

  @Override
  public void onLayoutCompleted(@NonNull RecyclerView.State state) {
    super.onLayoutCompleted(state);
    // If the first child's x is exactly 0, it is captured again on later layouts.
    if (firstOffset == 0 && getChildCount() > 0) {
      firstOffset = getChildAt(0).getX();
    }

    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View view = getChildAt(i);
      if (view == null) {
        continue;
      }
      widthMap.put(getPosition(view), view.getWidth());
    }
  }

  // 禁止子View请求滚动到可见区域
  @Override
  public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child,
      @NonNull Rect rect, boolean immediate) {
    // Refusing these requests keeps focus changes from scrolling the list and breaking the link
    // between offset and time.
    return false;
  }
}
