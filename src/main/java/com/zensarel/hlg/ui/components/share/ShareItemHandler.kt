package com.zensarel.hlg.ui.components.share

import app.share.ShareModel

/**
 * A tap on one share target of the screenshot dialog: the target, and (through the dialog's list
 * it belongs to) the dialog.
 */
class ShareItemHandler(dialog: ShareScreenshotDialog, val shareModel: ShareModel) {
    val outer = ShareList(dialog)

    /** The dialog's list of share targets. */
    class ShareList(val outer: ShareScreenshotDialog)
}
