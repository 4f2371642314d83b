/*
 * Adds blank space after the last adapter item only, to its right in horizontal lists or below it
 * in vertical ones, and draws nothing.
 */
package com.velbeno.gifshow.recycler.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyFooterItemDecoration extends RecyclerView.ItemDecoration {
    public final int mFooterSize;
    @Orientation
    public final int mOrientation;

    @IntDef({Orientation.VERTICAL_LIST, Orientation.HORIZONTAL_LIST})
    public @interface Orientation {
        int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
        int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    }

    public EmptyFooterItemDecoration(int footer, @Orientation int orientation) {
        mFooterSize = footer;
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A size of zero or less leaves every item with only the offsets set by the superclass
        // call.
        if(mFooterSize <=0){
            return;
        }
        // The item count comes from the layout manager, which must be set. Example: with 5 items
        // and size 40 in a vertical list, position 4 gets a bottom offset of 40 and every other
        // item gets zero.
        int count = parent.getLayoutManager().getItemCount();
        int position = parent.getChildAdapterPosition(view);
        if (position == count - 1) {
            if (mOrientation == Orientation.HORIZONTAL_LIST) {
                //是横向，往右侧补充空白内容
                outRect.set(0, 0, mFooterSize, 0);
            } else {
                //是纵向，往底部补充空白内容
                outRect.set(0, 0, 0, mFooterSize);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
