/*
 * Presenter that sizes and centres the loading icon in the editor's music list. On bind it first
 * fits the icon's width to the room left after the buttons and list entries. Then, on tab 1 only,
 * it gives the icon the empty-panel height and centres it vertically. Padding does the centring,
 * computed from EDIT_LOADING_ITEM_LENGTH. The injector must supply the list manager and
 * MusicEditorState before onBind.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import android.view.View;
import android.widget.FrameLayout;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class EditMusicLoadingPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * dp values converted to pixels once, at class load.
     */
    public static final int EDIT_LOADING_ITEM_COLLECTION_OFFSET = CommonUtil.dip2px(8.0f);
    public static final int EDIT_LOADING_ITEM_LENGTH = CommonUtil.dip2px(30.0f);
    public BaseEditorMusicListManager mBaseEditorMusicListManager;
    public View mLoadingIcon;
    public MusicEditorState mMusicEditorState;

    /**
     * The height becomes EDIT_MUSIC_EMPTY_PANEL_HEIGHT, and vertical padding is half the spare
     * height, shifted up by EDIT_LOADING_ITEM_COLLECTION_OFFSET. The top gets that much less and
     * the bottom that much more, so the icon sits above centre. Horizontal padding is recomputed
     * from the width that adjustWidth set.
     */
    private void adjustHeight() {
        if (this.mMusicEditorState.getCurrentTab() != 1) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mLoadingIcon.getLayoutParams();
        layoutParams.height = EditorMusicUtils.EDIT_MUSIC_EMPTY_PANEL_HEIGHT;
        int i = (layoutParams.height - EDIT_LOADING_ITEM_LENGTH) / 2;
        int i2 = (layoutParams.width - EDIT_LOADING_ITEM_LENGTH) / 2;
        this.mLoadingIcon.setPadding(i2, i - EDIT_LOADING_ITEM_COLLECTION_OFFSET, i2, i + EDIT_LOADING_ITEM_COLLECTION_OFFSET);
        this.mLoadingIcon.setLayoutParams(layoutParams);
    }

    /**
     * With 0 items the width spans the short axis minus RECYCLER_VIEW_LEFT_RIGHT_MARGIN. Otherwise
     * occupied = divider (only if there are buttons) + items*EDIT_MUSIC_ITEM_WIDTH +
     * (items+3)*EDIT_MUSIC_ITEM_MARGIN, and the icon takes what is left. If that remainder is at
     * most EDIT_MUSIC_ITEM_WIDTH, the width becomes EDIT_MUSIC_ITEM_WIDTH.
     */
    private void adjustWidth() {
        int i;
        int screenShortAxis = CommonUtil.getScreenShortAxis();
        int size = this.mBaseEditorMusicListManager.getEditorMusicButtonList().size();
        int editorMusicListItemCount = this.mBaseEditorMusicListManager.getEditorMusicListManager().getEditorMusicListCount();
        int i3 = size + editorMusicListItemCount;
        int i4 = size > 0 ? EditorMusicUtils.DIVIDER_LINE_WIDTH + 0 : 0;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mLoadingIcon.getLayoutParams();
        if (i3 <= 0) {
            layoutParams.width = screenShortAxis - EditorMusicUtils.RECYCLER_VIEW_LEFT_RIGHT_MARGIN;
            i = (layoutParams.width - EDIT_LOADING_ITEM_LENGTH) / 2;
        } else {
            int editorMusicListItemCount2 = i4 + (EditorMusicUtils.EDIT_MUSIC_ITEM_WIDTH * i3) + ((i3 + 3) * EditorMusicUtils.EDIT_MUSIC_ITEM_MARGIN);
            if (screenShortAxis - editorMusicListItemCount2 <= EditorMusicUtils.EDIT_MUSIC_ITEM_WIDTH) {
                layoutParams.width = EditorMusicUtils.EDIT_MUSIC_ITEM_WIDTH;
                i = (layoutParams.width - EDIT_LOADING_ITEM_LENGTH) / 2;
            } else {
                layoutParams.width = screenShortAxis - editorMusicListItemCount2;
                i = (layoutParams.width - EDIT_LOADING_ITEM_LENGTH) / 2;
            }
        }
        this.mLoadingIcon.setLayoutParams(layoutParams);
        // Left and right padding are each (width - EDIT_LOADING_ITEM_LENGTH) / 2, which centres
        // the icon. For example, a 100 px width and a 30 px icon give 35 px per side. Top and
        // bottom padding are kept.
        this.mLoadingIcon.setPadding(i, this.mLoadingIcon.getPaddingTop(), i, this.mLoadingIcon.getPaddingBottom());
    }

    @Override
    public void doBindView(View root) {
        super.doBindView(root);
        this.mLoadingIcon = ViewBindUtils.bindWidget(root, R.id.loading_icon);
    }

    @Override
    public void onBind() {
        super.onBind();
        // Order matters: adjustHeight reads layoutParams.width for its horizontal padding, so
        // running it first would centre the icon against the old width.
        adjustWidth();
        adjustHeight();
    }

    @Override
    public Object getObjectByTag(String str) {
        if (str.equals("injector")) {
            return new EditMusicLoadingPresenterInjector();
        }
        return null;
    }

    /**
     * Returns a one-entry map keyed by this class, with a new injector for "injector" and null for
     * any other tag.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(EditMusicLoadingPresenter.class, new EditMusicLoadingPresenterInjector());
        } else {
            hashMap.put(EditMusicLoadingPresenter.class, null);
        }
        return hashMap;
    }
}
