/*
 * Shows the current background music's name in the music editor, or an empty placeholder when
 * there is none, and cross-fades between those two states. onBind reads the background music from
 * the injected draft and sets the starting alphas without animation. It then sizes the name view
 * and its fading-edge container, renders through initMusicName, and subscribes to music-operation
 * and collection-list events, which onUnbind removes. Music changes go back through initMusicName,
 * which picks showMusicName or showEmptyMusic; both share one ValueAnimator and the
 * mIsAnimatorStart flag, so a fade in either direction can interrupt one in progress. Tab switches
 * and collection-list request results show or hide the whole info container.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.Song;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.CollectionEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.gifshow.v3.widget.FadingEdgeContainer;
import com.velbeno.gifshow.v3.widget.MarqueeTextView;
import com.velbeno.gifshow.widget.EditSpectrumView;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.widget.selector.drawable.RoundRadiusStyles;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;
import common.utility.app.context.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class EditorMusicNamePresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "EditorMusicNamePresenter";

    /**
     * Subtracted from the screen short axis in onBind to give the width of both the name view and
     * its fading-edge container; e.g. if this converts to 525 px and the short axis is 1080 px,
     * both views become 555 px wide.
     */
    public static final int MUSIC_NAME_HORIZONTAL_MARGIN = CommonUtil.dip2px(175f);
    /**
     * Edge fade width handed to the container only when the name view's marquee is enabled.
     */
    public static final int MUSIC_NAME_FADING_EDGE_WIDTH = CommonUtil.dip2px(20f);
    /**
     * Resolved once, when the class loads, from the application context; used as the solid fill of
     * the rounded info-container background while a name is shown.
     */
    public static final int MUSIC_NAME_BACKGROUND_COLOR =
            AppContextHolder.get().getAppContext().getResources().getColor(R.color.color_base_white_05_transparency);
    public TextView mEmptyNameTv;
    public MarqueeTextView mMusicNameTv;
    public View mMusicInfoContainer;
    public View mCurrentMusicTipView;
    public ValueProvider<CollectionEditorMusicListManager> mCollectionEditorMusicManager;
    public EditSpectrumView mSpectrumView;
    public FadingEdgeContainer mFadingEdgeContainer;
    public MusicDraft mMusicDraft;

    public MusicEditorState mMusicEditorState;

    public ListenerRegistry<MusicOperationListener> mMusicOperationListeners;

    /**
     * One animator shared by both fade directions: its value runs 0 to 1, and each direction maps
     * it to alpha as v or 1 - v. Its update and end listeners are removed and re-added before
     * every start.
     */
    public ValueAnimator mAlphaAnimator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * True from the start of a fade until its end callback; lets a request in either direction
     * interrupt a running fade even when the current alphas alone would not start one.
     */
    public boolean mIsAnimatorStart = false;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mMusicNameTv = (MarqueeTextView) ViewBindUtils.bindWidget(rootView, R.id.music_name_tv);
        mMusicInfoContainer = ViewBindUtils.bindWidget(rootView, R.id.music_info_container);
        mCurrentMusicTipView = ViewBindUtils.bindWidget(rootView, R.id.current_music_tip);
        mEmptyNameTv = (TextView) ViewBindUtils.bindWidget(rootView, R.id.music_empty_name_tv);
        mSpectrumView = (EditSpectrumView) ViewBindUtils.bindWidget(rootView, R.id.spectrum);
        mFadingEdgeContainer = (FadingEdgeContainer) ViewBindUtils.bindWidget(rootView, R.id.fading_edge_container);
    }

    @Override
    public Object getObjectByTag(String str) {
        if (str.equals("injector")) return new EditorMusicNamePresenterInjector();
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        Map<Class, Object> hashMap = new HashMap<>();
        if (str.equals("injector")) {
            hashMap.put(EditorMusicNamePresenter.class, new EditorMusicNamePresenterInjector());
            return hashMap;
        }
        hashMap.put(EditorMusicNamePresenter.class, null);
        return hashMap;

    }

    @Override
    public void onBind() {
        super.onBind();
        com.kuaishou.edit.draft.Music draftBackgroundMusic = EditorMusicUtils.getDraftBackgroundMusic(mMusicDraft);
        // Alphas are set directly here. So the first initMusicName call usually finds the name
        // view already at 1 or 0 and skips the fade. The exception is a draft music whose type is
        // not one of the three shown types: alpha is 1 here, so showEmptyMusic fades out at once.
        if (draftBackgroundMusic == null) {
            mFadingEdgeContainer.setAlpha(0f);
            mMusicNameTv.setAlpha(0f);
            mCurrentMusicTipView.setAlpha(0f);
            mEmptyNameTv.setAlpha(1f);
            mSpectrumView.setAlpha(0f);
        } else {
            mMusicNameTv.setAlpha(1f);
            mFadingEdgeContainer.setAlpha(1f);
            mCurrentMusicTipView.setAlpha(1f);
            mEmptyNameTv.setAlpha(0f);
            mSpectrumView.setAlpha(1f);
            mSpectrumView.start();
        }
        // Every view is made visible, so later state checks depend only on alpha.
        mEmptyNameTv.setVisibility(View.VISIBLE);
        mSpectrumView.setVisibility(View.VISIBLE);
        mMusicNameTv.setVisibility(View.VISIBLE);
        mFadingEdgeContainer.setVisibility(View.VISIBLE);
        mCurrentMusicTipView.setVisibility(View.VISIBLE);

        // E.g. a 1080 px short axis minus the margin gives the shared width of the name view and
        // the container.
        int screenWidth = CommonUtil.getScreenShortAxis();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMusicNameTv.getLayoutParams();
        layoutParams.width = screenWidth - MUSIC_NAME_HORIZONTAL_MARGIN;
        mMusicNameTv.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) mFadingEdgeContainer.getLayoutParams();
        containerLayoutParams.width = screenWidth - MUSIC_NAME_HORIZONTAL_MARGIN;
        mFadingEdgeContainer.setLayoutParams(containerLayoutParams);

        initMusicName(draftBackgroundMusic);
        // Removed again in onUnbind; the collection registration is skipped when the provider
        // yields null.
        mMusicOperationListeners.addListener(mMusicOperationListener);
        if (mCollectionEditorMusicManager.get() != null) {
            mCollectionEditorMusicManager.get().addEditorMusicManagerListener(mEditorMusicManagerListener);
        }
        Log.i(TAG, "onBind");

    }


    @Override
    public void onUnbind() {
        super.onUnbind();
        // Cancelling first lets the running fade's end callback snap the alphas to their final
        // values before the listeners detach.
        mSpectrumView.stop();
        mAlphaAnimator.cancel();
        mMusicOperationListeners.removeListener(mMusicOperationListener);
        if (mCollectionEditorMusicManager.get() != null) {
            mCollectionEditorMusicManager.get().removeEditorMusicManagerListener(mEditorMusicManagerListener);
        }
    }

    /**
     * Reacts to music changes and tab switches from the shared registry.
     */
    public MusicOperationListener mMusicOperationListener = new MusicOperationListener() {
        @Override
        public void musicChanged(Music music) {
            // The passed music is ignored; the name is rebuilt from the draft's current background
            // music.
            initMusicName(EditorMusicUtils.getDraftBackgroundMusic(mMusicDraft));
        }

        @Override
        public void switchTab(int position) {
            // Position 1 shows the info container only when the collection list has entries, and
            // registers the collection listener again. Position 2 always hides it; any other
            // position shows it.
            switch (position) {
                case 1:
                    if (mCollectionEditorMusicManager.get() == null) {
                        return;
                    }
                    mCollectionEditorMusicManager.get().addEditorMusicManagerListener(mEditorMusicManagerListener);
                    mMusicInfoContainer.setVisibility(
                            mCollectionEditorMusicManager.get().getEditorMusicListManager().getEditorMusicListCount() > 0 ? View.VISIBLE : View.GONE);
                    break;
                case 2:
                    mMusicInfoContainer.setVisibility(View.GONE);
                    break;
                default:
                    mMusicInfoContainer.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Acts only while the editor state reports tab 1 and the collection provider is non-null.
     */
    public BaseEditorMusicListManager.EditorMusicManagerListener mEditorMusicManagerListener = new BaseEditorMusicListManager.EditorMusicManagerListener() {
        @Override
        public void onMusicRequestComplete(@NonNull MusicsResponse musicsResponse, int lastAddMusicCount) {
            if (mMusicEditorState.getCurrentTab() == 1) {
                if (mCollectionEditorMusicManager.get() == null) {
                    return;
                }
                // On success the container is shown when the list holds entries; an empty result
                // leaves it as it was.
                if (mCollectionEditorMusicManager.get().getEditorMusicListManager().getEditorMusicListCount() > 0) {
                    mMusicInfoContainer.setVisibility(
                            mCollectionEditorMusicManager.get().getEditorMusicListManager().getEditorMusicListCount() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        }

        @Override
        public void onMusicRequestFailed() {
            if (mMusicEditorState.getCurrentTab() == 1) {
                if (mCollectionEditorMusicManager.get() == null) {
                    return;
                }
                // On failure the container is hidden only if the list is empty, so entries already
                // loaded keep it visible.
                if (mCollectionEditorMusicManager.get().getEditorMusicListManager().getEditorMusicListCount() <= 0) {
                    mMusicInfoContainer.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Null music, or any type other than ONLINE, OPERATION or IMPORT, goes to the empty state.
     */
    private void initMusicName(com.kuaishou.edit.draft.Music model) {
        if (model == null) {
            showEmptyMusic();
            return;
        }
        com.kuaishou.edit.draft.Music.Type type = model.getType();

        if (type != com.kuaishou.edit.draft.Music.Type.ONLINE
                && type != com.kuaishou.edit.draft.Music.Type.OPERATION
                && type != com.kuaishou.edit.draft.Music.Type.IMPORT) {
            showEmptyMusic();
            return;
        }
        showMusicName(model);
    }

    /**
     * Takes the song from the parameter that matches the type, but only when the parameter case
     * agrees and a song is set. E.g. type IMPORT with parameter case ONLINE_PARAM gives no song.
     * Returns the title, or null when there is no song or the title is empty.
     */
    private String getMusicName(com.kuaishou.edit.draft.Music music) {
        Song song = null;
        String musicName;
        if (music.getType() == com.kuaishou.edit.draft.Music.Type.IMPORT
                && music.getParameterCase() == com.kuaishou.edit.draft.Music.ParameterCase.IMPORT_PARAM
                && music.getImportParam().hasSong()) {
            song = music.getImportParam().getSong();
        } else if (music.getType() == com.kuaishou.edit.draft.Music.Type.ONLINE
                && music.getParameterCase() == com.kuaishou.edit.draft.Music.ParameterCase.ONLINE_PARAM
                && music.getOnlineParam().hasSong()) {
            song = music.getOnlineParam().getSong();
        } else if (music.getType() == com.kuaishou.edit.draft.Music.Type.OPERATION
                && music.getParameterCase() == com.kuaishou.edit.draft.Music.ParameterCase.OPERATION_PARAM
                && music.getOperationParam().hasSong()) {
            song = music.getOperationParam().getSong();
        }

        if (song != null && !TextUtils.isEmpty(song.getTitle())) {
            musicName = song.getTitle();
        } else {
            return null;
        }
        return musicName;
    }

    /**
     * The background is cleared every time, but the fade runs only when the name is fully shown or
     * a fade is running; otherwise the views are taken to be already empty and are left alone.
     */
    private void showEmptyMusic() {
        mMusicInfoContainer.setBackgroundResource(0);
        if (mMusicNameTv.getVisibility() == View.VISIBLE
                && mMusicNameTv.getAlpha() == 1f
                || mIsAnimatorStart) {
            // Cancelling a fade-in calls its end callback, which snaps the alphas to 1 and clears
            // the flag before the new fade begins.
            mSpectrumView.stop();
            mAlphaAnimator.cancel();
            mAlphaAnimator.removeAllUpdateListeners();
            mAlphaAnimator.removeAllListeners();

            // Forces the fully shown start state, so a fade-out always begins at name alpha 1,
            // even if it interrupts a fade-in halfway.
            mMusicNameTv.setAlpha(1F);
            mFadingEdgeContainer.setAlpha(1F);
            mFadingEdgeContainer.setVisibility(View.VISIBLE);
            mMusicNameTv.setVisibility(View.VISIBLE);
            mCurrentMusicTipView.setAlpha(1F);
            mCurrentMusicTipView.setVisibility(View.VISIBLE);
            mEmptyNameTv.setAlpha(0F);
            mEmptyNameTv.setVisibility(View.VISIBLE);
            mSpectrumView.setAlpha(1F);
            mSpectrumView.setVisibility(View.VISIBLE);

            mAlphaAnimator.setDuration(300);
            mAlphaAnimator.setInterpolator(new LinearInterpolator());
            // E.g. at value 0.4 the name, container, tip and spectrum sit at alpha 0.6 and the
            // empty label at 0.4.
            mAlphaAnimator.addUpdateListener(value -> {
                mMusicNameTv.setAlpha(1f - (float) value.getAnimatedValue());
                mFadingEdgeContainer.setAlpha(1f - (float) value.getAnimatedValue());
                mCurrentMusicTipView.setAlpha(1f - (float) value.getAnimatedValue());
                mSpectrumView.setAlpha(1f - (float) value.getAnimatedValue());
                mEmptyNameTv.setAlpha((float) value.getAnimatedValue());
            });
            mAlphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mMusicNameTv.setAlpha(0F);
                    mFadingEdgeContainer.setAlpha(0F);
                    mCurrentMusicTipView.setAlpha(0F);
                    mEmptyNameTv.setAlpha(1F);
                    mSpectrumView.setAlpha(0F);
                    mIsAnimatorStart = false;
                }
            });
            mAlphaAnimator.start();
            // Set after start(), so it reads true until the end callback runs.
            mIsAnimatorStart = true;
        }
    }

    private void showMusicName(@NonNull com.kuaishou.edit.draft.Music music) {
        // A null name becomes an empty string, so the name view shows blank text rather than the
        // placeholder.
        mMusicNameTv.setText(TextUtils.emptyIfNull(getMusicName(music)));
        mSpectrumView.start();
        // A new rounded background drawable is built on every call, replacing the one cleared by
        // showEmptyMusic.
        mMusicInfoContainer.setBackground(new DrawableCreator.Builder()
                .setSolidColor(MUSIC_NAME_BACKGROUND_COLOR)
                .setCornersStyle(RoundRadiusStyles.R8).build());

        // Edge fading is enabled only while the marquee is active; the value 3 is passed
        // unchanged.
        if (mMusicNameTv.isEnableMarquee()) {
            mFadingEdgeContainer.setFadingEdgeParams(3, MUSIC_NAME_FADING_EDGE_WIDTH);
        } else {
            mFadingEdgeContainer.setFadingEdgeParams(0, 0);
        }

        // Fades in when the name is hidden (GONE or alpha 0) or a fade is running; if the name is
        // already fully shown, only the text and background change.
        if (mMusicNameTv.getVisibility() == View.GONE
                || mMusicNameTv.getAlpha() == 0f
                || mIsAnimatorStart) {
            mAlphaAnimator.cancel();
            mAlphaAnimator.removeAllUpdateListeners();
            mAlphaAnimator.removeAllListeners();

            // Forces the empty start state, so a fade-in always begins at name alpha 0, even if it
            // interrupts a fade-out.
            mMusicNameTv.setAlpha(0F);
            mMusicNameTv.setVisibility(View.VISIBLE);
            mFadingEdgeContainer.setAlpha(0F);
            mCurrentMusicTipView.setAlpha(0F);
            mCurrentMusicTipView.setVisibility(View.VISIBLE);
            mEmptyNameTv.setAlpha(1F);
            mEmptyNameTv.setVisibility(View.VISIBLE);
            mSpectrumView.setAlpha(0F);
            mSpectrumView.setVisibility(View.VISIBLE);

            mAlphaAnimator.setDuration(300);
            mAlphaAnimator.setInterpolator(new LinearInterpolator());
            // Inverse of the fade-out mapping: name, container, spectrum and tip follow v while
            // the empty label follows 1 - v.
            mAlphaAnimator.addUpdateListener(value -> {
                mMusicNameTv.setAlpha((float) value.getAnimatedValue());
                mFadingEdgeContainer.setAlpha((float) value.getAnimatedValue());
                mSpectrumView.setAlpha((float) value.getAnimatedValue());
                mCurrentMusicTipView.setAlpha((float) value.getAnimatedValue());
                mEmptyNameTv.setAlpha(1f - (float) value.getAnimatedValue());
            });
            mAlphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mMusicNameTv.setAlpha(1F);
                    mFadingEdgeContainer.setAlpha(1F);
                    mCurrentMusicTipView.setAlpha(1F);
                    mEmptyNameTv.setAlpha(0F);
                    mSpectrumView.setAlpha(1F);
                    mIsAnimatorStart = false;
                }
            });
            mAlphaAnimator.start();
            mIsAnimatorStart = true;
        }
    }
}
