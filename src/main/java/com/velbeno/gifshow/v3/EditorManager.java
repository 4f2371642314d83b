/*
 * Builds and coordinates the editing tools of an edit screen: each EditorItemModel is matched to a
 * BaseEditor made by a factory that EditorPModuleRegister returns for the model's
 * EditorItemModelClass, and the resulting editors are kept in mEditors. A list controller shows
 * the tool icons, and selectEditor makes one editor current, starts it and fades in its root view.
 * When the editor later reports that it is hiding, the manager restores the list and masks and
 * moves the editor to mLastEditor. A shared mViewBox holds the current editor's views for the show
 * and hide fades. The constructor also decides, from intent extras and the workspace type, whether
 * an editor opens on its own.
 */
package com.velbeno.gifshow.v3;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.EditorPModuleRegister;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.fragment.EditorControlListener;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.util.PostViewUtils;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.ThumbnailHelper;
import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexLogger;
import com.velbeno.gifshow.v3.editor.clip.ClipV2Logger;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.concurrent.SafeRunnable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import app.resources.view.binding.CaptureListener;
import app.prettify.config.PrettifyHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the editor listener of every editor it creates, so editors call back into
 * onRequestHideEditor, onCurrentEditorHide, finishEditor and the other overrides below.
 */
public class EditorManager implements EditorControlListener, CaptureListener {
    /**
     * Used both as the duration of the alpha fades and as the delay before the delayed hide work
     * in onCurrentEditorHide runs, so the list comes back once a 300 ms fade would have finished.
     */
    public static final int HIDE_POST_TIME = 300;
    public static final String TAG = "EditorManager";
    /**
     * Delay in milliseconds before the sticker or style editor opens automatically from the
     * constructor.
     */
    public static final long START_EDITOR_DELAY = 300;
    /**
     * Inclusive bounds used by isShowTheme: a work count of 2 through 11 passes, and 1 or 12 does
     * not.
     */
    public static final int THEME_SHOW_MIN_COUNT = 2;
    public static final int THEME_SHOW_MAX_COUNT = 11;
    /**
     * FullScreenEditorListController when the delegate's layout style is 2, otherwise
     * EditorListController; it supplies the model lists and shows or hides the icon list.
     */
    public BaseEditorListController mEditorListController;
    public EditorDelegate mEditorDelegate;
    /**
     * Keyed by model, not by editor class, so two models that share a class (both cover models)
     * each get their own editor instance.
     */
    public Map<EditorItemModel, BaseEditor> mEditors;
    public Listener mListener;
    public View mRootView;
    /**
     * The editor that was last selected or started in the background; it stays set while the
     * editor is in SHOW_BACKGROUND mode, so checks for a visible editor also test its show mode.
     */
    public BaseEditor mCurrentEditor;
    /**
     * Receives the previous current editor when onCurrentEditorHide clears it; showRecyclerView
     * removes leftover editor fragments only while both this and mCurrentEditor are null.
     */
    public BaseEditor mLastEditor;
    public ViewGroup mContainerOtherView;
    public View mTopMaskView;
    public View mBottomMaskView;
    public Workspace.Type mType;
    public Workspace.Source mSource;
    public RecyclerView mTopRightRecyclerView;
    public Context mContext;
    /**
     * True when the start parameter extra equals the cover value; while it is set, doFinishEditor
     * does nothing, so an editor opened for re-editing cannot be finished through this class.
     */
    public boolean mIsReEdit;
    public ValueAnimator mShowAnimator;
    public ValueAnimator mHideAnimator;

    public String mPageSource;
    /**
     * Filled by getCurrentOpViews with at most the current editor's root view; the animators read
     * it on every frame and at the end, so refilling it also changes what a running fade acts on.
     */
    public List<View> mViewBox = new ArrayList<>();

    /**
     * Created once on first animated hide and reused, so removeCallbacks can cancel a pending copy
     * before a new one is posted.
     */
    public Runnable mRunnable;
    public Handler mHandler;
    /**
     * From the HIDE_RECYCLE_ICONS extra, false if absent; it also sets whether the default
     * background editor is finished with its view hidden.
     */
    public boolean mHideEditorRecycleView;

    /**
     * Key into EditorPModuleRegister when editors are created, and the value
     * getTargetModelByEditorItemClass matches on; it is not unique per model, since both cover
     * models use COVER.
     */
    public enum EditorItemModelClass {
        PRETTIFY,           // 美化
        FILTER,             // 滤镜
        ENHANCE_FILTER,
        COVER,              // 封面
        MUSIC,              // 配乐
        EFFECT,             // 特效
        CROP,
        FINE_TUNING,
        CLIP,               // 裁剪
        CLIP_V2,
        TEXT,               // 文字
        STICKER,            // 贴纸
        SCRAWL,             // 涂鸦，魔法手指
        THEME,              // 主题
        KS_THEME,
        KTV,
        KTV_CLIP,
        SEGMENT,
        STYLE,                // Ai Cut 下 使用模板
        MORE,
        FRAME,
        REORDER
    }

