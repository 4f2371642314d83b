/*
 * Supplies the waveform strip for a song timeline. Every frame index gets the same normal or
 * highlighted wave bitmap; both are decoded in handleBind, which also takes the frame size from
 * the normal bitmap. The highlighted version is drawn only inside the selected range.
 */
package com.velbeno.gifshow.v3.editor.ktv.crop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

public class KtvSongTimeLineView extends KtvBaseTimeLineView {

    public Bitmap mWaveNormal;
    public Bitmap mWaveHighLight;

    public KtvSongTimeLineView(Context context) {
        super(context);
    }

    @Override
    public Bitmap getFrameAt(int index, boolean highLight) {
        return highLight ? mWaveHighLight : mWaveNormal;
    }

    @Override
    public boolean needTrimFrame() {
        return false;
    }

    @Override
    public boolean needSeekPlayerOnTouching() {
        return
                false;
    }

    @Override
    public void handleBind(EditorHelperContract contract) {
        Resources res = CommonUtil.res();
        mWaveNormal = BitmapFactory.decodeResource(res, R.drawable.ktv_img_waves_xxxl_normal);
        mWaveHighLight = BitmapFactory.decodeResource(res, R.drawable.ktv_img_waves_xxxl_selected);
        // Frame size comes from the normal bitmap only, so the selected bitmap is drawn at that
        // same size.
        mFrameWidth = mWaveNormal.getWidth();
        mFrameHeight = mWaveNormal.getHeight();
    }

    @Override
    public void drawHighLightTimeLine(Canvas canvas) {
        // Saving first lets restore drop the clip, so later drawing on this canvas is not limited
        // to the selection.
        canvas.save();
        // 剪裁选中的波形范围
        canvas.clipRect(mSelectBegin, 0.0f, mSelectEnd, getHeight());
        drawTimeLine(canvas, true);
        canvas.restore();
    }

}
