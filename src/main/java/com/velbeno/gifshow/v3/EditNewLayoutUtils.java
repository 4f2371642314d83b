/*
 * Computes layout geometry for an editing screen: pixel-sized constants, the vertical position of
 * a preview, controller container heights, spacing for a horizontal row of items, and rectangles
 * showing where image or video content is actually drawn. Every method is static and keeps no
 * state between calls. Screen, status bar and resource metrics are read from the Activity or
 * helper utilities at call time. The rectangle helpers map view-local coordinates into
 * content-view or screen coordinates so callers can place overlays over the drawn content, and no
 * call order is required.
 */
package com.velbeno.gifshow.v3;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.fullscreen.AppEnvUtils;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

public class EditNewLayoutUtils {
  public static final String TAG = "EditNewLayoutUtils";

  /**
   * These pixel values are computed once, when the class is loaded, from dip2px.
   */
  public static final int DEFAULT_STATUS_BAR_HEIGHT = CommonUtil.dip2px(25);
  public static final int DEFAULT_ACTION_BAR_HEIGHT = CommonUtil.dip2px(42);
  public static final int TAB_TEXT_SIZE = 13;
  public static final int HALF_SCREEN_RECOVER_RECORD_TEXT_SIZE = 11;
  public static final int HALF_SCREEN_RECOVER_RECORD_WIDTH = CommonUtil.dip2px(66);
  public static final int HALF_SCREEN_RECOVER_RECORD_HEIGHT = CommonUtil.dip2px(28);

  public static final int ITEM_LEFT_RIGHT_MARGIN = CommonUtil.dip2px(9);
  public static final int FULL_SCREEN_ITEM_SIZE = CommonUtil.dip2px(44);
  public static final int FULL_SCREEN_ITEM_MIN_MARGIN = CommonUtil.dip2px(10);
  public static final int FULL_SCREEN_ITEM_MAX_MARGIN = CommonUtil.dip2px(28);
  public static final int DEFAULT_COMPLETE_SHOW_ITEM_COUNT = 6;

  public static final int CONTROLLER_CONTAINER_HEIGHT_FULL_SCREEN = CommonUtil.dip2px(166);
  public static final int CONTROLLER_CONTAINER_HEIGHT_WITH_TABS = CommonUtil.dip2px(212);
  public static final int CONTROLLER_CONTAINER_HEIGHT_WITHOUT_TABS = CommonUtil.dip2px(172);

  public static final int LONG_PICTURE_LEFT_RIGHT_MARGIN = CommonUtil.dip2px(65);

  @PostExperimentUtils.EditNewLayoutType
  public static int getLayoutStyle() {
    // Returns 2 when the full-screen experiment check passes and 0 otherwise; the result is meant
    // to be a value of the EditNewLayoutType annotation.
    return PostExperimentUtils.isFullScreenEditLayout()
        ? 2
        : 0;
  }

  public static int getFullScreenPreviewTopMargin(int previewHeight, Activity activity) {
    int topMargin = 0;
    int screenHeight = ViewUtil.getScreenHeight(activity);
    int statusBar = ViewUtil.getStatusBarHeight(activity);
    int actionBar = DEFAULT_ACTION_BAR_HEIGHT;
    int controllerHeight = CONTROLLER_CONTAINER_HEIGHT_FULL_SCREEN;

    /*Subtract the lowest controller and actionbar height*/
    boolean hasHole = AppEnvUtils.hasHole();
    // This is the height free for the preview between the action bar and the controller. Example:
    // screen 2000, status bar 60, controller 498 and action bar 126 give 1316.
    int previewMaxTopMargin = screenHeight - statusBar - controllerHeight - actionBar;

    if (previewHeight <= previewMaxTopMargin) {
      /*Place the preview in the center vertically*/
      int previewMinTopMargin =
          screenHeight - statusBar - controllerHeight - previewHeight - actionBar;
      // Centres the preview in the band below the action bar. With a preview of 1000 in the
      // example above, the spare 316 is split and the top margin is 60 + 126 + 158 = 344.
      topMargin = statusBar + actionBar + previewMinTopMargin / 2;
    } else if (previewHeight > screenHeight - statusBar - controllerHeight
        && (previewHeight > screenHeight - statusBar || !hasHole)) {
      topMargin = 0;
    } else {
      topMargin = statusBar;
    }
    return topMargin;
  }

