/*
 * Declares how playback sources are counted and loaded by index: loadSource emits the source for
 * an index as an Observable, getSourceCount and getCurrentSource report the set and its active
 * member, and PlaySourceSwitchException carries failures with a numeric code.
 */
package com.kwai.framework.player.multisource;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.model.DnsResolvedUrl;

import app.player.wrapper.PlayerApi;

import io.reactivex.Observable;

public interface PlaySourceSwitcher {

    /**
     * Keeps the error code both in mErrorCode and in the message, which always starts with "error
     * code" and the number; e.g. code 3 with message "timeout" reads "error code 3 timeout".
     */
    class PlaySourceSwitchException extends Exception {
        public static final long serialVersionUID = -4501796178810825126L;
        public int mErrorCode;

        public PlaySourceSwitchException(int errorCode) {
            super("error code " + errorCode);
            mErrorCode = errorCode;
        }

        public PlaySourceSwitchException(int errorCode, String message) {
            super("error code " + errorCode + " " + message);
            mErrorCode = errorCode;
        }

        public PlaySourceSwitchException(int errorCode, String message, Throwable cause) {
            super("error code " + errorCode + " " + message, cause);
            mErrorCode = errorCode;
        }

        public int getErrorCode() {
            return mErrorCode;
        }
    }

    interface PlaySource {
        boolean canSwitchTo(PlayerApi player);

        DnsResolvedUrl getDnsUrl();

        boolean isAvailable();

        int getIndex();
    }

    @NonNull
    Observable<PlaySource> loadSource(int index);

    int getSourceCount();

    PlaySource getCurrentSource();
}
