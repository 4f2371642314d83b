/*
 * Drives the tab buttons in the music editor that switch between the main music list, the
 * collected-music list and the voice list. On bind it subscribes to mChangeVoiceInitObservable,
 * builds the tab row from the drafts and experiment flags, and restores the tab kept in
 * MusicEditorState. Every switch stores the new tab in that state, tells the operation listeners,
 * shows exactly one of the three lists and restyles the buttons. Tab values are 0 for music, 1 for
 * collection and 2 for voice. Each emission of the observable rebuilds the row and moves off the
 * voice tab if voice control no longer applies.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.recyclerview.layoutmanager.NpaLinearLayoutManager;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.MultiLanguageUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.music.EditorMusicLogger;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;
import com.velbeno.gifshow.v3.editor.music.manager.CollectionEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView;
import com.velbeno.gifshow.widget.PostRadioGroupWithIndicator;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.prettify.config.PrettifyHolder;
import app.editor.config.EditorPreferences;
import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;
import g.u.s.a.j.toast.ToastHelper;
import lib.ui.widget.kit.list.decoration.HorizontalDividerDecoration;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MusicTabPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

  public static final String TAG = "MusicTabPresenter";

  /**
   * Text size for all three tab buttons when the app language is English; CHINESE_TEXT_SIZE
   * applies to every other language.
   */
  public static final float ENGLISH_TEXT_SIZE = 14f;
  public static final float CHINESE_TEXT_SIZE = 16f;

  /**
   * Each emission re-runs tab setup through showMusicVoiceTab; the emitted value itself is
   * ignored.
   */
  public Observable<Boolean> mChangeVoiceInitObservable;
  public ProxyEditorMusicManager mProxyEditorMusicManager;
  public ListenerRegistry<MusicOperationListener> mMusicOperationListeners;
  public ValueProvider<CollectionEditorMusicListManager> mCollectionEditorMusicManager;
  public MusicEditorState mMusicEditorState;
  public WorkspaceDraft mWorkspaceDraft;
  public MusicV3Fragment mFragment;
  public VoiceDraft mVoiceDraft;
  public MusicDraft mMusicDraft;

  /**
   * Event names passed to EditorMusicLogger when the user moves to the music tab or the voice tab.
   */
  public final String CLICK_MUSIC = "click_music";
  public final String CLICK_EFFECT = "click_voice_change";

  public PostRadioGroupWithIndicator mGroupContainer;

  public RecyclerView mRecyclerView;
  public RecyclerView mVoiceRecyclerView;
  public RecyclerView mCollectionMusicRecyclerView;

  public View mSeekBarContainer;

  public RadioButton mCollectionMusicBtn;
  public RadioButton mMusicBtn;
  public RadioButton mVoiceBtn;
  public View mRadioContainer;
  public ExpandFoldHelperView mExpandFoldHelperView;

  /**
   * False until the first switchRadioBtn in onBind has run, so restoring the saved tab is not
   * logged as a user click. It is cleared again on unbind, so the next bind's restore is skipped
   * too.
   */
  public boolean mInitedTab = false;

  /**
   * Returns a new injector for the tag "injector" and null for any other tag; a null tag throws
   * NullPointerException from equals.
   */
  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new MusicTabPresenterInjector();
    }
    return null;
  }

  /**
   * Always returns a one-entry map keyed by this class; the value is a new injector for "injector"
   * and null for any other tag.
   */
  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objectHashMap = new HashMap<>();
    if (tag.equals("injector")) {
      objectHashMap.put(MusicTabPresenter.class, new MusicTabPresenterInjector());
    } else {
      objectHashMap.put(MusicTabPresenter.class, null);
    }
    return objectHashMap;
  }

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mCollectionMusicRecyclerView = ViewBindUtils.bindWidget(rootView, R.id.collection_music_recycler_view);
    mMusicBtn = ViewBindUtils.bindWidget(rootView, R.id.music_btn);
    mExpandFoldHelperView = ViewBindUtils.bindWidget(rootView, R.id.opview);
    mVoiceBtn = ViewBindUtils.bindWidget(rootView, R.id.voice_btn);
    mVoiceRecyclerView = ViewBindUtils.bindWidget(rootView, R.id.gallery_voice_preview);
    mRadioContainer = ViewBindUtils.bindWidget(rootView, R.id.radio_group);
    mCollectionMusicBtn = ViewBindUtils.bindWidget(rootView, R.id.collection_music_btn);
    mGroupContainer = ViewBindUtils.bindWidget(rootView, R.id.music_tabs_container);
    mRecyclerView = ViewBindUtils.bindWidget(rootView, R.id.gallery_music_preview);
    mSeekBarContainer = ViewBindUtils.bindWidget(rootView, R.id.seek_bar_container);
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onBind() {
    super.onBind();
    // The subscription is added to the auto-dispose list so it ends with the binding, and errors
    // go to DebugUtil.logError.
    addToAutoDisposes(mChangeVoiceInitObservable
        .subscribe(aBoolean -> {
          showMusicVoiceTab();
        }, DebugUtil::logError));

    // Runs before the tab restore so button texts, visibility and the voice list are in place
    // before one button is checked.
    initialize();

    switchRadioBtn(mMusicEditorState.getCurrentTab());
    mInitedTab = true;
    Log.i(TAG, "onBind");
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    mInitedTab = false;
    Log.i(TAG, "onUnbind");
  }

  /**
   * Checked buttons are drawn bold and unchecked ones normal, so a button's weight always matches
   * its checked state.
   */
  private void checkButton(RadioButton btn) {
    btn.setChecked(true);
    btn.setTypeface(null, Typeface.BOLD);
  }

  private void uncheckButton(RadioButton btn) {
    btn.setChecked(false);
    btn.setTypeface(null, Typeface.NORMAL);
  }

  /**
   * adjust tab layout
   *
   * @param show true to narrow the seek bar fill and hide the record controls
   */
  private void adjustTabLayout(boolean show) {
    View recordBtn = mSeekBarContainer.findViewById(R.id.edit_record_btn);
    View recordText = mSeekBarContainer.findViewById(R.id.record_name);
    View divider = mSeekBarContainer.findViewById(R.id.edit_record_divider_line);
    View fillView = mSeekBarContainer.findViewById(R.id.seekbar_fill);

    // The fill view is 5dp wide on the voice tab and 10dp otherwise; dip2px converts these widths
    // to pixels.
    ViewGroup.LayoutParams params = fillView.getLayoutParams();
    params.width = CommonUtil.dip2px(show ? 5.0F : 10.0F);
    fillView.setLayoutParams(params);

    // The record button, its divider and its label are hidden together when show is true and shown
    // together otherwise.
    recordBtn.setVisibility(show ? View.GONE : View.VISIBLE);
    divider.setVisibility(show ? View.GONE : View.VISIBLE);
    recordText.setVisibility(show ? View.GONE : View.VISIBLE);
  }

  private void initialize() {
    // The row appears when voice control exists or the collection experiment is on. Otherwise the
    // header shows the background-music title and the row is hidden.
    if (isShowBottomTabs()) {
      mExpandFoldHelperView.setTitle("");
      mGroupContainer.setVisibility(View.VISIBLE);
      initBottomRadioBars();
    } else {
      mExpandFoldHelperView.setTitle(CommonUtil.string(R.string.music_background));
      mGroupContainer.setVisibility(View.GONE);
    }
  }

  private void initBottomRadioBars() {
    mMusicBtn.setVisibility(View.VISIBLE);
    // Tapping music also sets the proxy manager's active type to 0 before switching; neither of
    // the other tab clicks touches the proxy manager.
    mMusicBtn.setOnClickListener(v -> {
      mProxyEditorMusicManager.setNowMusicManagerType(0);
      switchRadioBtn(0);
    });

    // The collection button needs both the experiment and the prettify config. With only the
    // experiment on, the row still shows, because isShowBottomTabs checks just the experiment, but
    // the collection button is hidden and the music button is labelled as background music.
    if (PostExperimentUtils.showEditMusicCollectionTab()
        && PrettifyHolder.getConfig().isEnabled()) {
      mCollectionMusicBtn.setOnClickListener(v -> {
        mMusicOperationListeners.notifyListeners(MusicOperationListener::clickCollectionMusicTab);
        switchRadioBtn(1);
      });
      mMusicBtn.setText(R.string.edit_music_recommend);
      mCollectionMusicBtn.setVisibility(View.VISIBLE);
    } else {
      mMusicBtn.setText(R.string.music_background);
      mCollectionMusicBtn.setVisibility(View.GONE);
    }

    if (MultiLanguageUtil.isEnglishLanguage()) {
      mMusicBtn.setTextSize(ENGLISH_TEXT_SIZE);
      mVoiceBtn.setTextSize(ENGLISH_TEXT_SIZE);
      mCollectionMusicBtn.setTextSize(ENGLISH_TEXT_SIZE);
    } else {
      mMusicBtn.setTextSize(CHINESE_TEXT_SIZE);
      mVoiceBtn.setTextSize(CHINESE_TEXT_SIZE);
      mCollectionMusicBtn.setTextSize(CHINESE_TEXT_SIZE);
    }

    // Runs on every initialize call, so a fresh layout manager and divider replace the old ones
    // each time.
    if (showVoiceControlTab()) {
      mVoiceBtn.setOnClickListener(v -> switchRadioBtn(2));

      NpaLinearLayoutManager layoutManager = new NpaLinearLayoutManager(
          getContext(),
          LinearLayoutManager.HORIZONTAL,
          false);

      HorizontalDividerDecoration decoration = new HorizontalDividerDecoration(
          CommonUtil.drawable(R.drawable.horizontal_edit_music_divider),
          getResources().getDimensionPixelOffset(R.dimen.dimen_12dp),
          getResources().getDimensionPixelOffset(R.dimen.dimen_18dp),
          getResources().getDimensionPixelOffset(R.dimen.dimen_18dp));

      // Removes the decoration at index 0 before adding the new one so repeated initialize calls
      // do not stack dividers; only one decoration is removed per call.
      if (mVoiceRecyclerView.getItemDecorationCount() != 0) {
        mVoiceRecyclerView.removeItemDecorationAt(0);
      }
      mVoiceRecyclerView.addItemDecoration(decoration);
      mVoiceRecyclerView.setLayoutManager(layoutManager);
      mVoiceBtn.setVisibility(View.VISIBLE);
      mVoiceRecyclerView.setVisibility(View.VISIBLE);

      // For a shimmer workspace only the voice button is hidden; the voice list keeps the
      // visibility set above until switchRadioBtn decides which list to show.
      if (EditUtils.isShimmer(mWorkspaceDraft)) {
        mVoiceBtn.setVisibility(View.GONE);
      }
    } else {
      mVoiceBtn.setVisibility(View.GONE);
      mVoiceRecyclerView.setVisibility(View.GONE);
    }

    // Waits for a layout pass so the indicator is placed against measured button positions.
    mGroupContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removing itself first makes the listener fire only once per initialize call.
        mGroupContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mGroupContainer.updateIndicatorPosition();
      }
    });
  }

  private boolean isShowBottomTabs() {
    return showVoiceControlTab()
        || PostExperimentUtils.showEditMusicCollectionTab();
  }

  /**
   * Recomputed on every call from the first workspace message and the music messages, so the
   * answer follows the current state of the drafts.
   */
  private boolean showVoiceControlTab() {
    return DraftUtils.hasVoiceControl(mWorkspaceDraft.getFirstMessage(), mMusicDraft.getMessages());
  }

  /**
   * Called on each emission of mChangeVoiceInitObservable to rebuild the row against the current
   * drafts.
   */
  private void showMusicVoiceTab() {
    initialize();
    int currentTab = mMusicEditorState.getCurrentTab();
    // The voice tab cannot stay selected once voice control is gone, so fall back to music.
    switchRadioBtn(currentTab == 2 && !showVoiceControlTab() ? 0 : currentTab, false);

    // Without voice control, select the first voice item again.
    if (!showVoiceControlTab()
        && (mVoiceRecyclerView != null)
        && mVoiceRecyclerView.getChildCount() > 0) {
      // The click goes through the item view's own listener, so that item's selection logic runs
      // as if the user had tapped it.
      mVoiceRecyclerView.getChildViewHolder(mVoiceRecyclerView.getChildAt(0)).itemView.performClick();
    }
  }

  /**
   * The user-facing switch: it passes true for updateBeat, so the change is logged once the tab
   * has been initialised.
   */
  private void switchRadioBtn(@MusicEditorState.MUSIC_TAB_TYPE int type) {
    switchRadioBtn(type, true);
  }

  /**
   * Values other than 0, 1 and 2 change nothing. For example, switchRadioBtn(2, false) stores 2,
   * notifies the listeners with 2, shows only the voice list, narrows the seek-bar fill and skips
   * logging.
   */
  private void switchRadioBtn(@MusicEditorState.MUSIC_TAB_TYPE int type, boolean updateBeat) {
    if (type == 0) {
      mMusicEditorState.setCurrentTab(0);
      mMusicOperationListeners.notifyListeners(l -> l.switchTab(0));
      ViewUtil.setViewVisibility(mRecyclerView, View.VISIBLE, false);
      ViewUtil.setViewVisibility(mVoiceRecyclerView, View.GONE, false);
      ViewUtil.setViewVisibility(mCollectionMusicRecyclerView, View.GONE, false);
      adjustTabLayout(false);
      checkButton(mMusicBtn);
      uncheckButton(mCollectionMusicBtn);
      uncheckButton(mVoiceBtn);
      // Logs only real user switches: mInitedTab rules out the restore in onBind, and updateBeat
      // rules out the automatic switch from showMusicVoiceTab.
      if (mInitedTab && updateBeat) {
        EditorMusicLogger.logSwitchMusicAndVoice(CLICK_MUSIC, true);
      }
    } else if (type == 2) {
      mMusicEditorState.setCurrentTab(2);
      mMusicOperationListeners.notifyListeners(l -> l.switchTab(2));
      ViewUtil.setViewVisibility(mRecyclerView, View.GONE, false);
      ViewUtil.setViewVisibility(mVoiceRecyclerView, View.VISIBLE, false);
      ViewUtil.setViewVisibility(mCollectionMusicRecyclerView, View.GONE, false);
      adjustTabLayout(true);
      checkButton(mVoiceBtn);
      uncheckButton(mMusicBtn);
      uncheckButton(mCollectionMusicBtn);

      // The explanation toast shows only while the preference flag is set, then clears it, so it
      // appears once until the flag is set again.
      if (EditorPreferences.isEditMusicVoiceChange()) {
        ToastHelper.show(getResources().getString(R.string.edit_music_voice_change_explain));
        EditorPreferences.setEditMusicVoiceChange(false);
      }

      if (mInitedTab && updateBeat) {
        EditorMusicLogger.logSwitchMusicAndVoice(CLICK_EFFECT, false);
      }
    } else if (type == 1) {
      // The collection branch does no logging and shows no toast, unlike the music and voice
      // branches.
      mMusicEditorState.setCurrentTab(1);
      mMusicOperationListeners.notifyListeners(l -> l.switchTab(1));
      ViewUtil.setViewVisibility(mRecyclerView, View.GONE, false);
      ViewUtil.setViewVisibility(mVoiceRecyclerView, View.GONE, false);
      ViewUtil.setViewVisibility(mCollectionMusicRecyclerView, View.VISIBLE, false);
      adjustTabLayout(false);
      checkButton(mCollectionMusicBtn);
      uncheckButton(mMusicBtn);
      uncheckButton(mVoiceBtn);
    }
  }
}
