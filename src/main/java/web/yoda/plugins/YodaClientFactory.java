/*
 * Client factory whose methods ignore the controller and return null for both the WebChromeClient
 * and the WebViewClient.
 */
package web.yoda.plugins;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.kwai.yoda.interfaces.IYodaController;

public final class YodaClientFactory {

    public static WebChromeClient createChromeClient(IYodaController iYodaController) {
        return null;
    }

    public static WebViewClient createWebViewClient(IYodaController iYodaController) {
        return null;
    }
}
