/*
 * Shows one button of the music editor list and, on click, opens the music library through the
 * fragment delegate and logs the action. doBindView looks up the cover, name and root views.
 * onBind reads mEditorMusicButtonInfo and both value providers, so they must be injected before it
 * runs. onBind and the click handler switch on the same button info, which keeps each button's
 * style and action matched. getObjectByTag and getObjectsByTag hand out this presenter's injector
 * under the "injector" tag.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import android.view.View;

import com.kwai.library.widget.textview.CharactersFitMarqueeTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.music.EditorMusicLogger;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.EditorMusicButtonInfo;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class EditorMusicButtonItemPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
  public static final String ACTION_CLICK_MY_COLLECT = "CLICK_MY_COLLECT";
  public EditorMusicButtonInfo mEditorMusicButtonInfo;
  public CharactersFitMarqueeTextView mNameView;
  public KwaiImageView mCoverView;
  public View mView;
  public ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegate;
  public ValueProvider<BaseEditorMusicListManager.BaseEditorMusic> mNowSelectedMusicRef;

  public final static String TAG = "EditorMusicButtonItemPresenter";

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mCoverView = (KwaiImageView) ViewBindUtils.bindWidget(rootView, R.id.preview);
    mNameView = (CharactersFitMarqueeTextView) ViewBindUtils.bindWidget(rootView, R.id.name);
    mView = ViewBindUtils.bindWidget(rootView, R.id.root);
  }

  @Override
  public void onBind() {
    super.onBind();
    mNameView.setEnabled(true);
    mNameView.setText(CommonUtil.string(mEditorMusicButtonInfo.mNameResId));
    // Clears whatever content, overlay and foreground an earlier bind left on the cover before the
    // new drawable is set.
    mCoverView.cleanContent();
    mCoverView.setOverlayImage(null);
    mCoverView.setForegroundDrawable(null);
    mCoverView.setImageDrawable(CommonUtil.drawable(mEditorMusicButtonInfo.mDrawableResId));
    // Only the library and collection values set a background. Any other value keeps the
    // background the view already had.
    switch (mEditorMusicButtonInfo) {
      case music_library:
        mCoverView.setBackgroundResource(R.drawable.transparent_round_audio_recorder);
        break;
      case music_collection:
        mCoverView.setBackgroundResource(R.drawable.background_circle_editor_music);
        break;
    }

    // The listener is reinstalled on every bind. The filter's doClick forwards the click to
    // onClickMusicButton.
    mView.setOnClickListener(mDuplicatedClickFilter);
    Log.i(TAG, "onBind mEditorMusicButtonInfo:" + mEditorMusicButtonInfo + ",nowSelectedMusic:" + mNowSelectedMusicRef.get());
  }

  public DuplicatedClickFilter mDuplicatedClickFilter = new DuplicatedClickFilter() {
    @Override
    public void doClick(View view) {
      onClickMusicButton();
    }
  };

  private void onClickMusicButton() {
    // For a value other than the two cases, nothing opens and only the log line below runs.
    switch (mEditorMusicButtonInfo) {
      case music_library:
        mMusicV3FragmentDelegate.get().openMusicLibrary(false, false);
        EditorV3Logger.reportOperateLog(getType(), getSubType(), "online_music");
        // The selected-music provider can return null. In that case null is logged instead of a
        // Music, which avoids dereferencing it.
        EditorMusicLogger.logOnlineMusicIconClick(mNowSelectedMusicRef.get() != null ? mNowSelectedMusicRef.get().getMusic() : null);
        break;
      case music_collection:
        // 跳转到我的收藏
        mMusicV3FragmentDelegate.get().openMusicLibrary(true, true);
        EditorLogger.logPostEditorBtnClick(ACTION_CLICK_MY_COLLECT);
        break;
    }
    // Runs for every button value, including values the switch ignores.
    Log.i(TAG, "onClick mEditorMusicButtonInfo:" + mEditorMusicButtonInfo + ",nowSelectedMusic:" + mNowSelectedMusicRef.get());
  }

  private String getSubType() {
    return "Music";
  }

  /**
   * These fixed type and subtype values go to reportOperateLog. The clip presenter passes the same
   * 3 and "Music" as literals.
   */
  private int getType() {
    return 3;
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Creates a new injector on every call, and any other tag returns null. tag must not be null,
    // because equals is called on it.
    if (tag.equals("injector")) {
      return  new EditorMusicButtonItemPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // Unlike getObjectByTag, this always returns a one-entry map keyed by this class. For other
    // tags, that entry's value is null.
    Map<Class, Object> mfieldMapLocal = new HashMap<>();
    if (tag.equals("injector")) {
      mfieldMapLocal.put(EditorMusicButtonItemPresenter.class, new EditorMusicButtonItemPresenterInjector());
    } else {
      mfieldMapLocal.put(EditorMusicButtonItemPresenter.class, null);
    }
    return mfieldMapLocal;
  }
}
