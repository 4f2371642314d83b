/*
 * List diff rules for QPhoto: the same item by photo id, the same content by equals.
 */
package com.velbeno.gifshow.util;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.diff.ItemCallback;
import com.velbeno.utility.TextUtils;

public class QPhotoDiffCallback extends ItemCallback<QPhoto> {

    @Override
    public boolean areItemsTheSame(QPhoto oldItem, QPhoto newItem) {
        // A null on either side, even on both sides, never counts as the same item.
        return oldItem != null && newItem != null && TextUtils.equals(oldItem.getPhotoId(), newItem.getPhotoId());
    }

    @Override
    public boolean areContentsTheSame(QPhoto oldItem, QPhoto newItem) {
        // Unlike the identity check, two nulls count as equal contents.
        return (oldItem == null && newItem == null) || (oldItem != null && newItem != null && oldItem.equals(newItem));
    }

}
