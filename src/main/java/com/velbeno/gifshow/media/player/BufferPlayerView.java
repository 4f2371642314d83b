/*
 * Shows decoded video frames on a GL surface. A VideoPlayback made by play pushes bitmaps into
 * onFrameUpdate, which queues them in mBitmapPool and requests a render. On the GL thread the
 * renderer passes every queued bitmap except the newest to the playback's reuse, uploads the
 * newest into one texture and draws it as a full-view quad. Rendering runs only on request, so the
 * picture changes only when a new bitmap arrives. onMeasure keeps the view at the mRatio shape,
 * and horizontal flings are reported as next or previous swipes.
 */
package com.velbeno.gifshow.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velbeno.gifshow.media.buffer.VideoBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.NoSuchElementException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BufferPlayerView extends SafeGLSurfaceView implements VideoPlayback.FrameUpdateListener {
  public VideoPlayback mVideoPlayback;
  public VideoPlayback.FrameUpdateListener mFrameUpdateListener;
  public PlayerRenderer mRenderer;
  public GestureDetector mGestureDetector;
  public OnSwipeListener mOnSwipeListener;
  public RenderDrawFrameCallback mRenderDrawFrameCallback;
  /**
   * Written by onFrameUpdate and read on the GL thread, so it is a concurrent queue. Its head is
   * the frame on screen, and it stays queued until a newer one arrives.
   */
  public final BlockingQueue<Bitmap> mBitmapPool = new LinkedBlockingQueue<Bitmap>();
  public int mFrameIndex;
  /**
   * Width divided by height, read only by onMeasure; 1.0 gives a square view.
   */
  public float mRatio = 1.0f;
  /**
   * Kept here so a playback that play creates later starts with the last requested audio state.
   */
  public boolean mAudioEnabled = true;

  public BufferPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mRenderer = new PlayerRenderer();
    initialize();
  }

  public BufferPlayerView(Context context) {
    super(context);
    mRenderer = new PlayerRenderer();
    initialize();
  }

  private void initialize() {
    mGestureDetector = new GestureDetector(getContext(), new SwipeGestureListener());
    setRenderer(mRenderer);
    setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
  }

  @Override
  public void finalize() throws Throwable {
    try {
      stop();
    } finally {
      super.finalize();
    }
  }

  public int getFrameIndex() {
    return mFrameIndex;
  }

  /**
   * True while a playback exists, including a paused one.
   */
  public boolean isPlaying() {
    return mVideoPlayback != null;
  }

  @Override
  public void onFrameUpdate(int frameIndex, Bitmap frame) {
    mFrameIndex = frameIndex;
    if (frame != null) {
      mBitmapPool.add(frame);
      requestRender();
    }
    if (mFrameUpdateListener != null) {
      mFrameUpdateListener.onFrameUpdate(frameIndex, frame);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int modeH = MeasureSpec.getMode(heightMeasureSpec);
    int modeW = MeasureSpec.getMode(widthMeasureSpec);
    int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    if (modeH != MeasureSpec.EXACTLY || modeW != MeasureSpec.EXACTLY) {  // implement aspect ratio
      if (modeH == MeasureSpec.EXACTLY) {
        w = (int) (h * mRatio + 0.5f);
      } else if (modeW == MeasureSpec.EXACTLY) {
        h = (int) (w / mRatio + 0.5f);
      } else {
        if ((float) w > h * mRatio) {
          w = (int) (h * mRatio + 0.5f);
        } else {
          h = (int) (w / mRatio + 0.5f);
        }
      }
    }
    // Both sizes are passed down as EXACTLY, so the superclass measure keeps exactly these values.
    super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Always consumes the event, so the detector sees the whole gesture, including the down event
    // a fling needs.
    mGestureDetector.onTouchEvent(event);
    return true;
  }

  public void pause() {
    if (mVideoPlayback != null) {
      mVideoPlayback.pause();
    }
  }

  /**
   * Closes any current playback and clears queued frames before building the new one, so no frame
   * from the old buffer is drawn.
   */
  public void play(VideoBuffer videoBuffer, AudioPlayer audioPlayer, int songSeekTime, int lyricSeekTime) {
    stop();
    mVideoPlayback = new VideoPlayback(this, videoBuffer, audioPlayer, songSeekTime, lyricSeekTime);
    mVideoPlayback.setAudioEnabled(mAudioEnabled);
    mVideoPlayback.play();
  }

  /**
   * Returns false before the first play or after stop, so the caller knows to call play instead.
   */
  public boolean resume() {
    if (mVideoPlayback != null) {
      mVideoPlayback.resume();
      return true;
    }
    return false;
  }

  public void rewind() {
    if (mVideoPlayback != null) {
      mVideoPlayback.rewind();
    }
  }

  public void setAudioEnabled(boolean enabled) {
    mAudioEnabled = enabled;
    if (mVideoPlayback != null) {
      mVideoPlayback.setAudioEnabled(enabled);
    }
  }

  public void setFrameUpdateListener(VideoPlayback.FrameUpdateListener l) {
    mFrameUpdateListener = l;
  }

  public void setOnSwipeListener(OnSwipeListener l) {
    mOnSwipeListener = l;
  }

  public void setRatio(float ratio) {
    mRatio = ratio;
  }

  public void setRenderDrawFrameCallback(RenderDrawFrameCallback callback) {
    this.mRenderDrawFrameCallback = callback;
  }

  /**
   * Clearing the pool drops queued frames without passing them to reuse.
   */
  public void stop() {
    if (mVideoPlayback != null) {
      mVideoPlayback.close();
      mVideoPlayback = null;
    }
    mBitmapPool.clear();
  }

  private class PlayerRenderer implements Renderer {
    /**
     * A quad covering the whole viewport, in triangle-strip order: top-left, top-right,
     * bottom-left, bottom-right.
     */
    public final float[] VERTEX_COORDINATES = {
      -1.0f, 1.0f, 0.0f,
      1.0f, 1.0f, 0.0f,
      -1.0f, -1.0f, 0.0f,
      1.0f, -1.0f, 0.0f
    };

    /**
     * Texture t is 0 at the top vertices, which is the bitmap's first row when it is uploaded, so
     * the image is shown upright.
     */
    public final float[] TEXTURE_COORDINATES = {
      0.0f, 0.0f,
      1.0f, 0.0f,
      0.0f, 1.0f,
      1.0f, 1.0f
    };

    /**
     * Uses four bytes per float in a direct buffer in native order, as the GL pointer calls need.
     * rewind leaves the position at 0 for reading.
     */
    public final Buffer TEXCOORD_BUFFER = ByteBuffer
      .allocateDirect(TEXTURE_COORDINATES.length * 4)
      .order(ByteOrder.nativeOrder()).asFloatBuffer()
      .put(TEXTURE_COORDINATES).rewind();

    public final Buffer VERTEX_BUFFER = ByteBuffer
      .allocateDirect(VERTEX_COORDINATES.length * 4)
      .order(ByteOrder.nativeOrder()).asFloatBuffer()
      .put(VERTEX_COORDINATES).rewind();

    public int[] mTextures;

    @Override
    public void onDrawFrame(GL10 gl) {
      if (mRenderDrawFrameCallback != null) {
        mRenderDrawFrameCallback.onDrawFrame(gl);
      }
      gl.glActiveTexture(GL10.GL_TEXTURE0);
      gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextures[0]);
      // Thins the queue down to the newest frame and passes each older bitmap to reuse: with A, B
      // and C queued, A and B are passed back and C is drawn.
      while (mBitmapPool.size() > 1) {
        VideoPlayback videoPlayback = mVideoPlayback;
        if (videoPlayback != null) {
          videoPlayback.reuse(mBitmapPool.poll());
        }
      }
      try {
        // element reads the head without removing it, so the newest frame stays queued and is
        // drawn again on the next render. On an empty queue it throws, and the texture's last
        // contents are drawn.
        Bitmap bitmap = mBitmapPool.element();
        if (bitmap != null) {
          GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        }
      } catch (NoSuchElementException e) {
        // no item
      }
      gl.glVertexPointer(3, GL10.GL_FLOAT, 0, VERTEX_BUFFER);
      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TEXCOORD_BUFFER);
      // Four vertices as a triangle strip make the quad's two triangles.
      gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
      gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
      gl.glActiveTexture(0);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
      gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      // The texture is made again each time the surface is created, because a new GL context does
      // not keep texture names from the old one. The filter and wrap settings stay with this
      // texture name for later uploads.
      mTextures = new int[1];
      gl.glEnable(GL10.GL_TEXTURE_2D);
      gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
      gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
      gl.glGenTextures(1, mTextures, 0);
      gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextures[0]);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
      gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
    }
  }

  public static interface RenderDrawFrameCallback {
    public void onDrawFrame(GL10 gl);
  }

  public static interface OnSwipeListener {
    void onSwipeNext();
    void onSwipePrevious();
  }

  private class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * 60 times density, rounded: density 3.0 gives 180 px, density 1.0 gives 60 px.
     */
    public final int SWIPE_MIN_DISTANCE = (int) (60f * getContext().getResources().getDisplayMetrics().density + 0.5f);
    /**
     * Pixels per second along x. It is compared as an absolute value, so the direction comes only
     * from the position difference.
     */
    public final int SWIPE_THRESHOLD_VELOCITY = 200;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      if (mOnSwipeListener == null) {
        return false;
      }
      if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
        // left
        mOnSwipeListener.onSwipeNext();
      } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
        // right
        mOnSwipeListener.onSwipePrevious();
      }
      return true;
    }
  }
}
