/*
 * Places guide bubbles on the picture editor. When the editor reports that its bottom or top-right
 * tool layout is ready, it builds invisible anchor views lined up over the matching tool items. It
 * then tries the reorder, crop and fine-tuning bubbles in that order and stops at the first one
 * shown. Crop and cover-change events, received through listeners registered in the listener map,
 * show a bubble over the bottom cover item instead. Three shown flags are set only in each
 * bubble's onShow callback; they block repeat bubbles, and on every editor item click the current
 * task id is recorded again for each bubble already shown.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditBubbleUtils;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.EditorItemListener;
import com.velbeno.gifshow.v3.editor.crop.CropActionListener;
import com.velbeno.gifshow.v3.editor.reorder.CoverChangeListener;
import com.velbeno.gifshow.v3.editor.reorder.utils.ReorderLogger;
import com.velbeno.gifshow.widget.popup.KwaiBubbleBuilder;
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;
import app.preferences.AppPreferences;
import app.popup.util.Popup2;
import app.popup.view.Bubble;
import app.popup.view.PopupViewFactory;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used as a presenter whose fields are filled by the injector returned from the tag lookups below,
 * so the drafts, providers and observable must be set before onBind runs.
 */
public class PicturesDecorationTipsPresenter extends PresenterV2 implements BindingCallback {
    public static final int BOTTOM_EDITOR_ITEM_WIDTH = 60;
    public static final int EDITOR_ITEM_WIDTH = 40;
    public static final int EDITOR_ITEM_HEIGHT = 66;
    public static final String TAG = "PicturesDecorationTipsPresenter";
    public static final int BOTTOM_TEXT_ITEM_INDEX = 4;
    public static final int RIGHT_TEXT_ITEM_INDEX = 2;

    public ValueProvider<String> mTaskId;
    public Observable<Object> mEditorItemClickedObservable;

    public WorkspaceDraft mWorkspaceDraft;
    public ThemeDraft mThemeDraft;
    public MusicDraft mMusicDraft;

    public ValueProvider<EditorManager> mEditorManager;
    public ListenerRegistry<EditorItemListener> mEditorItemListeners;


    public RecyclerView mBottomRecyclerView;
    /**
     * Keyed by listener interface class; onBind adds the crop and cover listeners to the
     * registries stored here, and onUnbind removes them with the same keys.
     */
    public Map<Class, ListenerRegistry> mListenersMap = new HashMap<>();

