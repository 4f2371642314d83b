/*
 * Delete button for recorded segments that works in two steps. The recording callbacks show or
 * hide it, and the selected state means "waiting for confirmation". The overridden setSelected
 * swaps the label between the remove text and the confirm text, so every callback resets or sets
 * that state through it.
 */
package com.velbeno.gifshow.widget.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.record.R;
import com.velbeno.utility.ViewUtil;

/**
 * 删除视频段的按钮
 */
@SuppressLint("AppCompatCustomView")
public class DeleteSegmentButton extends TextView {

    /**
     * Ensures the delete icon is assigned once, on the first pause, and not again on later pauses.
     */
    public boolean mDeleteIconSetted;

    public DeleteSegmentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DeleteSegmentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeleteSegmentButton(Context context) {
        super(context);
    }

    /**
     * 当录制被重置时重置当前的按钮状态
     */
    public void onRecordInit() {
        setSelected(false);
        // Hides the button only if it is visible, so an already hidden button is left unchanged.
        if (getVisibility() == View.VISIBLE) {
            ViewUtil.setViewVisibility(this, View.INVISIBLE, false);
        }
    }

    /**
     * 当录制被暂停时显示此按钮
     */
    public void onRecordPause() {
        setSelected(false);
        if (!mDeleteIconSetted) {
            mDeleteIconSetted = true;
            // Places the icon on the left, with no drawables on the other sides.
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_delete_btn, 0, 0, 0);
        }
        ViewUtil.setViewVisibility(this, View.VISIBLE, true);
    }

    /**
     * 当正在录制时此按钮是不可见的
     */
    public void onRecording() {
        setSelected(false);
        if (getVisibility() == View.VISIBLE) {
            ViewUtil.setViewVisibility(this, View.INVISIBLE, false);
        }
    }

    /**
     * 恢复选区功能
     */
    public void onSelectionDeleted() {
        setSelected(false);
    }

    /**
     * 等待删除当前选区
     */
    public void onWaitDeleteSection() {
        setSelected(true);
    }

    @Override
    public void setSelected(boolean selected) {
        // The guard ignores calls that don't change state, so the text and layout update only on a
        // real change.
        if (isSelected() != selected) {
            setText(selected ? R.string.remove_confirm : R.string.remove);
            // A new layout pass is needed because the width of the label can change with the new
            // text.
            requestLayout();
            super.setSelected(selected);
        }
    }
}
