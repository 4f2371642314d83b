/*
 * A screen that joins two videos into one side-by-side clip before editing. Each input is a file
 * path, or the ARG_BUFFER marker for a buffer named in the intent; a single input is paired with
 * itself. onCreate checks the child lock and the input, binds the views and sets up the audio
 * toggles in initAudio. It then starts JointLoader, which decodes both inputs, mixes their audio,
 * and builds the JointBuffer that the swap, reverse, match and audio controls act on. PhotoWriter
 * flushes that buffer to its cache file and opens the edit page. Most actions return early while
 * mJointBuffer is null.
 */
package com.velbeno.gifshow.camera.record.joint;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.activity.BasePostActivity;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.core.DecoratorBuffer;
import com.velbeno.gifshow.core.JointBuffer;
import com.velbeno.gifshow.log.ForegroundTimeCalculator;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.VideoProduceTime;
import com.velbeno.gifshow.media.MediaDecoder;
import com.velbeno.gifshow.media.audio.SoundBuilder;
import com.velbeno.gifshow.media.buffer.VideoBuffer;
import com.velbeno.gifshow.media.buffer.VideoBufferUtils;
import com.velbeno.gifshow.media.builder.MP4Builder;
import com.velbeno.gifshow.media.builder.OnBuildListener;
import com.velbeno.gifshow.media.player.AudioPlayerImpl;
import com.velbeno.gifshow.media.player.BufferPlayerView;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.plugin.impl.childlock.ChildLockUtil;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.recycler.decorations.EmptyFooterItemDecoration;
import com.velbeno.gifshow.recycler.decorations.StartSpaceItemDecoration;
import com.velbeno.gifshow.recycler.snap.StartSnapHelper;
import com.velbeno.gifshow.util.GSConfig;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.util.ProgressDialogAsyncTask;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.resources.view.binding.CaptureListener;
import common.utility.app.context.AppContextHolder;
import app.cache.dir.AppDirManager;
import theme.daynight.DayNightViews;
import g.u.s.a.j.toast.ToastHelper;

import java.io.File;

public class JointActivity extends BasePostActivity implements CompoundButton.OnCheckedChangeListener, CaptureListener {
    /**
     * Delay that rewindVideo waits before rewinding, so a burst of frame inserts or removes within
     * 1.2 s ends in a single rewind.
     */
    public static final int REWIND_VIDEO_DELAY = 1200;
    /**
     * The default target size pairs GSConfig's video height with its video width; doInBackground
     * uses the opposite order only when both inputs are wider than tall.
     */
    public static final int PREFER_WIDTH = GSConfig.getVideoHeight(true);
    public static final int PREFER_HEIGHT = GSConfig.getVideoWidth(true);
    /**
     * Request code for the edit page started in PhotoWriter.onPostExecute.
     */
    public static final int REQ_ENCODING = 0x10;

    /**
     * ARG_BUFFER is both the intent key for a buffer path and the marker value in the PHOTOS array
     * meaning "use that buffer"; ARG_AUDIO and ARG_DELAY give that buffer's audio source and frame
     * delay.
     */
    public static final String ARG_BUFFER = "BUFFER";
    public static final String ARG_AUDIO = "AUDIO";
    public static final String ARG_DELAY = "DELAY";

    public ToggleButton mRightAudioButton, mLeftAudioButton;
    public RecyclerView mLeftVideoFramesRecyclerView, mRightVideoFramesRecyclerView;

    public BufferPlayerView mPlayerView;
    public Button mSwapButton, mMatchButton, mReverseLeftButton, mReverseRightButton;
    public JointBuffer mJointBuffer;
    public ForegroundTimeCalculator mForegroundTimeCalculator;
    /**
     * Audio sources of the first and second inputs as loaded; they do not follow swaps, so
     * getAudioFile and onAudioUpdate map them to screen sides through isSwaped.
     */
    public String mLeftAudio, mRightAudio;
    /**
     * Output path for the mix of both audio sources; set only when both have more than 1000 ms of
     * audio, and cleared by JointLoader.onPostExecute if no file was produced.
     */
    public String mJointAudio;
    public AudioPlayerImpl mAudioPlayer;
    public KwaiActionBar mActionBar;
    /**
     * Frame delay handed to the player and the edit page; it starts at the config default and is
     * replaced by the loader's value when that is positive.
     */
    public int mDelay = GSConfig.getDelay();
    /**
     * Last posted rewind task, kept so rewindVideo can cancel it before posting a new one.
     */
    public Runnable mRewindVideoRunnable;
    /**
     * Running loader, or null once it has finished or been cancelled; onDestroy cancels it.
     */
    public JointLoader mJointLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake while the preview loops.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // With publishing blocked by the child lock, the page leaves before any view is bound or
        // loader started.
        if (!ChildLockUtil.getPublishEnableWithChildLock()) {
            ToastHelper.showToast(R.string.child_lock_unavailable);
            finish();
            return;
        }
        mForegroundTimeCalculator = new ForegroundTimeCalculator();
        // Paths of the videos to join, where an entry may be the ARG_BUFFER marker.
        String[] videos = this.getIntent().getStringArrayExtra("PHOTOS");
        if (videos == null || videos.length == 0) {
            ToastHelper.showToast(R.string.n_photos_required, 2);
            this.finish();
            return;
        } else if (videos.length == 1) {
            // One input is paired with itself; doInBackground then sees equal params[0] and
            // params[1] and reverses the right half, so the clip plays beside its own reverse.
            videos = new String[]{videos[0], videos[0]};
        }

