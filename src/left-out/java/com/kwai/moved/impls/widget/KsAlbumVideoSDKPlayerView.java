/*
 * Wraps an editor SDK preview player in a layout that also holds a texture view, a cover image, a
 * play/pause status icon and a debug text line. initialize() either adopts a shared player or
 * creates one from the editing session, then attaches it to the texture view, installs the event
 * listener and starts QoS and perf monitoring. Project edits reach the player through
 * setVideoProject() or sendChange(); a saving update also serializes the project and notifies the
 * ChangeListener only when the bytes differ from the last report. stopPlayer() logs stats,
 * detaches the player, keeps its project in videoProject and releases the player only if this view
 * created it. While any swipe handler is registered, all touches go to a gesture detector that
 * turns taps and horizontal flings into handler calls.
 */
package com.kwai.moved.impls.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewEventListenerV2;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.PreviewPlayerDetailedStats;
import com.kwai.video.editorsdk2.PreviewPlayerInitParamsBuilder;
import com.kwai.video.editorsdk2.PreviewTextureView;
import com.kwai.video.editorsdk2.RenderPosDetail;
import com.kwai.video.editorsdk2.ThumbnailGenerator;
import com.kwai.video.editorsdk2.ThumbnailStatsInfo;
import com.kwai.video.editorsdk2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.album.R;
import com.velbeno.gifshow.album.imageloader.AlbumImageLoader;
import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.velbeno.gifshow.album.imageloader.ImageParams;
import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.util.CommonUtil;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.ScheduleHandler;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;

import androidx.core.util.Preconditions;

