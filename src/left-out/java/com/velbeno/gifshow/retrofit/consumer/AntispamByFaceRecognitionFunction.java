/*
 * Turns a failed request with error code 400001 into a face check that the user must confirm
 * first. apply maps each incoming Throwable to an error source, or shows a dialog and returns a
 * PublishSubject. Confirming runs startVerify, whose listener feeds the face-recognition result
 * into that subject. A cloud-face step is relayed through startVerifyRealNameInfo to the live
 * plugin and answered on the page's JS callback. On success the verification type and token are
 * added as body params to mCall.
 */
package com.velbeno.gifshow.retrofit.consumer;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.kwai.middleware.facerecognition.FaceRecognitionBaseRequest;
import com.kwai.middleware.facerecognition.FaceRecognitionManager;
import com.kwai.middleware.facerecognition.FaceRecognitionUtils;
import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.middleware.facerecognition.model.JsErrorResult;
import com.kwai.middleware.facerecognition.model.JsSuccessResult;
import com.kwai.yoda.util.GsonUtil;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.plugin.impl.live.LivePlugin;
import com.velbeno.gifshow.plugin.impl.live.OnCloudFaceVerifyResultListener;
import com.velbeno.gifshow.webview.bridge.JsVerifyRealNameInfoParams;
import com.velbeno.gifshow.widget.popup.KwaiDialogBuilder;
import com.velbeno.retrofit.call.KwaiCall;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import platform.common.widget.dialog.builder.style.DialogStyleHelper;
import platform.framework.app.activity.ActivityContextManager;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import retrofit2.Call;

/**
 * 当接口返回 400001 时，使用人脸识别能力进行验证
 */
public class AntispamByFaceRecognitionFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    /**
     * Body param names under which onValidated attaches the type and token to mCall.
     */
    public static final String IDENTITY_VERIFY_TOKEN = "ztIdentityVerificationCheckToken";
    public static final String IDENTITY_VERIFY_TYPE = "ztIdentityVerificationType";
    /**
     * Must be a KwaiCall, since onValidated casts it to add body params.
     */
    public final Call mCall;

    public AntispamByFaceRecognitionFunction(Call call) {
        mCall = call;
    }

    /**
     * flatMap turns each Throwable into an inner source: an error source rethrows at once, while
     * the returned subject waits for the user. With RxJava's retryWhen, an item from this source
     * means resubscribe and an error ends the stream.
     */
    @Override
    public ObservableSource<?> apply(Observable<Throwable> observable) {
        return observable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
            if (!(throwable instanceof KwaiException)) {
                return Observable.error(throwable);
            }
            KwaiException kwaiException = (KwaiException)throwable;
            Response<?> response = kwaiException.mResponse;
            if (response.errorCode() != 400001) {
                return Observable.error(kwaiException);
            }
            // The dialog needs a live GifshowActivity; with none in front, or one finishing, the
            // error is passed on without any UI.
            Activity activity = Singleton.get(ActivityContextManager.class).getCurrentActivity();
            if (!(activity instanceof GifshowActivity) || activity.isFinishing()) {
                return Observable.error(kwaiException);
            }
            GifshowActivity gifShowActivity = (GifshowActivity) activity;

            String url = response.errorUrl();
            if (TextUtils.isEmpty(url)) {
                return Observable.error(kwaiException);
            }
            // flatMap subscribes to the subject as soon as it is returned, before any click, so a
            // later emission is not lost.
            PublishSubject<Object> verifySubject = PublishSubject.create();
            // Back and outside touches cannot dismiss the dialog, so the subject ends only through
            // confirm (startVerify) or cancel, which fails with the original exception.
            DialogStyleHelper.applyDefaultStyle(new KwaiDialogBuilder(gifShowActivity))
                    .setTitleText(AntispamByFaceRecognitionFunction.AntispamText.VERIFY_DIALOG_TITLE)
                    .setPositiveText(AntispamByFaceRecognitionFunction.AntispamText.VERIFY_DIALOG_CONFIRM)
                    .setNegativeText(AntispamByFaceRecognitionFunction.AntispamText.VERIFY_DIALOG_CANCEL)
                    .onPositive((dialog, which) -> startVerify(gifShowActivity, url, verifySubject))
                    .onNegative((dialog, which) -> verifySubject.onError(kwaiException))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setAddToWindow(true)
                    .show();
            return verifySubject;
        });
    }

    /**
     * Routes each listener callback to the subject: a JS error code becomes a
     * FaceRecognitionException, and a validated result emits the token and completes.
     */
    private void startVerify(Activity gifShowActivity, String url, PublishSubject<Object> verifySubject) {
        FaceRecognitionBaseRequest.Builder builder = new FaceRecognitionBaseRequest.Builder()
                .setActivity(gifShowActivity)
                .setUrl(url)
                .setOnfaceRecognitionListener(new OnFaceRecognitionListener() {
                    @Override
                    public void onFailed(int jsError) {
                        verifySubject.onError(new FaceRecognitionException(jsError));
                    }

                    @Override
                    public void onCloudFaceVerify(Activity activity, WebView webView, String params, String callback) {
                        startVerifyRealNameInfo(webView, params, callback, (GifshowActivity) gifShowActivity);
                    }

                    @Override
                    public void onValidated(String ztIdentityVerificationType, String checkToken) {
                        // Params are set before onNext, so they are already on the call when any
                        // subscriber reacts to the token.
                        KwaiCall call = (KwaiCall) mCall;
                        call.addBodyParams(IDENTITY_VERIFY_TYPE, ztIdentityVerificationType);
                        call.addBodyParams(IDENTITY_VERIFY_TOKEN, checkToken);
                        verifySubject.onNext(checkToken);
                        verifySubject.onComplete();
                    }
                });
        FaceRecognitionManager.get().startFaceRecognition(builder.build());
    }

    /**
     * Parses the page's JSON params and passes mInputData to the live plugin's real-name check,
     * answering the WebView through the callback name. If parsing gives null or mInputData is
     * missing, no answer is sent.
     */
    private void startVerifyRealNameInfo(WebView webView, String params, String callback, GifshowActivity gifShowActivity) {

        JsVerifyRealNameInfoParams verifyParams = GsonUtil.fromJson(params, JsVerifyRealNameInfoParams.class);
        if(verifyParams != null && verifyParams.mInputData != null) {
            PluginManager.get(LivePlugin.class).verifyRealNameInfo(gifShowActivity, verifyParams.mInputData, new OnCloudFaceVerifyResultListener() {
                @Override
                public void onCheckFailure(int resultCode, String msg) {
                    // WebView calls belong on the UI thread, so a failure reported from another
                    // thread is posted with runOnUiThread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        FaceRecognitionUtils.callJS(webView, callback, new JsErrorResult(resultCode,msg));
                    } else {
                        gifShowActivity.runOnUiThread(() -> {
                            FaceRecognitionUtils.callJS(webView, callback, new JsErrorResult(resultCode,msg));

                        });
                    }
                }

                @Override
                public void onCheckSuccess() {
                    FaceRecognitionUtils.callJS(webView, callback, new JsSuccessResult());
                }
            });
        }

    }


    /**
     * The JS error code becomes the response error code and DEFAULT_ERROR_MESSAGE the message; the
     * other response fields are null or zero.
     */
    static class FaceRecognitionException extends KwaiException {
        public static final long serialVersionUID = 2321018379808429032L;

        public FaceRecognitionException(int errorCode) {
            super(new Response(null, errorCode, AntispamByFaceRecognitionFunction.AntispamText.DEFAULT_ERROR_MESSAGE, null, 0L, 0L));
        }

    }


    static class AntispamText {
        public static final String DEFAULT_ERROR_MESSAGE = "认证失败，暂时无法开播";
        public static final String VERIFY_DIALOG_TITLE = "为保护你的账号安全，需采集本人人脸信息核验身份";
        public static final String VERIFY_DIALOG_CONFIRM = "去采集";
        public static final String VERIFY_DIALOG_CANCEL = "取消";
    }

}
