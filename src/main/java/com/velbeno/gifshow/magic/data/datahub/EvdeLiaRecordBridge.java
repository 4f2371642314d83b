/*
 * Turns a chosen magic face into camera page parameters, downloading resources first when needed.
 * createCameraIntentParamWithEvdeLia returns a deferred Observable, and each subscription runs
 * prepareEvdeLia. prepareEvdeLia checks that the face exists and is supported, downloads it
 * through getEvdeLiaDownloadObservable if required, and then either emits a builder at once or
 * opens a dialog for the shared resources. That dialog's outcome emits a builder tagged with its
 * DownloadStatus. Each emitting path sends one builder followed by onComplete.
 */
package com.velbeno.gifshow.magic.data.datahub;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.velbeno.gifshow.magic.exception.UnSupportedMagicException;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magic.ui.EvdeLiaDownloadDialogHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam;
import com.velbeno.gifshow.plugin.impl.record.DownloadStatus;
import com.velbeno.gifshow.plugin.magicemoji.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.ObservableBox;
import com.velbeno.gifshow.util.resource.DownloadDialogLogger;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.gifshow.util.resource.ResourceDownloadUseCategoryDialog;
import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;

import com.common.async.AppSchedulers;
import app.popup.dialog.ConfirmDialog;
import app.popup.dialog.PopupDialogs;
import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class EvdeLiaRecordBridge {
    /**
     * With a null face, the builder is marked as having no face selected instead of carrying one.
     */
    public static CameraPageParam.Builder buildEvdeLiaPageParams(Activity activity, MagicEmoji.EvdeLia evdeLia) {
        CameraPageParam.Builder builder = new CameraPageParam.Builder(activity, 0);
        if (evdeLia != null) {
            builder.setEvdeLia(evdeLia);
        } else {
            builder.setSelectEvdeLia(false);
        }
        return builder;
    }

    /**
     * Returns null, not an Observable, when the face is null or the device is unsupported; in the
     * second case a confirm dialog is shown first. Callers must check for null before subscribing.
     */
    public static Observable<CameraPageParam.Builder> createCameraIntentParamWithEvdeLia(final FragmentActivity fragmentActivity, final MagicEmoji.EvdeLia evdeLia) {
        if (evdeLia == null) {
            return null;
        }
        if (!MagicEmojiResourceHelper.isDeviceSupported()) {
            PopupDialogs.showSimple(new ConfirmDialog.Builder(fragmentActivity).setTitleText(R.string.magic_face_unsupported).setPositiveText(R.string.confirm));
            return null;
        }
        // Each subscription runs prepareEvdeLia again with its own emitter.
        return Observable.create(new ObservableOnSubscribe<CameraPageParam.Builder>() {
            public void subscribe(ObservableEmitter<CameraPageParam.Builder> observableEmitter) throws Exception {
                EvdeLiaRecordBridge.prepareEvdeLia(fragmentActivity, evdeLia, observableEmitter);
            }
        });
    }

    /**
     * All three dialog outcomes emit a builder and complete, so the caller moves on to the camera
     * page even after a failed or offline download and must read the attached DownloadStatus. The
     * emitter is signalled before the dialog is dismissed.
     */
    public static void downloadMagicEmojiCommonResources(final FragmentActivity fragmentActivity, final ObservableEmitter<CameraPageParam.Builder> observableEmitter, final MagicEmoji.EvdeLia evdeLia) {
        final ResourceDownloadUseCategoryDialog downloadDialog = EvdeLiaDownloadDialogHelper.getDownloadDialog(fragmentActivity, (DownloadStatus) null, evdeLia);
        DownloadDialogLogger.monitorDialogAndLog(downloadDialog, Logger.getCurrentUrl(), "external");
        downloadDialog.setResourceDownloadListener(new ResourceDownloadListener() {
            public void onSuccess() {
                Log.i("evdeLiaDownloadDialogShow", "发出下载成功通知, 并跳转");
                observableEmitter.onNext(EvdeLiaRecordBridge.buildEvdeLiaPageParams(fragmentActivity, evdeLia).setEvdeLiaDownloadStatus(DownloadStatus.DOWNLOAD_SUCCESS));
                observableEmitter.onComplete();
                downloadDialog.dismiss();
            }

            public void onFailed() {
                Log.w("evdeLiaDownloadDialogShow", "发出下载失败通知，并跳转");
                observableEmitter.onNext(EvdeLiaRecordBridge.buildEvdeLiaPageParams(fragmentActivity, evdeLia).setEvdeLiaDownloadStatus(DownloadStatus.DOWNLOAD_FAILED));
                observableEmitter.onComplete();
                downloadDialog.dismiss();
            }

            public void onNetworkUnconnected() {
                Log.w("evdeLiaDownloadDialogShow", "发出断网通知,并跳转");
                observableEmitter.onNext(EvdeLiaRecordBridge.buildEvdeLiaPageParams(fragmentActivity, evdeLia).setEvdeLiaDownloadStatus(DownloadStatus.DOWNLOAD_NETWORK_UNCONNECTED));
                observableEmitter.onComplete();
                downloadDialog.dismiss();
            }
        });
        downloadDialog.show();
    }

    /**
     * The support check and face download run after a switch to the IO scheduler, and results are
     * delivered on the main thread, where dialogs can be shown.
     */
    public static void prepareEvdeLia(final FragmentActivity fragmentActivity, final MagicEmoji.EvdeLia evdeLia, final ObservableEmitter<CameraPageParam.Builder> observableEmitter) {
        ObservableBox.box(EvdeLiaController.isEvdeLiaExistedAndSupport(evdeLia).observeOn(AppSchedulers.IO).flatMap(new Function<Boolean, ObservableSource<MagicEmoji.EvdeLia>>() {
            public ObservableSource<MagicEmoji.EvdeLia> apply(Boolean bool) throws Exception {
                if (bool.booleanValue()) {
                    return EvdeLiaRecordBridge.getEvdeLiaDownloadObservable(evdeLia);
                }
                // An unsupported face becomes an error, which skips the download and goes to the
                // error consumer below.
                throw EvdeLiaController.getEvdeLiaUnSupportedReason(evdeLia);
            }
        }), new ObservableBox.Params(fragmentActivity).setCancelable(true)).observeOn(AppSchedulers.MAIN).subscribe(new Consumer<MagicEmoji.EvdeLia>() {
            public void accept(MagicEmoji.EvdeLia evdeLia) throws Exception {
                // The face's own files are ready at this point; this second check decides whether
                // the YModels resources still need the download dialog.
                if (EvdeLiaResourceHelper.isNeedDownloadEvdeLiaYModels(evdeLia)) {
                    Log.i("evdeLiaDownloadDialogShow", "下载魔表通用资源");
                    EvdeLiaRecordBridge.downloadMagicEmojiCommonResources(fragmentActivity, observableEmitter, evdeLia);
                    return;
                }
                Log.i("evdeLiaDownloadDialogShow", "魔表通用资源已下载，直接跳转");
                observableEmitter.onNext(EvdeLiaRecordBridge.buildEvdeLiaPageParams(fragmentActivity, evdeLia));
                observableEmitter.onComplete();
            }
        }, new Consumer<Throwable>() {
            // Errors end here, either in the exception handler or as a toast, and are not
            // forwarded to observableEmitter. On these paths its subscriber receives no onNext,
            // onError or onComplete.
            public void accept(Throwable e) throws Exception {
                if (e instanceof UnSupportedMagicException) {
                    EvdeLiaController.handleEvdeLiaException((UnSupportedMagicException) e);
                } else {
                    // Any other error, including a download failure passed on by
                    // getEvdeLiaDownloadObservable, is shown as a network-unavailable toast.
                    ToastHelper.show(CommonUtil.string(R.string.network_unavailable));
                }
            }
        });
    }

    /**
     * If isNeedDownloadEvdeLia returns true, the face goes through the downloader. Otherwise
     * the same instance is emitted at once.
     */
    public static Observable<MagicEmoji.EvdeLia> getEvdeLiaDownloadObservable(final MagicEmoji.EvdeLia evdeLia) {
        if (EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia)) {
            return Observable.create(new ObservableOnSubscribe<MagicEmoji.EvdeLia>() {
                public void subscribe(final ObservableEmitter<MagicEmoji.EvdeLia> observableEmitter) throws Exception {
                    // The download starts when the Observable is subscribed, not when it is built;
                    // progress callbacks are ignored.
                    EvdeLiaController.getEvdeLiaDownloader().download(evdeLia, new MagicDownloadListener() {
                        public void onProgress(@NotNull MagicEmoji.EvdeLia evdeLia, int current, int total) {
                        }

                        public void onCompleted(@NotNull MagicEmoji.EvdeLia evdeLia) {
                            // Emits the instance the downloader hands back, which prepareEvdeLia
                            // then checks for YModels resources.
                            observableEmitter.onNext(evdeLia);
                            observableEmitter.onComplete();
                        }

                        public void onFailed(@NotNull MagicEmoji.EvdeLia evdeLia, Throwable e) {
                            observableEmitter.onError(e);
                        }
                    });
                }
            });
        }
        return Observable.just(evdeLia);
    }
}
