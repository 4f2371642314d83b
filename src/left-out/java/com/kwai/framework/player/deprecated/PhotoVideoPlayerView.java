/*
 * Wraps a VideoPlayer in a FrameLayout that stacks a texture surface, poster and blur covers, a
 * mask and a play/pause controller with a seek bar, and forwards VideoPlayer calls to the public
 * `player` field. The constructors read size and controller attributes, inflate the layout and
 * hand touch, seek and periodic-update work to helper objects built around this view. A schedule
 * handler runs while the view is attached and is stopped on pause. Controller visibility is driven
 * by delayed tasks on `handler`, and showing or hiding the controller clears that whole queue.
 * onMeasure fits the view to `ratio` within the max width and height.
 */
package com.kwai.framework.player.deprecated;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.kwai.library.widget.imageview.scale.ScaleHelpView;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.widget.SmartScaleTypeImageView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ScheduleHandler;
import com.velbeno.utility.ViewUtil;

import com.zensarel.hlg.R;
import app.core.framework.player.Styleables;
import app.core.framework.player.legacy.PlayerGestureListener;
import app.core.framework.player.legacy.PlayerScheduleCallback;
import app.core.framework.player.legacy.PlayerTouchListener;
import app.core.framework.player.legacy.SeekBarListener;
import app.core.framework.player.legacy.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class PhotoVideoPlayerView extends FrameLayout implements VideoPlayer {

    public interface PlayControlListener {

        void onTogglePlay();

        /**
         * 暂停播放事件回调
         */
        void onPause();

        /**
         * 恢复播放事件回调
         */
        void onResume();
    }

    public interface PlayerEventListener {

        void onProgress(long progress);
    }

    public static final long doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    public VideoPlayer player; // 播放器
    public SmartScaleTypeImageView posterView; // 封面
    public ScaleHelpView maskView; // Mask Cover
    public ViewGroup controllerView; // 播放控制框
    public ImageView playControlButton; // 播放控制按钮，如播放/暂停
    public SeekBar seekBar; // 进度条
    public TextView currentPositionView; // 当前播放时间
    public TextView durationView; // 总视频时间
    public TextureView textureView; // 视频播放内容
    public ProgressBar progressBar;
    public KwaiImageView blurCover;
    public VideoPlayer.EventListener playerEventListener;
    public TextView videoInfoView;
    /**
     * Width divided by height: onMeasure derives width as height * ratio and height as width /
     * ratio.
     */
    public float ratio = 1.0f;
    /**
     * Integer.MAX_VALUE, also the attribute default, means no limit; onMeasure also skips a limit
     * of 0 or below.
     */
    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;

    public boolean progressEnabled = true;
    public boolean audioEnabled = true;

    public boolean userPaused; // 用户暂停视频播放
    public long startPosition = 0;
    public long lastPosition = -1;
    public PlayControlListener playControlListener; // 点击控件事件的回调接口

    public ScheduleHandler scheduleHandler;

    public boolean paused;
    public boolean blurBgEnabled;

    public final Object lock = new Object();
    public boolean showController;
    /**
     * Main-thread handler for controller auto-hide; showControllerNow and hideController remove
     * all of its callbacks, so anything else posted here would be dropped as well.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public long pendingHideTime = -1;
    /**
     * Set only in initViews when show_controller is true; when false, hideController and
     * toggleController do nothing.
     */
    public boolean controllerAutoHide;
    public boolean controllerVisible = false;
    public boolean looping = true;
    public List<PlayerEventListener> playerEventListeners = new ArrayList<>();


    public PhotoVideoPlayerView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public PhotoVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public PhotoVideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle);
    }

    public final void initViews(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read only for views inflated from XML. Views built in code keep unlimited
        // max sizes and no controller. The TypedArray is recycled once the values are copied.
        if (context != null && attrs != null) {
            TypedArray tArray = context.obtainStyledAttributes(attrs, Styleables.videoplayer, defStyle, 0);

            setMaxWidth(tArray.getDimensionPixelSize(Styleables.videoplayer_maxWidth, Integer.MAX_VALUE));
            setMaxHeight(tArray.getDimensionPixelSize(Styleables.videoplayer_maxHeight, Integer.MAX_VALUE));
            showController = tArray.getBoolean(Styleables.videoplayer_show_controller, false);

            tArray.recycle();
        }

        // Attaches the layout's children directly to this view; every findViewById below depends
        // on this step running first.
        KwaiLayoutInflater.inflate(getContext(), R.layout.custom_video_player, this, true);

        textureView = findViewById(app.resources.ids.ViewIds.texture_view);

        progressBar = findViewById(app.resources.ids.ViewIds.progress);
        // Both bars use a 0–10000 range, which gives steps of one hundredth of a percent.
        progressBar.setMax(10000);

        posterView = (SmartScaleTypeImageView) findViewById(app.resources.ids.ViewIds.poster);

        blurCover = (KwaiImageView) findViewById(app.resources.ids.ViewIds.blur_cover);

        maskView = (ScaleHelpView) findViewById(app.resources.ids.ViewIds.mask);

        controllerView = (ViewGroup) findViewById(app.resources.ids.ViewIds.player_controller);
        playControlButton = (ImageView) findViewById(app.resources.ids.ViewIds.player_control_btn);

        seekBar = (SeekBar) findViewById(app.resources.ids.ViewIds.player_seekbar);
        // setSplitTrack exists only from API 21. Turning it off draws the track as one unbroken
        // line under the thumb.
        if (Build.VERSION.SDK_INT >= 21) {
            seekBar.setSplitTrack(false);
        }
        currentPositionView = (TextView) findViewById(app.resources.ids.ViewIds.player_current_position);
        durationView = (TextView) findViewById(app.resources.ids.ViewIds.player_duration);
        seekBar.setMax(10000);

        videoInfoView =  findViewById(app.resources.ids.ViewIds.video_info);
        videoInfoView.setVisibility(VISIBLE);

        // 构建播放控制条
        if (showController) {
            controllerAutoHide = true;
            showControllerNow();// 控制条先显示，后自动隐藏
            scheduleAutoHide();
        }

        // 控制播放/暂停控制事件
        playControlButton.setOnClickListener(v -> {
            // While playing, a tap shows the controller and cancels any pending hide, so the
            // controller stays up while paused. Otherwise it schedules a hide and resumes. In both
            // cases userPaused is updated before the outside listener is told.
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                // 先显示控制条
                if (controllerAutoHide) {
                    showControllerNow();
                }
                userPaused = true;
                PhotoVideoPlayerView.this.pause();
                if (playControlListener != null) {
                    playControlListener.onPause(); // 回调暂停播放事件
                }
            } else {
                if (controllerAutoHide) {
                    scheduleAutoHide();
                }
                userPaused = false;
                PhotoVideoPlayerView.this.resume();
                if (playControlListener != null) {
                    playControlListener.onResume(); // 回调恢复播放事件
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // Drives periodic player updates through PlayerScheduleCallback. It is started on attach
        // and by resume, and stopped by pause and on detach.
        scheduleHandler = new ScheduleHandler(Looper.getMainLooper(), 60, new PlayerScheduleCallback(this));

        // GestureDetector 使用主线程 Handler 构造
        GestureDetector detector =
            new GestureDetector(getContext(), new PlayerGestureListener(this), new Handler(Looper.getMainLooper()));
        // One listener serves both the poster and the video surface, so taps on either go through
        // the same gesture detector.
        PlayerTouchListener listener = new PlayerTouchListener(PhotoVideoPlayerView.this, detector);
        posterView.setOnTouchListener(listener);
        textureView.setOnTouchListener(listener);
    }

    public void scheduleAutoHide() {
        // Shows the controller for 3 seconds, then hides it over 1000 ms. Nothing is removed here
        // first, so earlier pending hides still run.
        handler.postDelayed(() -> {
            hideController(1000);
        }, 3000);

    }

    public void hideController(long duration) {
        if (!controllerAutoHide) {
            return;
        }
        // Clears every pending task on `handler`, including other scheduled hides, before hiding
        // with the given duration.
        handler.removeCallbacksAndMessages(null);
        ViewUtil.setViewVisibility(controllerView, GONE, duration);
    }

    public void showControllerNow() {
        handler.removeCallbacksAndMessages(null);
        // Stops any running animation before forcing the controller visible, and hides the
        // progress bar so the two are not shown together.
        controllerView.clearAnimation();
        controllerView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    public final void showPosterAndBlur() {
        // 显示海报底图
        if (posterView.getVisibility() != VISIBLE) {
            posterView.setVisibility(View.VISIBLE);
        }
        // 显示模糊底图
        if (blurBgEnabled) {
            if (blurCover.getVisibility() != View.VISIBLE) {
                blurCover.setVisibility(View.VISIBLE);
            }
        }
    }

    public void toggleController() {
        if (!controllerAutoHide) {
            return;
        }
        // A visible controller hides at once (duration 0); a hidden one is shown and then hides
        // itself after the usual delay.
        if (this.controllerView.getVisibility() == VISIBLE) {
            hideController(0);
        } else {
            showControllerNow();
            scheduleAutoHide();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scheduleHandler != null) {
            scheduleHandler.start();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        // The updates are stopped before detaching so they do not keep running for a view that is
        // off screen.
        if (scheduleHandler != null) {
            scheduleHandler.stop();
        }
        super.onDetachedFromWindow();
    }

    // 按宽高比计算尺寸，并受最大宽高限制
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);


        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // If both sides are EXACTLY, the parent's size is kept. Otherwise the free side follows
        // the fixed one, or with no fixed side the larger side is shrunk. Example: height EXACTLY
        // 1000, width AT_MOST 2000 and ratio 0.5625 give width = (int)(562.5 + 0.5) = 563.
        if (heightMode != View.MeasureSpec.EXACTLY || widthMode != View.MeasureSpec.EXACTLY) {
            if (heightMode == View.MeasureSpec.EXACTLY) {
                width = (int) (height * ratio + 0.5f);
            } else if (widthMode == View.MeasureSpec.EXACTLY) {
                height = (int) (width / ratio + 0.5f);
            } else {
                if (width > height * ratio) {
                    width = (int) (height * ratio + 0.5f);
                } else {
                    height = (int) (width / ratio + 0.5f);
                }
            }
        }

        // A limit applies only when it also shrinks the other side, which keeps the ratio.
        // Continuing the example with maxHeight 800: expectWidth = (int)(450 + 0.5) = 450, which
        // is less than 563, so the size becomes 450 x 800.
        if (maxHeight > 0 && maxHeight < height) {
            int expectWidth = (int) ((float) maxHeight * ratio + 0.5f);
            if (expectWidth < width) {
                height = maxHeight;
                width = expectWidth;
            }
        }

        if (maxWidth > 0 && maxWidth < width) {
            int expectHeight = (int) ((float) maxWidth / ratio + 0.5f);
            if (expectHeight < height) {
                width = maxWidth;
                height = expectHeight;
            }
        }

        // The computed size is passed down as EXACTLY specs, so the children are measured to
        // exactly this box.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0L;
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public int getBitrate() {
        return 0;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public ImageView getPosterView() {
        return posterView;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public String getVideoComment() {
        return "";
    }

    @Override
    public float getVideoAvgFps() {
        return player != null ? player.getVideoAvgFps() : 0.00f;
    }


    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return player != null && player.isPrepared();
    }

    @Override
    public void pause() {
        // Stopping the schedule handler here ends periodic updates until resume restarts them.
        paused = true;
        if (player != null) {
            Log.d("PhotoVideoPlayerView", "mVideoPlayer.pause");
            player.pause();
        }
        scheduleHandler.stop();
    }

    @Override
    public void resume() {
        Log.d("PhotoVideoPlayerView", "resume");
        // Only userPaused is cleared here; the paused flag set by pause() is left as it is.
        userPaused = false;
        if (player != null) {
            Log.d("PhotoVideoPlayerView", "mVideoPlayer.resume");
            player.resume();
        }
        scheduleHandler.delayStart();
    }


    @Override
    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
        if (player != null) {
            player.setAudioEnabled(this.audioEnabled);
        }
    }

    @Override
    public void setAwesomeCacheCallback(AwesomeCacheCallback callback) {
        // The callback is not stored, so calling this before `player` is set has no effect.
        if (player != null) {
            player.setAwesomeCacheCallback(callback);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
        // The flag is stored even when there is no player yet, unlike the cache callback.
        this.looping = looping;
    }

    @Override
    public void seekTo(long position, MediaPlayer.OnSeekCompleteListener listener) {
        player.seekTo(position, listener);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setNeedShowBlurBg(boolean needShowBlurBg) {
        this.blurBgEnabled = needShowBlurBg;
        // The poster is forced to FIT_CENTER only when the blur is turned on; turning it off later
        // does not restore the earlier scale type.
        if (this.blurBgEnabled) {
            // 需要模糊底图时显示模式优化为包含显示
            this.posterView.forceScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        }
    }

    public void setOnPlayerEventListener(VideoPlayer.EventListener playerEventListener) {
        this.playerEventListener = playerEventListener;
    }

    public void setPlayControlListener(PlayControlListener playControlListener) {
        this.playControlListener = playControlListener;
    }

    public void setPosterDrawable(Drawable drawable) {
        // Makes the poster, and the blur cover if enabled, visible before setting the image.
        showPosterAndBlur();
        this.posterView.setImageDrawable(drawable);
    }

    public void setProgressEnable(boolean enable) {
        this.progressEnabled = enable;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setScaleCoverEnable(boolean enable) {
        maskView.setScaleEnabled(enable);
    }
}
