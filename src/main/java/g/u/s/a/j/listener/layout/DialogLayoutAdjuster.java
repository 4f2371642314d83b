/*
 * Tidies a confirm dialog's layout after it is built: content alignment, outside-touch behavior,
 * button dividers and a bottom shadow. apply runs these steps in a fixed order. Each step reads
 * the dialog's popup view and skips parts whose views are absent.
 */
package g.u.s.a.j.listener.layout;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import base.ui.theme.ThemeMode;

import app.popup.ids.WidgetIds;
import app.popup.dialog.ConfirmDialog;
import app.popup.util.PopupUtils;

public class DialogLayoutAdjuster implements LayoutAdjuster {

    @SuppressWarnings("WeakerAccess")
    @Override
    public void apply(@NonNull ConfirmDialog dialog) {
        // 内容超过三行时左对齐
        View root = dialog.getPopupView();
        if (root != null) {
            final TextView contentView = root.findViewById(WidgetIds.content);
            if (contentView != null) {
                // The line count is checked after the next layout because a TextView reports 0
                // lines before it has been laid out.
                PopupUtils.runOnNextLayout(contentView, () -> {
                    if (contentView.getLineCount() > 3) {
                        contentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    }
                });
            }
        }

        ConfirmDialog.Builder builder = dialog.getBuilder();
        // Either button text being non-empty is enough; with both empty, the outside-touch setting
        // stays as it was.
        if (!TextUtils.isEmpty(builder.getPositiveText())
                || !TextUtils.isEmpty(builder.getNegativeText())) {
            dialog.setCanceledOnTouchOutside(false);  // 有按钮时点击 outside 不 dismiss
        }
        adjustDividers(dialog);

        hideBottomShadow(dialog);
    }

    /**
     * The vertical divider appears only when both buttons are VISIBLE. The horizontal divider and
     * the whole button bar are hidden only when both buttons are GONE, so an INVISIBLE button
     * still keeps them. Nothing here reshows a button bar hidden earlier. Example: ok GONE and
     * cancel VISIBLE give no vertical divider, a visible horizontal divider, and the bar left as
     * it is.
     */
    public final void adjustDividers(ConfirmDialog dialog) {
        View root = dialog.getPopupView();
        View ok = root.findViewById(WidgetIds.positive);
        View cancel = root.findViewById(WidgetIds.negative);
        ViewGroup buttons = root.findViewById(WidgetIds.button);
        // Returns early when any of the three views is missing from the layout.
        if (ok == null || cancel == null || buttons == null) {
            return;
        }

        View vDivider = buttons.findViewById(WidgetIds.vertical_divider);
        if (vDivider != null) {
            if (ok.getVisibility() == View.VISIBLE && cancel.getVisibility() == View.VISIBLE) {
                vDivider.setVisibility(View.VISIBLE);
            } else {
                vDivider.setVisibility(View.GONE);
            }
        }

        View hDivider = buttons.findViewById(WidgetIds.horizontal_divider);
        if (hDivider != null) {
            if (ok.getVisibility() == View.GONE && cancel.getVisibility() == View.GONE) {
                hDivider.setVisibility(View.GONE);
            } else {
                hDivider.setVisibility(View.VISIBLE);
            }
        }

        if (ok.getVisibility() == View.GONE && cancel.getVisibility() == View.GONE) {
            buttons.setVisibility(View.GONE);
        }
    }

    public final void hideBottomShadow(ConfirmDialog dialog) {
        // 仅在模式 2 下隐藏白色底部阴影
        if (ThemeMode.current() != 2) {
            return;
        }

        View root = dialog.getPopupView();
        if (root == null) {
            return;
        }
        try {
            View shadow = root.findViewById(WidgetIds.widget_popup_bottom_shadow_white);
            if (shadow != null) {
                shadow.setVisibility(View.GONE);
            }
        } catch (Throwable ignored) {
        }
    }
}
