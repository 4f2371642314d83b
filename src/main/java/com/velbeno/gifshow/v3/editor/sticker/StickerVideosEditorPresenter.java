/*
 * Sticker editing for video projects adds a timeline child presenter. On bind, it installs a
 * showing delegate on the container that the base class fetched.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;
import com.velbeno.gifshow.v3.editor.decoration.presenter.VideoDecorationTimelinePresenter;
import com.velbeno.gifshow.v3.editor.sticker.drawer.EditStickerBaseDrawer;

/**
 * Sticker editing for videos: a sticker shows while the player's position is inside its time
 * range.
 */
public class StickerVideosEditorPresenter extends StickerEditorPresenter {

    public StickerVideosEditorPresenter() {
        super();
        // the panel's timeline of the stickers' ranges, with its confirm bar
        add(new VideoDecorationTimelinePresenter());
    }

    public final EditDecorationContainerView.ShowingDelegate mShowingDelegate = new EditDecorationContainerView.ShowingDelegate() {
        @Override
        public boolean needShowByView(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer) {
            // Every drawer is allowed to show by view, and timing is decided by
            // isDrawerNeedShowNow.
            return true;
        }

        @Override
        public boolean isDrawerNeedShowNow(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer) {
            EditBaseDrawerData data = drawer.getBaseDrawerData();
            double pos = mDecorationPlayer.getCurrentPos();
            // Only sticker drawers pass, and both ends are inclusive. A sticker starting at 2 with
            // duration 3 shows from 2.0 through 5.0.
            return drawer instanceof EditStickerBaseDrawer
                    && pos >= data.getStartTime() && pos <= data.getStartTime() + data.getDuration();
        }
    };

    @Override
    public void onBind() {
        // super.onBind must run first, because it sets mEditDecorationContainerView, which would
        // otherwise be unset here.
        super.onBind();
        mEditDecorationContainerView.setDelegate(mShowingDelegate);
    }
}
