package com.kwai.yoda.controller

import android.content.Intent

/**
 * What a screen hosting a web page asks of the page's controller: the physical back key and the
 * result of a file chooser the page opened.
 */
abstract class YodaWebViewController {
    /** @return true when the page consumed the back key (went back in its history). */
    abstract fun handlePhysicalBack(): Boolean

    abstract fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?)
}
