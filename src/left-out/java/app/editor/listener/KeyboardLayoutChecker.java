/*
 * Polls the dialog layout to track the soft keyboard. While the editor area's top keeps moving it
 * reposts itself every 50 ms, and once the top is unchanged between two runs it settles the
 * keyboard height, resizes the placeholder and emotion panel, and posts the editor position
 * without reposting. The previous top is carried between runs in the holder's lastAreaTop, and the
 * fragment is reached through holder.listener. When the keyboard looks closed under the fragment's
 * cancel rules, it cancels the editor instead.
 */
package app.editor.listener;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.ViewUtil;

public class KeyboardLayoutChecker implements Runnable {
    public final LayoutHolder holder;

    public KeyboardLayoutChecker(LayoutHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        FragmentActivity activity = holder.listener.fragment.getActivity();
        // Stops without reposting once the fragment is detached or its dialog is gone.
        if (activity == null || holder.listener.fragment.getDialog() == null) {
            return;
        }
        int areaTop = holder.listener.fragment.getEditorAreaTop();
        int[] area = new int[2];
        if (holder.listener.fragment.isHotWordsShowing()) {
            holder.listener.fragment.mHotWordsRecyclerView.getLocationOnScreen(area);
        } else {
            holder.listener.fragment.mContentLayout.getLocationOnScreen(area);
        }
        Window window = holder.listener.fragment.getDialog().getWindow();
        int decorViewHeight = window.getDecorView().getHeight();
        // soh starts as the status bar height; on API level LOLLIPOP and later it becomes the
        // decor height minus the content view height.
        int soh = ViewUtil.getStatusBarHeight(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View contentView = ViewUtil.getContentView(window);
            soh = decorViewHeight - contentView.getHeight();
        }
        // An unchanged top means layout has settled, so this branch does its work once and does
        // not repost.
        if (areaTop == holder.lastAreaTop) {
            if (holder.listener.fragment.getLayoutLocationListener() != null) {
                int[] position = new int[2];
                holder.listener.fragment.mContentLayout.getLocationOnScreen(position);
                holder.listener.fragment.getLayoutLocationListener().onLocationChanged(position[0], position[1]);
            }
            int keyboardHeight = ViewUtil.getKeyboardHeight(holder.listener.fragment.getContext());
            // The estimate is the space below the editor area: a decor of 2000, a top of 1100 and
            // an area height of 200 give 700.
            int guessKeyboardHeight = decorViewHeight - areaTop - holder.listener.fragment.getEditorAreaHeight();
            // The estimate replaces the reported height when the reported height is negative, when
            // RomUtils.isFlyme or isOppo holds with a reported 0 and an estimate above soh, or
            // when the two differ by under 5 pixels after the navigation bar height is taken out.
            // Otherwise soh is zeroed, so any positive reported height counts as open.
            if (keyboardHeight < 0 || (RomUtils.isFlyme() || RomUtils.isOppo()) && keyboardHeight == 0 && guessKeyboardHeight > soh ||
                    Math.abs(guessKeyboardHeight - keyboardHeight - ViewUtil.getNavigationBarSize(holder.listener.fragment.getContext()).y) < 5) {
                keyboardHeight = guessKeyboardHeight;
            } else {
                soh = 0;
            }
            // A height above soh counts as an open keyboard and is kept in
            // mKeyboardSuspectedHeight; a pending manual open is cleared after one editor
            // relayout.
            if (keyboardHeight > soh) {
                if (holder.listener.fragment.mIsManualOpeningSoftInput) {
                    holder.listener.fragment.mEditor.requestLayout();
                    holder.listener.fragment.mIsManualOpeningSoftInput = false;
                }
                holder.listener.fragment.mKeyboardSuspectedHeight = keyboardHeight;
            } else if (holder.listener.fragment.mEmotionView.getVisibility() != View.VISIBLE && !holder.listener.fragment.mIsManualOpeningSoftInput && holder.listener.fragment.mArgs.mCancelWhenKeyboardHidden && !holder.listener.fragment.mAtFriends) {
                holder.listener.fragment.cancel();
                return;
            }
            holder.listener.fragment.postEditTextPositionChangedEvent(area);
            // With the emotion panel invisible, the placeholder takes the free space by weight and
            // the panel collapses to height 0. Otherwise a panel still at height 0 is given the
            // remembered keyboard height.
            if (holder.listener.fragment.mEmotionView.getVisibility() == View.INVISIBLE) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.listener.fragment.mPlaceholder.getLayoutParams();
                if (lp.weight == 0) {
                    lp.height = 0;
                    lp.weight = 1f;
                }
                holder.listener.fragment.mEmotionView.getLayoutParams().height = 0;
                if (holder.listener.fragment.mEmotionView.getHeight() > 0 && keyboardHeight > 0) {
                    holder.listener.fragment.mEmotionView.requestLayout();
                }
            } else if (holder.listener.fragment.mEmotionView.getHeight() == 0 && holder.listener.fragment.mEmotionView.getLayoutParams().height == 0) {
                holder.listener.fragment.mEmotionView.getLayoutParams().height = holder.listener.fragment.mKeyboardSuspectedHeight;
                holder.listener.fragment.mEmotionView.requestLayout();
            }
        } else {
            // While the top is moving, a position is reported only when the area reaches the
            // bottom of the decor view and an editor listener is set.
            if (holder.listener.fragment.getEditorAreaHeight() + areaTop >= decorViewHeight && holder.listener.fragment.getEditorListener() != null) {
                boolean judgeKeyboardClosed;
                if (holder.listener.fragment.isEnableJudgeKeyboardClosedWithHeight()) {
                    int keyboardHeight = ViewUtil.getKeyboardHeight(holder.listener.fragment.getActivity());

                    // unknown keyboard height: judge by the operation layout's position instead
                    if (keyboardHeight < 0) {
                        int[] layoutLocation = new int[2];
                        holder.listener.fragment.mOperationLayout.getLocationInWindow(layoutLocation);
                        // Closed when the operation layout's bottom edge reaches or passes the
                        // display height.
                        judgeKeyboardClosed = layoutLocation[1] + holder.listener.fragment.mOperationLayout
                                .getHeight() - ViewUtil.getDisplayHeight(holder.listener.fragment.getActivity()) >= 0;
                    } else {
                        judgeKeyboardClosed = keyboardHeight == 0;
                    }
                } else {
                    // A stored top of 0 counts as open; any other stored top counts as closed.
                    judgeKeyboardClosed = holder.lastAreaTop != 0;
                }
                holder.listener.fragment.postEditTextPositionChangedEvent(area, judgeKeyboardClosed);
            }
            // Stored before reposting, so the next run compares against this top.
            holder.lastAreaTop = areaTop;
            holder.listener.fragment.mUiHandler.postDelayed(this, 50);
        }
    }
}