import media.editor.callbacks.PreviewCallbacks;
import media.editor.callbacks.PreviewPosCallbacks;
import app.media.editor.player.impl.PlayerScheduleTask;
import app.media.editor.player.impl.PreviewEventListenerImpl;
import editor.preview.size.PreviewSizeHelper;
import app.album.util.EditorConfig;
import app.album.util.UriUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class KsAlbumVideoSDKPlayerView extends RelativeLayout {
  /**
   * 80dp converted to pixels; initView uses it for both the width and height of the status icon.
   */
  public static final int iconSize = CommonUtil.dip2px(80);
  public static final String logTag = KsAlbumVideoSDKPlayerView.class.getSimpleName();
  /**
   * Keyed by name and safe for concurrent use. While it holds any entry, dispatchTouchEvent sends
   * every event to gestureDetector and children receive none.
   */
  public Map<String, GestureHandler> swipeHandlers = new ConcurrentHashMap<>();
  public boolean avSync = true;
  public String coverPath;
  /**
   * Serialized project last passed to onChangeListener; sendChangeToPlayer compares new bytes
   * against it so an unchanged project is not reported twice.
   */
  public byte[] lastProjectBytes;
  public boolean loop;
  public VideoEditorSession editorSession;
  public PreviewPlayer player;
  public PreviewTextureView previewView;
  public TextView videoInfoView;
  public CompatImageView coverView;

  public ImageView playerStatusView;
  public boolean hideCoverWhenPlay = false;
  /**
   * Named listeners maintained by setNamedEventListener; a null listener removes the name.
   */
  public Map<String, PreviewEventListenerV2> previewEventListeners = new ConcurrentHashMap<>();
  public ThumbnailGenerator thumbnailGenerator;
  public ScheduleHandler scheduleHandler;
  public boolean ready = true;
  public GestureDetector gestureDetector;
  public CountDownLatch initLatch = new CountDownLatch(1);
  public ImageParams coverParams;
  public float ratio;
  public int useGLMaskColor = -1;
  public int coverRotation;
  public boolean visibilityChanged = false;
  public String taskId = "";
  public ChangeListener onChangeListener;
  /**
   * -1 means unset. Each project update resets it, and getProgressOfOutputVideo and
   * getDisplayDuration use it only when it is greater than zero.
   */
  public double customDuration = -1.0;
  public ThumbnailStatsProvider customThumbnailStatsProvider;
  /**
   * Set false when initialize adopts a shared player; stopPlayer releases the player only while
   * this is true.
   */
  public boolean ownsPlayer = true;
  public boolean enablePlayerStatusChanged = false;
  public boolean enableFling = true;
  /**
   * When ownsPlayer is true and this is set, releasePlayer moves it into player before stopping,
   * so that stop and release act on it.
   */
  public PreviewPlayer sharedPlayer;
  public boolean useDefaultLimitation;
  /**
   * Obtained from PreviewSizeHelper in the constructor; initialize passes it to the player only
   * when useDefaultLimitation is false.
   */
  public EditorSdk2Utils.PreviewSizeLimitation previewSizeLimitation;
  public int maxWidth;
  public int maxHeight;
  public int page;
  /**
   * Holds the project while no player carries one. getVideoProject prefers player.mProject,
   * initialize hands this value to a new player, and stopPlayer copies the player's project back
   * here so a later initialize can restore it.
   */
  public EditorSdk2.VideoEditorProject videoProject;

  private static final String TAG = "EditorSDK2";

  public KsAlbumVideoSDKPlayerView(@androidx.annotation.NonNull Context context) {
    this(context, null);
  }

  public KsAlbumVideoSDKPlayerView(@androidx.annotation.NonNull Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KsAlbumVideoSDKPlayerView(@androidx.annotation.NonNull Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.previewSizeLimitation = PreviewSizeHelper.getPreviewSizeLimitation();
    this.maxWidth = 1080;
    this.maxHeight = 1920;
    // The same listener instance is installed on every player in initialize and again in
    // resumeRendering, and it is given this view.
    this.playerEventListener = new PreviewEventListenerImpl(this);
    this.initView(context, attrs);
  }

  public PreviewEventListenerV2 playerEventListener;

  public final void initView(Context context, AttributeSet attrs) {
    // Clears earlier children so that a repeated call does not stack a second copy of the layout.
    this.removeAllViews();
    AlbumSdkInner.INSTANCE.getExternalPlayer().init();
    // Inflated with attachToRoot true, so the layout's views become children of this view and the
    // lookups below find them.
    View contentView = LayoutInflater.from(context).inflate(R.layout.ksa_sdk_video_player, this, true);
    this.previewView = (PreviewTextureView)contentView.findViewById(R.id.editor_sdk_player);
    this.coverView = (CompatImageView)contentView.findViewById(R.id.preview_cover_image);
    this.coverParams = (new ImageParams.Builder()).scaleType(1).build();
    this.playerStatusView = (ImageView)contentView.findViewById(R.id.iv_player_status);
    this.coverView.setActualImageScaleType(1);
    this.setStatusIcon(R.drawable.ksa_edit_icon_play_white, iconSize, iconSize);
    this.setupListeners();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // videoInfoView and scheduleHandler are both set in initialize, so a non-null handler means
    // the text view exists. The periodic task restarts only while the debug text is shown.
    if (this.scheduleHandler != null && this.videoInfoView.getVisibility() == VISIBLE) {
      this.scheduleHandler.start();
    }

  }

  @Override
  public void onDetachedFromWindow() {
    // Stops the periodic task before detaching so it does not keep running while the view is
    // off-window.
    if (this.scheduleHandler != null) {
      this.scheduleHandler.stop();
    }

    super.onDetachedFromWindow();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Returning true without calling super keeps every child from seeing the event.
    // gestureDetector exists only after initialize() has run.
    if (this.swipeHandlers.size() == 0) {
      return super.dispatchTouchEvent(ev);
    } else {
      this.gestureDetector.onTouchEvent(ev);
      return true;
    }
  }

  // Keeps the width / height ratio when a ratio has been set
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // A ratio of 0 means no constraint, and the normal RelativeLayout measuring applies.
    if (this.ratio == 0.0F) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
      int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
      int measuredHeight = getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
      int measuredWidth = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
      // 1073741824 is MeasureSpec.EXACTLY. When both sides are exact, both sizes are kept and the
      // ratio is ignored.
      if (specModeHeight == 1073741824 && specModeWidth == 1073741824) {
      } else {
        // Height is fixed, so width follows it. For example, height 1000 at ratio 0.5625 gives
        // 562.5 + 0.5, truncated to 563.
        if (specModeHeight == 1073741824) {
          measuredWidth = (int)((float)measuredHeight * this.ratio + 0.5F);
        } else if (specModeWidth == 1073741824) {
          // Width is fixed, so height follows it. For example, width 1080 at ratio 0.5625 gives
          // 1920.
          measuredHeight = (int)((float)measuredWidth / this.ratio + 0.5F);
        } else {
          // Neither side is fixed, so the side exceeding the ratio shrinks. For example, 1080x1200
          // at 0.5625: 1080 > 675, so width becomes 675 and the box is 675x1200.
          if ((float)measuredWidth > (float)measuredHeight * this.ratio) {
            measuredWidth = (int)((float)measuredHeight * this.ratio + 0.5F);
          } else {
            measuredHeight = (int)((float)measuredWidth / this.ratio + 0.5F);
          }
        }
      }

      // Remeasures with both sizes exact so children lay out inside the final box.
      super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824), MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
    }
  }

  public PreviewPlayer getPlayer() {
    return this.player;
  }

  public boolean isPlaying() {
    return this.player != null && this.player.isPlaying();
  }

  public boolean hasNoPlayer() {
    return this.player == null;
  }

  /**
   * Only the texture view pauses; the player object and its project are untouched.
   */
  public void pauseRendering() {
    Log.d(logTag, "onPause TextureView " + this);
    this.previewView.onPause();
  }

  public void resumeRendering() {
    Log.d(logTag, "onResume TextureView " + this);
    this.previewView.onResume();
    // Re-installs playerEventListener on the current player when the view comes back.
    if (this.player != null) {
      this.player.setPreviewEventListener(this.playerEventListener);
    }

  }

  public void pausePlayback() {
    if (this.player != null && this.player.isPlaying()) {
      Log.d(logTag, "player pause " + this.player);
      this.player.pause();
    }

    // The icon is updated even when no player exists.
    this.updateStatusIcon(false);
  }

  public void startPlayback() {
    Log.d(logTag, "call play " + this);
    if (this.player != null && !this.player.isPlaying()) {
      Log.d(logTag, "player play " + this.player);
      this.player.play();
    }

    this.updateStatusIcon(true);
  }

  public void updateStatusIcon(boolean play) {
    if (this.enablePlayerStatusChanged) {
      // The icon is hidden while playing and shown when paused, but only if
      // enablePlayerStatusChanged is set.
      if (play) {
        this.playerStatusView.setVisibility(GONE);
      } else {
        this.playerStatusView.setVisibility(VISIBLE);
      }

    }
  }

  /**
   * Order matters: the shared-player swap must happen before stopPlayer, which decides release
   * versus detach from ownsPlayer. The thumbnail generator and custom stats provider are cleared
   * afterwards.
   */
  public void releasePlayer() {
    Log.d(logTag, "call release " + this);
    if (this.ownsPlayer && this.sharedPlayer != null) {
      Log.d(logTag, "restore sharing player before release " + this.sharedPlayer);
      this.player = this.sharedPlayer;
      this.sharedPlayer = null;
    }

    this.stopPlayer();
    this.releaseThumbnailGenerator();
    this.customThumbnailStatsProvider = null;
  }

  /**
   * Requires a non-null player. The perf consumer is registered under the key "preview", which
   * stopPerfMonitoring removes by the same key. Each QoS report's JSON is wrapped in a StatPackage
   * and sent to the SDK logger.
   */
  public final void registerPlayerCallbacks() {

    this.player.addPerfConsumer("preview", (statsEntry) -> {
      if (statsEntry == null) {
        Log.e(TAG, "perf entry passed to perfConsumer is null!");
      }

    });
    this.player.startRealtimeQosWithListener((info) -> {
      ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
      statPackage.editorSdkQosStatEvent = new ClientStat.EditorSdkQosStatEvent();
      statPackage.editorSdkQosStatEvent.editorSdkQosInfo = info.getJson();
      AlbumSdkInner.INSTANCE.getLogger().logEvent(statPackage);
    });
  }

  /**
   * Must mirror registerPlayerCallbacks; it runs from stopPlayer for both owned and shared
   * players.
   */
  public final void stopPerfMonitoring() {
    this.player.removePerfConsumer("preview");
    this.player.stopRealtimeQos();
  }


  /**
   * Returns this for chaining. The stored value is also applied to any player initialize creates
   * later.
   */
  public KsAlbumVideoSDKPlayerView setLoop(boolean loop) {
    this.loop = loop;
    if (this.player != null) {
      this.player.setLoop(loop);
    }
    return this;
  }


  /**
   * Stored so that initialize can apply it to a player created later.
   */
  public void setAVSync(boolean avSync) {
    this.avSync = avSync;
    if (this.player != null) {
      this.player.setAVSync(avSync);
    }
  }

  public void setCoverMaskColor(int color) {
    if (this.coverView != null) {
      this.coverView.setBackgroundColor(color);
    }
  }

  /**
   * The old image is cleared first, so an empty path leaves a blank cover. The load uses a copy of
   * coverParams with the current rotation, and nothing loads if the file gives no URI.
   */
  public void setCoverPath(String coverPath) {

    if (this.coverView != null) {
      this.coverView.cleanContent();
      this.coverPath = coverPath;
      if (TextUtils.isEmpty(this.coverPath)) {
        return;
      }
      ImageParams imageParams = (new ImageParams.Builder(coverParams)).rotation(coverRotation).build();
      Uri uri = UriUtils.fromFile(new File(this.coverPath));
      if (uri != null) {
        AlbumImageLoader.loadImage(this.coverView, uri, imageParams);
      }
    }
  }



  public void setUseGLMaskColor(int useMaskColor) {
    this.useGLMaskColor = useMaskColor;
  }


  public void setCoverRotation(int rotation) {
    // Acts only on a real change. It updates the shared coverParams and reloads a non-empty cover
    // so the new rotation shows.
    if (rotation != this.coverRotation) {
      this.coverRotation = rotation;
      if (this.coverParams != null) {
        this.coverParams.setRotation(this.coverRotation);
      }

      if (!TextUtils.isEmpty(this.coverPath)) {
        setCoverPath(coverPath);
      }

    }
  }

  public void setPage(int page) {
    this.page = page;
  }

  public void setCoverVisibility(int visibility) {

    // Reloads the cover before changing visibility, and only when the visibility actually differs.
    if (this.coverView != null && this.coverView.getVisibility() != visibility) {
      setCoverPath(coverPath);
      this.coverView.setVisibility(visibility);
    }
  }

  public void setHideCoverWhenPlay(boolean hideCoverWhenPlay) {
    this.hideCoverWhenPlay = hideCoverWhenPlay;
  }


  /**
   * Must run before playback, thumbnail creation or touch handling, since it creates
   * gestureDetector, player, videoInfoView and scheduleHandler.
   */
  public void initialize(@androidx.annotation.NonNull VideoEditorSession editorSession, PreviewPlayer sharedPlayer) {
    Log.d(logTag, "initialize " + this + ", sharedPlayer " + sharedPlayer);
    this.editorSession = editorSession;
    // The detector's internal messages run on the main looper regardless of the calling thread.
    this.gestureDetector = new GestureDetector(this.getContext(), new GestureListener(), new Handler(Looper.getMainLooper()));
    if (sharedPlayer != null) {
      this.player = sharedPlayer;
      this.ownsPlayer = false;
    } else {
      PreviewPlayerInitParamsBuilder initParams = new PreviewPlayerInitParamsBuilder();
      if (!this.useDefaultLimitation) {
        initParams.setPreviewSizeLimitation(previewSizeLimitation);
      }
      Log.i(logTag, "initialize:  mUseDefaultLimitation=" + this.useDefaultLimitation);
      Context context = this.getContext();
      initParams.setContext(context);
      this.player = this.editorSession.createPreviewPlayer(initParams.build());
      // Applies settings stored by setAVSync and setLoop before this call; a shared player keeps
      // its own settings.
      this.player.setAVSync(this.avSync);
      this.player.setLoop(this.loop);
      this.ownsPlayer = true;
    }

    this.previewView.setPreviewPlayer(this.player);
    this.videoInfoView = (TextView)this.findViewById(R.id.video_info);
    // The debug text is shown only on the test channel; PlayerScheduleTask is what receives this
    // view.
    if (this.shouldShowDebugInfo()) {
      this.videoInfoView.setVisibility(VISIBLE);
    }

    // Only created here, with period 60 and a PlayerScheduleTask; onAttachedToWindow starts it.
    this.scheduleHandler = new ScheduleHandler(Looper.getMainLooper(), 60L, new PlayerScheduleTask(this));
    // A project stored before this call is handed to the new player. It is pushed without saving
    // only if it has track assets.
    if (this.videoProject != null) {
      this.player.mProject = this.videoProject;
      if (!ArrayUtil.isEmpty(this.player.mProject.trackAssets)) {
        Log.d(logTag, "set project in initialize " + this);
        this.sendChange(false);
      }
    }

    this.player.setPreviewEventListener(this.playerEventListener);
    this.registerPlayerCallbacks();
    // Replaced by an empty project once the player owns the real one; getVideoProject then returns
    // player.mProject.
    this.videoProject = new EditorSdk2.VideoEditorProject();
  }

  public final boolean shouldShowDebugInfo() {
    return EditorConfig.isTestChannel();
  }

  public final void setupListeners() {
  }

  /**
   * Joins the player's debug string and the path of the track asset at the current time with a
   * newline; the path is empty when no asset covers that time.
   */
  public static String buildDebugInfo(PreviewPlayer player) {
    EditorSdk2.TrackAsset trackAsset = EditorSdk2Utils.getCurrentTrackAsset(player.mProject, player.getCurrentTime());
    String currentVideoPath = trackAsset != null ? trackAsset.assetPath : "";
    return String.format(Locale.US, "%s\n%s", player.getDebugInfo(), currentVideoPath);
  }

  /**
   * A negative customSeekTime only updates the project, while zero or more also seeks to that
   * time. For example, sendChange passes -1.0, so it never seeks.
   */
  public void sendChangeToPlayer(boolean saveToServer, double customSeekTime) {
    if (this.player != null) {
      Log.d(logTag, "sendChangeToPlayer " + this);

      try {
        this.customDuration = -1.0;
        if (customSeekTime >= 0.0) {
          this.player.updateProjectAndSeek(customSeekTime);
        } else {
          this.player.updateProject();
        }

        // Saving also refreshes an existing thumbnail generator. Two saves of an identical project
        // notify the listener only once, because the second serialization equals lastProjectBytes.
        if (saveToServer) {
          if (this.thumbnailGenerator != null) {
            if (this.getVideoProject() != null) {
              PreviewSizeHelper.updateThumbnailProject(this.thumbnailGenerator, this.getVideoProject());
            }
          }

          byte[] projectBytes = MessageNano.toByteArray(this.getVideoProject());
          if (!Arrays.equals(projectBytes, this.lastProjectBytes)) {
            this.lastProjectBytes = projectBytes;
            if (this.onChangeListener != null) {
              this.onChangeListener.onChange(this.lastProjectBytes);
            }
          }
        }
      } catch (Exception exception) {
        exception.printStackTrace();
        AlbumSdkInner.INSTANCE.getLogger().logCustomEvent("advSdkV2Error", Log.getStackTraceString(exception));
      }

    }
  }

  public final void createThumbnailGenerator(boolean updateProject) {
    // Locks the same monitor as the synchronized stopPlayer. A generator is built only once, and
    // only while a player exists.
    synchronized(this) {
      if (this.thumbnailGenerator == null && this.player != null) {
        double fps = EditorSdk2Utils.getComputedFps(this.getVideoProject());
        // A zero fps is reported to the crash handler with the project's private data, then
        // replaced by 24. That gives an interval of 1/24 ≈ 0.0417 s, while 30 fps would give
        // 0.0333 s.
        if (fps == 0.0D) {
          String msg = "project wrong=" + this.getVideoProject().privateData;
          if (this.getVideoProject().privateData != null) {
            msg = msg + this.getVideoProject().privateData.computedFps;
          }

          Log.e(logTag, msg + " " + this.getVideoProject());
          AlbumSdkInner.INSTANCE.getCrashHandler().onException(new SDKPlayerViewException(msg));
          fps = 24.0D;
        }

        double frameTimeInterval = 1.0D / fps;
        // Throws NullPointerException with this message if initialize() never set the session.
        Preconditions.checkNotNull(this.editorSession, "initialize() should be called first");

        this.thumbnailGenerator = this.editorSession.createThumbnailGenerator(AlbumSdkInner.INSTANCE.getAppContext(), frameTimeInterval, this.getVideoWidth(), this.getVideoHeight(), 10000000);
        this.applyThumbnailSettings(updateProject);
      }

    }
  }

  /**
   * Drains the player's detailed stats with consumeDetailedStats, tags them with the board
   * platform and appends thumbnail stats if available. The list is stored under "preview_stats",
   * and the map is serialized into editorMeta through EditorConfig.getGlobalGson2().a.
   */
  public final ClientStat.EditorSdkPreviewPlayerStats buildPreviewPlayerStats() {
    ClientStat.EditorSdkPreviewPlayerStats playerStat = new ClientStat.EditorSdkPreviewPlayerStats();
    Map<String, Object> statsMap = new HashMap();
    List<Map<String, Object>> previewStats = new ArrayList();
    if (this.player != null) {
      PreviewPlayerDetailedStats detailedStats = this.player.consumeDetailedStats();
      if (detailedStats != null) {
        Map<String, Object> detailStatsMap = detailedStats.serializeToMap();
        EditorSdk2Utils.insertBoardPlatformIntoPreviewStatsMap(detailStatsMap, SystemUtil.getBoardPlatform());
        previewStats.add(detailStatsMap);
      }
    }

    ThumbnailStatsInfo thumbnailStatsInfo = this.buildThumbnailStatsInfo();
    if (thumbnailStatsInfo != null) {
      previewStats.add(thumbnailStatsInfo.serializeToMap());
    }

    statsMap.put("preview_stats", previewStats);
    playerStat.editorMeta = EditorConfig.getGlobalGson2().a(statsMap);
    return playerStat;
  }

  public final ClientStat.StatPackage buildStatPackage() {
    ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
    statPackage.editorSdkStatEvent = new ClientStat.EditorSdkStatEvent();
    statPackage.editorSdkStatEvent.previewPlayerStats = this.buildPreviewPlayerStats();
    statPackage.editorSdkStatEvent.urlPackage = new ClientEvent.UrlPackage();
    statPackage.editorSdkStatEvent.urlPackage.page = this.getPage();
    // A null taskId becomes an empty session id.
    statPackage.editorSdkStatEvent.statsSessionId = TextUtils.emptyIfNull(this.taskId);
    return statPackage;
  }

  public final ClientStat.StatPackage buildErrorStatPackage(EditorSdk2.EditorSdkError error) {
    ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
    statPackage.editorSdkStatEvent = new ClientStat.EditorSdkStatEvent();
    // Holds one entry carrying the SDK error's code and message, alongside the usual player stats.
    statPackage.editorSdkStatEvent.errorStats = new ClientStat.EditorSdkErrorStats[]{new ClientStat.EditorSdkErrorStats()};
    statPackage.editorSdkStatEvent.errorStats[0].errorCode = error.code;
    statPackage.editorSdkStatEvent.errorStats[0].errorMessage = error.message;
    statPackage.editorSdkStatEvent.previewPlayerStats = this.buildPreviewPlayerStats();
    statPackage.editorSdkStatEvent.urlPackage = new ClientEvent.UrlPackage();
    statPackage.editorSdkStatEvent.urlPackage.page = this.getPage();
    statPackage.editorSdkStatEvent.statsSessionId = TextUtils.emptyIfNull(this.taskId);
    return statPackage;
  }

  /**
   * Reports true only when both render and decoder stats are non-empty. It reads getDetailedStats,
   * unlike buildPreviewPlayerStats, which uses consumeDetailedStats.
   */
  public final boolean hasPlayerStats() {
    PreviewPlayer player = this.getPlayer();
    if (player == null) {
      return false;
    } else {
      PreviewPlayerDetailedStats stats = this.getPlayer().getDetailedStats();
      return stats != null && !stats.getRenderStats().isEmpty() && !stats.getDecoderStats().isEmpty();
    }
  }

  public final ThumbnailStatsInfo buildThumbnailStatsInfo() {
    // The view's own generator wins over the custom provider; with neither, no thumbnail stats are
    // added.
    if (this.thumbnailGenerator != null) {
      Log.d(logTag, "buildThumbnailStatsInfo: using mThumbnailGenerator");
      return this.thumbnailGenerator.getThumbnailDetailedStats();
    } else if (this.customThumbnailStatsProvider != null) {
      Log.d(logTag, "buildThumbnailStatsInfo: using mCustomThumbnailStatsProvider");
      return this.customThumbnailStatsProvider.getThumbnailStatsInfo();
    } else {
      return null;
    }
  }

  public static String getLogTag() {
    return logTag;
  }

  public static ClientStat.StatPackage buildErrorStatPackageForView(KsAlbumVideoSDKPlayerView view, EditorSdk2.EditorSdkError editorSdkError) {
    return view.buildErrorStatPackage(editorSdkError);
  }

  public static String getPlayerDebugInfo(PreviewPlayer player) {
    return buildDebugInfo(player);
  }

  /**
   * These static accessors read or write a view's field through a parameter; each setter returns
   * the value it stored.
   */
  public static double getCustomDuration(KsAlbumVideoSDKPlayerView view) {
    return view.customDuration;
  }

  public static double setCustomDuration(KsAlbumVideoSDKPlayerView view, double duration) {
    view.customDuration = duration;
    return view.customDuration;
  }

  public static Map getPreviewEventListeners(KsAlbumVideoSDKPlayerView view) {
    return view.previewEventListeners;
  }

  public static boolean isReady(KsAlbumVideoSDKPlayerView view) {
    return view.ready;
  }

  public static boolean setReady(KsAlbumVideoSDKPlayerView view, boolean ready) {
    view.ready = ready;
    return view.ready;
  }

  public static CountDownLatch getInitLatch(KsAlbumVideoSDKPlayerView view) {
    return view.initLatch;
  }

  public static boolean isVisibilityChanged(KsAlbumVideoSDKPlayerView view) {
    return view.visibilityChanged;
  }

  public static boolean setVisibilityChanged(KsAlbumVideoSDKPlayerView view, boolean changed) {
    view.visibilityChanged = changed;
    return view.visibilityChanged;
  }

  public static boolean isHideCoverWhenPlay(KsAlbumVideoSDKPlayerView view) {
    return view.hideCoverWhenPlay;
  }

  public static boolean isEnableFling(KsAlbumVideoSDKPlayerView view) {
    return view.enableFling;
  }

  public static Map getSwipeHandlers(KsAlbumVideoSDKPlayerView view) {
    return view.swipeHandlers;
  }

  public static EditorSdk2Utils.PreviewSizeLimitation getPreviewSizeLimitation(KsAlbumVideoSDKPlayerView view) {
    return view.previewSizeLimitation;
  }

  /**
   * Never returns null: the player's project wins, otherwise an empty project is created on demand
   * and kept in videoProject.
   */
  public EditorSdk2.VideoEditorProject getVideoProject() {
    if (this.player != null && this.player.mProject != null) {
      return this.player.mProject;
    }
    if (this.videoProject == null) {
      this.videoProject = new EditorSdk2.VideoEditorProject();
    }

    return this.videoProject;
  }

  public double getCurrentTime() {
    return this.player != null ? this.player.getCurrentTime() : 0.0D;
  }

  public double getVideoLength() {
    // Falls back to 1e-5 seconds.
    return this.getVideoProject() != null ? EditorSdk2Utils.getComputedDuration(this.getVideoProject()) : 1.0E-5D;
  }

  public int getVideoWidth() {
    return this.getVideoProject() != null ? PreviewSizeHelper.getProjectOutputWidth(this.getVideoProject()) : 1;
  }

  public int getVideoHeight() {
    return this.getVideoProject() != null ? PreviewSizeHelper.getProjectOutputHeight(this.getVideoProject()) : 1;
  }

  public double getProgressOfOutputVideo() {
    // Playback position divided by customDuration. For example, 3 s into a 12 s custom duration
    // gives 0.25. Without a player, project or positive custom duration it is 0.
    return this.player != null && this.player.mProject != null && !(this.customDuration <= 0.0D) ? this.player.getCurrentRenderPosDetail().getPlaybackPositionSec() / this.customDuration : 0.0D;
  }

  public double getDisplayDuration() {
    // A positive customDuration overrides the project's display duration.
    return this.customDuration > 0.0D ? this.customDuration : (this.getVideoProject() != null ? EditorSdk2Utils.getDisplayDuration(this.getVideoProject()) : 0.0D);
  }

  public ImageView getPlayerStatusView() {
    return this.playerStatusView;
  }

  public Bitmap getFirstFrame() {
    return this.player != null ? this.player.getFirstFrame() : null;
  }

  public CountDownLatch getCountDownLatch() {
    return this.initLatch;
  }

  public CompatImageView getCoverView() {
    return this.coverView;
  }

  public String getCoverPath() {
    return this.coverPath;
  }

  public int getPage() {
    return this.page;
  }

  public void setEnableFling(boolean enableFling) {
    this.enableFling = enableFling;
  }

  public void setEnablePlayerStatusChanged(boolean enable) {
    this.enablePlayerStatusChanged = enable;
  }

  public void setRatio(float ratio) {
    this.ratio = ratio;
  }

  public void setUseDefaultLimitation(boolean defaultLimitation) {
    this.useDefaultLimitation = defaultLimitation;
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    int maskColor = this.useGLMaskColor;
    // The flag is set on every call, even when the visibility does not change.
    this.visibilityChanged = true;
  }

  public void setCustomThumbnailStatsProvider(ThumbnailStatsProvider provider) {
    this.customThumbnailStatsProvider = provider;
  }

  /**
   * Passing -1.0 means update without seeking.
   */
  public void sendChange(boolean saveToServer) {
    this.sendChangeToPlayer(saveToServer, -1.0D);
  }

  /**
   * Saving path: the thumbnail project is refreshed and the ChangeListener is notified if the
   * bytes changed.
   */
  public void sendProjectChange() {
    this.sendChange(true);
  }

  public void setNamedEventListener(String name, PreviewEventListenerV2 previewEventListener) {
    // A null name is ignored entirely.
    if (name != null) {
      if (previewEventListener == null) {
        this.previewEventListeners.remove(name);
      } else {
        this.previewEventListeners.put(name, previewEventListener);
      }
    }

  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }

  public void setOnChangeListener(ChangeListener onChangeListener) {
    this.onChangeListener = onChangeListener;
  }

  public void setStatusIcon(int resId, int width, int height) {
    this.playerStatusView.setImageResource(resId);
    // Inside a RelativeLayout subclass, LayoutParams means RelativeLayout.LayoutParams, so the
    // icon's params must be of that type.
    LayoutParams layoutParams = (LayoutParams)this.playerStatusView.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    this.playerStatusView.setLayoutParams(layoutParams);
  }

  public KsAlbumVideoSDKPlayerView setVideoProject(EditorSdk2.VideoEditorProject videoProject, boolean updateMagicData) {
    // Ignored, returning this, when either the project or the player is null. With
    // updateMagicData, customDuration is reset and updateProjectAndMagicData runs; otherwise
    // sendProjectChange handles the update, saving and notification. Listed exceptions are only
    // printed.
    if (videoProject != null && this.player != null) {
      this.player.mProject = videoProject;
      Log.d(logTag, "set project in setVideoProject.");
      this.videoProject = videoProject;

      try {
        if (updateMagicData) {
          this.customDuration = -1.0D;
          this.player.updateProjectAndMagicData();
        } else {
          this.sendProjectChange();
        }
      } catch (IOException e) {
        e.printStackTrace();
      } catch (EditorSdk2InternalErrorException e) {
        e.printStackTrace();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }

      return this;
    } else {
      return this;
    }
  }

  public PreviewTextureView getPreviewView() {
    return this.previewView;
  }

  public void applyThumbnailSettings(boolean updateProject) {
    // Does nothing until a generator exists.
    if (this.thumbnailGenerator != null) {
      PreviewSizeHelper.setThumbnailProject(this.thumbnailGenerator, this.getVideoProject(), updateProject);
    }

  }

  public ThumbnailGenerator getThumbnailGenerator() {
    // Creates the generator lazily with updateProject true; it is still null if no player exists.
    this.ensureThumbnailGenerator();
    return this.thumbnailGenerator;
  }

  public final void ensureThumbnailGenerator() {
    this.createThumbnailGenerator(true);
  }

  public void releaseThumbnailGenerator() {
    if (this.thumbnailGenerator != null) {
      Log.d(logTag, "call releaseThumbnailGenerator " + this);
      this.thumbnailGenerator.release();
      // Cleared so that the next ensureThumbnailGenerator builds a fresh generator.
      this.thumbnailGenerator = null;
    }

  }

  public EditorSdk2.PreviewPlayerStats getPreviewPlayerStats() {
    return this.player == null ? null : this.player.getPreviewPlayerStats();
  }

  /**
   * Stats are logged first, while the player is still attached. The texture view is then paused
   * and unbound, and the player's project is kept. An owned player is released; a shared one only
   * loses this view's listener and monitoring so its owner can keep using it. player is null
   * afterwards in both cases.
   */
  public synchronized void stopPlayer() {
    Log.d(logTag, "call stop " + this);
    if (this.player != null) {
      Log.d(logTag, "do stop " + this);
      if (this.hasPlayerStats()) {
        ClientStat.StatPackage statPackage = this.buildStatPackage();
        AlbumSdkInner.INSTANCE.getLogger().logEvent(statPackage);
      }

      this.pauseRendering();
      this.previewView.setPreviewPlayer(null);
      this.videoProject = this.player.mProject;
      if (this.ownsPlayer) {
        Log.d(logTag, "release own player " + this.player);
        this.player.setPreviewEventListener(null);
        this.stopPerfMonitoring();
        this.player.release();
      } else {
        Log.d(logTag, "pause shared player " + this.player);
        this.player.setPreviewEventListener(null);
        this.stopPerfMonitoring();
      }

      this.player = null;
    }
  }

  /**
   * Carries the zero-fps diagnostic message to the crash handler.
   */
  public static class SDKPlayerViewException extends Throwable {
    public SDKPlayerViewException(String message) {
      super(message);
    }
  }

  /**
   * Gives empty defaults for most callbacks but forces subclasses to implement onError. A few
   * callbacks forward to static methods in PreviewCallbacks or PreviewPosCallbacks, passing this
   * adapter along.
   */
  public abstract static class PreviewEventAdapter implements PreviewEventListenerV2 {
    public PreviewEventAdapter() {
    }

    @Override
    public void onPlay(PreviewPlayer previewPlayer) {
    }

    @Override
    public void onPause(PreviewPlayer previewPlayer) {
    }

    @Override
    public void onPlaying(PreviewPlayer previewPlayer) {
    }

    @Override
    public void onTimeUpdateWithRenderPosDetail(PreviewPlayer previewPlayer, RenderPosDetail renderPosDetail) {
    }

    @Override
    public void onTimeUpdate(PreviewPlayer previewPlayer, double currentTime) {
    }

    @Override
    public void onSeeking(PreviewPlayer previewPlayer) {
    }

    @Override
    public void onSeeked(PreviewPlayer previewPlayer) {
    }

    @Override
    public void onEnd(PreviewPlayer previewPlayer) {
    }

    @Override
    public void onAnimatedSubAssetsRender(PreviewPlayer previewPlayer, double renderTime, EditorSdk2.AnimatedSubAssetRenderData[] dataArray) {
    }

    @Override
    public void onFrameRender(PreviewPlayer previewPlayer, double renderTime, long[] frameData) {
    }

    @Override
    public abstract void onError(PreviewPlayer previewPlayer);

    @Override
    public void onLoadedData(PreviewPlayer previewPlayer) {
    }

    @Override
    public void onWaiting(PreviewPlayer previewPlayer) {
    }

    @Override
    public void onHasNoFaceWarning(PreviewPlayer previewPlayer) {
      PreviewCallbacks.onPreviewStopped(this, previewPlayer);
    }

    @Override
    public void onMvServiceDidInitialized(PreviewPlayer previewPlayer) {
      PreviewCallbacks.onPreviewEnded(this, previewPlayer);
    }

    @Override
    public void onEndNoFaceWarning(PreviewPlayer previewPlayer) {
      PreviewCallbacks.onPreviewResumed(this, previewPlayer);
    }

    @Override
    public void onSlideShowReady(PreviewPlayer previewPlayer) {
    }

    @Override
    public void onUpdatePCMData(byte[] bytes, double startTime, double duration) {
      // Forwards the PCM bytes with their start time and duration unchanged.
      PreviewPosCallbacks.onRenderFrame(this, bytes, startTime, duration);
    }

    @Override
    public void onPassedData(PreviewPlayer previewPlayer, EditorSdk2.PreviewPassedData previewPassedData) {
      PreviewCallbacks.onPreviewPassed(this, previewPlayer, previewPassedData);
    }

    @Override
    public void onAttached(PreviewPlayer previewPlayer) {
      PreviewCallbacks.onPreviewStarted(this, previewPlayer);
    }

    @Override
    public void onDetached(PreviewPlayer previewPlayer) {
      PreviewCallbacks.onPreviewPaused(this, previewPlayer);
    }
  }

  /**
   * Each default returns false, meaning not consumed; subclasses override only the gestures they
   * handle.
   */
  public static class GestureHandler {
    public GestureHandler() {
    }

    public boolean onTap() {
      return false;
    }

    public boolean onSwipeLeft() {
      return false;
    }

    public boolean onSwipeRight() {
      return false;
    }
  }

  private class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int swipeDistance;
    public final int flingVelocity;

    public GestureListener() {
      // 60dp rounded to pixels; at density 3 that is 180.5, truncated to 180. flingVelocity is in
      // pixels per second, matching GestureDetector.
      this.swipeDistance = (int)(60.0F * KsAlbumVideoSDKPlayerView.this.getContext().getResources().getDisplayMetrics().density + 0.5F);
      this.flingVelocity = 200;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      boolean consumed = false;

      // |= evaluates every handler's onTap, so each handler sees the tap, and the tap counts as
      // consumed if any handler returns true.
      for (Iterator result = swipeHandlers.values().iterator(); result.hasNext(); consumed |= ((GestureHandler)result.next()).onTap()) {
      }

      return consumed;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // No handlers means no fling is consumed, matching dispatchTouchEvent's normal path.
      if (swipeHandlers.size() == 0) {
        return false;
      } else if (e1 != null && e2 != null && isEnableFling(KsAlbumVideoSDKPlayerView.this)) {
        // A fling that moves more vertically than horizontally is ignored.
        if (Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX() - e2.getX())) {
          return false;
        } else if (Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX() - e2.getX())) {
          return false;
        } else {
          boolean consumed;
          Iterator result;
          // Left swipe: start x minus end x must exceed swipeDistance and |velocityX| must exceed
          // 200. At density 3, a fling from x=600 to x=300 at -900 px/s passes both (300 > 180,
          // 900 > 200).
          if (e1.getX() - e2.getX() > (float)this.swipeDistance && Math.abs(velocityX) > (float)this.flingVelocity) {
            consumed = false;

            for (result = swipeHandlers.values().iterator(); result.hasNext(); consumed |= ((GestureHandler)result.next()).onSwipeLeft()) {
            }

            return consumed;
          } else if (e2.getX() - e1.getX() > (float)this.swipeDistance && Math.abs(velocityX) > (float)this.flingVelocity) {
            consumed = false;

            for (result = swipeHandlers.values().iterator(); result.hasNext(); consumed |= ((GestureHandler)result.next()).onSwipeRight()) {
            }

            return consumed;
          } else {
            return false;
          }
        }
      } else {
        return false;
      }
    }
  }

  /**
   * Fallback source for buildThumbnailStatsInfo when this view has no generator of its own;
   * releasePlayer clears it.
   */
  public interface ThumbnailStatsProvider {
    ThumbnailStatsInfo getThumbnailStatsInfo();
  }

  /**
   * Receives the serialized project only when a saving update produces bytes different from the
   * previous report.
   */
  public interface ChangeListener {
    void onChange(byte[] bytes);
  }
}
