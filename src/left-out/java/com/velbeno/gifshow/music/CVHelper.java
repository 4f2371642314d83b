/*
 * Makes a rich text view selectable by tap or long press and shows a small popup above it;
 * clicking the popup copies the view's whole text to the clipboard. The popup is built lazily and
 * reused after that. Its touch interceptor sets mDismissCallUnselected before a dismissal, and the
 * dismiss listener reads that flag to decide whether to clear the selection. Scrolling clears the
 * selection through opScroll.
 */
package com.velbeno.gifshow.music;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.CommonUtil;

public class CVHelper {
    public SimpleRichTextView mSimpleRichTextView;
    /**
     * Sizes are in pixels, converted from dp. They set the popup's size and are also used to
     * centre and raise it.
     */
    public final int WINDOW_WIDTH = CommonUtil.dip2px(70f);
    public final int WINDOW_HEIGHT = CommonUtil.dip2px(50f);

    public PopupWindow mWindow;

    /**
     * Running scroll total since the last reset. It is zeroed only after it passes
     * MIN_SCROLL_DISTANCE.
     */
    public int mDeltaY;
    public final int MIN_SCROLL_DISTANCE = 100;

    /**
     * Read by the dismiss listener. It starts true, so a dismissal that no touch came before
     * clears the selection.
     */
    public boolean mDismissCallUnselected = true;

    public CVHelper(SimpleRichTextView simpleRichTextView) {
        mSimpleRichTextView = simpleRichTextView;
        init();
    }

    private void createWindowIfNull() {
        if (mWindow != null) {
            return;
        }

        mWindow = new PopupWindow(getCVContent(), WINDOW_WIDTH, WINDOW_HEIGHT);
        mWindow.setOutsideTouchable(true);
        // Returning false lets the popup handle the touch as usual. Only the flag is changed here.
        mWindow.setTouchInterceptor((v, event) -> {
            // 点击非文字非拷贝的地方，dismiss的逻辑交由外面
            // 点击文字和拷贝的地方通知他们添加点击事件，dismiss事件本身不要自动消掉选中态
            mDismissCallUnselected = !mSimpleRichTextView.isTouchPointInTextArea(event);
            return false;
        });

        mWindow.setOnDismissListener(() -> {
            if (mDismissCallUnselected) {
                setUnSelected();
            }
        });
    }

    private View getCVContent() {
        final Context context = mSimpleRichTextView.getContext();
        View view = KwaiLayoutInflater.inflate(context, com.velbeno.widget.music.R.layout.tag_music_cv_operate_window, null);

        view.setOnClickListener((v) -> {
            //noinspection ConstantConditions
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // When no clipboard service is returned, nothing is copied and the window stays open.
            if (clipboard == null) {
                return;
            }

            ClipData clipData = ClipData.newPlainText("rich_text_cv", mSimpleRichTextView.getText());
            clipboard.setPrimaryClip(clipData);
            // This dismissal also runs the dismiss listener, so whether the selection is cleared
            // depends on the flag the last touch set.
            mWindow.dismiss();
        });

        return view;
    }

    /**
     * Climbs to the highest ancestor whose own parent is not a ViewGroup. It returns null when the
     * view is not attached to any parent.
     */
    private ViewGroup getRootViewGroup() {
        ViewParent parent = mSimpleRichTextView.getParent();
        while (parent != null && parent.getParent() instanceof ViewGroup) {
            parent = parent.getParent();
        }

        if (parent == null) {
            return null;
        }
        return (ViewGroup) parent;
    }

    private void init() {
        mSimpleRichTextView.setTextContentOnclickListener((v -> {
            processTap();
        }));

        mSimpleRichTextView.setTextContentOnLongClickListener((v -> {
            processTap();
            return true;
        }));
    }

    /**
     * A tap and a long press both toggle the selection, but only selecting opens the popup.
     */
    private void processTap() {
        if (mSimpleRichTextView.isSelected()) {
            setUnSelected();
        } else {
            setSelected();
        }
    }

    /**
     * The view is marked selected before the popup is placed, so a shown popup always goes with a
     * selected view.
     */
    private void setSelected() {
        mSimpleRichTextView.setSelected(true);
        showWindow();
    }

    private void setUnSelected() {
        mSimpleRichTextView.setSelected(false);
    }

    private void showWindow() {
        createWindowIfNull();

        int[] location = new int[2];
        mSimpleRichTextView.getLocationOnScreen(location);
        // Example: the view's left edge is at 100, its text width is 200 and WINDOW_WIDTH is 140,
        // so x = 100 + 30 = 130. The popup is centred over the text, not over the view's full
        // width.
        int x = location[0] + (mSimpleRichTextView.getTextWidth() - WINDOW_WIDTH) / 2;
        // With integer math, a height of 100 gives 500 / 6 = 83. The popup sits 83px above the
        // view's top, so its bottom 17px overlaps the view.
        int y = location[1] - WINDOW_HEIGHT * 5 / 6;
        mWindow.showAtLocation(this.getRootViewGroup(), Gravity.NO_GRAVITY, x, y);
    }

    public void opScroll(int dy) {
        mDeltaY += dy;
        // Example: dy of 60 and then 50 gives a total of 110, which is over 100, so the selection
        // is cleared and the total restarts at 0. Scrolling in both directions counts through the
        // absolute value.
        if (Math.abs(mDeltaY) > MIN_SCROLL_DISTANCE) {
            setUnSelected();
            mDeltaY = 0;
        }
    }
}