    /**
     * Each constant holds two drawable ids: index 0 for the normal layout and index 1 for the
     * full-screen edit layout.
     */
    public enum EditorItemModelIcon {
        ICON_FILTER(R.drawable.photo_filter_v3, R.drawable.photo_filter_v3_full_screen),
        ICON_PRETTIFY(R.drawable.photo_prettify_v3_top, R.drawable.photo_prettify_v3_full_screen),
        ICON_VIDEO_COVER(R.drawable.photo_cover_v3, R.drawable.photo_cover_v3_full_screen),
        ICON_MUSIC(R.drawable.photo_music_v3, R.drawable.photo_music_v3_full_screen),
        ICON_MUSIC_LOADING(R.drawable.photo_music_loading_v3, R.drawable.photo_music_loading_v3_full_screen),
        ICON_MUSIC_LOAD_SUCCESS(R.drawable.photo_music_load_success_v3, R.drawable.photo_music_load_success_v3_full_screen),
        ICON_PHOTO_COVER(R.drawable.photo_cover_v3, R.drawable.photo_cover_v3_full_screen),
        ICON_EFFECT(R.drawable.adv_edit_effect_v3, R.drawable.adv_edit_effect_v3_full_screen),
        ICON_CLIP(R.drawable.edit_btn_crop, R.drawable.edit_btn_crop_full_screen),
        ICON_CLIP_V2(R.drawable.edit_btn_crop, R.drawable.edit_btn_crop_full_screen),
        ICON_TEXT(R.drawable.edit_btn_text, R.drawable.edit_btn_text_full_screen),
        ICON_DECORATION(R.drawable.edit_btn_sticker, R.drawable.edit_btn_sticker_full_screen),
        ICON_MAGIC_FINGER(R.drawable.edit_btn_magic, R.drawable.edit_btn_magic_full_screen),
        ICON_CROP(R.drawable.photo_crop, R.drawable.photo_crop_full_screen),
        ICON_THEME(R.drawable.photo_movie_scenes, R.drawable.photo_movie_scenes_full_screen),
        ICON_FINE_TUNING(R.drawable.photo_fine_tuning, R.drawable.photo_fine_tuning_full_screen),
        ICON_KTV(R.drawable.ktv_editor_btn, R.drawable.ktv_editor_btn),
        ICON_KTV_CLIP(R.drawable.edit_btn_crop, R.drawable.edit_btn_crop),
        ICON_SEGMENT(R.drawable.edit_icon_fragment_white_l_normal, R.drawable.edit_icon_fragment_white_l_normal_full_screen),
        ICON_STYLE(R.drawable.edit_icon_style, R.drawable.edit_icon_style_full_screen),
        ICON_ENHANCE_FILTER(R.drawable.filter_preview_enhance_color_1, R.drawable.filter_preview_enhance_color_1_full_screen),
        ICON_MORE(R.drawable.edit_more_filter, R.drawable.edit_more_filter),
        ICON_FRAME_ORIGIN(R.drawable.edit_btn_frame_origin_default, R.drawable.edit_btn_frame_origin_full_screen),
        ICON_FRAME_NINE_TO_SIXTEEN(R.drawable.edit_btn_frame_9_16_default, R.drawable.edit_btn_frame_9_16_full_screen),
        ICON_FRAME_THREE_TO_FOUR(R.drawable.edit_btn_frame_3_4_default, R.drawable.edit_btn_frame_3_4_full_screen),
        ICON_FRAME_ONE_TO_ONE(R.drawable.edit_btn_frame_1_1_default, R.drawable.edit_btn_frame_1_1_full_screen),
        ICON_FRAME_FOUR_TO_THREE(R.drawable.edit_btn_frame_4_3_default, R.drawable.edit_btn_frame_4_3_full_screen),
        ICON_IMAGE_REORDER(R.drawable.edit_btn_image_reorder, R.drawable.edit_btn_image_reorder_full_screen);

        public int[] mIcons;

        /**
         * Every constant passes exactly two ids, which is what makes the mIcons[1] read in
         * getIconId valid.
         */
        EditorItemModelIcon(int... iconIds) {
            mIcons = iconIds;
        }

        /**
         * The result depends on the full-screen experiment at the moment of the call, e.g.
         * ICON_FILTER yields photo_filter_v3_full_screen when it is on and photo_filter_v3 when it
         * is off.
         */
        public int getIconId() {
            if (PostExperimentUtils.isFullScreenEditLayout()) {
                return mIcons[1];
            } else {
                return mIcons[0];
            }
        }

        public int getDefaultIconId() {
            return mIcons[0];
        }
    }

    /**
     * Enum constants are single process-wide instances, so setIcon and setTextId change the icon
     * and label for every user of the constant, not only for this manager.
     */
    public enum EditorItemModel {
        MODEL_FILTER(R.string.photo_filter, EditorItemModelIcon.ICON_FILTER, "Filter",
                EditorItemModelClass.FILTER),
        MODEL_PRETTIFY(R.string.prettify, EditorItemModelIcon.ICON_PRETTIFY, "prettify_aggregation",
                EditorItemModelClass.PRETTIFY),
        MODEL_VIDEO_COVER(R.string.cover, EditorItemModelIcon.ICON_VIDEO_COVER, "cover",
                EditorItemModelClass.COVER),
        MODEL_MUSIC(R.string.music_background, EditorItemModelIcon.ICON_MUSIC, "music",
                EditorItemModelClass.MUSIC, EditorItemModelIcon.ICON_MUSIC_LOADING,
                EditorItemModelIcon.ICON_MUSIC_LOAD_SUCCESS),
        MODEL_PHOTO_COVER(R.string.cover, EditorItemModelIcon.ICON_PHOTO_COVER, "cover",
                EditorItemModelClass.COVER),
        MODEL_EFFECT(R.string.effects, EditorItemModelIcon.ICON_EFFECT, "effects",
                EditorItemModelClass.EFFECT),
        MODEL_CLIP(R.string.crop, EditorItemModelIcon.ICON_CLIP, "cut_range",
                EditorItemModelClass.CLIP),
        MODEL_CLIP_V2(R.string.crop, EditorItemModelIcon.ICON_CLIP_V2, "cut_range",
                EditorItemModelClass.CLIP_V2),
        MODEL_TEXT(R.string.text, EditorItemModelIcon.ICON_TEXT, "text",
                EditorItemModelClass.TEXT),
        MODEL_DECORATION(R.string.decoration, EditorItemModelIcon.ICON_DECORATION, "sticker",
                EditorItemModelClass.STICKER),
        MODEL_MAGIC_FINGER(R.string.drawing_gift_suffix, EditorItemModelIcon.ICON_MAGIC_FINGER,
                "magic_finger", EditorItemModelClass.SCRAWL),
        MODEL_CROP(R.string.edit_picture_crop, EditorItemModelIcon.ICON_CROP, "crop",
                EditorItemModelClass.CROP),
        MODEL_FINE_TUNING(R.string.edit_image_fine_tuning, EditorItemModelIcon.ICON_FINE_TUNING,
                "fine_tuning", EditorItemModelClass.FINE_TUNING),
        MODEL_THEME(R.string.edit_theme, EditorItemModelIcon.ICON_THEME, "theme",
                EditorItemModelClass.THEME),
        MODEL_KS_THEME(R.string.edit_theme, EditorItemModelIcon.ICON_THEME, "ks_theme",
                EditorItemModelClass.KS_THEME),
        MODEL_KTV(R.string.ktv_editor, EditorItemModelIcon.ICON_KTV, "ktv",
                EditorItemModelClass.KTV),
        MODEL_KTV_CLIP(R.string.crop, EditorItemModelIcon.ICON_KTV_CLIP, "cut_ktv",
                EditorItemModelClass.KTV_CLIP),
        MODEL_SEGMENT(R.string.edit_segment, EditorItemModelIcon.ICON_SEGMENT, "segment",
                EditorItemModelClass.SEGMENT),
        MODEL_STYLE(R.string.edit_ai_cut_style, EditorItemModelIcon.ICON_STYLE, "ai_cut_style",
                EditorItemModelClass.STYLE),

