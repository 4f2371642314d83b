/*
 * Shows a one-time bubble tip about subtitles next to the text editor item. Once bound, it listens
 * for editor layout callbacks and for the music editor's exit animation. A layout callback records
 * the anchor view and the side, then shows the tip only if none of three other guide tips can show
 * and canShowSubtitleTip allows it. The music exit path checks canShowSubtitleTip alone. showTip
 * needs an anchor from an earlier layout callback and a live activity, and a preference flag set
 * when the bubble appears keeps it from showing again.
 */
package com.velbeno.gifshow.v3.editor.text.subtitle;

import android.view.View;
import android.widget.RelativeLayout;

import com.kuaishou.android.model.music.Music;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditBubbleUtils;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorItemListener;
import com.velbeno.gifshow.v3.editor.music.MusicEditorListener;

import app.resources.strings.inject.core.BindingCallback;
import app.editor.widget.EditorItemListenerHelper;
import app.res.util.listener.ListenerRegistry;
import app.popup.view.PopupViewFactory;
import app.popup.view.Bubble;
import app.popup.util.Popup2;
import app.ui.widget.popup.bubble.event.PopupListenerHelper;
import app.preferences.AppPreferences;
import meta.nullness.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubtitleTipsPresenter extends PresenterV2 implements BindingCallback {

    /**
     * Filled by SubtitleTipsPresenterInjector before onBind, like mEditorItemListeners and
     * mWorkspaceDraft.
     */
    public EditorContext mEditorContext;

    public ListenerRegistry<EditorItemListener> mEditorItemListeners;
    /**
     * Starts as an empty map, but the injector replaces it when LISTENERS_MAP is supplied. onBind
     * and onUnbind use whichever map is set at that moment.
     */
    public Map<Class, ListenerRegistry> mListenersMap = new HashMap();

    /**
     * Only the two layout callbacks act here; the other overridden callbacks forward to
     * EditorItemListenerHelper.
     */
    public EditorItemListener mEditorItemListener = new EditorItemListener() {
        @Override
        public void onOperationMusicRequestFinished(Music music) {
            EditorItemListenerHelper.onOperationMusicRequestFinished(this, music);
        }

        @Override
        public void onBottomEditorLayoutScrolled(int i) {
            EditorItemListenerHelper.onBottomEditorLayoutScrolled(this, i);
        }

        @Override
        public void onBottomEditorLayoutPrepared(RelativeLayout.LayoutParams layoutParams, List<EditorManager.EditorItemModel> list) {
            // In the full-screen layout the anchor is the text item in the bottom bar, so
            // mShowLeft is false and the bubble opens above it.
            if (PostExperimentUtils.isFullScreenEditLayout()) {
                mAnchorView = EditBubbleUtils.getNewLayoutBottomAnchorView(layoutParams, EditorManager.EditorItemModel.MODEL_TEXT, list, getContext(), getRootView());
                mShowLeft = false;
                showSubtitleTip();
            }

        }


        @Override
        public void onTopRightEditorLayoutPrepared(RelativeLayout.LayoutParams layoutParams, List<EditorManager.EditorItemModel> list) {
            // Otherwise the anchor is in the top-right bar and the bubble opens to its left. The
            // two callbacks test the same flag in opposite ways, so for a given flag value only
            // one of them sets the anchor.
            if (!PostExperimentUtils.isFullScreenEditLayout()) {
                mAnchorView = EditBubbleUtils.getRightAnchorView(layoutParams, EditorManager.EditorItemModel.MODEL_TEXT, list, getContext(), getRootView());
                mShowLeft = true;
                showSubtitleTip();
            }
        }

        @Override
        public void onWorkspaceLoaded() {
            EditorItemListenerHelper.onWorkspaceLoaded(this);
        }
        private void showSubtitleTip() {
            // Each of the first three checks takes priority over the subtitle tip. If the clip,
            // cover ratio or cover guide tip can show, nothing is shown here. showTip(false) runs
            // only when all three are false and canShowSubtitleTip is true.
            if (!EditBubbleUtils.canShowClipTip(mWorkspaceDraft.getFirstMessage()) && !EditBubbleUtils.canShowVideoCoverRatioTip(mWorkspaceDraft.getFirstMessage(), PostEditorSdkUtil.getProjectComputedRatio(mEditorContext.getVideoEditorProject())) && !EditBubbleUtils.canShowCoverGuideTip(mWorkspaceDraft.getFirstMessage()) && EditBubbleUtils.canShowSubtitleTip(mWorkspaceDraft)) {
                showTip(false);
            }
        }
    };
    /**
     * A value of true places the bubble to the left of the anchor, and false places it above. It
     * is set together with mAnchorView in the layout callbacks.
     */
    public boolean mShowLeft;

    public WorkspaceDraft mWorkspaceDraft;
    /**
     * Null until a layout callback finds the anchor; while it is null, showTip does nothing.
     */
    public View mAnchorView;
    public MusicEditorListener mMusicEditorListener = new MusicEditorListener() {
        @Override
        public void onExitAnimationFinish() {
            // Skips the other-tip checks of showSubtitleTip and passes true, which marks the
            // bubble NOT_AGAINST. It reuses the last anchor and side, so nothing shows if no
            // layout callback ran first.
            if (EditBubbleUtils.canShowSubtitleTip(mWorkspaceDraft)) {
                showTip(true);
            }
        }
    };

    @Override
    public Object getObjectByTag(String str) {
        // Only the tag "injector" yields an injector, with a new instance on each call; any other
        // tag returns null.
        if (str.equals("injector")) {
            return new SubtitleTipsPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        // The map always has exactly one entry, keyed by this class, whose value is either a new
        // injector or null.
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(SubtitleTipsPresenter.class, new SubtitleTipsPresenterInjector());
        } else {
            hashMap.put(SubtitleTipsPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        // mEditorItemListeners must already be injected, or this line throws NullPointerException.
        // These registrations are what let the layout and music callbacks reach this presenter.
        this.mEditorItemListeners.addListener(this.mEditorItemListener);
        ListenerRegistry.addListenerFromMap(this.mMusicEditorListener, this.mListenersMap, MusicEditorListener.class);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Removes the same two listeners added in onBind, so no tip can be triggered after unbind.
        this.mEditorItemListeners.removeListener(this.mEditorItemListener);
        ListenerRegistry.removeListenerFromMap(this.mMusicEditorListener, this.mListenersMap, MusicEditorListener.class);
    }

    private void showTip(boolean z) {
        // Both an anchor and an attached activity are required. If either is missing, the request
        // is dropped and not retried.
        if (this.mAnchorView != null && getActivity() != null) {
            // The bubble is shown only once
            if (AppPreferences.isEditSubtitleBubbleClicked()) {
                return;
            }
            // The once-only flag is set in onShow rather than when the bubble is built. A bubble
            // that is pending and then discarded without showing therefore leaves the tip eligible
            // for a later trigger. The bubble lasts 3000 ms, dismisses itself and lets outside
            // touches pass through.
            Bubble.BubbleBuilder bubbleBuilder = (Bubble.BubbleBuilder) new Bubble.BubbleBuilder(getActivity()).setAutoDismiss(true).setText(CommonUtil.string(R.string.edit_support_music_recognition)).setAnchorView(this.mAnchorView).setPenetrateOutsideTouchEvent(true).setOnVisibilityListener(new PopupInterface.OnVisibilityListener() {
                @Override
                public void onShow(@NonNull Popup2 popup2) {
                    AppPreferences.setEditSubtitleBubbleClicked(true);
                }

                @Override
                public void onPending(@NonNull Popup2 popup2) {
                    PopupListenerHelper.onPending(this, popup2);
                }

                @Override
                public void onDiscard(@NonNull Popup2 popup2) {
                    PopupListenerHelper.onDiscard(this, popup2);
                }

                @Override
                public void onDismiss(@NonNull Popup2 popup2, int i) {
                    PopupListenerHelper.onDismiss(this, popup2, i);
                }
            }).setShowDuration(3000L);
            // Only the music-exit path passes true, so only that bubble is marked NOT_AGAINST.
            if (z) {
                bubbleBuilder.setExcluded(PopupInterface.Excluded.NOT_AGAINST);
            }
            // The side comes from whichever layout callback last set the anchor: the top-right
            // layout gives left, and the full-screen bottom layout gives top.
            if (this.mShowLeft) {
                PopupViewFactory.showOnLeft(bubbleBuilder);
            } else {
                PopupViewFactory.showOnTop(bubbleBuilder);
            }
        }
    }
}
