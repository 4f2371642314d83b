/*
 * RxJava mapping step that takes a VideoContext and fills the captured parameter map for the
 * captured UploadInfo and source path through UploadParamUtils.fillUploadParams, then emits that
 * map.
 */
package app.upload.tasks;

import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.upload.UploadInfo;
import com.velbeno.gifshow.upload.UploadParamUtils;

import io.reactivex.functions.Function;

import java.util.Map;

public final class UploadParamsFiller implements Function {
    private final UploadInfo uploadInfo;
    private final Map params;
    private final String sourcePath;

    public UploadParamsFiller(UploadInfo uploadInfo, Map params, String sourcePath) {
        this.uploadInfo = uploadInfo;
        this.params = params;
        this.sourcePath = sourcePath;
    }

    @Override
    public final Object apply(Object it) {
        UploadParamUtils.fillUploadParams(this.uploadInfo, this.params, this.sourcePath, (VideoContext) it);
        // The returned map is the one passed to the constructor, so every call writes into and
        // emits the same map.
        return this.params;
    }
}