        MODEL_ENHANCE_FILTER(R.string.enhance_color_filter, EditorItemModelIcon.ICON_ENHANCE_FILTER,
                "enhance_filter", EditorItemModelClass.ENHANCE_FILTER),
        MODEL_MORE(R.string.more, EditorItemModelIcon.ICON_MORE, "more", EditorItemModelClass.MORE),

        MODEL_FRAME(R.string.frame_adjust_title, EditorItemModelIcon.ICON_FRAME_ORIGIN, "frame", EditorItemModelClass.FRAME),
        MODEL_IMAGE_REORDER(R.string.edit_image_reorder, EditorItemModelIcon.ICON_IMAGE_REORDER, "image_reorder", EditorItemModelClass.REORDER);


        /**
         * Resolved once, in the constructor, from the icon's getIconId; it keeps that value until
         * setIcon is called, even if the full-screen experiment result changes later.
         */
        public int mIconId;
        public EditorItemModelIcon mIcon;
        public int mTextId;
        /**
         * Passed to BaseEditor.onCreated when the editor is created; several models share one
         * value, such as cut_range for both clip models.
         */
        public String mSubType;
        public EditorItemModelClass mEditorClass;
        /**
         * Set only by the six-argument constructor, which only MODEL_MUSIC uses; for every other
         * constant these two stay null.
         */
        public EditorItemModelIcon mLoadingBgIconId;
        public EditorItemModelIcon mLoadSuccessBgIconId;

        EditorItemModel(int textId, EditorItemModelIcon iconId, String subType, EditorItemModelClass editorClass) {
            mTextId = textId;
            mIcon = iconId;
            mIconId = iconId.getIconId();
            mSubType = subType;
            mEditorClass = editorClass;
        }

        /**
         * Adds the loading and load-success icons on top of the four-argument constructor, which
         * runs first and sets the shared fields.
         */
        EditorItemModel(int textId, EditorItemModelIcon iconId, String subType,
                        EditorItemModelClass editorClass,
                        EditorItemModelIcon loadingBgIconId, EditorItemModelIcon loadSuccessBgIconId) {
            this(textId, iconId, subType, editorClass);
            mLoadingBgIconId = loadingBgIconId;
            mLoadSuccessBgIconId = loadSuccessBgIconId;
        }

        public int getIconId() {
            return mIconId;
        }

        public int getDefaultIconId() {
            return mIcon.getDefaultIconId();
        }

        public int getTextId() {
            return mTextId;
        }

        /**
         * Recomputes mIconId right away, so getIconId reflects the new icon and the full-screen
         * setting at the time of this call.
         */
        public void setIcon(EditorItemModelIcon icon) {
            mIcon = icon;
            mIconId = mIcon.getIconId();
        }

        public void setTextId(int textId) {
            mTextId = textId;
        }

        /**
         * Resolves the icon at call time, unlike getIconId, so the full-screen setting read here
         * is the current one.
         */
        public int getLoadingBgIconId() {
            return mLoadingBgIconId.getIconId();
        }

        public int getLoadSuccessBgIconId() {
            return mLoadSuccessBgIconId.getIconId();
        }
    }

    /**
     * onEditorClicked fires at the start of every selectEditor call, even when the selection is
     * then refused; onEditorShow fires only once an editor is accepted, before it starts;
     * onEditorHide fires from the delayed hide work in onCurrentEditorHide.
     */
    public interface Listener {
        void onEditorShow(EditorItemModel model);

        void onEditorClicked();

        void onEditorHide();
    }

