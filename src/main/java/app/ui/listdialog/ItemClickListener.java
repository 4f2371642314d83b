/*
 * Passes a tapped row to the builder's item listener, if one is set, and then dismisses the
 * dialog.
 */
package app.ui.listdialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener implements AdapterView.OnItemClickListener {
  public final Dialog dialog;
  public final ListDialogBuilder builder;

  public ItemClickListener(ListDialogBuilder builder, Dialog dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }


  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (builder.itemClickListener != null) {
      int whichVal = builder.items.get(position).clickValue;
      // A clickValue of zero or less falls back to the row position, so clickValue -1 at position
      // 2 passes 2.
      builder.itemClickListener.onClick(dialog,whichVal <= 0 ? position : whichVal);
    }
    dialog.dismiss();

  }

}
