/*
 * Converts recorded audio between Base64 text and a file. Each conversion is an Observable that
 * does the work on the computation scheduler and delivers on the Android main thread. transferData
 * decodes text into a fixed file in the app's files directory, replacing any earlier one;
 * transferFile reads a file back into Base64. Nothing runs until subscription, since
 * Observable.just wraps a placeholder and flatMap does the conversion.
 */
package com.velbeno.gifshow.util.audiorecord;

import android.util.Base64;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.thread.ThreadSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.io.ByteArrayInputStream;
import java.io.File;

public class FileTransfer {

    public static class FileResult {
        public boolean mSuccess;
        public File mFile;
    }

    public static Observable<FileResult> transferData(GifshowActivity activity, String data) {

        return Observable.just(new Object())
                .flatMap(o -> {
                    FileResult result = new FileResult();

                    // Empty or null input yields a result with mSuccess false and no file, rather
                    // than an error.
                    if (TextUtils.isEmpty(data)) {
                        return Observable.just(result);
                    }

                    byte[] buffer = Base64.decode(data, Base64.DEFAULT);

                    // The same file name is used on every call, so a later decode overwrites the
                    // file an earlier result points to.
                    final File file = new File(Singleton.get(AppDirManager.class).getFilesDir(), "audio-record-exist");
                    if (file.exists()) {
                        file.delete();
                    }

                    boolean isOk = FileUtils.createFileFromStream(new ByteArrayInputStream(buffer), file.getAbsolutePath());
                    if (!isOk) {
                        // A write failure reaches subscribers as onError, not as a result with
                        // mSuccess false.
                        throw new IllegalStateException("can not create tmp file");
                    }
                    result.mSuccess = true;
                    result.mFile = file;
                    return Observable.just(result);
                })
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<String> transferFile(GifshowActivity activity, File file) {
        return Observable.just(new Object())
                .flatMap(o -> {
                    String data = FileUtils.fileToBase64(file);
                    return Observable.just(data);
                })
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
