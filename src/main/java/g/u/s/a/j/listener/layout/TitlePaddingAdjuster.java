/*
 * Adjusts the title's bottom padding to match whether the dialog has content text and how many
 * lines the title takes.
 */
package g.u.s.a.j.listener.layout;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.strings3.DimenIds;
import app.popup.ids.WidgetIds;
import app.popup.dialog.ConfirmDialog;
import app.popup.util.PopupUtils;

public class TitlePaddingAdjuster implements LayoutAdjuster {

    @Override
    public void apply(@NonNull ConfirmDialog dialog) {
        View root = dialog.getPopupView();
        TextView titleView = root.findViewById(WidgetIds.title);
        if (titleView != null) {
            // With no content below, the title's bottom padding is set to 0 so no gap is left
            // under it; the other sides keep their current padding.
            if (TextUtils.isEmpty(dialog.getBuilder().getContentText())) {
                titleView.setPadding(
                        titleView.getPaddingLeft(),
                        titleView.getPaddingTop(),
                        titleView.getPaddingRight(),
                        0
                );
            } else {
                // A single-line title keeps its layout padding; two or more lines switch to the
                // multi-line dimension.
                if (titleView.getLineCount() > 1) {
                    titleView.setPadding(
                            titleView.getPaddingLeft(),
                            titleView.getPaddingTop(),
                            titleView.getPaddingRight(),
                            PopupUtils.getDimensionPixelSize(DimenIds.dialog_title_multi_line_padding_bottom)
                    );
                }
            }
        }
    }
}
