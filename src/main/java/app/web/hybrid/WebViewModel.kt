/*
 * Keeps the web view controller in an AndroidViewModel so it survives configuration changes. It
 * stays null until assigned.
 */
package app.web.hybrid

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.kwai.yoda.controller.YodaWebViewController

class WebViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * webView controller
     */
    var controller: YodaWebViewController? = null
}