  public static int getControllerContainerHeight(Workspace.Type projectType) {
    // Only these three project types get the taller container with tabs. Every other value,
    // including null, gets the shorter one.
    boolean expand = (projectType == Workspace.Type.LONG_PICTURE || projectType == Workspace.Type.PHOTO_MOVIE
        || projectType == Workspace.Type.ATLAS);
    return expand ? CONTROLLER_CONTAINER_HEIGHT_WITH_TABS
        : CONTROLLER_CONTAINER_HEIGHT_WITHOUT_TABS;
  }

  /**
   * Returns (gap between items, left margin) in pixels. A count of 0 or 1 gives a gap of 0 and a
   * left margin that centres a single item.
   */
  public static Pair<Integer, Integer> getItemMargin(int count) {
    PostExperimentUtils.isFullScreenEditLayout();
    int screenWidth = CommonUtil.getScreenShortAxis();
    int leftMargin = ITEM_LEFT_RIGHT_MARGIN;
    int itemSize = FULL_SCREEN_ITEM_SIZE;
    if (count <= 1) {
      return new Pair<>(0, (screenWidth - itemSize) / 2);
    }
    int minMargin = FULL_SCREEN_ITEM_MIN_MARGIN;
    int maxMargin = FULL_SCREEN_ITEM_MAX_MARGIN;
    int itemCount = count;
    int margin;
    // More than seven items: the gap is sized so that six full items plus half of a seventh fit
    // after the left margin. Example: width 1080, margin 27, item 132 and a count of 10 give (1080
    // - 27 - 66 - 792) / 6 = 32. Exactly seven items are spread evenly instead.
    if (itemCount > DEFAULT_COMPLETE_SHOW_ITEM_COUNT + 1) {
      itemCount = DEFAULT_COMPLETE_SHOW_ITEM_COUNT;
      margin =
          (screenWidth - leftMargin - itemSize / 2 - itemSize * DEFAULT_COMPLETE_SHOW_ITEM_COUNT)
              / DEFAULT_COMPLETE_SHOW_ITEM_COUNT;
    } else {
      margin = (screenWidth - leftMargin * 2 - itemCount * itemSize) / (itemCount - 1);
    }
    if (margin < minMargin) {
      // Drops one visible item at a time and recomputes the gap with the half-item layout until it
      // reaches the minimum. Only the gap is returned, not the reduced count.
      while (margin < minMargin) {
        itemCount--;
        margin = (screenWidth - leftMargin - itemSize / 2 - itemCount * itemSize) / itemCount;
      }
    } else if (margin > maxMargin) {
      // Caps the gap at the maximum and centres the row. Example: width 1080, four items of 132
      // and a maximum of 84 give a left margin of (1080 - 528 - 252) / 2 = 150.
      int totalMargin = (itemCount - 1) * maxMargin;
      margin = maxMargin;
      leftMargin = (screenWidth - itemSize * itemCount - totalMargin) / 2;
    }
    return new Pair<>(margin, leftMargin);
  }

  public static int getNavigationBarHeight(Activity activity) {
    if (activity == null) {
      return 0;
    }
    Resources resources = activity.getResources();
    // The height comes only from the system dimension resource; nothing here checks whether a
    // navigation bar is actually displayed.
    int resourceId =
        resources.getIdentifier("navigation_bar_height", "dimen", "android");
    return resources.getDimensionPixelSize(resourceId);
  }

