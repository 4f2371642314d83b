package com.velbeno.gifshow.gamezone.voiceinput;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import androidx.annotation.NonNull;

/**
 * Contract for voice input recognition. Set a callback, start recognition with an
 * RxFragmentActivity, which returns a String, then stop and release. The callback reports start,
 * changing result text with extra data, end, or a FailReason.
 */
public interface GzoneVoiceInputRecognizer {

    interface VoiceInputRecognizeCallback {
        void onRecognizeStart();
        void onRecognizedResultChanged(String result, String extra);
        void onRecognizeEnd();
        void onRecognizeFailed(FailReason failReason);
    }

    public enum FailReason {
        NO_RECORD_PERMISSION,
        NO_LOGIN,
        DATA_FORMAT_ERROR,
        MESSAGE_SDK_ERROR
    }

    void release();

    void setRecognizeCallback(VoiceInputRecognizeCallback voiceInputRecognizeCallback);

    String startRecognize(@NonNull RxFragmentActivity rxFragmentActivity);

    void stopRecognize();
}