    public View mCoverTipAnchorView;
    public View mCropTipAnchorView;
    public View mFineTuningTipAnchorView;
    public View mReorderTipAnchorView;
    /**
     * Each flag turns true only when its bubble actually appears (in onShow), not when it is
     * requested, and it is never reset in this class, so each bubble shows at most once per
     * presenter.
     */
    public boolean mCropBubbleShowed = false;
    public boolean mFineTuningBubbleShowed = false;
    public boolean mReorderBubbleShowed = false;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mBottomRecyclerView = ViewBindUtils.bindWidget(rootView, R.id.action_recycler_view);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Any tag other than the injector tag yields null, and a null tag would throw here because
        // equals is called on it.
        if (tag.equals("injector")) {
            return new PicturesDecorationTipsPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            // The map form mirrors getObjectByTag but always holds one entry for this class, with
            // a null value when the tag does not match.
            objectMap.put(PicturesDecorationTipsPresenter.class, new PicturesDecorationTipsPresenterInjector());
        } else {
            objectMap.put(PicturesDecorationTipsPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        mEditorItemListeners.addListener(mEditorItemListener);
        // On any editor item click, the task id is saved again for every bubble already shown in
        // this session, so EditBubbleUtils sees the latest task for each bubble.
        addToAutoDisposes(mEditorItemClickedObservable.subscribe(o -> {
            if (mCropBubbleShowed) EditBubbleUtils.setLastCropBubbleTaskId(mTaskId.get());
            if (mFineTuningBubbleShowed)
                EditBubbleUtils.setLastFineTuningBubbleTaskId(mTaskId.get());
            if (mReorderBubbleShowed)
                EditBubbleUtils.setLastReorderBubbleTaskId(mTaskId.get());
        }));
        // The crop and cover listeners are reached only through the registries found in
        // mListenersMap under these class keys; onUnbind must remove them with the same keys.
        ListenerRegistry.addListenerFromMap(mCropActionListener, mListenersMap, CropActionListener.class);
        ListenerRegistry.addListenerFromMap(mCoverChangeListener, mListenersMap, CoverChangeListener.class);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mEditorItemListeners.removeListener(mEditorItemListener);
        ListenerRegistry.removeListenerFromMap(mCropActionListener, mListenersMap, CropActionListener.class);
        ListenerRegistry.removeListenerFromMap(mCoverChangeListener, mListenersMap, CoverChangeListener.class);
    }

    public EditorItemListener mEditorItemListener = new EditorItemListener() {

        @Override
        public void onBottomEditorLayoutPrepared(RelativeLayout.LayoutParams rootParams, List<EditorManager.EditorItemModel> models) {

            // The cover anchor is always rebuilt on the bottom layout; only its method differs
            // between the full-screen layout and the older one.
            if (PostExperimentUtils.isFullScreenEditLayout()) {
                mCoverTipAnchorView = EditBubbleUtils.getNewLayoutBottomAnchorView(rootParams, EditorManager.EditorItemModel.MODEL_PHOTO_COVER, models, getContext(), getRootView());
            } else {
                mCoverTipAnchorView = getBottomTipAnchorView(rootParams, EditorManager.EditorItemModel.MODEL_PHOTO_COVER);
            }

            // In the full-screen layout all three guides sit in the bottom bar, so they are tried
            // here in priority order; each early return keeps a lower-priority bubble from showing
            // once one has been shown.
            if (PostExperimentUtils.isFullScreenEditLayout()) {
                mReorderTipAnchorView = EditBubbleUtils.getNewLayoutBottomAnchorView(rootParams, EditorManager.EditorItemModel.MODEL_IMAGE_REORDER, models, getContext(), getRootView());
                if (showReorderBubble(false)) return;
                mCropTipAnchorView = EditBubbleUtils.getNewLayoutBottomAnchorView(rootParams, EditorManager.EditorItemModel.MODEL_CROP, models, getContext(), getRootView());
                if (showCropBubble(false)) return;
                mFineTuningTipAnchorView = EditBubbleUtils.getNewLayoutBottomAnchorView(rootParams, EditorManager.EditorItemModel.MODEL_FINE_TUNING, models, getContext(), getRootView());
                showFineTuningBubble(false);
            }
        }

        @Override
        public void onTopRightEditorLayoutPrepared(RelativeLayout.LayoutParams rootParams, List<EditorManager.EditorItemModel> models) {
            // The top-right items are used only outside the full-screen layout, so between the two
            // callbacks exactly one handles the reorder, crop and fine-tuning bubbles.
            if (PostExperimentUtils.isFullScreenEditLayout()) {
                return;
            }
            // Reorder uses the shared helper with the live top-right list, while crop and
            // fine-tuning use the local helper below; all three are tried in the same order as in
            // the bottom callback.
            mReorderTipAnchorView = EditBubbleUtils.getRightAnchorView(rootParams, EditorManager.EditorItemModel.MODEL_IMAGE_REORDER, mEditorManager.get().getTopRightItems(), getContext(), getRootView());
            if (showReorderBubble(true)) return;
            mCropTipAnchorView = getRightTipAnchorView(rootParams, EditorManager.EditorItemModel.MODEL_CROP);
            if (showCropBubble(true)) return;
            mFineTuningTipAnchorView = getRightTipAnchorView(rootParams, EditorManager.EditorItemModel.MODEL_FINE_TUNING);
            showFineTuningBubble(true);
        }
    };

    /**
     * Returns null without adding a view when there is no context, no bottom item list, or no item
     * equal to modelType; otherwise it adds an empty view to the root, whose centre lines up with
     * the chosen item.
     */
    private View getBottomTipAnchorView(RelativeLayout.LayoutParams rootParams, EditorManager.EditorItemModel modelType) {
        if (getContext() == null) return null;

        List<EditorManager.EditorItemModel> models = mEditorManager.get().getBottomItems();
        if (models == null) return null;

        // 获取底部模块位置
        int modelIndex = -1;
        for (int i = 0; i < models.size(); i++) {
            EditorManager.EditorItemModel model = models.get(i);
            if (model == modelType) {
                modelIndex = i;
                break;
            }
        }
        if (modelIndex == -1) return null; //未找到气泡对应模块

        final int editorItemSingleWidth = CommonUtil.dip2px(BOTTOM_EDITOR_ITEM_WIDTH);
        // Items shrink to share the root width when their natural width would overflow it; for
        // example, 6 items of 180 px in a 900 px root get 150 px each.
        int editorItemWidth = (models.size() * editorItemSingleWidth > rootParams.width) ?
               rootParams.width / models.size() : editorItemSingleWidth;
        int leftOffset = 0;
        // With the index made one-based as n, the width is (2n-1) item widths starting at the
        // root's left edge, so its centre sits on the middle of item n; for example, index 2 with
        // 180 px items gives 900 px, centred at 450, the middle of the third item (360 to 540).
        modelIndex += 1;
        int anchorViewWidth = modelIndex  *  2 * editorItemWidth - editorItemWidth;
        int anchorViewLeftMargin = rootParams.leftMargin + leftOffset;

        // 位置修正：保持锚点中心不变
        int screenWidth = CommonUtil.getScreenShortAxis();
        // When the anchor is wider than the screen's short side, the overflow is moved into the
        // left margin and taken off twice from the width, so the centre stays put; for example,
        // 900 px on an 800 px screen becomes margin +100 and width 700, still centred at 450.
        if (anchorViewWidth > screenWidth) {
            leftOffset = anchorViewWidth - screenWidth;
            anchorViewLeftMargin = anchorViewLeftMargin + leftOffset;
            anchorViewWidth = screenWidth - leftOffset;
        }
        View anchorView = new View(getContext());
        // The anchor takes the root's height and bottom margin and is pinned to the parent bottom,
        // so a bubble shown for a bottom anchor points at the tool row.
        RelativeLayout.LayoutParams anchorViewParams = new RelativeLayout.LayoutParams(anchorViewWidth, rootParams.height);
        anchorViewParams.leftMargin = anchorViewLeftMargin;
        anchorViewParams.bottomMargin = rootParams.bottomMargin;
        anchorViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        anchorView.setLayoutParams(anchorViewParams);
        ((RelativeLayout) getRootView()).addView(anchorView);
        return anchorView;
    }

    /**
     * Vertical counterpart of the bottom helper for the top-right column: it returns null when
     * there is no context, no list, or no match.
     */
    private View getRightTipAnchorView(RelativeLayout.LayoutParams rootParams, EditorManager.EditorItemModel modelType) {
        if (getContext() == null) return null;

        List<EditorManager.EditorItemModel> models = mEditorManager.get().getTopRightItems();
        if (models == null) return null;
        // 获取二级模块位置
        int modelIndex = -1;
        for (int i = 0; i < models.size(); i++) {
            EditorManager.EditorItemModel model = models.get(i);
            if (model == modelType) {
                modelIndex = i;
                break;
            }
        }
        if (modelIndex == -1) return null; //未找到气泡对应模块

        final int anchorViewWidth = CommonUtil.dip2px(EDITOR_ITEM_WIDTH);
        final int editorItemHeight = CommonUtil.dip2px(EDITOR_ITEM_HEIGHT);
        final int editorItemTwinHeight = editorItemHeight * 2;
        // The height is (2i+1) item heights from the top, so its centre is at (i+0.5) heights, the
        // middle of item i; for example, index 1 gives 3 heights, centred at 1.5, the middle of
        // the second item.
        int anchorViewHeight = (modelIndex + 1) * editorItemTwinHeight - editorItemHeight;

        View anchorView = new View(getContext());
        RelativeLayout.LayoutParams anchorViewParams = new RelativeLayout.LayoutParams(anchorViewWidth, anchorViewHeight);
        anchorViewParams.rightMargin = rootParams.rightMargin;
        anchorViewParams.topMargin = rootParams.topMargin;
        anchorViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        anchorViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        anchorView.setLayoutParams(anchorViewParams);
        ((RelativeLayout) getRootView()).addView(anchorView);
        return anchorView;
    }

    /**
     * The cover bubble has no shown flag and does not check other bubbles, so it appears on every
     * crop or cover-change event while an activity and a cover anchor exist.
     */
    private void showCoverChangedBubble(String text) {
        if (getActivity() == null) return;
        if (mCoverTipAnchorView == null) {
            Log.i(TAG, "not show cover bubble, anchor view = null");
            return;
        }
        // Scrolls the bottom tool list back to its first position before the bubble is anchored to
        // the cover item.
        mBottomRecyclerView.smoothScrollToPosition(0);
        Bubble.BubbleBuilder builder = (Bubble.BubbleBuilder) new KwaiBubbleBuilder(getActivity())
                .setDefaultOption(KwaiBubbleOption.LV_1)
                .setAutoDismiss(true).setText(text).setAnchorView(mCoverTipAnchorView)
                .setPenetrateOutsideTouchEvent(true).setShowDuration(3000);
        PopupViewFactory.showBubbleForBottomAnchor(builder);
    }

    private void showCoverCroppedBubble() {
        showCoverChangedBubble(CommonUtil.string(R.string.edit_picture_cover_cropped));
    }

    /**
     * Returns true only when the bubble was requested, which stops the caller from trying
     * fine-tuning. It returns false when the clip, theme or music tip can show, because those
     * bubbles take precedence, or when already shown, or when there is no activity or anchor.
     */
    private boolean showCropBubble(boolean rightPosition) {
        if (mCropBubbleShowed
                || EditBubbleUtils.canShowClipTip(mWorkspaceDraft.getMessage(0))
                || EditBubbleUtils.canShowKsThmeTip(mWorkspaceDraft)
                || EditBubbleUtils.canShowMusicTip(mTaskId.get(), mWorkspaceDraft, mMusicDraft, mThemeDraft)) {
            // 其他气泡控制最终展示
            Log.i(TAG, "not show crop bubble, other bubble exist");
            return false;
        }
        if (getActivity() == null || mCropTipAnchorView == null) {
            Log.i(TAG, "not show crop bubble, activity = null or anchor view = null");
            return false;
        }

        // The flag, task id and preference are written in onShow rather than here, so a bubble
        // that is requested but never displayed is not counted as shown.
        if (EditBubbleUtils.canShowCropTip(mTaskId.get(), mWorkspaceDraft)) {
            Bubble.BubbleBuilder builder = (Bubble.BubbleBuilder) new Bubble.BubbleBuilder(getActivity())
                    .setAutoDismiss(true).setText(CommonUtil.string(R.string.edit_picture_crop_guide_bubble))
                    .setAnchorView(mCropTipAnchorView)
                    .setPenetrateOutsideTouchEvent(true)
                    .setOnVisibilityListener(new PopupInterface.OnVisibilityListener() {
                        @Override
                        public void onShow(@NonNull Popup2 popup2) {
                            Log.i(TAG, "show crop bubble");
                            mCropBubbleShowed = true;
                            EditBubbleUtils.setLastCropBubbleTaskId(mTaskId.get());
                            AppPreferences.setPhotoCropBubbleShowed(true);
                        }
                    })
                    .setShowDuration(3000);
            // rightPosition is true only from the top-right callback, so the bubble opens beside a
            // right-column anchor and otherwise above a bottom one.
            if (rightPosition) {
                PopupViewFactory.showBubbleForRightAnchor(builder);
            } else {
                PopupViewFactory.showBubbleForBottomAnchor(builder);
            }
            return true;
        } else {
            Log.i(TAG, "not show crop bubble");
            return false;
        }

    }

    /**
     * Same flow as the crop bubble, except that a pending theme tip does not block it. It is the
     * last one tried, so its result is ignored by both callers.
     */
    private boolean showFineTuningBubble(boolean rightPosition) {
        if (mFineTuningBubbleShowed
                || EditBubbleUtils.canShowClipTip(mWorkspaceDraft.getMessage(0))
                || EditBubbleUtils.canShowMusicTip(mTaskId.get(), mWorkspaceDraft, mMusicDraft, mThemeDraft)) {
            // 其他气泡控制最终展示
            Log.i(TAG, "showFineTuningBubble not show fine tuning  bubble, other bubble exist");
            return false;
        }
        if (getActivity() == null || mFineTuningTipAnchorView == null) {
            Log.i(TAG, "not show fine tuning bubble, activity = null or anchor view = null");
            return false;
        }

        if (EditBubbleUtils.canShowFineTuningTip(mTaskId.get(), mWorkspaceDraft)) {
            Bubble.BubbleBuilder builder = (Bubble.BubbleBuilder) new Bubble.BubbleBuilder(getActivity())
                    .setAutoDismiss(true).setText(CommonUtil.string(R.string.edit_image_fine_tuning_guide))
                    .setAnchorView(mFineTuningTipAnchorView)
                    .setPenetrateOutsideTouchEvent(true)
                    .setOnVisibilityListener(new PopupInterface.OnVisibilityListener() {
                        @Override
                        public void onShow(@NonNull Popup2 popup2) {
                            Log.i(TAG, "show fine tuning bubble");
                            mFineTuningBubbleShowed = true;
                            EditBubbleUtils.setLastFineTuningBubbleTaskId(mTaskId.get());
                            AppPreferences.setPhotoFineTuningBubbleShowed(true);
                        }
                    })
                    .setShowDuration(3000);
            if (rightPosition) {
                PopupViewFactory.showBubbleForRightAnchor(builder);
            } else {
                PopupViewFactory.showBubbleForBottomAnchor(builder);
            }
            // This log is written when the bubble is requested, not from onShow, unlike the shown
            // flag.
            EditBubbleUtils.logFineTuningBubble();
            return true;
        } else {
            Log.i(TAG, "not show fine tuning bubble");
            return false;
        }
    }

    /**
     * Highest-priority guide: only its own shown flag, the activity and the anchor are checked,
     * with no check of other tips, before EditBubbleUtils decides for this task and workspace.
     */
    private boolean showReorderBubble(boolean rightPosition) {
        if (mReorderBubbleShowed) {
            Log.i(TAG, "not show reorder bubble, has showed");
            return false;
        }
        if (getActivity() == null || mReorderTipAnchorView == null) {
            Log.i(TAG, "not show reorder bubble, activity = null or anchor view = null");
            return false;
        }
        if (EditBubbleUtils.canShowReorderTip(mTaskId.get(), mWorkspaceDraft)) {
            Bubble.BubbleBuilder builder = (Bubble.BubbleBuilder) new Bubble.BubbleBuilder(getActivity())
                    .setAutoDismiss(true).setText(CommonUtil.string(R.string.edit_image_reorder_guide))
                    .setAnchorView(mReorderTipAnchorView)
                    .setPenetrateOutsideTouchEvent(true)
                    .setOnVisibilityListener(new PopupInterface.OnVisibilityListener() {
                        @Override
                        public void onShow(@NonNull Popup2 popup2) {
                            Log.i(TAG, "show reorder bubble");
                            mReorderBubbleShowed = true;
                            EditBubbleUtils.setLastReorderBubbleTaskId(mTaskId.get());
                            AppPreferences.setPicturesReorderBubbleShowed(true);
                        }
                    })
                    .setShowDuration(3000);
            if (rightPosition) {
                PopupViewFactory.showBubbleForRightAnchor(builder);
            } else {
                PopupViewFactory.showBubbleForBottomAnchor(builder);
            }
            // Logged at request time; the shown flag and preference are set later in onShow.
            ReorderLogger.INSTANCE.logReorderBubbleShow();
            return true;
        } else {
            Log.i(TAG, "not show reorder bubble");
            return false;
        }
    }

    /**
     * Only coverIsCropped reacts here; the other two crop callbacks are left empty on purpose to
     * satisfy the interface.
     */
    public CropActionListener mCropActionListener = new CropActionListener() {
        @Override
        public void cropped() {

        }

        @Override
        public void imageCropped(int pos, String path) {

        }

        @Override
        public void coverIsCropped() {
            showCoverCroppedBubble();
        }
    };

    /**
     * Shows the same cover bubble as the crop event but with the cover-changed text, anchored to
     * the bottom cover item.
     */
    public CoverChangeListener mCoverChangeListener = new CoverChangeListener() {
        @Override
        public void coverHasChanged() {
            //切换封面tips
            showCoverChangedBubble(CommonUtil.string(R.string.edit_image_reorder_change_cover));
        }
    };
}
