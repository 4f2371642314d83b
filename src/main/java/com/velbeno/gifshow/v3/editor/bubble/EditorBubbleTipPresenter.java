/*
 * Chooses at most one guide bubble to point at an item of the bottom editor bar once that bar is
 * laid out, and dismisses the bubbles that stay up when the bar scrolls, when a dismiss request
 * arrives, or on unbind. onBind registers two listeners with the injected registries. The layout
 * callback reads eligibility checks from the drafts, picks a model by priority, builds an anchor
 * view and shows a bubble. Bubbles that do not dismiss themselves are stored in
 * mListenToDismissBubbleMaps by type, so dismissBubbleBuType can close them later.
 */
package com.velbeno.gifshow.v3.editor.bubble;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.BubbleDismissListener;
import com.velbeno.gifshow.v3.BubbleType;
import com.velbeno.gifshow.v3.EditBubbleUtils;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorItemListener;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;
import switchconfig.SwitchConfigManager;
import app.popup.view.PopupViewFactory;
import app.popup.view.Bubble;
import app.popup.util.Popup2;
import app.preferences.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EditorBubbleTipPresenter extends PresenterV2 implements BindingCallback{
    public static final String TAG = "BubbleTipPresenter";

    public ListenerRegistry<EditorItemListener> mEditorItemListeners;

    public ListenerRegistry<BubbleDismissListener> mBubbleDismissListeners;

    public ValueProvider<EditorManager> mEditorManager;

    public ThemeDraft mThemeDraft;

    public MusicDraft mMusicDraft;

    public WorkspaceDraft mWorkspaceDraft;

    public ValueProvider<String> mTaskId;

    public EditorContext mEditorContext;

    /**
     * Holds only the bubbles that do not auto-dismiss (cover guide and cover ratio), grouped by
     * type; a type's entry is removed once its bubbles are dismissed.
     */
    public ArrayMap<BubbleType, ArraySet<Bubble>> mListenToDismissBubbleMaps = new ArrayMap<>();

    public EditorItemListener mEditorItemListener = new EditorItemListener() {

        @Override
        public void onBottomEditorLayoutPrepared(RelativeLayout.LayoutParams layoutParams, List<EditorManager.EditorItemModel> models) {
            Log.d(TAG, "onBottomEditorLayoutPrepared");

            // Each eligibility check that takes a message reads message 0 of the workspace draft.
            boolean canShowDirectlyPostTip = EditBubbleUtils.canShowDirectlyPostTip(mWorkspaceDraft.getMessage(0));
            boolean canShowVideoCoverRatioTip = false;
            // Without a video project, the ratio tip stays false and the project ratio is never
            // computed.
            if (mEditorContext.getVideoEditorProject() != null) {
                canShowVideoCoverRatioTip = EditBubbleUtils
                        .canShowVideoCoverRatioTip(mWorkspaceDraft.getMessage(0),
                                PostEditorSdkUtil.getProjectComputedRatio(mEditorContext.getVideoEditorProject()));
            }
            // coverModel is null when the bar has no cover item, which blocks the cover guide tip
            // below.
            EditorManager.EditorItemModel coverModel = EditorManager.getTargetModelByEditorItemClass(models,
                    EditorManager.EditorItemModelClass.COVER);
            boolean canCoverGuideTipShow = EditBubbleUtils.canShowCoverGuideTip(mWorkspaceDraft.getMessage(0));
            boolean canClipTipShow = EditBubbleUtils.canShowClipTip(mWorkspaceDraft.getMessage(0));
            boolean canMusicTipShow = EditBubbleUtils.canShowMusicTip(mTaskId.get(), mWorkspaceDraft, mMusicDraft,
                    mThemeDraft);
            boolean canSubtitleTipShow = EditBubbleUtils.canShowSubtitleTip(mWorkspaceDraft);

            Log.d(TAG, "canShowClipTip: " + canClipTipShow + " canShowMusicTip:" + canMusicTipShow +
                    " canCoverGuideTipShow:" + canCoverGuideTipShow);

            //直接发布不提示
            if (canShowDirectlyPostTip) {
                // Returning here skips everything after it, including the cover material image
                // prefetch.
                return;
            }

            //提示操作
            EditorManager.EditorItemModel editorItemModel = null;
            //封面画质提示
            String tip = "";
            // Priority is cover ratio, then cover guide, then theme; each later branch needs
            // editorItemModel to still be null. With the ratio and cover guide checks both true,
            // the ratio model and its text win.
            if (canShowVideoCoverRatioTip) {
                Log.d(TAG, "onBottomEditorLayoutPrepared: canShowVideoCoverRatioTip");
                editorItemModel = EditorManager.EditorItemModel.MODEL_VIDEO_COVER;
                tip = CommonUtil.string(R.string.cover_ratio_entrance_tip);
            }

            //封面提示
            if (editorItemModel == null && canCoverGuideTipShow && coverModel != null) {
                Log.d(TAG, "onBottomEditorLayoutPrepared: canCoverGuideTipShow");
                editorItemModel = coverModel;
                tip = CommonUtil.string(R.string.edit_cover_guide_tip);
            }

            //新主题提示
            // 剪辑用户 含字幕用户 都不提示new
            if (editorItemModel == null && !canClipTipShow && !canSubtitleTipShow &&  EditBubbleUtils.canShowKsThmeTip(mWorkspaceDraft)) {
                editorItemModel = EditorManager.EditorItemModel.MODEL_KS_THEME;
                tip = CommonUtil.string(R.string.ks_theme_guide);
            }

            //获取 anchor view
            View anchorView = null;
            if (editorItemModel != null) {
                // The full-screen layout uses its own anchor helper for every model; otherwise the
                // cover-ratio model gets the placeholder built by
                // getBottomVideoCoverRatioAnchorView.
                if (PostExperimentUtils.isFullScreenEditLayout()) {
                    anchorView = EditBubbleUtils.getNewLayoutBottomAnchorView(layoutParams, editorItemModel,
                            models, getContext(), getRootView());
                } else {
                    if (editorItemModel == EditorManager.EditorItemModel.MODEL_VIDEO_COVER) {
                        anchorView = getBottomVideoCoverRatioAnchorView(layoutParams, editorItemModel, models, getContext(), getRootView());
                    } else {
                        anchorView = EditBubbleUtils.getBottomAnchorView(layoutParams, editorItemModel,
                                models, getContext(), getRootView());
                    }
                }
            }

            //显示封面操作指引 泡泡
            if (anchorView != null && canShowVideoCoverRatioTip) {
                showVideoCoverRatioBubble(anchorView, tip);
                return;
            } else if (EditBubbleUtils.canShowCoverMaterialGuideTip()) {
                //封面素材馆
                String url = SwitchConfigManager.getInstance().getString("coverBubbleImageUrl", "");
                if (!TextUtils.isEmpty(url)) {
                    Fresco.getImagePipeline()
                            .prefetchToDiskCache(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build(), null);
                }
            }
            // The cover guide bubble is shown only with a cover item and an anchor; otherwise the
            // short bubble is used, and it shows nothing when the anchor is null.
            if (canCoverGuideTipShow && coverModel != null && anchorView != null) {
                showCoverGuideBubble(anchorView, tip);
            } else {
                showBubbleIfNeeded(anchorView, tip, editorItemModel);
            }
        }

        @Override
        public void onBottomEditorLayoutScrolled(int state) {
            // Only state 1 dismisses the edit-action bubbles; other scroll states are ignored.
            if (state == 1) {
                dismissBubbleBuType(BubbleType.TYPE_WITH_EDIT_ACTION);
            }
        }
    };

    public BubbleDismissListener mBubbleDismissListener = new BubbleDismissListener() {
        @Override
        public void dismissBubble(BubbleType type) {
            // The type passed in is not used; edit-action bubbles are dismissed every time.
            dismissBubbleBuType(BubbleType.TYPE_WITH_EDIT_ACTION);
        }
    };

    /**
     * Adds an invisible placeholder over the item's slot. Its width is one item, its height is the
     * bar's height, and it is aligned to the bottom. Its left margin is the bar's left margin plus
     * itemWidth times index: with a margin of 16, a width of 180 and index 2, that gives 376.
     * rootView must be a RelativeLayout, or the cast throws.
     */
    public static View getBottomVideoCoverRatioAnchorView(RelativeLayout.LayoutParams layoutParams,
                                                          EditorManager.EditorItemModel model, List<EditorManager.EditorItemModel> models,
                                                          Context context, View rootView) {
        // A null or empty list, a null model, or a model not in the list yields null, and the
        // caller then shows nothing.
        if (CollectionUtils.isEmpty(models) || model == null) {
            Log.d(TAG, "getAnchorView editorManager is null");
            return null;
        }
        int index = models.indexOf(model);
        if (index < 0) {
            return null;
        }

        int itemWidth = CommonUtil.dimen(R.dimen.dimen_60dp);
        View result = new View(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(itemWidth, layoutParams.height);
        layoutParams1.leftMargin = layoutParams.leftMargin + itemWidth * index;
        layoutParams1.bottomMargin = layoutParams.bottomMargin;
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        result.setLayoutParams(layoutParams1);
        RelativeLayout container = (RelativeLayout) rootView;
        container.addView(result);
        return result;
    }

    private void dismissBubbleBuType(BubbleType type) {
        // Removing the entry first means a repeated call finds nothing and does nothing.
        ArraySet<Bubble> bubbles = mListenToDismissBubbleMaps.remove(type);
        if (bubbles != null) {
            for (Bubble b : bubbles) {
                b.dismiss();
            }
            bubbles.clear();
        }
    }

    /**
     * The bubble dismisses itself after its show duration, and touches outside pass through. Its
     * button opens the theme editor only for the theme model, and only when the provider and its
     * value are both present.
     */
    private void showBubble(View anchor, String text, final EditorManager.EditorItemModel model) {
        Log.d(TAG, "showBubble tip: " + text);
        PopupViewFactory.show(new Bubble.BubbleBuilder(getActivity())
                .setButtonCallback((popup, anchorView) -> {
                    if (model == EditorManager.EditorItemModel.MODEL_KS_THEME && mEditorManager != null && mEditorManager.get() != null) {
                        Log.d(TAG, "showBubble selectEditor");
                        mEditorManager.get().selectEditor(model);
                    }
                })
                .setAutoDismiss(true)
                .setText(text)
                .setAnchorView(anchor)
                .setPenetrateOutsideTouchEvent(true)
                .setShowDuration(3000));
    }

    /**
     * The preference updates run only after a bubble was actually shown; a null anchor skips both
     * the bubble and the updates.
     */
    private void showBubbleIfNeeded(View anchor, String tip, EditorManager.EditorItemModel model) {
        if (anchor == null) {
            Log.d(TAG, "showBubbleIfNeeded anchorView is null");
            return;
        }
        Log.d(TAG, "showBubbleIfNeeded model: " + model);
        showBubble(anchor, tip, model);
        if (model == EditorManager.EditorItemModel.MODEL_EFFECT) {
            AppPreferences.setEffectTipShown(true);
        } else if (model == EditorManager.EditorItemModel.MODEL_KS_THEME) {
            AppPreferences.setKsThemeGuideShown(false);
        } else if (model == EditorManager.EditorItemModel.MODEL_PRETTIFY) {
            Log.d(TAG, "onBottomEditorLayoutPrepared: logPrettifyBubbleShow");
            EditorV3Logger.logPrettifyBubbleShow();
            AppPreferences.setEditPrettifyMakeupShow(true);
        }
    }

    /**
     * The bubble neither auto-dismisses nor closes on an outside touch, so it is registered for
     * later dismissal. The preference is written in onShow, and the log entry is written at once.
     */
    private void showCoverGuideBubble(View anchorView, String text) {
        final Bubble bubble = PopupViewFactory.show(new Bubble.BubbleBuilder(getActivity())
                .setAutoDismiss(false)
                .setText(text)
                .setAnchorView(anchorView)
                .setCanceledOnTouchOutside(false)
                .setPenetrateOutsideTouchEvent(true)
                .setOnVisibilityListener(new PopupInterface.OnVisibilityListener() {
                    @Override
                    public void onShow(@NonNull Popup2 popup) {
                        AppPreferences.setCoverGuideBubbleShowed(true);
                    }
                }));
        // putIfAbsent makes sure the set exists; requireNonNull turns the map's nullable get into
        // a non-null value.
        mListenToDismissBubbleMaps.putIfAbsent(BubbleType.TYPE_WITH_EDIT_ACTION, new ArraySet<>());
        Objects.requireNonNull(mListenToDismissBubbleMaps.get(BubbleType.TYPE_WITH_EDIT_ACTION)).add(bubble);
        EditorV3Logger.logCoverGuideBubbleShow();
    }

    private void showVideoCoverRatioBubble(View anchorView, String text) {
        final Bubble bubble = PopupViewFactory.show(new Bubble.BubbleBuilder(getActivity())
                .setAutoDismiss(false)
                .setText(text)
                .setAnchorView(anchorView)
                .setCanceledOnTouchOutside(false)
                .setPenetrateOutsideTouchEvent(true));
        // Unlike the cover guide, this preference is written right after the show call, not from a
        // visibility callback.
        AppPreferences.setVideoEditCoverRatioBubbleShowed(true);
        mListenToDismissBubbleMaps.putIfAbsent(BubbleType.TYPE_WITH_EDIT_ACTION, new ArraySet<>());
        Objects.requireNonNull(mListenToDismissBubbleMaps.get(BubbleType.TYPE_WITH_EDIT_ACTION)).add(bubble);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditorBubbleTipPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(EditorBubbleTipPresenter.class, new EditorBubbleTipPresenterInjector());
        } else {
            map.put(EditorBubbleTipPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        // Both listeners stay registered until onUnbind; the layout callback needs the injected
        // drafts and providers to be present before it fires.
        super.onBind();
        mEditorItemListeners.addListener(mEditorItemListener);
        mBubbleDismissListeners.addListener(mBubbleDismissListener);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mEditorItemListeners.removeListener(mEditorItemListener);
        // Closes any bubbles still showing so none outlive the presenter; clearListener then
        // empties the whole dismiss registry, not just this listener.
        dismissBubbleBuType(BubbleType.TYPE_WITH_EDIT_ACTION);
        mBubbleDismissListeners.clearListener();
    }
}
