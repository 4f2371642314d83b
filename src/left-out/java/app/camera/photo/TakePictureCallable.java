/*
 * Runs handling of a picture file as a Callable, so it can be submitted to an executor: call
 * passes the stored file to TakePictureResultHandler.handlePictureFile and then returns that same
 * File.
 */
package app.camera.photo;

import com.velbeno.gifshow.camera.record.photo.TakePictureResultHandler;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 拍照可调用类
 */
public final class TakePictureCallable implements Callable<File> {

    private final File file;

    public TakePictureCallable(File file) {
        this.file = file;
    }

    @Override
    public final File call() {
        File file = this.file;
        TakePictureResultHandler.handlePictureFile(file);
        return file;
    }
}
