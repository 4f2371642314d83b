/*
 * Bottom action list controller whose items span the full screen width. It reuses
 * BottomEditorListController's setup, swaps in a full-screen item layout and item size, and adds
 * spacing between items from EditNewLayoutUtils.getItemMargin.
 */
package com.velbeno.gifshow.v3;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import androidx.annotation.NonNull;

/**
 * 铺满全屏的 ActionItem，单独控制
 */
public class FullScreenEditorListController extends BottomEditorListController {
    public FullScreenEditorListController(@NonNull Context context,
                                          @NonNull EditorManager editorManager,
                                          @NonNull WorkspaceDraft workspaceDraft,
                                          Workspace.Type templateType,
                                          Workspace.Source templateSource,
                                          @NonNull View rootView) {
        super(context, editorManager, workspaceDraft, templateType, templateSource, rootView);
        // margins.first is the gap between items and margins.second the outer margin; both are
        // fixed here from the item count at construction, while the decoration reads the live
        // count on each layout.
        Pair<Integer, Integer> margins = EditNewLayoutUtils.getItemMargin(mBottomAdapter.getItemCount());
        int itemMargin = margins.first;
        int leftRightMargin = margins.second;
        mBottomRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // With four items, position 0 gets the outer margin on the left and the gap on the
                // right, positions 1 and 2 get the gap on the right, and position 3 gets only the
                // outer margin on the right; a single item gets no left margin since it is also
                // the last.
                if (position == mBottomAdapter.getItemCount() - 1) {
                    outRect.right = leftRightMargin;
                } else {
                    if (position == 0) {
                        outRect.left = leftRightMargin;
                    }
                    outRect.right = itemMargin;
                }
            }
        });
    }

    @Override
    public int getResId() {
        return R.layout.edit_bottom_action_item_new_layout_full_screen;
    }

    @Override
    public void updateItemSize() {
        mBottomAdapter.setItemSize(EditNewLayoutUtils.FULL_SCREEN_ITEM_SIZE);
    }
}
