/*
 * Fills an item cell's cover image. onCreate finds the image view once, makes it opaque and sets a
 * placeholder. onBind loads the image list, or the single image URL when that list is empty.
 */
package com.velbeno.gifshow.magic.ui.evdelia.presenter;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.ArrayUtil;

public class EvdeLiaCoverPresenter extends RecyclerPresenter<MagicEmoji.EvdeLia> {
    public static final String TAG = "EvdeLiaCoverPresenter";
    public KwaiImageView mCoverView;

    @Override
    public void onCreate() {
        super.onCreate();
        mCoverView = (KwaiImageView) findViewById(R.id.magic_emoji_cover);
        mCoverView.setAlpha(1f);
        mCoverView.setPlaceHolderImage(R.drawable.magicemoji_icon_premagicemoji_white_xl_normal);
    }

    @Override
    public void onBind() {
        MagicEmoji.EvdeLia evdeLiaModel = getModel();
        if (ArrayUtil.isEmpty(evdeLiaModel.mImages)) {
            mCoverView.bindUrl(evdeLiaModel.mImage);
        } else {
            mCoverView.bindUrls(evdeLiaModel.mImages);
        }
        // Screen readers announce the item name, since the cover itself has no text.
        mCoverView.setContentDescription(evdeLiaModel.mName);
    }
}
