/*
 * Applies the title padding adjuster, the dialog layout adjuster and the simple dialog layout to a
 * builder without showing it.
 */
package app.popup.dialog;

import com.kwai.library.widget.popup.common.PopupInterface;

import com.zensarel.hlg.R;
import g.u.s.a.j.listener.layout.DialogLayoutAdjuster;
import g.u.s.a.j.listener.layout.TitlePaddingAdjuster;
import androidx.annotation.NonNull;

public class PopupDefaults {

  @NonNull
  public static <T extends ConfirmDialog.Builder> T applyDefaultStyles(
      @NonNull T config) {
    // The chain's result is cast back to T, so callers keep their builder subtype.
    return (T) config
        .addAdjustStyles(new TitlePaddingAdjuster())
        .addAdjustStyles(new DialogLayoutAdjuster())
        .setOnViewStateCallback(
            new PopupInterface.LayoutViewStateCallback(R.layout.dialog_layout_simple));
  }

}
