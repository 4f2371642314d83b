/*
 * Builds the voice-over recorder's bottom bar in code, binds six presenters to one shared
 * CallerContext, and turns the recording states they publish into recorder calls and listener
 * callbacks. The presenters reach the shared fields by the string names CallerContextAccessor
 * registers, and publish the mutated AudioRecordingState on its subject; onStateChanged maps state
 * 1 to start (opening the file on the first start), 2 and 3 to stop, 4 to destroy and dismiss, and
 * 5 to accept. A true value on the delete subject drops the recorder's last segment.
 */
package com.velbeno.gifshow.v3.editor.audio;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.media.audio.AudioRecorder;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.audio.presenter.AudioRecordButtonPresenter;
import com.velbeno.gifshow.v3.editor.audio.presenter.AudioRecordCancelPresenter;
import com.velbeno.gifshow.v3.editor.audio.presenter.AudioRecordConfirmPresenter;
import com.velbeno.gifshow.v3.editor.audio.presenter.AudioRecordDeletePresenter;
import com.velbeno.gifshow.v3.editor.audio.presenter.AudioRecordTimePresenter;
import com.velbeno.gifshow.v3.editor.audio.presenter.AudioUseOriginSoundPresenter;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.gifshow.widget.SegmentProgressBar;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The voice-over recorder the music panel opens over the edit page: a record button (tap, or hold
 * while speaking), the time left and the recorded segments, delete (select, then drop, the last
 * segment), keep the original sound, cancel and accept. The panel's parts share one recording
 * state; this fragment records the microphone while the state says so, into one file, and hands
 * the accepted file to its listener.
 */
public class AudioRecorderFragment extends DialogFragment {

  /** Told how the recording goes and what the user accepted. */
  public interface OnAudioRecordingListener {
    /** filename: the recorded file, empty when nothing is kept; useOriginSound: keep the video's sound. */
    void onAudioAccepted(String filename, long recordedDuration, boolean useOriginSound);

    /**
     * useOriginSound here is CallerContext.mOriginSoundUsed as set through setUseOriginSound, not
     * the value in the recording state.
     */
    void onAudioRecordingStarted(boolean useOriginSound);

    /**
     * Called only when a state 2 or 3 actually stops a running recording.
     */
    void onAudioRecordingPaused();

    /**
     * Called after the pause on state 3, and again from accept just before onAudioAccepted.
     */
    void onAudioRecordingFinished();

    /**
     * Receives the duration in the shared state at the moment the delete confirmation arrives.
     */
    void onAudioSegmentRemoved(long recordedDuration);

    void onDismiss(DialogInterface dialogInterface);

    /**
     * Called only from accept, and only when a data manager is set.
     */
    void onSavedDataUpdated(AudioDataManager.AudioRecordInfo infoData);
  }

  /** What the recorder's parts share (each under the name its presenters ask for). */
  public class CallerContext implements BindingCallback {
    /**
     * May stay null; accept then saves nothing and reports a duration of 0.
     */
    public AudioDataManager mAudioDataManager;
    /**
     * One instance for the fragment's life; presenters mutate it in place and republish it, so
     * every subscriber sees the same object.
     */
    public final AudioRecordingState mAudioRecordingState = new AudioRecordingState();
    public final PublishSubject<AudioRecordingState> mAudioRecordingStatePublisher =
        PublishSubject.create();
    /**
     * True means the user confirmed deleting the selected segment; false values are ignored by
     * this fragment.
     */
    public final PublishSubject<Boolean> mDeleteButtonClickedPublisher = PublishSubject.create();
    public long mMaxDuration;
    /**
     * Boxed, because the accessors hand them out as Boolean.
     */
    public Boolean mOriginSoundEnabled = false;
    public Boolean mOriginSoundUsed = false;

