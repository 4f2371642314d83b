package com.velbeno.gifshow.activity.preview;

import android.graphics.Bitmap;

import com.velbeno.gifshow.media.buffer.VideoBuffer;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists frames of a video buffer: item i shows the frame at the i-th frame position (all frames
 * in order until setFramePositions says otherwise).
 */
public abstract class VideoFrameAdapter extends RecyclerAdapter<Integer> {
  public final VideoBuffer mVideoBuffer;

  public VideoFrameAdapter(VideoBuffer videoBuffer) {
    mVideoBuffer = videoBuffer;
    int[] positions = new int[videoBuffer.getCount()];
    for (int i = 0; i < positions.length; i++) {
      positions[i] = i;
    }
    setFramePositions(positions);
  }

  public void setFramePositions(int[] positions) {
    List<Integer> list = new ArrayList<>(positions.length);
    for (int position : positions) {
      list.add(position);
    }
    setList(list);
  }

  /** The item's frame, drawn into the given bitmap, or into a new one of the buffer's size when null. */
  public Bitmap getBitmap(int position, Bitmap bitmap) {
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(mVideoBuffer.getWidth(), mVideoBuffer.getHeight(), Bitmap.Config.ARGB_8888);
    }
    Integer frame = getItem(position);
    if (frame != null) {
      mVideoBuffer.getBitmap(frame, bitmap);
    }
    return bitmap;
  }
}
