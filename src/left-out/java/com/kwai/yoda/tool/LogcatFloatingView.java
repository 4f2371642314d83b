/*
 * A floating panel built from a layout that holds a RecyclerView of log lines and a cancel button.
 * The constructor inflates the layout and then attaches a LogInfoItemAdapter. appendLogInfoItem
 * and clearLogInfos post their change through Utils.runOnUiThread and pass the same list instance
 * to the adapter each time, which forces a full refresh. Touch handling turns a short press into a
 * click.
 */
package com.kwai.yoda.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.middleware.azeroth.utils.Utils;
import com.kwai.yoda.bridge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Floating view that lists received log information.
 */
public class LogcatFloatingView extends FloatingView {

  public RecyclerView mRecyclerView;
  /**
   * The adapter holds this same list by reference, so every change made here is what it renders.
   */
  public List<LogInfoItem> mInfoItemList = new ArrayList<>();
  public LogInfoItemAdapter mAdapter;
  public View mCancelButton;

  public LogcatFloatingView(@NonNull Context context) {
    super(context);
    // Must run before the adapter is created, because it assigns mRecyclerView, which the next
    // lines use.
    layoutInflateXml(context, R.layout.layout_logcat_float_window);
    mAdapter = new LogInfoItemAdapter(context);
    mRecyclerView.setAdapter(mAdapter);
  }

  private void layoutInflateXml(Context context, int layoutId) {
    inflate(context, layoutId, this);
    mRecyclerView = findViewById(R.id.logcat_recyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
    Drawable divider = ContextCompat.getDrawable(context, R.drawable.logcat_divider);
    // If the divider drawable cannot be loaded, no decoration is added at all and rows have no
    // divider.
    if (divider != null) {
      itemDecoration.setDrawable(divider);
      mRecyclerView.addItemDecoration(itemDecoration);
    }
    mCancelButton = findViewById(R.id.cancel_btn);
  }

  /**
   * Appends a log info item on the UI thread.
   *
   * @param logInfoItem info item
   */
  public void appendLogInfoItem(final LogInfoItem logInfoItem) {
    Utils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        mInfoItemList.add(logInfoItem);
        // setData calls notifyDataSetChanged, so every append rebinds all visible rows.
        mAdapter.setData(mInfoItemList);
      }
    });
  }

  public void clearLogInfos() {
    Utils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        mInfoItemList.clear();
        mAdapter.setData(mInfoItemList);
      }
    });
  }

  public View getCancelButton() {
    return mCancelButton;
  }

  public RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouchEvent(MotionEvent event) {
    // The superclass handles the event first and its return value is ignored.
    super.onTouchEvent(event);
    if (event != null) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          mLastTouchDownTime = SystemClock.elapsedRealtime();
          break;
        case MotionEvent.ACTION_UP:
          long duration = SystemClock.elapsedRealtime() - mLastTouchDownTime;
          // The limit is 150 ms: a down at 1000 and an up at 1120 give 120 and click, while an up
          // at 1200 gives 200 and does not.
          if (duration < 0.15 * 1000L) {
            performClick();
          }
          break;
        default:
          break;
      }
    }
    // Returning true consumes the whole gesture, so the ACTION_UP also arrives here.
    return true;
  }
}
