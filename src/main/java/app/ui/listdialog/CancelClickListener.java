package app.ui.listdialog;

import android.app.Dialog;
import android.view.View;

import app.res.strings3.StringIds;

public class CancelClickListener implements View.OnClickListener {
  public final Dialog dialog;
  public final ListDialogBuilder builder;

  public CancelClickListener(ListDialogBuilder builder, Dialog dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    // A cancel listener takes precedence; only without one does the item listener get
    // StringIds.cancel as its which value.
    if (ListDialogBuilder.getCancelListener(builder) != null) {
      ListDialogBuilder.getCancelListener(builder).onCancel(dialog);
    } else {
      if (this.builder.itemClickListener != null) {
        this.builder.itemClickListener.onClick(dialog,StringIds.cancel);
      }
    }
  }

}
