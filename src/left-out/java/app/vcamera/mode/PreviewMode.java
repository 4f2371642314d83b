/*
 * Gives ModeBase a concrete subclass with no added behaviour; BaseJpegVifCameraMode builds one as
 * vifMode.
 */
package app.vcamera.mode;

import com.vivo.vcamera.flash.FlashMode;

import app.holder.Holder;

import java.util.concurrent.Executor;

public class PreviewMode extends ModeBase {

    public PreviewMode(ModeInfo modeInfo, Holder<FlashMode> flashModeHolder, Executor executor) {
        super(modeInfo, flashModeHolder, executor);
    }

}