  public static Rect convertLocalRectToScreenCoordinate(@NonNull Rect rect, View view,
      @NonNull Activity activity) {
    ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(
        android.R.id.content);
    //Rect in content coordinate
    Rect rectInContentCoordinate = new Rect();
    // Offsetting an empty rect at (0,0) yields the view's origin in content-view coordinates. The
    // view must be a descendant of the content view.
    contentView.offsetDescendantRectToMyCoords(view, rectInContentCoordinate);

    Rect returnRect = new Rect();
    // Shifts the rect by that origin and keeps its size. Example: origin (40,300) and rect
    // (10,20,110,70) give (50,320,150,370).
    returnRect.top = rect.top + rectInContentCoordinate.top;
    returnRect.left = rect.left + rectInContentCoordinate.left;
    returnRect.right = returnRect.left + rect.width();
    returnRect.bottom = returnRect.top + rect.height();
    return returnRect;
  }

  /**
   * Returns the area, in the image view's own coordinates, where content of the given size is
   * drawn under the view's scale type. Both ratios are height over width.
   */
  public static RectF getImageViewRealShowRect(ImageView imageView, Size size) {
    float viewWidth = imageView.getWidth();
    float viewHeight = imageView.getHeight();
    float realWidth = size.width;
    float realHeight = size.height;
    float viewRatio = viewHeight / viewWidth;
    float realRatio = realHeight / realWidth;
    ImageView.ScaleType scaleType = imageView.getScaleType();
    RectF result = new RectF();
    switch (scaleType) {
      case CENTER:
        // CENTER draws the image unscaled and centred; on any axis where it is larger than the
        // view, the visible part is clipped to the view.
        if (viewWidth >= realWidth) {
          result.left = (viewWidth - realWidth) / 2;
          result.right = (viewWidth + realWidth) / 2;
        } else {
          result.left = 0;
          result.right = viewWidth;
        }
        if (viewHeight >= realHeight) {
          result.top = (viewHeight - realHeight) / 2;
          result.bottom = (viewHeight + realHeight) / 2;
        } else {
          result.top = 0;
          result.bottom = viewHeight;
        }
        break;
      case CENTER_CROP:
        DebugUtil.logError(new RuntimeException("getImageViewRealShowRect not support CENTER_CROP"));
        // The whole view is returned here, since a crop fills it.
        result.left = 0;
        result.top = 0;
        result.right = viewWidth;
        result.bottom = viewHeight;
        break;
      case MATRIX:
        result.left = 0;
        result.top = 0;
        // The image is anchored at the top-left with no scaling taken into account, and clipped to
        // the view.
        result.right = Math.min(realWidth, viewWidth);
        result.bottom = Math.min(realHeight, viewHeight);
        break;
      case CENTER_INSIDE:
        if (realWidth <= viewWidth && realHeight <= viewHeight) {
          result.left = (viewWidth - realWidth) / 2;
          result.right = (viewWidth + realWidth) / 2;
          result.top = (viewHeight - realHeight) / 2;
          result.bottom = (viewHeight + realHeight) / 2;
          break;
        }
        // fall through
      case FIT_CENTER:
        if (viewRatio >= realRatio) {
          // Example: view 1000x1000, image 2000x1000 gives a scaled height of 500, drawn from 250
          // to 750. CENTER_INSIDE uses the same scaling as FIT_CENTER when it shrinks the image.
          float realHeightAfterScale = viewWidth / realWidth * realHeight;
          result.left = 0;
          result.right = viewWidth;
          result.top = (viewHeight - realHeightAfterScale) / 2;
          result.bottom = (viewHeight + realHeightAfterScale) / 2;
        } else {
          // The view is relatively wider, so the scaled image fills the height and is centred
          // horizontally. Example: view 1000x1000 and image 1000x2000 give a width of 500, drawn
          // from 250 to 750.
          float realWidthAfterScale = viewHeight / realHeight * realWidth;
          result.left = (viewWidth - realWidthAfterScale) / 2;
          result.right = (viewWidth + realWidthAfterScale) / 2;
          result.top = 0;
          result.bottom = viewHeight;
        }
        break;
      case FIT_END:
        result.top = 0;
        result.bottom = viewHeight;
        if (viewRatio >= realRatio) {
          // Content is aligned to the bottom and right. Example: view 1000x1000 and image
          // 2000x1000 give a top of 1000 - 500 = 500.
          float realHeightAfterScale = viewHeight - viewWidth / realWidth * realHeight;
          result.left = 0;
          result.top = realHeightAfterScale;
          result.right = viewWidth;
        } else {
          float realWidthAfterScale = viewWidth - viewHeight / realHeight * realWidth;
          result.left = realWidthAfterScale;
          result.right = viewWidth;
        }
        break;
      case FIT_START:
        result.left = 0;
        result.top = 0;
        if (viewRatio >= realRatio) {
          // Content is aligned to the top and left, with the same scaling as FIT_CENTER.
          float realHeightAfterScale = viewWidth / realWidth * realHeight;
          result.right = viewWidth;
          result.bottom = realHeightAfterScale;
        } else {
          float realWidthAfterScale = viewHeight / realHeight * realWidth;
          result.right = realWidthAfterScale;
          result.bottom = viewHeight;
        }
        break;
      case FIT_XY:
        // FIT_XY stretches the content over the entire view.
        result.left = 0;
        result.top = 0;
        result.right = viewWidth;
        result.bottom = viewHeight;
        break;
      default:
        result.left = 0;
        result.top = 0;
        result.right = viewWidth;
        result.bottom = viewHeight;
        break;
    }
    return result;
  }

