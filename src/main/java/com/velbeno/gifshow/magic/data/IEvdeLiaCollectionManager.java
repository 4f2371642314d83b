/*
 * Declares how an entry is added to or removed from a collection, with isLike choosing which, and
 * how the guide bubble is hidden or suppressed.
 */
package com.velbeno.gifshow.magic.data;

import android.content.Context;

import com.velbeno.gifshow.magic.data.repo.MagicBusinessId;
import com.velbeno.gifshow.model.MagicEmoji;

import io.reactivex.Observable;

public interface IEvdeLiaCollectionManager {
    Observable<MagicEmoji.EvdeLia> collectionAction(MagicEmoji.EvdeLia evdeLia, boolean isLike, MagicBusinessId magicBusinessId, Context context);

    void hideGuidePopupWindow();

    void operateCollectionIdSet(String str, boolean isLike);

    void setForbidGuideBubble(boolean z);
}