    /**
     * Order matters here: the views are bound before the list controller is built, the controller
     * is built before initEditors asks it for models, and the editors exist before any automatic
     * start below looks them up.
     */
    public EditorManager(Context context, View rootView, Workspace.Type type, Workspace.Source source, EditorDelegate editorDelegate,
                         String pageSource, Listener listener) {
        Log.d(TAG, "EditorManager: type:" + type);
        mContext = context;
        mRootView = rootView;
        mType = type;
        mSource = source;
        doBindView(rootView);
        mEditorDelegate = editorDelegate;
        mEditors = new HashMap<>();
        mPageSource = pageSource;
        mListener = listener;
        String history = IntentUtils.getStringExtra(mEditorDelegate.getIntent(), "EDIT_STATR_PARAMETER");
        // Only this exact extra value turns on re-edit mode; any other value or a missing extra
        // leaves it false.
        mIsReEdit = TextUtils.equals(history, "EDIT_STATR_COVER");
        // Removes child fragments of the preview fragment that are left over, for example from a
        // restored state, before new editors are created.
        clearFragments();
        if (mEditorDelegate.getLayoutStyle() == 2) {
            mEditorListController = new FullScreenEditorListController(context, this, mEditorDelegate.getWorkspaceDraft(),
                    mType, mSource, rootView);
        } else {
            mEditorListController = new EditorListController(context, this, mEditorDelegate.getWorkspaceDraft(), mType, mSource,
                    rootView);
        }
        initEditors();
        mHideEditorRecycleView = IntentUtils.getBooleanExtra(mEditorDelegate.getIntent(),
                "HIDE_RECYCLE_ICONS", false);
        // When HIDE_RECYCLE_ICONS is absent or false, the top-right list is set GONE; when it is
        // true, the view's visibility is left as it is.
        if (!mHideEditorRecycleView) {
            if (mTopRightRecyclerView != null) {
                mTopRightRecyclerView.setVisibility(View.GONE);
            }
        }

        // Picture workspaces get no thumbnail setup; for VIDEO and LONG_VIDEO, rotate sensitivity
        // is on, and the frame and rotate flags also depend on experiments.
        if (!EditUtils.isPicturesType(mType)) {
            ThumbnailHelper.getInstance().setPlayerView(EditUtils.getPlayerView(mEditorDelegate));
            ThumbnailHelper.getInstance().setRotateSensitive(isThumbnailRotateSensitive(mType));
            ThumbnailHelper.getInstance().setMinInterval(isFrameEnabled(mType), isRotateEnabled(mType));
        }

        if (mIsReEdit) {
            // Re-edit opens an editor with no delay: text for a single picture, the photo cover
            // for other picture types, and for video the video cover once the activity height is
            // valid.
            if (EditUtils.isPicturesType(mType)) {
                if (mType == Workspace.Type.SINGLE_PICTURE) { //单图
                    startEditorDelay(EditorItemModel.MODEL_TEXT, 0);
                } else { //组图
                    startEditorDelay(EditorItemModel.MODEL_PHOTO_COVER, 0);
                }
            } else {
                startVideoReEdit();
            }
        } else {
            // Outside re-edit, prettify or filter is started in the background for every type
            // except KTV_SONG, so its effect applies before the user opens any tool.
            if (mType != Workspace.Type.KTV_SONG) {
                selectFilterEditorWithoutShow();
            }
            if (TextUtils.equals(history, "EDIT_STATR_STICKER")) {
                startEditorDelay(EditorItemModel.MODEL_DECORATION, START_EDITOR_DELAY);
            }
            // The style editor opens after a delay only for the edit page source; for other
            // sources onFirstFrameRender opens it instead.
            if ("edit".equals(mPageSource) && shouldShowModeStyle()) {
                startEditorDelay(EditorItemModel.MODEL_STYLE, START_EDITOR_DELAY);
            }
        }
    }

