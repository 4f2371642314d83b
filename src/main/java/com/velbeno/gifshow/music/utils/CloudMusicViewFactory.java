/*
 * Builds the views of a music list row. createView inflates the row layout, sets a given or
 * default background and empties four stub containers. inflateElementView and
 * inflateElementViewWithDivider then fill one container with a single element view chosen by
 * ElementType and tagged with that type under VIEW_TYPE; the second method puts a thin divider
 * before the element.
 */
package com.velbeno.gifshow.music.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.widget.music.R;

public class CloudMusicViewFactory {
  /**
   * Divider size and margins in pixels, converted from dp in the static block when the class
   * loads.
   */
  public static final int DIVIDER_HEIGHT;
  public static final int DIVIDER_RIGHT_MARGIN;
  public static final int DIVIDER_TOP_MARGIN;
  public static final int DIVIDER_WIDTH;
  /**
   * View id used as a tag key, so code that holds an element view can read back which ElementType
   * it was built for.
   */
  public static final int VIEW_TYPE = R.id.music_list_item_view_type;

  public static enum ElementType {
    FAVORITE,
    SCISSORS,
    DELETE,
    OFFLINE,
    RETRY,
    BILLBOARD,
    TAG;

    private ElementType() {
    }
  }

  static {
    DIVIDER_WIDTH = CommonUtil.dip2px(0.5f);
    DIVIDER_HEIGHT = CommonUtil.dip2px(19.0f);
    DIVIDER_RIGHT_MARGIN = CommonUtil.dip2px(15.0f);
    DIVIDER_TOP_MARGIN = CommonUtil.dip2px(12.0f);
  }

  public static View buildDivider(Context context) {
    View divider = new View(context);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DIVIDER_WIDTH, DIVIDER_HEIGHT);
    params.rightMargin = DIVIDER_RIGHT_MARGIN;
    params.topMargin = DIVIDER_TOP_MARGIN;
    divider.setLayoutParams(params);
    divider.setBackgroundColor(context.getResources().getColor(R.color.p_color_light));
    return divider;
  }

  /**
   * Maps each of the seven constants to its layout, so the default branch returning 0 is not
   * reached for any of them. A null type throws NullPointerException in the switch.
   */
  public static int convertElementType2ResId(ElementType elementType) {
    switch (elementType) {
      case FAVORITE:
        return R.layout.music_element_favorite_btn;
      case SCISSORS:
        return R.layout.music_element_scissors_btn;
      case DELETE:
        return R.layout.music_element_delete_btn;
      case OFFLINE:
        return R.layout.music_element_offline_tv;
      case RETRY:
        return R.layout.music_element_retry_btn;
      case BILLBOARD:
        return R.layout.music_element_billboard_index_tv;
      case TAG:
        return R.layout.music_element_tag_btn;
      default:
        return 0;
    }
  }

  public static View createView(ViewGroup container, int index) {
    return createView(container, R.layout.music_item_category_v2, index);
  }

  public static void inflateElementView(ViewGroup container, ElementType elementType) {
    // A null container is ignored; otherwise the old children are cleared so the container holds
    // only the new element.
    if (container != null) {
      container.removeAllViews();
      View elementView = KwaiLayoutInflater.inflate(container, convertElementType2ResId(elementType));
      elementView.setTag(VIEW_TYPE, elementType);
      container.addView(elementView);
    }
  }

  public static void inflateElementViewWithDivider(ViewGroup container, ElementType elementType) {
    // There is no null check here. Afterwards the container has two children: the divider at index
    // 0 and the element at index 1.
    container.removeAllViews();
    container.addView(buildDivider(container.getContext()));
    View elementView = KwaiLayoutInflater.inflate(container, convertElementType2ResId(elementType));
    elementView.setTag(VIEW_TYPE, elementType);
    container.addView(elementView);
  }

  public static void resetRootView(View rootView) {
    // Stubs missing from the layout are skipped.
    for (Integer id : new Integer[]{Integer.valueOf(R.id.stub_view_0), Integer.valueOf(R.id.stub_view_1), Integer.valueOf(R.id.stub_view_2), Integer.valueOf(R.id.stub_view_3)}) {
      ViewGroup viewGroup = (ViewGroup) rootView.findViewById(id.intValue());
      if (viewGroup != null) {
        viewGroup.removeAllViews();
      }
    }
  }

  public static View createView(ViewGroup container, int layoutRes, int index) {
    return createView(container, layoutRes, index, (Drawable) null);
  }

  public static View createView(ViewGroup container, int layoutRes, int index, Drawable background) {
    View rootView = KwaiLayoutInflater.inflate(container, layoutRes);
    // Without a given background, the default drawable depends on the platform: API 21 and above
    // gets one, older releases get another.
    if (background == null) {
      if (Build.VERSION.SDK_INT >= 21) {
        rootView.setBackground(rootView.getResources().getDrawable(R.drawable.bg_music_item_v2));
      } else {
        rootView.setBackground(rootView.getResources().getDrawable(R.drawable.bg_list_item_dark));
      }
    } else {
      rootView.setBackground(background);
    }
    // Stubs are cleared last, so a freshly inflated row starts with no elements.
    resetRootView(rootView);
    return rootView;
  }
}
