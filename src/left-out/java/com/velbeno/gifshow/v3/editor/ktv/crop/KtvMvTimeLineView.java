/*
 * MV timeline: its frames are video thumbnails scaled to the range container's height while
 * keeping the video's aspect ratio. Areas outside the selected range are dimmed, and the view asks
 * for frame trimming and for player seeks during touch.
 */
package com.velbeno.gifshow.v3.editor.ktv.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.ThumbnailHelper;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;

public class KtvMvTimeLineView extends KtvBaseTimeLineView {
  public ThumbnailHelper mThumbnailHelper;

  public KtvMvTimeLineView(Context context) {
    super(context);
  }

  @Override public void handleBind(EditorHelperContract editorHelperContact) {
    mThumbnailHelper = ThumbnailHelper.getInstance();
    mFrameHeight = CommonUtil.dimen(R.dimen.range_container_height);
    VideoSDKPlayerView player = editorHelperContact.getVideoSDKPlayerView();
    int videoWidth = player.getVideoWidth();
    int videoHeight = player.getVideoHeight();
    // Keeps the video's aspect ratio; for example, a height of 64 with a 720x1280 video gives a
    // frame width of 36.
    mFrameWidth = (mFrameHeight * videoWidth / videoHeight);
  }

  @Override public Bitmap getFrameAt(int index, boolean forThumbNails) {
    // A frame's time is its index times mDurationPerFrame; postInvalidate is passed as the
    // callback so the helper can trigger a redraw.
    return mThumbnailHelper.getBitmap(index * mDurationPerFrame, mFrameWidth, mFrameHeight, this::postInvalidate);
  }

  /**
   * Covers the parts before mSelectBegin and after mSelectEnd with translucent black, alpha 0x66.
   */
  @Override public void drawHighLightTimeLine(Canvas canvas) {
    if (mSelectBegin > 0) {
      canvas.save();
      canvas.clipRect(0, 0, mSelectBegin, getHeight());
      canvas.drawColor(0x66000000);
      canvas.restore();
    }
    if (mSelectEnd < mTotalWidth) {
      canvas.save();
      canvas.clipRect(mSelectEnd, 0, mTotalWidth, getHeight());
      canvas.drawColor(0x66000000);
      canvas.restore();
    }
  }

  @Override public boolean needTrimFrame() {
    return true;
  }

  @Override public boolean needSeekPlayerOnTouching() {
    return true;
  }
}
