/*
 * Builds the body of a small progress dialog: a vertical LinearLayout holding a loading animation,
 * a progress bar, a label and a button. Only the loading view starts visible, and the others stay
 * GONE until code holding the tree finds them by id and shows them. Sizes come either from
 * dimension resources or from dp values converted with the display metrics. Text sizes are passed
 * in raw pixels because the resource lookups already return pixels. The tree may be built off the
 * main thread, so the progress bar gets patched through reflection right after it is constructed.
 */
package com.kuaishou.ax2c.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.kuaishou.ax2c.IViewCreator;
import com.kwai.library.widget.refresh.KwaiLoadingView;
import com.velbeno.gifshow.widget.AttrAnimProgressBar;

import com.zensarel.hlg.R;
import app.res.strings.Dimens;
import app.res.strings.DrawableIds;
import app.res.strings.ViewIds;
import app.res.strings.StringResourceIds;

import java.lang.reflect.Field;

public class X2C127_Progress_Origin_Style_Dialog implements IViewCreator  {
    @Override
    public View createView(Context ctx) {
          Resources res = ctx.getResources();


         ViewGroup.MarginLayoutParams rootViewLp = new ViewGroup.MarginLayoutParams(-2, -2);
        LinearLayout rootView = new LinearLayout(ctx);
        // 17 is Gravity.CENTER and orientation 1 is VERTICAL; with the two 110dp minimums the box
        // is at least 110dp on each side even when its content is smaller.
        rootView.setGravity(17);
        rootView.setMinimumWidth((int) res.getDimension(Dimens.dimen_110dp));
        rootView.setMinimumHeight((int) res.getDimension(Dimens.dimen_110dp));
        rootView.setOrientation(1);
        rootView.setLayoutParams(rootViewLp);
        // The padding is 19.5, 16.5, 19.5 and 15 dp for left, top, right and bottom; at density
        // 2.0 that gives 39, 33, 39 and 30 px after the int casts.
        rootView.setPadding((int) TypedValue.applyDimension(1, 19.5f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.5f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 19.5f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 15.0f, res.getDisplayMetrics()));
         LinearLayout.LayoutParams loadingViewLp = new LinearLayout.LayoutParams((int) res.getDimension(Dimens.dimen_40dp), (int) res.getDimension(Dimens.dimen_40dp));
        KwaiLoadingView loadingView = new KwaiLoadingView(ctx);
        loadingView.setId(ViewIds.loading_view);
        loadingViewLp.gravity = 17;
        loadingView.setLayoutParams(loadingViewLp);
        rootView.addView(loadingView);
         LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()));
        // Passing a null AttributeSet means no XML attributes reach the bar, so only the calls
        // below configure it.
        AttrAnimProgressBar progress = new AttrAnimProgressBar(ctx, null);
        // When built off the main thread, point the progress bar's UI thread id at the main thread.
        long mainThreadId = Looper.getMainLooper().getThread().getId();
        long currentThreadId = Thread.currentThread().getId();
        if (mainThreadId != currentThreadId) {
            try {
                // The lookup is made on ProgressBar.class rather than on the subclass, because
                // getDeclaredField only finds fields declared by that exact class, not inherited
                // ones.
                Field uiThreadIdField = ProgressBar.class.getDeclaredField("mUiThreadId");
                uiThreadIdField.setAccessible(true);
                uiThreadIdField.set(progress, mainThreadId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progress.setId(ViewIds.progress);
        // 8 is View.GONE, so the bar takes no space and the 40dp loading view alone sets the first
        // layout.
        progress.setVisibility(8);
        progress.setLayoutParams(progressLp);
        rootView.addView(progress);
         LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(-2, -2);
        AppCompatTextView label = new AppCompatTextView(ctx);
        label.setId(ViewIds.label);
        labelLp.topMargin = (int) TypedValue.applyDimension(1, 10.0f, res.getDisplayMetrics());
        label.setMinWidth((int) TypedValue.applyDimension(1, 90.0f, res.getDisplayMetrics()));
        label.setGravity(17);
        label.setSingleLine(true);
        label.setTextColor(res.getColor(R.color.cs_common_text_white_light));
        label.setText(StringResourceIds.model_loading);
        // Unit 0 is pixels because getDimension has already converted the value; unit 1 here would
        // scale it by density a second time.
        label.setTextSize(0, (int) res.getDimension(Dimens.text_size_14));
        label.setVisibility(8);
        label.setLayoutParams(labelLp);
        rootView.addView(label);
         // Fixed height of 22dp with the width wrapping the text; the 60dp minimum width set below
         // keeps short captions from shrinking the button further.
         LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 22.0f, res.getDisplayMetrics()));
        AppCompatButton button = new AppCompatButton(ctx, null, 0);
        button.setId(ViewIds.button);
        buttonLp.topMargin = (int) TypedValue.applyDimension(1, 12.0f, res.getDisplayMetrics());
        button.setBackgroundResource(DrawableIds.background_progress_new_style_dialog_button);
        button.setMinWidth((int) TypedValue.applyDimension(1, 60.0f, res.getDisplayMetrics()));
        button.setGravity(17);
        button.setTextColor(res.getColor(R.color.text_color_button12));
        button.setTextSize(0, (int) res.getDimension(Dimens.text_size_12));
        button.setVisibility(8);
        button.setLayoutParams(buttonLp);
        rootView.addView(button);
        // Padding is applied after setBackgroundResource because setting a background can replace
        // the padding with the drawable's own; in this order the button keeps 10dp left and right
        // and zero top and bottom.
        button.setPadding((int) TypedValue.applyDimension(1, 10.0f, res.getDisplayMetrics()), 0, (int) TypedValue.applyDimension(1, 10.0f, res.getDisplayMetrics()), 0);

        return rootView;
    }
}
