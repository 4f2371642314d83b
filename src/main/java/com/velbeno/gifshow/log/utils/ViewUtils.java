/*
 * Collects the views of every window the process has attached, reading the root list out of the
 * platform window manager by reflection and flattening each root's hierarchy. getViewRoots feeds
 * getCurrentViews, which getCurrentView searches by hash code.
 */
package com.velbeno.gifshow.log.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.utility.reflect.JavaCalls;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

  /**
   * 获取传入View布局层级的所有子View
   *
   * @param rootView 需要查找子view的view
   * @return 传入View布局层级的所有子View
   */
  public static List<View> getChildViews(ViewGroup rootView) {
    // Pre-order depth-first: each child is added before its own descendants, and rootView itself
    // is not included.
    List<View> childViews = new ArrayList<>();
    for (int i = 0; i < rootView.getChildCount(); i++) {
      View childView = rootView.getChildAt(i);
      childViews.add(childView);
      if (childView instanceof ViewGroup) {
        childViews.addAll(getChildViews(((ViewGroup)childView)));
      }
    }
    return childViews;
  }

  /**
   * 通过viewHashCode获取当前页面的view
   *
   * @param viewHashCode 想要查找的view的hashCode
   * @return viewHashCode对应的view
   */
  public static View getCurrentView(int viewHashCode) {
    List<View> currentViews = getCurrentViews();
    for (View view : currentViews) {
      // Returns the first match in the order built by getCurrentViews, or null when nothing
      // matches.
      if (view != null && view.hashCode() == viewHashCode) {
        return view;
      }
    }
    return null;
  }

  /**
   * 获取当前页面的view
   *
   * @return 当前页面的view
   */
  @NonNull
  public static List<View> getCurrentViews() {
    List<View> currentViews = new ArrayList<>();
    List<View> viewRoots = getViewRoots();
    for (View view : viewRoots) {
      currentViews.add(view);
      if (view instanceof ViewGroup) {
        currentViews.addAll(getChildViews((ViewGroup)view));
      }
    }
    return currentViews;
  }

  /**
   * 获取当前所有弹窗的decorView
   *
   * @return 当前所有弹窗的decorView
   */
  @NonNull
  public static List<View> getViewRoots() {
    List<View> viewRootList = new ArrayList<>();
    Object windowManager;
    // API 17 and above expose the global window manager singleton, while older releases use
    // WindowManagerImpl.getDefault.
    if (Build.VERSION.SDK_INT >= 17) {
      windowManager = JavaCalls.callStaticMethod("android.view.WindowManagerGlobal", "getInstance");
    } else {
      windowManager = JavaCalls.callStaticMethod("android.view.WindowManagerImpl", "getDefault");
    }
    Object mViews = JavaCalls.getField(windowManager, "mViews");
    // From API 19, mViews is read as a List of root views; earlier it is an array whose empty
    // slots are skipped.
    if (Build.VERSION.SDK_INT >= 19) {
      viewRootList.addAll((List<View>) mViews);
    } else {
      for (View v : (View[]) mViews) {
        if (v != null) {
          viewRootList.add(v);
        }
      }
    }
    return viewRootList;
  }

}