    /**
     * Removes each child fragment of the preview fragment that is not already being removed, and
     * commits only when at least one removal was queued; any exception is logged rather than
     * thrown.
     */
    private void clearFragments() {
        try {
            List<Fragment> list = mEditorDelegate.getPreviewFragment().getChildFragmentManager().getFragments();
            FragmentTransaction transaction = mEditorDelegate.getPreviewFragment().getChildFragmentManager().beginTransaction();
            for (Fragment fragment : list) {
                if (!fragment.isRemoving()) {
                    transaction.remove(fragment);
                }
            }
            if (!transaction.isEmpty()) {
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.logCrashStackTrace(e);
        }
    }

    public void doBindView(View view) {
        mTopRightRecyclerView = ViewBindUtils.bindWidget(view, R.id.topright_action_recycler_view);
        mContainerOtherView = ViewBindUtils.bindWidget(view, R.id.container_other);
        mTopMaskView = ViewBindUtils.bindWidget(view, R.id.edit_tab_mask);
        mBottomMaskView = ViewBindUtils.bindWidget(view, R.id.edit_bottom_mask);
    }

    /**
     * Called once the first frame is drawn; it opens the style editor at once for page sources
     * other than edit, which the constructor's delayed start does not cover.
     */
    public void onFirstFrameRender() {
        if (shouldShowModeStyle() && !"edit".equals(mPageSource)) {
            Log.i(TAG, "show ai cut style");
            startSync(EditorItemModel.MODEL_STYLE);
        }

        // Because hasEditorShow is true whenever shouldShowModeStyle is, bubbles are never shown
        // for workspaces that open the style editor.
        if (!hasEditorShow()) {
            mEditorListController.showBubblesIfNeed();
        }
    }

    /**
     * True only for AI_CUT workspaces that do not come from SEASON_ALBUM_MOVIE, and only when the
     * style experiment is on.
     */
    private boolean shouldShowModeStyle() {
        return mType == Workspace.Type.AI_CUT
                && mSource != Workspace.Source.SEASON_ALBUM_MOVIE
                && PostExperimentUtils.isDordaRexStyleViewExpose();
    }

    /**
     * The frame and rotate checks both return false for anything but VIDEO and LONG_VIDEO, and for
     * those two types they follow their own experiment.
     */
    private boolean isFrameEnabled(Workspace.Type type) {
        if (type != Workspace.Type.VIDEO && type != Workspace.Type.LONG_VIDEO) {
            return false;
        }
        return PostExperimentUtils.enableRemoveMixImport();
    }

    private boolean isRotateEnabled(Workspace.Type type) {
        if (type != Workspace.Type.VIDEO && type != Workspace.Type.LONG_VIDEO) {
            return false;
        }
        return PostExperimentUtils.enableEditAddSpeedAndFrameAdjust();
    }

    private boolean isThumbnailRotateSensitive(Workspace.Type type) {
        if (type == Workspace.Type.VIDEO
                || type == Workspace.Type.LONG_VIDEO) {
            return true;
        }
        return false;
    }

    /**
     * Creates editors for the bottom list first and then for the more list; when a model is in
     * both lists, the second put replaces the first entry in mEditors.
     */
    private void initEditors() {
        List<EditorItemModel> models = mEditorListController.getModels(mType);
        for (EditorItemModel model : models) {
            generateEditor(model);
        }

        List<EditorItemModel> expandList = mEditorListController.getMoreEditorList();
        for (EditorItemModel model : expandList) {
            generateEditor(model);
        }
    }

    /**
     * A model is left out of mEditors when no factory is registered for its class or the factory
     * returns null, and later lookups for that model then return early.
     */
    private void generateEditor(EditorItemModel model) {
        EditorPModuleRegister.EditorModelFactory factory = EditorPModuleRegister.getInstance().get(model.mEditorClass);
        if (factory == null) {
            return;
        }
        BaseEditor editor = factory.newInstance();
        if (editor == null) {
            return;
        }
        // The listener is set before onCreated, so callbacks the editor makes during creation
        // already reach this manager.
        editor.setEditorListener(this);
        editor.onCreated(mEditorDelegate, model.mSubType);
        mEditors.put(model, editor);
    }

    /**
     * Returns the first model in list order whose class matches; for COVER that is whichever cover
     * model comes first, and it returns null for a null list or no match.
     */
    public static EditorItemModel getTargetModelByEditorItemClass(List<EditorItemModel> models, EditorItemModelClass editorClass) {
        if (models == null) {
            return null;
        }
        for (EditorItemModel model : models) {
            if (model.mEditorClass == editorClass) {
                return model;
            }
        }
        return null;
    }

    /**
     * Cancels a pending delayed hide before dropping the listener and delegate, then releases
     * every editor and the shared ThumbnailHelper; the manager is not meant to be used again
     * afterwards.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mEditorDelegate = null;
        mListener = null;
        if (mEditors != null) {
            for (BaseEditor editor : mEditors.values()) {
                editor.release();
            }
            mEditors.clear();
        }
        ThumbnailHelper.getInstance().release();
    }

    public EditorDelegate getDelegate() {
        return mEditorDelegate;
    }

    public void setType(Workspace.Type mType) {
        this.mType = mType;
        mEditorListController.setType(mType);
    }

    public Workspace.Type getType() {
        return mType;
    }

    public BaseEditor getEditorByName(EditorItemModel model) {
        return mEditors.get(model);
    }

    /**
     * Finds the model by comparing editor identity across the map, so the cost grows with the
     * number of editors; it returns null when no editor is current.
     */
    public EditorItemModel getCurShowModel() {
        if (mCurrentEditor == null) {
            return null;
        } else {
            for (EditorItemModel model : mEditors.keySet()) {
                if (mEditors.get(model) == mCurrentEditor) {
                    return model;
                }
            }
        }
        return null;
    }

    public List<EditorItemModel> getBottomItems() {
        return mEditorListController.getModels(mType);
    }

    public List<EditorItemModel> getTopRightItems() {
        return mEditorListController.getMoreEditorList();
    }

    public void updateCurrentEditor(BaseEditor editor) {
        mCurrentEditor = editor;
    }

    /**
     * Background editors do not count as shown; only a current editor in SHOW_FOREGROUND mode
     * does, or a workspace that qualifies for the style editor.
     */
    public boolean hasEditorShow() {
        return (mCurrentEditor != null && mCurrentEditor.getEditorShowMode() == BaseEditor.EditorShowMode.SHOW_FOREGROUND)
                || shouldShowModeStyle();
    }

    /**
     * Clears and refills the shared mViewBox; with no current editor or no root view it stays
     * empty, and the fades then touch nothing.
     */
    private void getCurrentOpViews() {
        mViewBox.clear();
        if (mCurrentEditor != null && mCurrentEditor.getRootView() != null) {
            View opview = mCurrentEditor.getRootView();
            if (opview != null) {
                mViewBox.add(opview);
            }
        }
    }

    @Override
    public void onRequestHideEditor() {
        hideEditorView();
    }

    @Override
    public void onRequestShowEditor() {
        showEditorView();
    }

    /**
     * Shows the current editor's views at once at full alpha with no fade, unlike showEditorView.
     */
    private void showCurrentEditor() {
        getCurrentOpViews();
        for (View view : mViewBox) {
            view.setAlpha(1);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A second call while a hide fade runs is ignored, and a running show fade is cancelled first,
     * so only one fade drives alpha at a time.
     */
    private void hideEditorView() {
        if (mHideAnimator != null && mHideAnimator.isRunning()) {
            return;
        }
        if (mShowAnimator != null && mShowAnimator.isRunning()) {
            mShowAnimator.cancel();
        }

        getCurrentOpViews();

        // Fades alpha from 1 to 0 over HIDE_POST_TIME and sets the views GONE only at the end, so
        // they stay touchable while the fade runs.
        mHideAnimator = ValueAnimator.ofFloat(1, 0);
        mHideAnimator.setInterpolator(new LinearInterpolator());
        mHideAnimator.setDuration(HIDE_POST_TIME);
        mHideAnimator.addUpdateListener(animation -> {
            for (View view : mViewBox) {
                view.setAlpha((float) animation.getAnimatedValue());
            }
        });
        mHideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Cancelling an Android animator also delivers onAnimationEnd, so a hide fade
            // cancelled by showEditorView still sets the views in mViewBox to GONE here.
            @Override
            public void onAnimationEnd(Animator animator) {
                for (View view : mViewBox) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        mHideAnimator.start();
    }

    /**
     * Mirrors hideEditorView: repeat calls during a show fade are ignored, and a running hide fade
     * is cancelled first.
     */
    private void showEditorView() {
        if (mShowAnimator != null && mShowAnimator.isRunning()) {
            return;
        }
        // The cancel must run before the views are made VISIBLE below, because the hide animator's
        // end callback sets them GONE as it is cancelled.
        if (mHideAnimator != null && mHideAnimator.isRunning()) {
            mHideAnimator.cancel();
        }

        getCurrentOpViews();

        mShowAnimator = ValueAnimator.ofFloat(0, 1);
        mShowAnimator.setInterpolator(new LinearInterpolator());
        mShowAnimator.setDuration(HIDE_POST_TIME);

        // Views become VISIBLE before the fade begins so that the alpha change from 0 to 1 can be
        // seen; until the first update, they keep whatever alpha the earlier fade left.
        for (View view : mViewBox) {
            view.setVisibility(View.VISIBLE);
        }

        mShowAnimator.addUpdateListener(animation -> {
            for (View view : mViewBox) {
                view.setAlpha((float) animation.getAnimatedValue());
            }
        });

        mShowAnimator.start();
    }

    /**
     * mCurrentEditor is read only when animate is true, so an animated call needs a current
     * editor.
     */
    @Override
    public void onCurrentEditorHide(boolean animate) {
        // A foreground editor that hides with animation keeps its state for HIDE_POST_TIME ms
        // before the list returns; a background editor or a non-animated hide is cleared at once.
        if (animate && mCurrentEditor.getEditorShowMode() == BaseEditor.EditorShowMode.SHOW_FOREGROUND) {
            if (mRunnable == null) {
                mRunnable = new SafeRunnable() {
                    @Override
                    public void doRun() {
                        // Fields are read when the runnable runs, not when it is posted, so it
                        // moves whatever editor is current after the delay into mLastEditor.
                        showRecyclerView();
                        if (mListener != null) {
                            mListener.onEditorHide();
                        }
                        mLastEditor = mCurrentEditor;
                        mCurrentEditor = null;
                    }
                };
            }
            // The handler is made on the first animated hide and bound to the looper of that
            // calling thread; later calls drop any pending run so only one is ever queued.
            if (mHandler == null) {
                mHandler = new Handler();
            } else {
                mHandler.removeCallbacks(mRunnable);
            }
            mHandler.postDelayed(mRunnable, HIDE_POST_TIME);
        } else {
            mLastEditor = mCurrentEditor;
            mCurrentEditor = null;
        }
    }

    /**
     * With no current editor, or one without a root view, swiping to change filters is allowed;
     * otherwise the editor decides.
     */
    public boolean enableSwipeToChangeFilter() {
        if (mCurrentEditor != null && mCurrentEditor.getRootView() != null) {
            return mCurrentEditor.enableSwipeToChangeFilter();
        }
        return true;
    }

    @Override
    public void finishEditor() {
        doFinishEditor();
    }

    /**
     * The close is reported to the current editor before it is finished, and when there is no
     * current editor it goes straight to finishing.
     */
    @Override
    public void finishEditorAndReport(int operationType) {
        if (mCurrentEditor != null) {
            mCurrentEditor.reportClose(operationType);
        }
        doFinishEditor();
    }

    /**
     * Selection is handed to the list controller's item-selection path for MODEL_MUSIC rather than
     * to selectEditor directly.
     */
    public void startMusicEditor(Music music) {
        mEditorListController.onAdapterItemSelected(EditorItemModel.MODEL_MUSIC);
        Log.i(TAG, "startMusicEditor");
    }

    public void selectEditor(EditorItemModel model) {
        selectEditor(model, true);
    }

    /**
     * This is skipped on devices without magic emoji support. Prettify is the default. Filter is
     * used for Kuaishan type or source, for AI cut, or when the legacy-beauty flag is true.
     */
    public void selectFilterEditorWithoutShow() {
        // The chosen editor is started in background mode and finished right away, so its effect
        // applies without a visible panel; whether its view is hidden depends on
        // HIDE_RECYCLE_ICONS.
        if (!MagicEmojiResourceHelper.isDeviceSupported()) {
            return;
        }
        EditorItemModel model = EditorItemModel.MODEL_PRETTIFY;
        if (mType == Workspace.Type.KUAISHAN || mSource == Workspace.Source.KUAI_SHAN
                || mType == Workspace.Type.AI_CUT || PrettifyHolder.getConfig().isBeautyLegacy().booleanValue()) {
            model = EditorItemModel.MODEL_FILTER;
        }
        selectEditorWithoutShow(model);
        doFinishEditor(!mHideEditorRecycleView);
    }

    /**
     * Like selectEditor but without click logging, listener calls, list hiding or resource checks;
     * the editor starts with start(false) and is marked SHOW_BACKGROUND, so a later selectEditor
     * is not blocked by it.
     */
    private void selectEditorWithoutShow(EditorItemModel model) {
        BaseEditor editor = mEditors.get(model);
        if (editor == null) {
            return;
        }
        editor.setItemModel(model);
        editor.setDelegate(mEditorDelegate);
        editor.start(false);
        mCurrentEditor = editor;
        showCurrentEditor();
        mCurrentEditor.setShowMode(BaseEditor.EditorShowMode.SHOW_BACKGROUND);
        // selectEditor sets the same alpha, and isSelectionNeedDelay tests for it.
        mContainerOtherView.setAlpha(0.0f);
    }

    /**
     * runAfterActivityHeightValid returns false when it has deferred the call, in which case it
     * calls this method again later through the method reference; mContext must be an Activity for
     * the cast.
     */
    public void startVideoReEdit() {
        if (!PostViewUtils.runAfterActivityHeightValid(mRootView, (Activity) mContext, this::startVideoReEdit)) {
            return;
        }
        startEditorDelay(EditorItemModel.MODEL_VIDEO_COVER, 0);
    }

    /**
     * Defers startSync by delayMillis on the UI thread; the constructor uses 0 for re-edit and
     * START_EDITOR_DELAY for the sticker and style starts.
     */
    private void startEditorDelay(EditorItemModel model, long delayMillis) {
        Utils.runOnUiThreadDelay(() -> startSync(model), delayMillis);
    }

    /**
     * Finishes the current editor with its view kept, then hides the views collected last in
     * mViewBox at once, with no fade, before selecting the new model with click logging on.
     */
    private void startSync(EditorItemModel editorModel) {
        doFinishEditor(false);
        for (View view : mViewBox) {
            view.setVisibility(View.GONE);
        }
        selectEditor(editorModel);
    }

    /**
     * The order is: notify the click, refuse when a foreground editor is open, the model has no
     * editor, or its resources are invalid, log, then start the editor and switch the screen to
     * it.
     */
    public void selectEditor(EditorItemModel model, boolean logClick) {
        if (mListener != null) {
            mListener.onEditorClicked();
        }
        // Only one foreground editor can be open; a background editor, such as the default
        // prettify or filter, is replaced by the new selection.
        if (mCurrentEditor != null && mCurrentEditor.getEditorShowMode() == BaseEditor.EditorShowMode.SHOW_FOREGROUND) {
            return;
        }
        BaseEditor editor = mEditors.get(model);
        if (editor == null) {
            return;
        }
        if (!editor.isResourceValid(mContext, true)) {
            return;
        }

        // The sub type from the logger param names the tab in the generic switch log; an empty or
        // null value becomes unknown.
        BaseEditor.EditorLoggerParam editorLoggerParam = editor.getEditorLoggerParam();
        String editorSubName = null;
        if (editorLoggerParam != null) {
            editorSubName = editorLoggerParam.mSubType;
        }
        if (TextUtils.isEmpty(editorSubName)) {
            editorSubName = "unknown";
        }

        // The first matching branch wins, so frame, reorder, crop, fine tuning and style get
        // dedicated events, and MODEL_CLIP or a model with no logger param is not logged at all.
        if (logClick) {
            if (model == EditorItemModel.MODEL_FRAME) {
                ClipV2Logger.logClickFrameIcon();
            } else if (model == EditorItemModel.MODEL_IMAGE_REORDER) {
                EditorLogger.logPostEditorBtnClick("PICTURE_SORT");
            } else if (model == EditorItemModel.MODEL_CROP) {
                EditorLogger.logPostEditorBtnClick("CROP_BUTTON");
            } else if (model == EditorItemModel.MODEL_FINE_TUNING) {
                EditorLogger.logPostEditorBtnClick("ADJUST_DATAIL");
            } else if (model == EditorItemModel.MODEL_STYLE) {
                if (PostExperimentUtils.isDordaRexStyleViewExpose()) {
                    EditorLogger.logPostEditorBtnClick("SELECT_TEMPLATE");
                } else {
                    DordaRexLogger.INSTANCE.logDordaRexStyleClick();
                }
            } else if (mType == Workspace.Type.LONG_VIDEO && model == EditorItemModel.MODEL_VIDEO_COVER) {
                // Only the long-video cover gets this event; a VIDEO cover falls through to the
                // generic tab-switch log.
                EditorV3Logger.logLongVideoCoverEditClicked();
            } else if (editorLoggerParam != null && model != EditorItemModel.MODEL_CLIP) {
                EditorV3Logger.logClickTabSwitch(editorLoggerParam.mEditorType, editorLoggerParam.mSubType, editorSubName);
            }
        }

        // The model and delegate are set before start(true) so the editor starts with both in
        // place, and the listener hears onEditorShow before the editor starts.
        editor.setItemModel(model);
        editor.setDelegate(mEditorDelegate);
        mCurrentEditor = editor;
        if (mListener != null) {
            mListener.onEditorShow(model);
        }
        editor.start(true);
        showCurrentEditor();
        // The icon list and both masks are hidden while an editor is in front; showRecyclerView
        // restores all three.
        mEditorListController.hideRecyclerView();

        if (mTopMaskView != null) {
            mTopMaskView.setVisibility(View.GONE);
        }
        if (mBottomMaskView != null) {
            mBottomMaskView.setVisibility(View.GONE);
        }

        // Foreground mode is set after start, and from here on hasEditorShow is true and further
        // selections are refused until the editor is cleared.
        mCurrentEditor.setShowMode(BaseEditor.EditorShowMode.SHOW_FOREGROUND);
        mContainerOtherView.setAlpha(0.0f);
    }

    /**
     * The press is consumed only when a foreground editor is open; background editors and no
     * editor both return false so the caller can handle back.
     */
    public boolean onBackPressed() {
        if (mCurrentEditor != null) {
            if (mCurrentEditor.getEditorShowMode() == BaseEditor.EditorShowMode.SHOW_FOREGROUND) {
                // The editor gets the press first; if it does not handle it, the editor is closed,
                // and if it does but its opview is not on screen, the view fades back in.
                if (mCurrentEditor.getRootView() != null) {
                    View rootViews = mCurrentEditor.getRootView().findViewById(R.id.opview);
                    // for back failed, means to close editor
                    if (!mCurrentEditor.handleBackPressed()) {
                        doFinishEditor();
                    } else if (!rootViews.isShown()) {
                        // This covers the case where the editor's panel was faded out by
                        // onRequestHideEditor and back should bring it back rather than close it.
                        showEditorView();
                    }
                } else {
                    // With no root view to check, the press always restores the editor's views and
                    // is consumed.
                    showEditorView();
                }
                return true;
            }
        }
        return false;
    }

    public void onActivityResume() {
        // The values are copied into a list first, so a callback that changes mEditors does not
        // break the iteration.
        ArrayList<BaseEditor> allEditor = new ArrayList<>(mEditors.values());
        for (BaseEditor editor : allEditor) {
            editor.onActivityResume();
        }
    }

    public void onActivityPause() {
        ArrayList<BaseEditor> allEditor = new ArrayList<>(mEditors.values());
        for (BaseEditor editor : allEditor) {
            editor.onActivityPause();
        }
    }

    private void doFinishEditor() {
        doFinishEditor(true);
    }

    /**
     * Leaves mCurrentEditor set; in this class it is cleared only through onCurrentEditorHide,
     * which the editor's finish path is expected to call back.
     */
    public void doFinishEditor(boolean hideOpview) {
        // In re-edit mode nothing is finished: no playback resumes and the list controller is not
        // told.
        if (mIsReEdit) {
            return;
        }
        // Picture workspaces restart the player whenever an editor finishes.
        if (EditUtils.isPicturesType(mType)) {
            mEditorDelegate.getEditorPlayer().play();
        }
        // An exception thrown by the editor's finish is printed and swallowed, so the list
        // controller still gets its finish call below.
        try {
            if (mCurrentEditor != null) {
                mCurrentEditor.finish(hideOpview);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEditorListController.doFinishEditor();
    }

    public void refreshEditors() {
        mEditorListController.refreshEditors();
    }

    public boolean isEditorEnable(EditorItemModel model) {
        if (mEditorDelegate != null) {
            return mEditorDelegate.isEditorEnable(model);
        }
        return false;
    }

    public Map<EditorItemModel, BaseEditor> getEditors() {
        return mEditors;
    }

    /**
     * Playback is disallowed while either cover model is the selected item in the list controller,
     * and allowed for any other selection, including none.
     */
    public boolean isPlayable() {
        EditorItemModel selectedItemModel = mEditorListController.getSelectedItemModel();
        return selectedItemModel != EditorItemModel.MODEL_PHOTO_COVER
                && selectedItemModel != EditorItemModel.MODEL_VIDEO_COVER;
    }

    /**
     * False when there is no current editor or it has no root view; otherwise the editor decides.
     */
    public boolean needCloseEditorWhenClickOutside() {
        if (mCurrentEditor != null && mCurrentEditor.getRootView() != null) {
            return mCurrentEditor.needCloseWhenClickOutside();
        }
        return false;
    }

    public boolean isReEdit() {
        return mIsReEdit;
    }

    /**
     * Returns false when the delegate is null, as after release; the works count is read twice,
     * once per bound.
     */
    public boolean isShowTheme() {
        return mEditorDelegate != null && mEditorDelegate.getWorksNum() >= THEME_SHOW_MIN_COUNT && mEditorDelegate.getWorksNum() <= THEME_SHOW_MAX_COUNT;
    }

    /**
     * A null project is treated as neither a photo movie nor a single picture.
     */
    public static boolean isPhotoMovieOrSinglePicture(EditorSdk2.VideoEditorProject proj) {
        if (proj == null) {
            return false;
        }
        return proj.isKwaiPhotoMovie || EditorSdk2Utils.isSingleImageProject(proj);
    }

    /**
     * Restores what selectEditor hid: the icon list and both masks.
     */
    public void showRecyclerView() {
        mEditorListController.showRecyclerView();
        if (mTopMaskView != null) {
            mTopMaskView.setVisibility(View.VISIBLE);
        }
        if (mBottomMaskView != null) {
            mBottomMaskView.setVisibility(View.VISIBLE);
        }
        try {
            List<Fragment> list = mEditorDelegate.getPreviewFragment().getChildFragmentManager().getFragments();
            // Editor fragments are removed only when no editor is current or remembered, so a
            // panel that may be reopened keeps its fragment; the commit runs even when nothing was
            // queued.
            if (mCurrentEditor == null && mLastEditor == null) {
                FragmentTransaction transaction = mEditorDelegate.getPreviewFragment().getChildFragmentManager().beginTransaction();
                for (Fragment fragment : list) {
                    if (fragment instanceof BaseEditorFragment) {
                        transaction.remove(fragment);
                    }
                }
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the current effect, magic finger, filter, music and sticker names into the log
     * package; if the delegate, editor context or video context is null, the package is left
     * untouched.
     */
    public void fillVideoEditFeaturesStatusPackage(@NonNull ClientContent.VideoEditFeaturesStatusPackage videoEditFeaturesStatusPackage) {
        if (mEditorDelegate == null) {
            return;
        }
        if (mEditorDelegate.getEditorContext() == null) {
            return;
        }
        if (mEditorDelegate.getEditorContext().getVideoContext() == null) {
            return;
        }

        VideoContext videoContext = mEditorDelegate.getEditorContext().getVideoContext();

        // Each entry's effectName is collected, and an entry that fails to parse is printed and
        // skipped; the array is reassigned after each index, so it ends up holding every name
        // read.
        JSONArray jsonArray = videoContext.getEffects();
        if (jsonArray != null && jsonArray.length() > 0) {
            List<String> list = new ArrayList<>();
            // For two entries where the second has no effectName, the result is a one-element
            // array holding the first name.
            for (int index = 0; index < jsonArray.length(); index++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    if (jsonObject != null) {
                        list.add(jsonObject.getString("effectName"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                videoEditFeaturesStatusPackage.effect = list.toArray(new String[list.size()]);
            }
        } else {
            // A null or empty effects array gives an empty array, never null.
            videoEditFeaturesStatusPackage.effect = new String[]{};
        }

        // Same handling as effects, keyed by magicFingerName, and the result goes into the magic
        // field.
        JSONArray magicFingers = videoContext.getMagicFingers();
        if (magicFingers != null && magicFingers.length() > 0) {
            List<String> list = new ArrayList<>();
            for (int index = 0; index < magicFingers.length(); index++) {
                try {
                    JSONObject jsonObject = magicFingers.getJSONObject(index);
                    if (jsonObject != null) {
                        list.add(jsonObject.getString("magicFingerName"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                videoEditFeaturesStatusPackage.magic = list.toArray(new String[list.size()]);
            }
        } else {
            videoEditFeaturesStatusPackage.magic = new String[]{};
        }

        // The filter field holds either no name or exactly one, depending on whether the video
        // context's filter is empty.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(videoContext.getFilter())) {
            list.add(videoContext.getFilter());
        }
        videoEditFeaturesStatusPackage.filter = list.toArray(new String[list.size()]);

        if (!TextUtils.isEmpty(videoContext.getMusicType())) {
            videoEditFeaturesStatusPackage.music = new String[]{videoContext.getMusicType()};
        } else {
            videoEditFeaturesStatusPackage.music = new String[]{};
        }

        // Sticker names are written only when timeline data exists; otherwise the field keeps
        // whatever value the package already had.
        if (mEditorDelegate.getEditorContext().getTimelineSavedData() != null) {
            videoEditFeaturesStatusPackage.sticker = mEditorDelegate.getEditorContext().getTimelineSavedData().getTextAndStickerNames();
        }
    }

    /**
     * Both select paths set mContainerOtherView's alpha to 0, so true means an editor was started
     * through one of them and is still recorded as current.
     */
    public boolean isSelectionNeedDelay() {
        return mContainerOtherView.getAlpha() == 0.0f && mCurrentEditor != null;
    }


    /**
     * Passes the new context to every created editor; the null check keeps this from failing after
     * the map is gone.
     */
    public void onEditorContextChanged(EditorContext context) {
        if (mEditors == null) {
            return;
        }

        for (BaseEditor editor : mEditors.values()) {
            editor.onEditorContextUpdated(context);
        }
    }
}
