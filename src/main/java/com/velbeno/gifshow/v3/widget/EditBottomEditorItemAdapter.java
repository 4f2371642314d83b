package com.velbeno.gifshow.v3.widget;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.v3.editor.EditorDelegate;

/**
 * The bottom bar's editor items in the layout its controller gives (BottomEditorListController's
 * getResId); the controller spaces the items itself.
 */
public class EditBottomEditorItemAdapter extends EditorItemAdapter {
    public int mItemLayoutId;

    public EditBottomEditorItemAdapter(int itemLayoutId, EditorDelegate editorDelegate) {
        super(Integer.MAX_VALUE, true, 0, LinearLayout.HORIZONTAL, editorDelegate);
        mItemLayoutId = itemLayoutId;
    }

    /** Every item takes this width (pixels); 0 gives the adapter's default. */
    public void setItemSize(int itemSize) {
        mMinimalItemWidth = itemSize;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(KwaiLayoutInflater.inflate(parent, mItemLayoutId));
    }
}