  public static Rect getPlayerViewContentRectInScreen(@NonNull VideoSDKPlayerView playerView, @NonNull Activity activity) {
    ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(
        android.R.id.content);
    //Screen rect
    Rect screenRect = new Rect();
    contentView.getDrawingRect(screenRect);
    //Preview rect
    Rect playerViewRect = new Rect();
    // The hit rect is in the coordinates of the player view's parent; the parent's on-screen
    // location is added below to reach screen coordinates.
    playerView.getHitRect(playerViewRect);
    contentView.offsetDescendantRectToMyCoords(contentView, playerViewRect);
    //Asset ratio
    float assetRatio = PostEditorSdkUtil.getProjectComputedRatio(playerView.getVideoProject());
    float previewRatio = (float)playerViewRect.width() * 1.0f /playerViewRect.height();
    int [] viewArea = new int[2];
    ((View)playerView.getParent()).getLocationOnScreen(viewArea);
    Rect contentRect = new Rect();
    // A relatively wider asset is letterboxed: full preview width, with the height derived from
    // the ratio and centred. Example: preview 1080x1440 and ratio 16/9 give a height of 607.5 and
    // a top offset of 416.25.
    if (assetRatio >= previewRatio) {
      float previewDisplayWidth = playerViewRect.width();
      float previewDisplayHeight = previewDisplayWidth / assetRatio;
      float top = (playerViewRect.height() - previewDisplayHeight) / 2f;
      contentRect.left = viewArea[0] + playerViewRect.left;
      contentRect.right = (int)(contentRect.left + previewDisplayWidth);
      contentRect.top = viewArea[1] + (int)(playerViewRect.top + top);
      contentRect.bottom = (int)(contentRect.top + previewDisplayHeight);
    } else {
      // A relatively taller asset is pillarboxed: full preview height, with the width from the
      // ratio centred horizontally.
      float previewDisplayHeight = playerViewRect.height();
      float previewDisplayWidth = assetRatio * previewDisplayHeight;
      float left = (playerViewRect.width() - previewDisplayWidth) / 2f;
      contentRect.top = viewArea[1] + playerViewRect.top;
      contentRect.bottom = contentRect.top + playerViewRect.height();
      contentRect.left = viewArea[0] + (int)(playerViewRect.left + left);
      contentRect.right = (int)(contentRect.left + previewDisplayWidth);
    }

    // screenRect is used only in this log.
    Log.i(TAG, "screenRect: " + screenRect.toString() + ", playerViewRect: " + playerViewRect
           .toString() + ", assetRatio: " + assetRatio + ", previewRatio: " + previewRatio +
           ", contentRect: " + contentRect.toString());
    return contentRect;
  }
}
