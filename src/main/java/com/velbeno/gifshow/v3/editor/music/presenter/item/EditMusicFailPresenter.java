/*
 * Presenter for the load-failure item in the editor's music list. On bind it sizes the root to the
 * space left after the existing items, picks the text by item count, and adjusts padding or height
 * by the current tab in MusicEditorState. Tapping the refresh layout reloads the last page through
 * the shared list manager, but only when its state is 3. The injector must set
 * mBaseEditorMusicListManager, mMusicEditorState and mCollectionEditorMusicManager before onBind,
 * and doBindView must already have bound the three views.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.CollectionEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class EditMusicFailPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Same value as the literal 2 that adjustWidth compares the item count against when choosing
     * the text.
     */
    public static final int FULL_TIP_MAX_ITEM_COUNT = 2;
    /**
     * Pixel values converted from dp once, at class load; RECOMMEND_TEXT_OFFSET is added to the
     * bottom padding on tab 0.
     */
    public static final int RECOMMEND_TEXT_OFFSET = CommonUtil.dip2px(12.0f);
    public static final int ROOT_VIEW_LEFT_RIGHT_PADDING = CommonUtil.dip2px(16.0f);
    public static final int ROOT_VIEW_TOP_BOTTOM_PADDING = CommonUtil.dip2px(12.0f);
    public static final String TAG = "EditMusicFailPresenter";
    public BaseEditorMusicListManager mBaseEditorMusicListManager;

    public ValueProvider<CollectionEditorMusicListManager> mCollectionEditorMusicManager;

    public MusicEditorState mMusicEditorState;
    public RelativeLayout mRefreshLayout;
    public RelativeLayout mRootView;
    public TextView mTextView;

    /**
     * On tab 0, applies fixed padding with RECOMMEND_TEXT_OFFSET extra at the bottom and clears
     * the refresh layout's top margin. On tab 1, when the collection provider yields null or its
     * list count is 0 or less, it forces the root height to EDIT_MUSIC_EMPTY_PANEL_HEIGHT. Every
     * other case leaves the layout unchanged.
     */
    private void adjustHeight() {
        if (this.mMusicEditorState.getCurrentTab() == 0) {
            this.mRootView.setPadding(ROOT_VIEW_LEFT_RIGHT_PADDING, ROOT_VIEW_TOP_BOTTOM_PADDING, ROOT_VIEW_LEFT_RIGHT_PADDING, ROOT_VIEW_TOP_BOTTOM_PADDING + RECOMMEND_TEXT_OFFSET);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mRefreshLayout.getLayoutParams();
            layoutParams.topMargin = 0;
            this.mRefreshLayout.setLayoutParams(layoutParams);
        } else if (this.mMusicEditorState.getCurrentTab() != 1 || (this.mCollectionEditorMusicManager.get() != null && this.mCollectionEditorMusicManager.get().getEditorMusicListManager().getEditorMusicListCount() > 0)) {
        } else {
            RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) this.mRootView.getLayoutParams();
            layoutParams2.height = EditorMusicUtils.EDIT_MUSIC_EMPTY_PANEL_HEIGHT;
            this.mRootView.setLayoutParams(layoutParams2);
        }
    }

    /**
     * The item count is buttons plus list entries, and any buttons add one divider width. Example:
     * 1 button and 2 entries give 3 items, so occupied = DIVIDER_LINE_WIDTH +
     * 3*EDIT_MUSIC_ITEM_WIDTH + 5*EDIT_MUSIC_ITEM_MARGIN. The root width is then the screen's
     * short axis minus that, minus one more margin.
     */
    private void adjustWidth() {
        int i = 0;
        int screenShortAxis = CommonUtil.getScreenShortAxis();
        int size = this.mBaseEditorMusicListManager.getEditorMusicButtonList().size();
        int editorMusicListItemCount = this.mBaseEditorMusicListManager.getEditorMusicListManager().getEditorMusicListCount() + size;
        int i2 = size > 0 ? EditorMusicUtils.DIVIDER_LINE_WIDTH + 0 : 0;
        // With more than 2 items the edit_music_retry string is shown; otherwise
        // story_post_music_load_fail is shown.
        int i3 = editorMusicListItemCount > 2 ? R.string.edit_music_retry : R.string.story_post_music_load_fail;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.mRootView.getLayoutParams();
        int i4 = i2 + (EditorMusicUtils.EDIT_MUSIC_ITEM_WIDTH * editorMusicListItemCount) + ((editorMusicListItemCount + 2) * EditorMusicUtils.EDIT_MUSIC_ITEM_MARGIN);
        if (editorMusicListItemCount > 0) {
            i = EditorMusicUtils.EDIT_MUSIC_ITEM_MARGIN;
        } else {
            i = EditorMusicUtils.RECYCLER_VIEW_LEFT_RIGHT_MARGIN;
            i4 = 0;
        }
        layoutParams.width = (screenShortAxis - i4) - i;
        this.mRootView.setLayoutParams(layoutParams);
        this.mTextView.setText(i3);
    }

    @Override
    public void doBindView(View root) {
        super.doBindView(root);
        this.mRootView = (RelativeLayout) ViewBindUtils.bindWidget(root, R.id.root);
        this.mTextView = (TextView) ViewBindUtils.bindWidget(root, R.id.text_view);
        this.mRefreshLayout = (RelativeLayout) ViewBindUtils.bindWidget(root, R.id.refresh_layout);
        // The listener is attached only to the refresh layout, not to the whole root.
        ViewBindUtils.bindClickListener(root, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditMusicFailPresenter.this.onClick();
            }
        }, R.id.refresh_layout);
    }

    @Override
    public void onBind() {
        super.onBind();
        // Width runs first. adjustHeight then reads the root's layout params again, which already
        // carry the new width, so both changes are kept.
        adjustWidth();
        adjustHeight();
    }

    /**
     * Reloads only while the manager's state is 3; the log line runs on every tap.
     */
    public void onClick() {
        if (this.mBaseEditorMusicListManager.getState() == 3) {
            this.mBaseEditorMusicListManager.reloadLastPage();
        }
        Log.i("EditMusicFailPresenter", "onClick music load failed reloadLastPage state:" + this.mBaseEditorMusicListManager.getState());
    }

    @Override
    public Object getObjectByTag(String str) {
        if (str.equals("injector")) {
            return new EditMusicFailPresenterInjector();
        }
        return null;
    }

    /**
     * One entry keyed by this class, holding a new injector only for the tag "injector" and null
     * for any other tag.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(EditMusicFailPresenter.class, new EditMusicFailPresenterInjector());
        } else {
            hashMap.put(EditMusicFailPresenter.class, null);
        }
        return hashMap;
    }
}
