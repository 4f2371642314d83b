/*
 * Shows a list of strings in a full-width dialog anchored to the bottom of the window, with a
 * cancel button. onCreate sets the layout and window geometry, then initViews wires the cancel
 * button and the list. A tapped row dismisses the dialog before the caller's callback gets the
 * row's index and text.
 */
package com.zensarel.hlg.ui.components.dialog

import app.feedback.listeners.SheetDismissThenActionListener
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

class HlgSheetDialog(
    context: Context,
    private val sheetTextList: List<String>,
    private val sheetClickListener: (Int, String) -> Unit,
    internal val cancelListener: () -> Unit = {},
    private val cancelButtonText: String = context.getString(R.string.dialog_cancel)
) : Dialog(
    context,
    R.style.HlgSheetDialogStyle
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sheet)
        // Taps outside the sheet leave it open, so only its own controls close it by touch.
        setCanceledOnTouchOutside(false)
        window?.apply {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges.
            decorView.setPadding(0, 0, 0, 0)
            // The attributes are assigned back so the window applies the new gravity and width.
            attributes = lp
        }
        // initViews must run after setContentView because it looks up views from that layout.
        initViews()
    }

    private fun initViews() {
        findViewById<AppCompatButton>(R.id.cancelButton).apply {
            setOnClickListener(SheetDismissThenActionListener(this@HlgSheetDialog))
            text = cancelButtonText
        }

        findViewById<RecycleViewAtViewPager2>(R.id.dialogList).apply {
            setController(DialogController().also { controller ->
                controller.itemList = sheetTextList
                // The dialog is dismissed before the callback runs, and the index the controller
                // passes is also used to read the text, so it must be a valid position in
                // sheetTextList.
                controller.onClick = {
                    dismiss()
                    sheetClickListener(it, sheetTextList[it])
                }
            })
            layoutManager = LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
            itemAnimator = null
        }

    }
}