    @Override
    public Object getObjectByTag(String tag) {
      // Only the "provider" tag yields an accessor, a new one on each call; any other tag gives
      // null.
      return tag.equals("provider") ? new CallerContextAccessor() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
      Map<Class, Object> map = new HashMap<>();
      // The map always holds the CallerContext.class key, mapped to null for tags other than
      // "provider".
      map.put(CallerContext.class, tag.equals("provider") ? new CallerContextAccessor() : null);
      return map;
    }
  }

  /** Puts each CallerContext field under its name. */
  public static final class CallerContextAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object objectFinder) {
      // objectFinder must be a CallerContext; anything else throws ClassCastException.
      final CallerContext context = (CallerContext) objectFinder;
      // The only accessor with a setter, so a presenter can replace the data manager that accept
      // later reads.
      wrapper.putAccessor("AUDIO_DATA_MANAGER", new Accessor<AudioDataManager>() {
        @Override
        public AudioDataManager get() {
          return context.mAudioDataManager;
        }

        @Override
        public void set(AudioDataManager value) {
          context.mAudioDataManager = value;
        }
      });
      wrapper.putAccessor("AUDIO_RECORD_STATE", new Accessor<AudioRecordingState>() {
        @Override
        public AudioRecordingState get() {
          return context.mAudioRecordingState;
        }
      });
      wrapper.putAccessor("AUDIO_RECORD_STATE_CHANGED_EVENT",
          new Accessor<PublishSubject<AudioRecordingState>>() {
            @Override
            public PublishSubject<AudioRecordingState> get() {
              return context.mAudioRecordingStatePublisher;
            }
          });
      wrapper.putAccessor("AUDIO_DELETE_BUTTON_CLICKED_EVENT",
          new Accessor<PublishSubject<Boolean>>() {
            @Override
            public PublishSubject<Boolean> get() {
              return context.mDeleteButtonClickedPublisher;
            }
          });
      // Like the two below, it reads the field at each get, so setter calls made after binding
      // still show through.
      wrapper.putAccessor("AUDIO_RECORD_MAX_DURATION", new Accessor<Long>() {
        @Override
        public Long get() {
          return context.mMaxDuration;
        }
      });
      wrapper.putAccessor("AUDIO_ORIGINAL_SOUND_ENABLE", new Accessor<Boolean>() {
        @Override
        public Boolean get() {
          return context.mOriginSoundEnabled;
        }
      });
      wrapper.putAccessor("AUDIO_USE_ORIGINAL_SOUND", new Accessor<Boolean>() {
        @Override
        public Boolean get() {
          return context.mOriginSoundUsed;
        }
      });
    }
  }

  private final CallerContext mCallerContext = new CallerContext();
  private final CompositeDisposable mDisposables = new CompositeDisposable();
  /**
   * One recorder for the fragment's life; it is destroyed on cancel and again whenever the view is
   * destroyed.
   */
  private final AudioRecorder mRecorder = new AudioRecorder();
  private PresenterV2 mPresenter;
  private OnAudioRecordingListener mListener;
  /**
   * Null until the first start; once set, later starts record into this same file.
   */
  private File mRecordFile;

  /** The longest the recording may be (ms): the length of the work. */
  public void setDuration(int duration) {
    // Widened from int to long; read-only for the presenters.
    mCallerContext.mMaxDuration = duration;
  }

  public void setAudioDataManager(AudioDataManager audioDataManager) {
    mCallerContext.mAudioDataManager = audioDataManager;
  }

  public void setUseOriginSound(boolean useOriginSound) {
    mCallerContext.mOriginSoundUsed = useOriginSound;
  }

  /** Whether the work has a sound of its own to keep under the voice. */
  public void setOriginSoundEnable(boolean originSoundEnable) {
    mCallerContext.mOriginSoundEnabled = originSoundEnable;
  }

  public void setOnAudioRecordingListener(OnAudioRecordingListener listener) {
    mListener = listener;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // getDialog() is null when the fragment is shown embedded rather than as a dialog; then no
    // gravity is set.
    Window window = getDialog() == null ? null : getDialog().getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
    }
    return createView();
  }

  /** The recorder's bar: time and segments above the buttons. */
  private View createView() {
    LinearLayout root = new LinearLayout(getContext());
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.BLACK);
    int padding = CommonUtil.dip2px(12f);
    root.setPadding(padding, padding, padding, padding);

    TextView time = new TextView(getContext());
    time.setId(R.id.record_time_tv);
    time.setTextColor(Color.WHITE);
    time.setGravity(Gravity.CENTER);
    root.addView(time);

    // Full width and 4dp tall, between the time text and the buttons.
    SegmentProgressBar progress = new SegmentProgressBar(getContext());
    progress.setId(R.id.progress);
    root.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        CommonUtil.dip2px(4f)));

    // A 96dp row of five equal cells: cancel, keep original sound, record, delete, accept.
    LinearLayout buttons = new LinearLayout(getContext());
    buttons.setGravity(Gravity.CENTER_VERTICAL);
    root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        CommonUtil.dip2px(96f)));
    buttons.addView(textButton(R.id.cancel_button, android.R.string.cancel), weight());

    LinearLayout useSound = new LinearLayout(getContext());
    useSound.setId(R.id.ll_use_sound);
    useSound.setGravity(Gravity.CENTER);
    ImageView useSoundIcon = new ImageView(getContext());
    useSoundIcon.setId(R.id.ic_use_sound);
    useSoundIcon.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
    useSound.addView(useSoundIcon);
    TextView useSoundText = new TextView(getContext());
    useSoundText.setId(R.id.tv_use_sound);
    useSoundText.setTextColor(Color.WHITE);
    useSoundText.setText(R.string.store_raw_audio);
    useSound.addView(useSoundText);
    buttons.addView(useSound, weight());

    FrameLayout record = new FrameLayout(getContext());
    View recordButton = new View(getContext());
    recordButton.setId(R.id.record_button);
    recordButton.setBackgroundColor(Color.rgb(0xFF, 0x50, 0x00));
    int size = CommonUtil.dip2px(64f);
    record.addView(recordButton, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    ImageView shrink = new ImageView(getContext());
    shrink.setId(R.id.record_shrink_image);
    shrink.setBackgroundColor(Color.rgb(0xC0, 0x30, 0x00));
    // The inner image is three quarters of the 64dp button, 48dp, centred over it.
    record.addView(shrink, new FrameLayout.LayoutParams(size * 3 / 4, size * 3 / 4, Gravity.CENTER));
    buttons.addView(record, weight());

    ImageButton delete = new ImageButton(getContext());
    delete.setId(R.id.delete_button);
    delete.setBackgroundColor(Color.TRANSPARENT);
    buttons.addView(delete, weight());
    buttons.addView(textButton(R.id.accept_button, android.R.string.ok), weight());
    return root;
  }

  private TextView textButton(int id, int text) {
    TextView button = new TextView(getContext());
    button.setId(id);
    button.setText(text);
    button.setTextColor(Color.WHITE);
    button.setGravity(Gravity.CENTER);
    return button;
  }

  /**
   * Width 0 with weight 1 gives each cell an equal share of the row.
   */
  private static LinearLayout.LayoutParams weight() {
    return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mPresenter = new PresenterV2();
    // The time bar counts the segments before the others read the count from the same change.
    mPresenter.add(new AudioRecordTimePresenter());
    mPresenter.add(new AudioRecordButtonPresenter());
    mPresenter.add(new AudioRecordDeletePresenter());
    mPresenter.add(new AudioRecordCancelPresenter());
    mPresenter.add(new AudioUseOriginSoundPresenter());
    mPresenter.add(new AudioRecordConfirmPresenter());
    // Views are created before the context is bound, so presenters can find their views first.
    mPresenter.create(view);
    mPresenter.bind(mCallerContext);
    // Subscribed after binding; a PublishSubject does not replay, so a state published during bind
    // never reaches onStateChanged.
    mDisposables.add(mCallerContext.mAudioRecordingStatePublisher.subscribe(this::onStateChanged));
    mDisposables.add(mCallerContext.mDeleteButtonClickedPublisher.subscribe(confirmed -> {
      // Only a confirmed deletion removes a segment from the recorder.
      if (confirmed) {
        mRecorder.removeSegment();
        if (mListener != null) {
          // Reports the shared state's duration as it stands when the confirmation arrives.
          mListener.onAudioSegmentRemoved(mCallerContext.mAudioRecordingState.mRecordDuration);
        }
      }
    }));
  }

  private void onStateChanged(AudioRecordingState state) {
    switch (state.mRecordingState) {
      case 1:
        // The file is named by the current time in ms in the cache directory and opened once;
        // later starts append segments to it.
        if (mRecordFile == null) {
          mRecordFile = new File(Singleton.get(AppDirManager.class).ensureCacheDir(),
              "audio_record_" + System.currentTimeMillis() + ".wav");
          mRecorder.open(mRecordFile);
        }
        mRecorder.start();
        if (mListener != null) {
          mListener.onAudioRecordingStarted(mCallerContext.mOriginSoundUsed);
        }
        break;
      case 2:
      case 3:
        // Stops when either the state or the recorder says recording; a state 2 sent for selecting
        // or deleting a segment while idle does nothing.
        if (state.mIsRecording || mRecorder.mIsRecording) {
          mRecorder.stop();
          if (mListener != null) {
            mListener.onAudioRecordingPaused();
            // Only 3, the time running out, also reports the recording as finished.
            if (state.mRecordingState == 3) {
              mListener.onAudioRecordingFinished();
            }
          }
        }
        break;
      case 4:
        // Cancel: the recorder is destroyed and the dialog closes without telling the listener
        // anything beyond onDismiss.
        mRecorder.destroy();
        dismissAllowingStateLoss();
        break;
      case 5:
        accept(state);
        break;
      default:
        break;
    }
  }

  /** Keeps the recording: the file, its segments, and tells the listener. */
  private void accept(AudioRecordingState state) {
    // Without an opened file nothing was recorded, so complete is not called and the path stays
    // empty.
    File file = mRecordFile == null ? null : mRecorder.complete();
    AudioDataManager dataManager = mCallerContext.mAudioDataManager;
    String path = file == null ? "" : file.getAbsolutePath();
    long duration = 0;
    if (dataManager != null) {
      // With no new file the manager keeps its existing path and segment count, yet its duration
      // is still read and reported.
      if (file != null) {
        dataManager.setAudioFilePath(path);
        dataManager.setSegmentCount(state.mSegmentCount);
      }
      // The manager's duration times 1000, truncated: 2.5 gives 2500.
      duration = (long) (dataManager.getAudioDuration() * 1000);
      if (mListener != null) {
        mListener.onSavedDataUpdated(dataManager.getAudioRecordInfo());
      }
    }
    if (mListener != null) {
      mListener.onAudioRecordingFinished();
      // The original sound choice comes from the state, as the presenters last set it.
      mListener.onAudioAccepted(path, duration, state.mIsOriginSoundUsed);
    }
    // Allows state loss, so accepting does not throw when the state has already been saved.
    dismissAllowingStateLoss();
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    // Every dismissal, by cancel, accept or the system, reaches the listener.
    super.onDismiss(dialog);
    if (mListener != null) {
      mListener.onDismiss(dialog);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // clear disposes the subscriptions but leaves the composite usable if the view is created
    // again.
    mDisposables.clear();
    if (mPresenter != null) {
      mPresenter.destroy();
    }
    // Releases the recorder whenever the view goes, even after a cancel already destroyed it.
    mRecorder.destroy();
  }
}