        setContentView(R.layout.joint);
        this.doBindView(this.getWindow().getDecorView());
        // Close icon on the left, "next" on the right; doBindView routes their clicks to
        // finishActivity and jointVideo.
        mActionBar.setLeftResource(DayNightViews.tintDrawable(this, R.drawable.ic_universal_icon_close_dark_l_normal,
                R.color.color_222222_50_selector), true);
        mActionBar.setRightResource(R.string.next);
        mActionBar.setTitle(R.string.joint);

        // The block runs once and tints the four bottom-action icons with the shared selector.
        do {
            Drawable drawable = DayNightViews.tintDrawable(this, R.drawable.joint_btn_match_normal, R.color.joint_bottom_action_selector);
            mMatchButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            drawable = DayNightViews.tintDrawable(this, R.drawable.joint_btn_exchange_normal, R.color.joint_bottom_action_selector);
            mSwapButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            drawable = DayNightViews.tintDrawable(this, R.drawable.joint_btn_left_reverse_normal, R.color.joint_bottom_action_selector);
            mReverseLeftButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            drawable = DayNightViews.tintDrawable(this, R.drawable.joint_btn_right_reverse_normal, R.color.joint_bottom_action_selector);
            mReverseRightButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } while (false);

        // Must run before the loader starts, because it fills mLeftAudio, mRightAudio and
        // mJointAudio, which are passed to the loader as params[2] to params[4].
        this.initAudio(videos);

