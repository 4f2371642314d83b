/*
 * Adds a picked sticker to the preview and the timeline. While bound, one listener in the injected
 * listener set routes each pick to addSticker. addSticker builds the bitmap, wraps it in a sticker
 * drawer on the layer above all others, and stores a matching range in the timeline's sticker
 * list. It then notifies the timeline and library publishers and tells the player last. onBind
 * must run first, because it fetches the container view and timeline data that addSticker and
 * mDecorationImpl read.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import android.graphics.Bitmap;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.DecorationInterface;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.decoration.DecorationDrawerFileManager;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;
import com.velbeno.gifshow.v3.editor.sticker.drawer.EditStickerBaseDrawer;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.gifshow.widget.trimvideo.LinearBitmapContainer;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Puts the stickers the user picks (in the panel's row or the library) on the preview: each becomes
 * a sticker drawer on the decoration container, starting at the player's position, and a range on
 * the stickers' timeline; the library closes and the player takes the change.
 */
public class StickerEditorPresenter extends PresenterV2 implements BindingCallback {
    public static final String TAG = "StickerEditorPresenter";

    public DecorationDrawerFileManager mDecorationDrawerFileManager;
    public DecorationPlayer mDecorationPlayer;
    public PublishSubject mDecorationTimelineUpdate;
    public ValueProvider mEditingActionReference;
    public EditorDelegate mEditorDelegate;
    public EditorHelperContract mEditorHelperContract;
    public BaseEditorFragment mFragment;
    public PublishSubject mHideStickerLibraryPublisher;
    public int mReportType;
    public StickerDraft mStickerDraft;
    public Set<AdvEditStickerAdapter.StickerListener> mStickerListeners;
    public Set<EditorViewListener> mViewListeners;
    public WorkspaceDraft mWorkspaceDraft;
    /** The stickers' ranges, for the panel's timeline (DECORATION_IMPL). */
    public DecorationInterface mDecorationImpl = new DecorationInterface() {
        @Override
        public List<DefaultRangeData> getMergedRangeDataListForType() {
            // This is a new list, so callers can reorder or trim it without touching the stored
            // ranges, though the range objects themselves are shared.
            return new ArrayList<>(mTimelineSavedData.mStickerRangeDataList);
        }

        @Override
        public List<DefaultRangeData> getRangeDataListForType() {
            // This returns the live list that addSticker appends to.
            return mTimelineSavedData.mStickerRangeDataList;
        }

        @Override
        public LinearBitmapContainer.FirstDrawListener getFirstDrawListener() {
            return null;
        }

        @Override
        public boolean needUnSelectWhenSeek() {
            // Selection is dropped on seek only for picture projects.
            return EditUtils.isPicturesType(mEditorDelegate.getType());
        }
    };
    public PublishSubject mPushPanelAnimationEndPublisher = PublishSubject.create();

    public EditDecorationContainerView mEditDecorationContainerView;
    public TimelineSavedData mTimelineSavedData;

    /**
     * A single instance is kept so that onUnbind removes the same reference onBind added. A fresh
     * method reference each time would be a different object and would not be found.
     */
    private final AdvEditStickerAdapter.StickerListener mStickerListener = this::addSticker;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new StickerEditorPresenterInjector();
        }
        if (tag.equals("provider")) {
            return new StickerEditorPresenterAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("injector")) {
            objects.put(StickerEditorPresenter.class, new StickerEditorPresenterInjector());
        } else if (tag.equals("provider")) {
            objects.put(StickerEditorPresenter.class, new StickerEditorPresenterAccessor());
        } else {
            // Any other tag still gets the class as a key, mapped to null.
            objects.put(StickerEditorPresenter.class, null);
        }
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();
        // This is fetched once per bind and is used by nextLayerIndex, addSticker and subclasses.
        mEditDecorationContainerView = mEditorDelegate.getDecorationContainerView(false);
        mTimelineSavedData = mEditorHelperContract.getTimelineSavedData();
        // From here on, sticker picks reach addSticker until onUnbind.
        mStickerListeners.add(mStickerListener);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mStickerListeners.remove(mStickerListener);
    }

    /** The time a new sticker shows for, given what is left of the project from its start. */
    public double getValidElementLen(double length) {
        // The base class keeps the whole remainder. For a 10 s project picked at 4 s, that is 6 s.
        return length;
    }

    /** A new sticker's drawer and range are in place: the player takes the change. */
    public void confirmAndStickerFilePrepared() {
        mDecorationPlayer.sendChangeToPlayer();
    }

    /**
     * The result is one above the highest layer in the container, or 0 when it is empty. For
     * layers 0 and 2 the result is 3, so a new sticker goes on top.
     */
    private int nextLayerIndex() {
        int layer = 0;
        for (Object drawer : mEditDecorationContainerView.getDecorationDrawerList()) {
            layer = Math.max(layer, ((EditDecorationBaseDrawer<?>) drawer).getLayerIndex() + 1);
        }
        return layer;
    }

    @SuppressWarnings("unchecked")
    public void addSticker(StickerDetailInfo info) {
        Bitmap bitmap = mDecorationDrawerFileManager.createStickerBitmap(info, mEditDecorationContainerView);
        // A null bitmap means the resource isn't ready. Nothing is added, so the timeline,
        // publishers and player stay unchanged.
        if (bitmap == null) {
            Log.w(TAG, "sticker resource not ready: " + info);
            return;
        }
        int layer = nextLayerIndex();
        double start = mDecorationPlayer.getCurrentPos();
        // The length runs from the current position to the project's end and is clamped at 0. At
        // position 4 in a 10 s project it is 6; past the end it is 0.
        double length = getValidElementLen(Math.max(0, mDecorationPlayer.getLength() - start));
        EditBaseDrawerData data = new EditBaseDrawerData(layer, start, length);
        // A null id becomes an empty name, which canRestore then compares.
        data.setDecorationName(info.mStickerId == null ? "" : info.mStickerId);
        EditStickerBaseDrawer drawer = new EditStickerBaseDrawer(data);
        drawer.setBitmap(bitmap);
        // The file manager records which sticker info this drawer was made from.
        mDecorationDrawerFileManager.put(drawer, info);
        mEditDecorationContainerView.addSelectUpdate(drawer, info);
        // The range carries the same layer, drawer and times as the drawer data, which keeps the
        // timeline and the preview in step.
        DefaultRangeData range = new DefaultRangeData(new Action(Action.Type.STICKER, layer, drawer, start, length));
        mTimelineSavedData.mStickerRangeDataList.add(range);
        // The editing reference is optional. When present, it is pointed at the new range.
        if (mEditingActionReference != null) {
            mEditingActionReference.set(range);
        }
        mDecorationTimelineUpdate.onNext(range);
        mHideStickerLibraryPublisher.onNext(true);
        StickersInfoHelper.onSelect(info);
        // The player is told only after the drawer, range and publishers are all updated.
        confirmAndStickerFilePrepared();
    }
}
