/*
 * Uploads a file or a directory, emitting success as an RxJava Observable<Boolean>.
 */
package app.apm.config;

import io.reactivex.Observable;

import java.io.File;

public interface FileUploader {
    Observable<Boolean> uploadFile(File file, String type, String commandId);
    Observable<Boolean> uploadDirectory(File dirName, String zipName, String type);
}
