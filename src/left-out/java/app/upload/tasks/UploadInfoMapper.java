/*
 * RxJava mapping step that casts each item to UploadInfo, runs UploadManagerImpl.prepareUploadInfo
 * on it and emits the same object; an item of another type fails the cast.
 */
package app.upload.tasks;

import com.velbeno.gifshow.upload.UploadInfo;
import com.velbeno.gifshow.upload.UploadManagerImpl;

import io.reactivex.functions.Function;

public final class UploadInfoMapper implements Function {
    public static final UploadInfoMapper INSTANCE = new UploadInfoMapper();

    private UploadInfoMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        UploadInfo uploadInfo = (UploadInfo) obj;
        UploadManagerImpl.prepareUploadInfo(uploadInfo);
        return uploadInfo;
    }
}
