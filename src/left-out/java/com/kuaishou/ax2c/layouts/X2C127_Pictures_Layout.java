/*
 * Builds the view tree for paging through pictures, directly in code. The root is a
 * PicturesContainer that fills its parent. It holds a centred recycler view, a dot indicator and a
 * horizontal row of two text views, with both indicators pinned near the bottom. The children
 * carry FrameLayout params, so their gravity and margins rely on the container honouring them.
 * Each call to createView returns a new, detached tree whose parts are found later by the ids set
 * here.
 */
package com.kuaishou.ax2c.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.kuaishou.ax2c.IViewCreator;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.previewer.player.widget.RecyclerViewCirclePagerIndicator;
import com.velbeno.gifshow.v3.previewer.player.widget.ViewPagerRecyclerView;
import com.velbeno.gifshow.widget.PicturesContainer;

public class X2C127_Pictures_Layout implements IViewCreator  {
    @Override
    public View createView(Context ctx) {
          Resources res = ctx.getResources();


         // -1 is MATCH_PARENT in both directions, so the container takes the full size of the
         // RelativeLayout it is placed in.
         RelativeLayout.LayoutParams rootViewLp = new RelativeLayout.LayoutParams(-1, -1);
        PicturesContainer rootView = new PicturesContainer(ctx);
        rootView.setId(R.id.pictures_container);
        rootView.setLayoutParams(rootViewLp);

         // Full width with WRAP_CONTENT (-2) height; gravity CENTER keeps the list vertically
         // centred whenever it is shorter than the container.
         FrameLayout.LayoutParams pictureRecyclerViewLp = new FrameLayout.LayoutParams(-1, -2);
        ViewPagerRecyclerView pictureRecyclerView = new ViewPagerRecyclerView(ctx);
        pictureRecyclerView.setId(R.id.picture_recycler_view);
        pictureRecyclerViewLp.gravity = Gravity.CENTER;
        pictureRecyclerView.setLayoutParams(pictureRecyclerViewLp);
        rootView.addView(pictureRecyclerView);
         // Unit 1 is dip, so the indicator is 105 by 25 dp turned into pixels; at density 3.0 that
         // gives 315 by 75 px, with the int cast dropping any fraction.
         FrameLayout.LayoutParams pagerIndicatorLp = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(1, 105.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 25.0f, res.getDisplayMetrics()));
        RecyclerViewCirclePagerIndicator pagerIndicator = new RecyclerViewCirclePagerIndicator(ctx);
        pagerIndicator.setId(R.id.pager_indicator);
        // 81 is Gravity.BOTTOM (80) ORed with CENTER_HORIZONTAL (1), which pins the dots to the
        // bottom centre, raised by the 60dp margin.
        pagerIndicatorLp.gravity = 81;
        pagerIndicatorLp.bottomMargin = (int) res.getDimension(R.dimen.dimen_60dp);
        pagerIndicator.setLayoutParams(pagerIndicatorLp);
        rootView.addView(pagerIndicator);
         FrameLayout.LayoutParams textPagerIndicatorLp = new FrameLayout.LayoutParams(-2, -2);
        LinearLayout textPagerIndicator = new LinearLayout(ctx);
        textPagerIndicator.setId(R.id.pager_text_hint);
        // Same bottom-centre gravity as the dots but an 80dp margin, so the text row sits above
        // the dot indicator instead of overlapping it.
        textPagerIndicatorLp.gravity = 81;
        textPagerIndicatorLp.bottomMargin = (int) res.getDimension(R.dimen.dimen_80dp);
        textPagerIndicator.setOrientation(LinearLayout.HORIZONTAL);
        textPagerIndicator.setLayoutParams(textPagerIndicatorLp);
        rootView.addView(textPagerIndicator);
         LinearLayout.LayoutParams currentTextLp = new LinearLayout.LayoutParams(-2, -2);
        AppCompatTextView currentText = new AppCompatTextView(ctx);
        currentText.setId(R.id.current_progress_text);
        // Each setShadowLayer call reads back the current radius, offsets and colour and replaces
        // just one of them, so every call keeps the earlier ones' results; after all four the
        // shadow has radius 3, dx 0, dy 1 and colour translucent_30_black.
        currentText.setShadowLayer(currentText.getShadowRadius(), currentText.getShadowDx(), currentText.getShadowDy(), res.getColor(R.color.translucent_30_black));
        currentText.setShadowLayer(currentText.getShadowRadius(), 0.0f, currentText.getShadowDy(), currentText.getShadowColor());
        currentText.setShadowLayer(currentText.getShadowRadius(), currentText.getShadowDx(), 1.0f, currentText.getShadowColor());
        currentText.setShadowLayer(3.0f, currentText.getShadowDx(), currentText.getShadowDy(), currentText.getShadowColor());
        currentText.setTextColor(res.getColor(R.color.text_color_white));
        // Unit 1 is dip, so the 12 is scaled by screen density but not by the user's font-size
        // setting as sp would be.
        currentText.setTextSize(1, 12.0f);
        currentText.setLayoutParams(currentTextLp);
        textPagerIndicator.addView(currentText);
         LinearLayout.LayoutParams totalTextLp = new LinearLayout.LayoutParams(-2, -2);
        AppCompatTextView totalText = new AppCompatTextView(ctx);
        totalText.setId(R.id.total_progress_text);
        // Same four-step shadow, colour and size as the current-progress text, so the two texts in
        // the row look alike.
        totalText.setShadowLayer(totalText.getShadowRadius(), totalText.getShadowDx(), totalText.getShadowDy(), res.getColor(R.color.translucent_30_black));
        totalText.setShadowLayer(totalText.getShadowRadius(), 0.0f, totalText.getShadowDy(), totalText.getShadowColor());
        totalText.setShadowLayer(totalText.getShadowRadius(), totalText.getShadowDx(), 1.0f, totalText.getShadowColor());
        totalText.setShadowLayer(3.0f, totalText.getShadowDx(), totalText.getShadowDy(), totalText.getShadowColor());
        totalText.setTextColor(res.getColor(R.color.text_color_white));
        totalText.setTextSize(1, 12.0f);
        totalText.setLayoutParams(totalTextLp);
        textPagerIndicator.addView(totalText);

        // The tree is not attached to any parent; the caller adds it and looks up the children by
        // their ids.
        return rootView;
    }
}
