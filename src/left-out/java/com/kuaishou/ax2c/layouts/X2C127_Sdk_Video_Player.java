/*
 * Builds a full-screen player surface: a RelativeLayout stacking a preview texture view, a cover
 * image, two info texts and a status icon. Children added later draw on top, so the icon is
 * uppermost and the texture view is at the bottom. Only the texture view starts visible, and every
 * other child is GONE until code holding the tree finds it by id and shows it. Text sizes are
 * passed in pixels because they come from dimension resources.
 */
package com.kuaishou.ax2c.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.kuaishou.ax2c.IViewCreator;
import com.kwai.video.editorsdk2.PreviewTextureView;
import com.velbeno.gifshow.image.KwaiImageView;

import g.k.g.e.s_2;
import com.zensarel.hlg.R;
import app.res.strings.Dimens;
import app.res.strings.DrawableIds;
import app.res.strings.ViewIds;

public class X2C127_Sdk_Video_Player implements IViewCreator  {
    @Override
    public View createView(Context ctx) {
          Resources res = ctx.getResources();


         ViewGroup.MarginLayoutParams rootViewLp = new ViewGroup.MarginLayoutParams(-1, -1);
        RelativeLayout rootView = new RelativeLayout(ctx);
        rootView.setBackgroundColor(res.getColor(R.color.translucent_00_black));
        rootView.setLayoutParams(rootViewLp);
         // Texture view and cover both match the parent and share the same bounds, so a shown
         // cover hides the video because it was added after it.
         RelativeLayout.LayoutParams playerLp = new RelativeLayout.LayoutParams(-1, -1);
        PreviewTextureView player = new PreviewTextureView(ctx);
        player.setId(ViewIds.editor_sdk_player);
        player.setLayoutParams(playerLp);
        rootView.addView(player);
         RelativeLayout.LayoutParams coverLp = new RelativeLayout.LayoutParams(-1, -1);
        KwaiImageView cover = new KwaiImageView(ctx);
        cover.setId(ViewIds.editor_sdk_cover);
        // FIT_CENTER scales the whole image to fit inside the bounds while keeping its aspect
        // ratio, so no part of the cover is cropped.
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cover.setVisibility(8);
        cover.setLayoutParams(coverLp);
        rootView.addView(cover);
        cover.getHierarchy().a(s_2.b_2.c);
        cover.getHierarchy().e(0);
         // No position rules are added, so this text sits in the top-left corner over the video.
         RelativeLayout.LayoutParams videoInfoTxtLp = new RelativeLayout.LayoutParams(-2, -2);
        AppCompatTextView videoInfoTxt = new AppCompatTextView(ctx);
        videoInfoTxt.setId(ViewIds.video_info);
        videoInfoTxt.setTextColor(res.getColor(R.color.cs_common_text_red_light));
        videoInfoTxt.setTextSize(0, (int) res.getDimension(Dimens.text_size_14));
        videoInfoTxt.setVisibility(8);
        videoInfoTxt.setLayoutParams(videoInfoTxtLp);
        rootView.addView(videoInfoTxt);
         RelativeLayout.LayoutParams dumpInfoTxtLp = new RelativeLayout.LayoutParams((int) res.getDimension(Dimens.dimen_100dp), -2);
        AppCompatTextView dumpInfoTxt = new AppCompatTextView(ctx);
        dumpInfoTxt.setId(ViewIds.dump_info);
        // Rules 12 and 14 are ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL, with -1 meaning true, so
        // the 100dp-wide label sits at the bottom centre, 10dp above the edge.
        dumpInfoTxtLp.addRule(12, -1);
        dumpInfoTxtLp.addRule(14, -1);
        dumpInfoTxtLp.bottomMargin = (int) TypedValue.applyDimension(1, 10.0f, res.getDisplayMetrics());
        dumpInfoTxtLp.leftMargin = (int) res.getDimension(Dimens.dimen_10dp);
        // Unit 0 is pixels, since getDimension has already resolved text_size_22 for the current
        // density.
        dumpInfoTxt.setTextSize(0, (int) res.getDimension(Dimens.text_size_22));
        dumpInfoTxt.setTextColor(res.getColor(R.color.cs_common_text_red_light));
        dumpInfoTxt.setGravity(17);
        dumpInfoTxt.setText("DUMP");
        dumpInfoTxt.setVisibility(8);
        dumpInfoTxt.setBackgroundColor(res.getColor(R.color.background_authenticate_start_button));
        dumpInfoTxt.setLayoutParams(dumpInfoTxtLp);
        rootView.addView(dumpInfoTxt);
         RelativeLayout.LayoutParams statusIconLp = new RelativeLayout.LayoutParams((int) res.getDimension(Dimens.dimen_55dp), (int) res.getDimension(Dimens.dimen_55dp));
        // Rule 13 is CENTER_IN_PARENT; the 55dp icon, added last, draws above every other child,
        // including a shown cover.
        statusIconLp.addRule(13, -1);
        AppCompatImageView statusIcon = new AppCompatImageView(ctx);
        statusIcon.setId(ViewIds.iv_player_status);
        statusIcon.setVisibility(8);
        statusIcon.setImageResource(DrawableIds.mix_import_play_icon);
        statusIcon.setLayoutParams(statusIconLp);
        rootView.addView(statusIcon);

        return rootView;
    }
}
