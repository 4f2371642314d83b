/*
 * Sets fixed bottom margins for the page indicator and the text hint container when the presenter
 * binds, so both sit at set distances above their parent's bottom edge. doBindView looks up the
 * two views and must run before onBind, which edits their layout params in place and requests a
 * new layout.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.previewer.player.widget.RecyclerViewCirclePagerIndicator;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

public class FullScreenPhotoEditIndicatorFrameAdjustPresenter extends PresenterV2 implements CaptureListener {
  /**
   * Both margins are computed once, at class load, from dp values through CommonUtil.dip2px. The
   * hint uses 200 dp and the indicator 180 dp, so the hint sits 20 dp higher.
   */
  public static int TEXT_HINT_BOTTOM_MARGIN = CommonUtil.dip2px(200);

  public static int PAGE_INDICATOR_BOTTOM_MARGIN = CommonUtil.dip2px(180);

  public RecyclerViewCirclePagerIndicator mPagerIndicator;

  public LinearLayout mTextHintContainer;

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mPagerIndicator = ViewBindUtils.bindWidget(rootView, R.id.pager_indicator);
    mTextHintContainer = ViewBindUtils.bindWidget(rootView, R.id.pager_text_hint);
  }

  @Override
  public void onBind() {
    super.onBind();
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mPagerIndicator.getLayoutParams();
    layoutParams.bottomMargin = PAGE_INDICATOR_BOTTOM_MARGIN;
    ViewGroup.MarginLayoutParams textHintLayoutParams = (ViewGroup.MarginLayoutParams) mTextHintContainer.getLayoutParams();
    textHintLayoutParams.bottomMargin = TEXT_HINT_BOTTOM_MARGIN;
    mPagerIndicator.requestLayout();
    mTextHintContainer.requestLayout();
  }
}
