/*
 * Rebuilds the sticker draft from the timeline when the editor saves. onBind adds the save
 * listener to the shared listener set and onUnbind removes it, so a save that comes after unbind
 * leaves the draft alone. On save, every sticker range on the saved timeline becomes one draft
 * sticker, built from its drawer's layer, centre, rotation, scale and bitmap and from the range's
 * start and length.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.TimeRange;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;
import com.velbeno.gifshow.v3.editor.sticker.drawer.EditStickerBaseDrawer;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the panel's stickers in the draft when the user confirms the panel: each sticker on the
 * stickers' timeline becomes one sticker of the draft (its picture, layer, place and time range),
 * replacing what the draft held.
 */
public class StickerDraftPresenter extends PresenterV2 implements BindingCallback {
    public DecorationPlayer mDecorationPlayer;
    public PublishSubject mDecorationTimelineUpdate;
    public EditorHelperContract mEditorHelperContract;
    public PublishSubject mPushPanelAnimationEndPublisher;
    public StickerDraft mStickerDraft;
    public Set<EditorViewListener> mViewListeners;
    public WorkspaceDraft mWorkspaceDraft;

    private final EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void saveEditorChanges() {
            saveStickers();
        }
    };

    @Override
    public Object getObjectByTag(String tag) {
        // Only the injector is offered; for "provider" this presenter gives null, so it exposes no
        // fields by key.
        return tag.equals("injector") ? new StickerDraftPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        objects.put(StickerDraftPresenter.class, tag.equals("injector") ? new StickerDraftPresenterInjector() : null);
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();
        mViewListeners.add(mViewListener);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mViewListeners.remove(mViewListener);
    }

    private void saveStickers() {
        TimelineSavedData savedData = mEditorHelperContract.getTimelineSavedData();
        // Returning before startEdit leaves the draft untouched and no edit open when there is no
        // draft or no saved timeline.
        if (mStickerDraft == null || savedData == null) {
            return;
        }
        mStickerDraft.startEdit();
        // Clearing first makes the save a full replacement: an empty range list commits an empty
        // draft.
        mStickerDraft.clear();
        for (DefaultRangeData range : savedData.mStickerRangeDataList) {
            Action action = range.getExtData();
            // Ranges whose drawer is not a sticker drawer are skipped and do not reach the draft.
            if (!(action.getDrawer() instanceof EditStickerBaseDrawer)) {
                continue;
            }
            EditStickerBaseDrawer drawer = (EditStickerBaseDrawer) action.getDrawer();
            EditBaseDrawerData data = drawer.getBaseDrawerData();
            // The time range takes the range's start and its length as duration: a start of 2 with
            // a length of 3 covers 2 to 5.
            StickerResult.Builder result = StickerResult.newBuilder()
                    .setZIndex(drawer.getLayerIndex())
                    .setCenterX(data.getMoveX())
                    .setCenterY(data.getMoveY())
                    .setRotate(data.getRotate())
                    .setScale(data.getScale())
                    .setRange(TimeRange.newBuilder().setStart(range.getRangeStart()).setDuration(range.getRangeTimeLen()));
            // A drawer with no bitmap gives a sticker with no preview image file.
            if (drawer.getBitmap() != null) {
                result.setPreviewImageFile(mStickerDraft.registerBitmap(drawer.getBitmap()));
            }
            // Stickers are appended in the list's order.
            mStickerDraft.append().setResult(result);
        }
        // Commit closes the edit opened above, with the new list replacing the old.
        mStickerDraft.commitEdit();
    }
}