        mJointLoader = new JointLoader(getIntent());
        // Parameter order: the two videos, the two audio sources, then the mix output path, which
        // is null unless both sides have audio.
        mJointLoader.execute(videos[0], videos[1], mLeftAudio, mRightAudio, mJointAudio);
    }

    /**
     * A buffer entry takes its audio from the ARG_AUDIO extra, and a file entry uses its own path.
     * A side's toggle is shown and checked only when its source has more than 1000 ms of audio.
     * The listeners are attached after setChecked, so this first state does not run onAudioUpdate
     * before the player exists.
     */
    private void initAudio(String[] videos) {
        mLeftAudio = ARG_BUFFER.equals(videos[0]) ? this.getIntent().getStringExtra(ARG_AUDIO) : videos[0];
        mRightAudio = ARG_BUFFER.equals(videos[1]) ? this.getIntent().getStringExtra(ARG_AUDIO) : videos[1];

        boolean leftAudio = MediaUtility.getAudioDuration(mLeftAudio) > 1000;
        mLeftAudioButton.setChecked(leftAudio);
        mLeftAudioButton.setVisibility(leftAudio ? View.VISIBLE : View.INVISIBLE);
        boolean rightAudio = MediaUtility.getAudioDuration(mRightAudio) > 1000;
        mRightAudioButton.setChecked(rightAudio);
        mRightAudioButton.setVisibility(rightAudio ? View.VISIBLE : View.INVISIBLE);
        mLeftAudioButton.setOnCheckedChangeListener(this);
        mRightAudioButton.setOnCheckedChangeListener(this);

        // Example: left 5000 ms and right 500 ms leaves only the left toggle visible and
        // mJointAudio null, so getAudioFile later returns the left source alone.
        if (leftAudio && rightAudio) {
            mJointAudio = new File(Singleton.get(AppDirManager.class).getFilesDir(),
                    "joint-a-" + Utils.random() + ".mp4").getAbsolutePath();
        }
    }

    /**
     * Looks up the fields by id and routes the six button clicks. It must run after setContentView
     * and before anything reads these fields.
     */
    public void doBindView(View view) {
        mLeftVideoFramesRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(view, R.id.left_gallery);

        mMatchButton = (Button) ViewBindUtils.bindWidget(view, R.id.match_button);
        mSwapButton = (Button) ViewBindUtils.bindWidget(view, R.id.swap_button);
        mReverseLeftButton = (Button) ViewBindUtils.bindWidget(view, R.id.reverse_left);
        mReverseRightButton = (Button) ViewBindUtils.bindWidget(view, R.id.reverse_right);

        mLeftAudioButton = (ToggleButton) ViewBindUtils.bindWidget(view, R.id.left_audio_button);
        mPlayerView = (BufferPlayerView) ViewBindUtils.bindWidget(view, R.id.player);
        mRightAudioButton = (ToggleButton) ViewBindUtils.bindWidget(view, R.id.right_audio_button);

        mRightVideoFramesRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(view, R.id.right_gallery);

        mActionBar = (KwaiActionBar) ViewBindUtils.bindWidget(view, R.id.title_root);

        ViewBindUtils.bindClickListener(view, v -> swapVideo(), R.id.swap_button);
        ViewBindUtils.bindClickListener(view, v -> reverseLeftVideo(), R.id.reverse_left);
        ViewBindUtils.bindClickListener(view, v -> matchVideo(), R.id.match_button);
        ViewBindUtils.bindClickListener(view, v -> reverseRightVideo(), R.id.reverse_right);
        ViewBindUtils.bindClickListener(view, v -> finishActivity(), R.id.left_btn);
        ViewBindUtils.bindClickListener(view, v -> jointVideo(), R.id.right_btn);
    }

    /**
     * The buffer is released right away instead of in onDestroy, where releaseJointBuffer then
     * finds null.
     */
    public void finishActivity() {
        this.finish();
        releaseJointBuffer();
    }

    /**
     * Chooses the audio for the edit page. With both toggles checked and a mix path present, it
     * returns the mix. Otherwise it returns the source under the checked toggle, mapped through
     * the swap state, with the left toggle winning when both are checked. Example: swapped, only
     * the left toggle checked, means the left side shows the second input, so mRightAudio is
     * returned. With neither checked it returns null.
     */
    public String getAudioFile() {
        final boolean leftAudio = mLeftAudioButton.isChecked();
        final boolean rightAudio = mRightAudioButton.isChecked();
        if (leftAudio && rightAudio && mJointAudio != null) {
            return mJointAudio;
        }
        // Before the buffer loads, both toggles are reset to checked and no audio is given; a
        // toggle whose state actually changes fires onCheckedChanged and so onAudioUpdate.
        if (mJointBuffer == null) {
            mLeftAudioButton.setChecked(true);
            mRightAudioButton.setChecked(true);
            return null;
        }
        final boolean swap = mJointBuffer.isSwaped();
        if (leftAudio) {
            return swap ? mRightAudio : mLeftAudio;
        } else if (rightAudio) {
            return swap ? mLeftAudio : mRightAudio;
        }
        return null;
    }

    public void jointVideo() {
        // Each click starts a new writer task; its dialog is the only guard against repeated taps.
        new PhotoWriter().execute();
    }

    public void matchVideo() {
        // The event is logged even when toggleMatch resets the selection because no buffer has
        // loaded.
        mMatchButton.setSelected(!mMatchButton.isSelected());
        this.toggleMatch(mMatchButton.isSelected());
        Logger.onEvent(getUrl(), "match");
    }

    /**
     * Match mode disables both reverse buttons and fades the frame strips in; leaving it fades
     * them out and hides them.
     */
    private void toggleMatch(boolean match) {
        if (match && mJointBuffer == null) {
            mMatchButton.setSelected(false);
            return;
        }
        this.findViewById(R.id.reverse_left).setEnabled(!match);
        this.findViewById(R.id.reverse_right).setEnabled(!match);

        mLeftVideoFramesRecyclerView.setVisibility(match ? View.VISIBLE : View.INVISIBLE);
        mRightVideoFramesRecyclerView.setVisibility(match ? View.VISIBLE : View.INVISIBLE);
        if (match) {
            Animation a = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            mLeftVideoFramesRecyclerView.startAnimation(a);
            mRightVideoFramesRecyclerView.startAnimation(a);
        } else {
            Animation a = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            mLeftVideoFramesRecyclerView.startAnimation(a);
            mRightVideoFramesRecyclerView.startAnimation(a);
        }

        // Adapters are normally installed by initVideoFrameRecyclerView; these are created only if
        // a strip has none, and they have no frame update listener.
        if (match && (mLeftVideoFramesRecyclerView.getAdapter() == null
                || mRightVideoFramesRecyclerView.getAdapter() == null)) {
            mLeftVideoFramesRecyclerView.setAdapter(new JointVideoFrameAdapter(mJointBuffer, mJointBuffer.getLeft()));
            mRightVideoFramesRecyclerView.setAdapter(new JointVideoFrameAdapter(mJointBuffer, mJointBuffer.getRight()));
        }
    }

    /**
     * Lazily creates the player with the unswapped sources, then sets each volume to 1 or 0 from
     * its toggle. Playback is paused around the change and resumed only if the view still reports
     * playing.
     */
    public void onAudioUpdate() {
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayerImpl(mLeftAudio, mRightAudio);
        }
        this.mPlayerView.pause();
        float left = mLeftAudioButton.isChecked() ? 1f : 0f;
        float right = mRightAudioButton.isChecked() ? 1f : 0f;
        // After a swap the on-screen left toggle governs the second input's audio. Example:
        // swapped, left checked, right unchecked gives setVolumes(0, 1), so the first input is
        // muted.
        if (mJointBuffer != null && mJointBuffer.isSwaped()) {
            mAudioPlayer.setVolumes(right, left);
        } else {
            mAudioPlayer.setVolumes(left, right);
        }
        if (this.mPlayerView.isPlaying()) {
            this.mPlayerView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes the page; the buffer is then released instead of waiting for
        // onDestroy.
        super.onBackPressed();
        releaseJointBuffer();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (compoundButton == mLeftAudioButton) {
            this.onAudioUpdate();
            if (!checked) {
                Logger.onEvent(getUrl(), "disable", "target", "left");
            }
        } else if (compoundButton == mRightAudioButton) {
            this.onAudioUpdate();
            if (!checked) {
                Logger.onEvent(getUrl(), "disable", "target", "right");
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mJointLoader != null) {
            // Cancelling also leads to the loader's onCancelled, which clears this field and
            // finishes the page.
            mJointLoader.cancel(true);
            mJointLoader = null;
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
        // Kept when the system destroys the page under the edit page, which reads the buffer's
        // cache file.
        if (isFinishing() || isChangingConfigurations()) {
            releaseJointBuffer();
        }
        super.onDestroy();
    }

    /**
     * Moves both strips to the same frame index; a strip with no frame at that index keeps its old
     * selection. When both the new and old indexes are within the layout's item count, it uses the
     * eased scroll and redraws both items; otherwise it redraws the new item and falls back to
     * smoothScrollToPosition. Example: left has 8 frames and right has 5; position 6 moves only
     * the left strip.
     */
    public void onFrameSelected(int position) {
        final JointVideoFrameAdapter leftAdapter = (JointVideoFrameAdapter) mLeftVideoFramesRecyclerView.getAdapter();
        final int fromLeftPosition = leftAdapter.getSelectedPosition();
        final JointVideoFrameAdapter rightAdapter = (JointVideoFrameAdapter) mRightVideoFramesRecyclerView.getAdapter();
        final int fromRightPosition = rightAdapter.getSelectedPosition();
        if (leftAdapter.getItemCount() > position) {
            leftAdapter.setSelectedPosition(position);
            final LinearLayoutManager lm = (LinearLayoutManager) mLeftVideoFramesRecyclerView.getLayoutManager();
            if (lm.getItemCount() > position && lm.getItemCount() > fromLeftPosition) {
                scrollToPosition(mLeftVideoFramesRecyclerView, position);
                leftAdapter.notifyItemChanged(fromLeftPosition);
                leftAdapter.notifyItemChanged(position);
            } else {
                leftAdapter.notifyItemChanged(position);
                mLeftVideoFramesRecyclerView.smoothScrollToPosition(position);
            }
        }
        if (rightAdapter.getItemCount() > position) {
            rightAdapter.setSelectedPosition(position);
            final LinearLayoutManager lm = (LinearLayoutManager) mRightVideoFramesRecyclerView.getLayoutManager();
            if (lm.getItemCount() > position && lm.getItemCount() > fromRightPosition) {
                scrollToPosition(mRightVideoFramesRecyclerView, position);
                rightAdapter.notifyItemChanged(fromRightPosition);
                rightAdapter.notifyItemChanged(position);
            } else {
                rightAdapter.notifyItemChanged(position);
                mRightVideoFramesRecyclerView.smoothScrollToPosition(position);
            }
        }
    }

    @Override
    public void onPause() {
        // Playback stops before the foreground timer pauses. That timer's total becomes the join
        // time recorded in PhotoWriter.
        mPlayerView.pause();
        mForegroundTimeCalculator.onPause();
        mPlayerView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Mirror of onPause: the player's view resumes, then playback, then the foreground timer.
        super.onResume();
        mPlayerView.onResume();
        mPlayerView.resume();
        mForegroundTimeCalculator.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Does nothing until the loader has delivered a buffer; JointLoader.onPostExecute calls
        // play itself.
        play();
    }

    @Override
    public void onStop() {
        // Stops playback; onStart restarts it through play.
        mPlayerView.stop();
        super.onStop();
    }

    /**
     * Loops all frames of the joint buffer with the current delay, using the audio player that
     * onAudioUpdate created.
     */
    public void play() {
        if (mJointBuffer != null) {
            mPlayerView.setVisibility(View.VISIBLE);
            mPlayerView.play(mJointBuffer, mAudioPlayer, mDelay, mJointBuffer.getCount());
        }
    }

    /**
     * Reverses the frame order of the buffer's left half and rewinds so the change shows from the
     * start.
     */
    public void reverseLeftVideo() {
        if (mJointBuffer == null) {
            return;
        }
        mJointBuffer.reverseLeft();
        mPlayerView.rewind();
        Logger.onEvent(getUrl(), "reverse", "target", "left");
    }

    /**
     * Same as reverseLeftVideo for the buffer's right half.
     */
    public void reverseRightVideo() {
        if (mJointBuffer == null) {
            return;
        }
        mJointBuffer.reverseRight();
        mPlayerView.rewind();
        Logger.onEvent(getUrl(), "reverse", "target", "right");
    }

    /**
     * Debounces rewinds: any pending rewind is removed and a new one is posted 1200 ms later, so
     * only the last frame edit in a burst triggers it.
     */
    private void rewindVideo() {
        if (mRewindVideoRunnable != null) {
            mPlayerView.removeCallbacks(mRewindVideoRunnable);
        }
        mPlayerView.postDelayed(mRewindVideoRunnable = new Runnable() {

            @Override
            public void run() {
                mPlayerView.rewind();
            }
        }, REWIND_VIDEO_DELAY);
    }

    /**
     * Clearing the field after release turns later calls into no-ops and makes the many release
     * paths safe to repeat.
     */
    private void releaseJointBuffer() {
        if (mJointBuffer != null) {
            mJointBuffer.release();
            mJointBuffer = null;
        }
    }

    /**
     * Eased horizontal scroll that brings the target frame to the start edge, and does nothing if
     * it is already the first visible item.
     */
    private void scrollToPosition(RecyclerView recyclerView, int targetVHPosition) {
        final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm.findFirstVisibleItemPosition() == targetVHPosition) {
            return;
        }
        int distance;
        // If the target is on screen, the distance is the exact pixel gap between the first
        // child's left edge and the target child's left edge.
        if (targetVHPosition <= lm.findLastVisibleItemPosition() && targetVHPosition >= lm.findFirstVisibleItemPosition()) {
            final View firstChildView = recyclerView.getChildAt(0);
            final View targetChildView = recyclerView.getChildAt(targetVHPosition - lm.findFirstVisibleItemPosition());
            distance = targetChildView.getLeft() - firstChildView.getLeft();
        } else {
            // If the target is off screen, the distance is estimated from the first child's width
            // plus 10dp of spacing. Example: first visible 2, target 7, width 150px and 10dp =
            // 30px gives 5 × 180 = 900px.
            final int itemWidth = ViewUtil.dip2px(
                    AppContextHolder.get().getAppContext(), 10) + recyclerView.getChildAt(0).getMeasuredWidth();
            distance = (targetVHPosition - lm.findFirstVisibleItemPosition()) * itemWidth;
        }
        recyclerView.smoothScrollBy(distance, 0, new Interpolator() {

            @Override
            public float getInterpolation(float t) {
                // Ease-out quintic, (t − 1)^5 + 1: it maps 0 to 0 and 1 to 1, and 0.5 already to
                // about 0.97, so the scroll starts fast and settles slowly.
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        });
    }

    /**
     * Called from JointLoader.onPostExecute once mJointBuffer is set, and builds both strips the
     * same way. Each strip gets a horizontal layout and an adapter over one half of the buffer.
     * Its frame listeners debounce rewinds, and it has a 10dp leading space. A footer of screen
     * width minus the 50dp frame and 10dp leaves room for the last frame to reach the start edge.
     * A StartSnapHelper reports the snapped frame to onFrameSelected.
     */
    private void initVideoFrameRecyclerView() {
        final int vhWidth = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 50);
        mLeftVideoFramesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final JointVideoFrameAdapter leftVideoFrameAdapter = new JointVideoFrameAdapter(mJointBuffer, mJointBuffer.getLeft());
        leftVideoFrameAdapter.setOnFrameUpdateListener(new JointVideoFrameAdapter.OnFrameUpdateListener() {

            @Override
            public void onFrameInsert(int index) {
                rewindVideo();
            }

            @Override
            public void onFrameRemove(int index) {
                rewindVideo();
                // When the removed frame was selected and was the last one, selection moves to the
                // new last frame. Example: 6 frames with 5 selected; removing 5 leaves a count of
                // 5, so 4 is selected.
                if (index == leftVideoFrameAdapter.getSelectedPosition()) {
                    if (index == leftVideoFrameAdapter.getItemCount()) {
                        JointActivity.this.onFrameSelected(index - 1);
                    }
                }
            }
        });
        mLeftVideoFramesRecyclerView.setAdapter(leftVideoFrameAdapter);
        mLeftVideoFramesRecyclerView.addItemDecoration(new StartSpaceItemDecoration(
                ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 10), RecyclerView.HORIZONTAL));
        mLeftVideoFramesRecyclerView.addItemDecoration(new EmptyFooterItemDecoration(ViewUtil.getScreenWidth(
                AppContextHolder.get().getAppContext()) - vhWidth - ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 10),
                RecyclerView.HORIZONTAL));
        final StartSnapHelper leftHelper = new StartSnapHelper();
        leftHelper.setOnSnapListener(new StartSnapHelper.OnSnapListener() {
            @Override
            public void onSnap(int position) {
                onFrameSelected(position);
            }
        });
        leftHelper.attachToRecyclerView(mLeftVideoFramesRecyclerView);

        mRightVideoFramesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final JointVideoFrameAdapter rightVideoFrameAdapter = new JointVideoFrameAdapter(mJointBuffer, mJointBuffer.getRight());
        rightVideoFrameAdapter.setOnFrameUpdateListener(new JointVideoFrameAdapter.OnFrameUpdateListener() {

            @Override
            public void onFrameInsert(int index) {
                rewindVideo();
            }

            @Override
            public void onFrameRemove(int index) {
                rewindVideo();
                // Same last-frame rule as the left strip, applied to the right adapter.
                if (index == rightVideoFrameAdapter.getSelectedPosition()) {
                    if (index == rightVideoFrameAdapter.getItemCount()) {
                        JointActivity.this.onFrameSelected(index - 1);
                    }
                }
            }
        });
        mRightVideoFramesRecyclerView.setAdapter(rightVideoFrameAdapter);
        mRightVideoFramesRecyclerView.addItemDecoration(new StartSpaceItemDecoration(
                ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 10), RecyclerView.HORIZONTAL));
        mRightVideoFramesRecyclerView.addItemDecoration(new EmptyFooterItemDecoration(ViewUtil.getScreenWidth(
                AppContextHolder.get().getAppContext()) - vhWidth - ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 10),
                RecyclerView.HORIZONTAL));
        final StartSnapHelper rightHelper = new StartSnapHelper();
        rightHelper.setOnSnapListener(new StartSnapHelper.OnSnapListener() {
            @Override
            public void onSnap(int position) {
                onFrameSelected(position);
            }
        });
        rightHelper.attachToRecyclerView(mRightVideoFramesRecyclerView);
    }

    /**
     * Swaps the two halves and rewinds, then moves the audio toggles with their videos.
     */
    public void swapVideo() {
        if (mJointBuffer == null) {
            return;
        }
        mJointBuffer.swap();
        mPlayerView.rewind();

        // swap left & right audio selection
        final boolean left = mLeftAudioButton.isChecked();
        final boolean right = mRightAudioButton.isChecked();
        // The toggles are exchanged only when exactly one is on, with listeners detached so the
        // change triggers one onAudioUpdate instead of two. Example: left on and right off becomes
        // left off and right on; with isSwaped now true that gives setVolumes(1, 0), so the same
        // source stays audible.
        if (left ^ right) {
            mLeftAudioButton.setOnCheckedChangeListener(null);
            mRightAudioButton.setOnCheckedChangeListener(null);
            mLeftAudioButton.setChecked(right);
            mRightAudioButton.setChecked(left);
            mLeftAudioButton.setOnCheckedChangeListener(this);
            mRightAudioButton.setOnCheckedChangeListener(this);
            onAudioUpdate();
        }
        Logger.onEvent(getUrl(), "swap");
    }

    /**
     * Runs off the main thread and shows a cancellable progress dialog. Progress moves in thirds
     * of MAX: the first video, the second video, then the audio mix, and finally MAX itself.
     */
    private class JointLoader extends ProgressDialogAsyncTask<String, JointBuffer> {

        /**
         * Progress scale. Example: MAX / 3 is 333, so the second video at half decoded reports 333
         * + 333 × 50 / 100 = 499.
         */
        public static final int MAX = 1000;

        /**
         * Frame delay worked out in doInBackground and read back in onPostExecute on the main
         * thread.
         */
        public int mDelay;
        public final Intent mIntent;

        public JointLoader(Intent i) {
            super(JointActivity.this);
            this.setProgress(0, MAX).setCancelable(true);
            mIntent = i;
        }

        /**
         * Cancelling the load, from the dialog or from onDestroy, ends the page.
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            JointActivity.this.mJointLoader = null;
            JointActivity.this.finish();
        }

        @Override
        public JointBuffer doInBackground(String... params) {
            final int count = 2;
            final DecoratorBuffer[] videoBuffers = new DecoratorBuffer[count];
            // Default delay for each input, used if an input does not replace it.
            final int[] delays = new int[]{100, 100};
            try {
                for (int i = 0; i < videoBuffers.length; ++i) {
                    final String f = params[i];
                    final VideoBuffer vb;
                    if (ARG_BUFFER.equals(f)) {
                        // A buffer entry is opened from the path in the ARG_BUFFER extra, with its
                        // delay from ARG_DELAY or the config default.
                        vb = VideoBufferUtils.openBuffer(mIntent.getStringExtra(ARG_BUFFER));
                        delays[i] = mIntent.getIntExtra(ARG_DELAY, GSConfig.getDelay());
                        videoBuffers[i] = new DecoratorBuffer(vb);
                    } else {
                        final File videoFile = new File(f);
                        final int maxSize = GSConfig.getMaxSize(GSConfig.SizeType.VIDEO);
                        // A file entry is decoded within the configured maximum video size, and
                        // the decoder is closed in finally even when decoding throws.
                        final MediaDecoder md = new MediaDecoder(videoFile, maxSize, 0);
                        try {
                            delays[i] = md.getDelay();
                            final int begin = (MAX / 3) * i;
                            vb = md.toBuffer(new OnBuildListener() {

                                @Override
                                public boolean onProgressChanged(int progress, int max) {
                                    setProgress(begin + (MAX / 3) * progress / max, MAX);
                                    // Returning the cancelled state lets the decoder stop early.
                                    return isCancelled();
                                }
                            });
                            videoBuffers[i] = new DecoratorBuffer(vb);
                        } finally {
                            md.close();
                        }
                    }
                    // After a cancellation the loop stops, and the exception below sends control
                    // to the catch, which closes whatever buffers were opened.
                    if (isCancelled()) {
                        break;
                    }
                }
                if (isCancelled()) {
                    throw new Exception("Cancelled");
                }
                // The smaller delay is used, and values of 20 or less or above 2000 fall back to
                // the config default. Example: 40 and 66 give 40; 10 and 50 give 10, which is
                // replaced.
                mDelay = Math.min(delays[0], delays[1]);
                if (mDelay <= 20 || mDelay > 2000) {
                    mDelay = GSConfig.getDelay();
                }
                // params[4] is non-null only when initAudio created a mix path. Any old file is
                // deleted first, and both sources are mixed at equal volume. A failure is logged
                // and swallowed so the joint still loads, and onPostExecute then drops the missing
                // mix.
                if (params[4] != null) {
                    final String filename = params[4];
                    final File out = new File(filename);
                    out.delete();
                    try {
                        final MP4Builder sb = new SoundBuilder(out, null);
                        sb.setOnActionCallback(new OnBuildListener() {

                            @Override
                            public boolean onProgressChanged(int progress, int max) {
                                setProgress(MAX / 3 * 2 + (MAX / 3) * progress / max, MAX);
                                return isCancelled();
                            }
                        });
                        sb.mix(new File(params[2]), new File(params[3]), 1f, 1f, -1);
                        if (isCancelled()) {
                            sb.cancel();
                        } else {
                            sb.finish();
                        }
                    } catch (Throwable e) {
                        Logger.onError("remixaudio", e);
                    }
                }
                if (isCancelled()) {
                    throw new Exception("Cancelled");
                } else {
                    this.setProgress(MAX, MAX);
                }
                // Example: if both inputs are 1280×720, the default pair is reversed; if only one
                // is landscape, the default is kept.
                int targetWidth = PREFER_WIDTH;
                int targetHeight = PREFER_HEIGHT;
                if (videoBuffers[0].getWidth() > videoBuffers[0].getHeight()
                        && videoBuffers[1].getWidth() > videoBuffers[1].getHeight()) {
                    targetWidth = PREFER_HEIGHT;
                    targetHeight = PREFER_WIDTH;
                }
                final JointBuffer jointBuffer = new JointBuffer(targetWidth, targetHeight, videoBuffers[0], videoBuffers[1]);
                // The same path on both sides means a single input was duplicated, so the right
                // half plays reversed.
                if (params[0] != null && params[0].equals(params[1])) {
                    jointBuffer.reverseRight();
                }
                return jointBuffer;
            } catch (Throwable e) {
                for (final DecoratorBuffer vb : videoBuffers) {
                    if (vb == null) {
                        continue;
                    }
                    vb.close();
                }
                Log.logCrashStackTrace("splitjoint", e);
                return null;
            }
        }

        @Override
        public void onPostExecute(JointBuffer mJointBuffer) {
            super.onPostExecute(mJointBuffer);
            JointActivity.this.mJointLoader = null;
            if (mJointBuffer == null) {
                ToastHelper.showErrorToast(R.string.error_prompt, JointActivity.this.getString(R.string.fail_to_open_photo));
                JointActivity.this.finish();
                return;
            }
            JointActivity.this.mJointBuffer = mJointBuffer;
            // The preview's aspect ratio follows the joint size chosen in doInBackground.
            mPlayerView.setRatio((float) mJointBuffer.getWidth() / mJointBuffer.getHeight());
            JointActivity.this.mPlayerView.requestLayout();
            final File jointAudio = JointActivity.this.mJointAudio == null ? null : new File(
                    JointActivity.this.mJointAudio);
            // Without a mix file, mJointAudio is cleared, so getAudioFile falls back to a single
            // source.
            if (jointAudio != null && jointAudio.exists() == false) {
                jointAudio.delete();
                JointActivity.this.mJointAudio = null;
            }
            // The activity's delay changes only if the loader produced a positive value.
            if (mDelay > 0) {
                JointActivity.this.mDelay = mDelay;
            }
            initVideoFrameRecyclerView();
            // onAudioUpdate runs before play so the audio player exists and its volumes match the
            // toggles when playback starts.
            JointActivity.this.onAudioUpdate();
            JointActivity.this.play();
        }
    }

    /**
     * Pauses the preview and writes the joint buffer to its cache file in the background. It then
     * opens the edit page with that file, the delay, the chosen audio, the join time and the video
     * context.
     */
    private class PhotoWriter extends ProgressDialogAsyncTask<Void, File> {

        public PhotoWriter() {
            super(JointActivity.this);
            this.setMessage(R.string.processing_and_wait).setCancelable(true);
        }

        /**
         * Fetches any file the task produced and deletes it; an exception from get leaves the
         * result null. The preview resumes either way.
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            File result = null;
            try {
                result = this.get();
            } catch (Throwable e) {
            }
            if (result != null) {
                result.delete();
            }
            ToastHelper.showToast(R.string.cancelled);
            JointActivity.this.mPlayerView.resume();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            JointActivity.this.mPlayerView.pause();
        }

        @Override
        public File doInBackground(Void... params) {
            try {
                // A failed flush is logged and returns null, so onPostExecute does not open the
                // edit page.
                JointActivity.this.mJointBuffer.flush(null);
                return JointActivity.this.mJointBuffer.getCacheFile();
            } catch (Exception e) {
                Logger.onError("writejointfile", e);
            }
            return null;
        }

        @Override
        public void onPostExecute(File result) {
            super.onPostExecute(result);
            JointActivity.this.mPlayerView.resume();
            // The buffer may have been released meanwhile, for example by a back press, and the
            // edit page is then not opened.
            if (result == null || JointActivity.this.mJointBuffer == null) {
                return;
            }
            final VideoProduceTime videoProduceTime = new VideoProduceTime();
            // The join time is the total foreground time gathered in onPause and onResume.
            videoProduceTime.mJoinTime = mForegroundTimeCalculator.getTotalForgroundTime();
            String source = IntentUtils.getStringExtra(getIntent(), "SOURCE");
            VideoContext videoContext = null;
            // An optional VideoContext is taken from OnceDataHub and removed there after reading.
            // Otherwise a new one is made; either way it is marked with the buffer's horizontal
            // flag.
            String hubKey = IntentUtils.getStringExtra(getIntent(), "VIDEO_CONTEXT_HUBKEY");
            if (!TextUtils.isEmpty(hubKey)) {
                videoContext = OnceDataHub.getInstance().getData(hubKey, VideoContext.class);
                OnceDataHub.getInstance().removeData(hubKey);
            }
            if (videoContext == null) {
                videoContext = new VideoContext();
            }
            videoContext.setJoint(mJointBuffer.isHorizontal());
            EditPageParam.Builder builder = new EditPageParam.Builder();
            // The source defaults to "joint" when the intent has none.
            builder.setSource(TextUtils.isEmpty(source) ? "joint" : source)
                    .setIntentDataVideos(new String[]{result.getAbsolutePath()})
                    .setDataDelay(mDelay)
                    .setAudioFilePath(JointActivity.this.getAudioFile())
                    .setVideoProduceTime(videoProduceTime)
                    .setVideoContext(videoContext.toString());

            final Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(JointActivity.this, builder.build());

            // The edit page is started for a result with REQ_ENCODING; the buffer's cache file
            // must outlive this page while the edit page uses it.
            JointActivity.this.startActivityForResult(intent, REQ_ENCODING);
        }

    }

    @GifshowActivity.PageModule
    @Override
    public int getPageModule() {
        // Module id reported for this page.
        return 1;
    }

    @Override
    public String getUrl() {
        // Page identifier passed to every Logger.onEvent call in this class.
        return "ks://joint";
    }
}
