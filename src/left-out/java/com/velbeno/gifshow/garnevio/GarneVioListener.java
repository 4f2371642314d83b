/*
 * Declares the callbacks a share flow reports to: four share-progress events that carry the
 * request and its KwaiMsg, and four transaction events around the request. onTransactionBegin is
 * the only callback that returns something, a non-null Observable of the request; all the others
 * return nothing. EMPTY gives a default listener that hands each event on to GarneVioListenerUtil.
 * In onShareFailed the KwaiMsg is the one message argument not marked @NonNull, so it may arrive
 * as null, together with an error code and message.
 */
package com.velbeno.gifshow.garnevio;

import com.kwai.imsdk.msg.KwaiMsg;
import com.velbeno.gifshow.garnevio.model.GarneVioRequest;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import app.garnevio.GarneVioListenerUtil;

public interface GarneVioListener {
  /**
   * 开始分享。
   */
  void onShareStart(@NonNull GarneVioRequest request, @NonNull KwaiMsg kwaiMsg);

  /**
   * 正在分享。
   */
  void onSharing(@NonNull GarneVioRequest request, @NonNull KwaiMsg kwaiMsg);

  /**
   * 分享成功。
   */
  void onShareSuccess(@NonNull GarneVioRequest request, @NonNull KwaiMsg kwaiMsg);

  /**
   * 分享出错。
   */
  void onShareFailed(@NonNull GarneVioRequest request, KwaiMsg kwaiMsg, int errorCode, String errorMessage);

  /**
   * Unlike the share events, this returns a value, and implementations may not return null; end,
   * cancel and error receive only the request, with error also getting the Throwable.
   */
  @NonNull
  Observable<GarneVioRequest> onTransactionBegin(@NonNull GarneVioRequest request);

  void onTransactionEnd(@NonNull GarneVioRequest request);

  void onTransactionCancel(@NonNull GarneVioRequest request);

  void onTransactionError(@NonNull GarneVioRequest request, @NonNull Throwable error);

  /**
   * Holds no state of its own. Every callback forwards to GarneVioListenerUtil with this listener
   * and the same arguments.
   */
  public static final GarneVioListener EMPTY = new GarneVioListener() {

    @NonNull
    @Override
    public Observable<GarneVioRequest> onTransactionBegin(@NonNull GarneVioRequest request) {
      // The stream is built by GarneVioListenerUtil from this listener and the request.
      return GarneVioListenerUtil.createShareObservable(this, request);
    }

    @Override
    public void onShareStart(@NonNull GarneVioRequest request, @NonNull KwaiMsg kwaiMsg) {
      GarneVioListenerUtil.onShareStart(this, request, kwaiMsg);
    }

    @Override
    public void onSharing(@NonNull GarneVioRequest request, @NonNull KwaiMsg kwaiMsg) {
      GarneVioListenerUtil.onSharing(this, request, kwaiMsg);
    }

    @Override
    public void onShareSuccess(@NonNull GarneVioRequest request, @NonNull KwaiMsg kwaiMsg) {
      GarneVioListenerUtil.onShareSuccess(this, request, kwaiMsg);
    }

    @Override
    public void onShareFailed(@NonNull GarneVioRequest request, KwaiMsg kwaiMsg, int errorCode, String errorMessage) {
      // kwaiMsg may be null here and is passed on unchanged with the error code and message.
      GarneVioListenerUtil.onShareFailed(this, request, kwaiMsg, errorCode, errorMessage);
    }

    @Override
    public void onTransactionEnd(@NonNull GarneVioRequest request) {
      GarneVioListenerUtil.onTransactionEnd(this, request);
    }

    @Override
    public void onTransactionCancel(@NonNull GarneVioRequest request) {
      GarneVioListenerUtil.onTransactionCancel(this, request);
    }

    @Override
    public void onTransactionError(@NonNull GarneVioRequest request, @NonNull Throwable error) {
      GarneVioListenerUtil.onTransactionError(this, request, error);
    }
  };
}
