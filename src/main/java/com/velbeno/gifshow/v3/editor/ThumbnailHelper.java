package com.velbeno.gifshow.v3.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thumbnails of the project being edited, for the editor's timelines (clip tracks, the effect
 * and magic finger panels, the KTV crop bar). A frame is taken from the media file of the track
 * asset that holds the asked time, scaled to the asked size and kept in a cache; the first ask
 * starts it off the main thread and answers null, and the given callback runs on the main thread
 * once the frame is there (the timeline then asks again).
 */
public class ThumbnailHelper {
  private static final ThumbnailHelper INSTANCE = new ThumbnailHelper();

  /** The time grid thumbnails are taken on when neither frame adjusting nor rotating is on. */
  private static final double DEFAULT_INTERVAL = 0.5;
  /** A finer grid while the frame or the rotation can be changed in the editor. */
  private static final double ADJUSTABLE_INTERVAL = 0.1;
  private static final int CACHE_BYTES = 16 * 1024 * 1024;

  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  private final Set<String> mPending = new HashSet<>();
  private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(CACHE_BYTES) {
    @Override
    protected int sizeOf(String key, Bitmap value) {
      return value.getByteCount();
    }
  };
  private ExecutorService mExecutor;
  private EditorSdk2.VideoEditorProject mProject;
  private VideoSDKPlayerView mPlayerView;
  private boolean mRotateSensitive;
  private double mMinInterval = DEFAULT_INTERVAL;
  /** Bumped when the cache is cleared, so frames of an older project are not kept. */
  private int mGeneration;

  public static ThumbnailHelper getInstance() {
    return INSTANCE;
  }

  /** The player whose project is used while no project was synced. */
  public void setPlayerView(VideoSDKPlayerView playerView) {
    mPlayerView = playerView;
  }

  /** With rotation sensitivity, a track's rotation is part of its thumbnails (they turn with it). */
  public void setRotateSensitive(boolean rotateSensitive) {
    mRotateSensitive = rotateSensitive;
  }

  public void setMinInterval(boolean frameEnabled, boolean rotateEnabled) {
    mMinInterval = frameEnabled || rotateEnabled ? ADJUSTABLE_INTERVAL : DEFAULT_INTERVAL;
  }

  /** The project thumbnails are taken from: the one last synced, else the player's. */
  @Nullable
  public synchronized EditorSdk2.VideoEditorProject getVideoEditorProject() {
    if (mProject == null && mPlayerView != null) {
      return mPlayerView.getVideoProject();
    }
    return mProject;
  }

  /** Thumbnails follow {@code project} from now on; frames taken before stay where they still fit. */
  public synchronized void syncThumbnailGeneratorProject(EditorSdk2.VideoEditorProject project) {
    mProject = project;
  }

  /** Thumbnails follow {@code project} from now on, and no frame of the old one is kept. */
  public void replaceThumbnailGeneratorProject(EditorSdk2.VideoEditorProject project) {
    syncThumbnailGeneratorProject(project);
    clearThumbnailCache(true);
  }

  /** Drops the frames taken; with {@code dropPending} frames still being taken are dropped too. */
  public synchronized void clearThumbnailCache(boolean dropPending) {
    mCache.evictAll();
    if (dropPending) {
      mGeneration++;
      mPending.clear();
    }
  }

  /** The thumbnail at {@code seconds} of the project's timeline, or null while it is taken. */
  @Nullable
  public Bitmap getBitmap(double seconds, int width, int height, @Nullable Runnable onReady) {
    return getBitmap(seconds, width, height, onReady, false);
  }

  /** As above; with {@code exact} the frame is taken at the very time, not on the time grid. */
  @Nullable
  public Bitmap getBitmap(double seconds, int width, int height, @Nullable Runnable onReady,
      boolean exact) {
    EditorSdk2.VideoEditorProject project = getVideoEditorProject();
    if (project == null || project.trackAssets == null) {
      return null;
    }
    double time = exact ? seconds : snap(seconds);
    for (int i = 0; i < project.trackAssets.length; i++) {
      EditorSdk2.TrackAsset asset = project.trackAssets[i];
      double start = asset.clippedRange != null ? asset.clippedRange.start : 0;
      double duration = assetDuration(asset);
      if (time < duration || i == project.trackAssets.length - 1) {
        return take(asset, start + Math.max(0, Math.min(time, duration)), width, height, onReady);
      }
      time -= duration;
    }
    return null;
  }

  /** The thumbnail at {@code seconds} of the media of track {@code trackIndex}, or null while taken. */
  @Nullable
  public Bitmap getBitmapForTrack(int trackIndex, double seconds, int width, int height,
      @Nullable Runnable onReady) {
    EditorSdk2.VideoEditorProject project = getVideoEditorProject();
    if (project == null || project.trackAssets == null || trackIndex < 0
        || trackIndex >= project.trackAssets.length) {
      return null;
    }
    return take(project.trackAssets[trackIndex], snap(seconds), width, height, onReady);
  }

  /** Ends the editing session: no project, no player, no frames. */
  public synchronized void release() {
    clearThumbnailCache(true);
    mProject = null;
    mPlayerView = null;
    if (mExecutor != null) {
      mExecutor.shutdownNow();
      mExecutor = null;
    }
  }

  private double snap(double seconds) {
    return Math.max(0, Math.round(seconds / mMinInterval) * mMinInterval);
  }

  private static double assetDuration(EditorSdk2.TrackAsset asset) {
    if (asset.clippedRange != null && asset.clippedRange.duration > 0) {
      return asset.clippedRange.duration;
    }
    return asset.probedAssetFile != null ? asset.probedAssetFile.duration : 0;
  }

  private synchronized Bitmap take(EditorSdk2.TrackAsset asset, double seconds, int width,
      int height, @Nullable Runnable onReady) {
    int rotation = mRotateSensitive ? asset.rotationDeg : 0;
    String key = asset.assetPath + "@" + seconds + "#" + width + "x" + height + "r" + rotation;
    Bitmap cached = mCache.get(key);
    if (cached != null || width <= 0 || height <= 0 || !mPending.add(key)) {
      return cached;
    }
    if (mExecutor == null) {
      mExecutor = Executors.newSingleThreadExecutor();
    }
    int generation = mGeneration;
    String path = asset.assetPath;
    mExecutor.execute(() -> {
      Bitmap frame = decode(path, seconds, width, height, rotation);
      synchronized (this) {
        if (generation != mGeneration) {
          return;
        }
        mPending.remove(key);
        if (frame == null) {
          return;
        }
        mCache.put(key, frame);
      }
      if (onReady != null) {
        mMainHandler.post(onReady);
      }
    });
    return null;
  }

  /** A frame of the video (or the picture) at {@code path}, turned and scaled to the size. */
  @Nullable
  private static Bitmap decode(String path, double seconds, int width, int height, int rotation) {
    Bitmap frame = null;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(path);
      frame = retriever.getFrameAtTime((long) (seconds * 1000_000L),
          MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    } catch (RuntimeException e) {
      // not a video: read as a picture below
    } finally {
      try {
        retriever.release();
      } catch (Exception ignored) {
      }
    }
    if (frame == null) {
      frame = BitmapFactory.decodeFile(path);
    }
    if (frame == null) {
      return null;
    }
    if (rotation % 360 != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(rotation);
      frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
    }
    return Bitmap.createScaledBitmap(frame, width, height, true);
  }
}
