/*
 * Declares the QR code plugin contract: file name patterns and source tags, QR encoding into a
 * Bitmap, loading the native library either synchronously or through a callback object, files for
 * QR images, and starting the scan or my-code screens.
 */
package com.velbeno.gifshow.plugin.impl.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.velbeno.utility.plugin.Plugin;

import java.io.File;

public interface QRCodePlugin extends Plugin {

    String QRCODE_CARD_PATH = "qrcode_card_%s.jpg";

    String QRCODE_SHARE_PATH = "%s.jpg";

    /**
     * Takes a string and then an int. For example, formatting with "card" and 2 gives "card
     * (2).jpg".
     */
    String QRCODE_SHARE_PATH_EXT = "%s (%d).jpg";

    String KBAR_MODEL_PATH = ".qrcode_model";

    String QRCODE_PATH = "qrcode_%s.png";

    String TAG_FROM_NOTIFICATION = "TAG_FROM_NOTIFICATION";

    String TAG_FROM_SEARCH = "TAG_FROM_SEARCH";

    String TAG_FROM_HOME_MENU = "TAG_FROM_HOME_MENU";

    String TAG_FROM_MYQR = "SCAN_FROM_QRCODE";

    String TAG_FROM_SCAN = "QRCODE_FROM_SCAN";

    boolean isQrCodeDomain(String url);

    String getKBarModelDir();

    Bitmap syncEncodeQRCode(String content, int width, int height, Bitmap logo);

    boolean requireLibSync();

    /**
     * The asynchronous form reports back through the given QRCodePluginAware, which supplies the
     * activity and a doOnNext step.
     */
    void requireLib(QRCodePluginAware aware);

    File getQRCodeImageFile();

    File getQRCodeShareFile();

    Intent buildIntent(Activity activity, String keyRef);

    void startMyQRCodeActivity(Activity activity, String keyRef);

    void startQRCodeActivity(Activity activity, String keyRef);

    File getQRCodeCardFile();

    abstract class QRCodePluginAware {

        /**
         * Public and mutable, so the caller can set it after passing the object to requireLib.
         */
        public boolean isCanceled = false;

        public abstract Activity requiredActivity();

        public abstract void doOnNext();
    }

    String getResultKey();
}
