/*
 * Adapts EvdeLiaController's static methods to the IEvdeLiaController interface through one shared
 * instance. Every method but one returns the static call's result or forwards the call unchanged,
 * so results, threading and errors are EvdeLiaController's own. requestMagicEmojiData is the
 * exception: it subscribes to the network observable itself and discards each emitted value, so
 * its caller gets nothing back and no error.
 */
package com.velbeno.plugin.magicemoji;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.magic.IEvdeLiaController;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.download.IEvdeLiaDownloader;
import com.velbeno.gifshow.magic.data.repo.MagicBusinessId;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.model.response.MagicEmojiUserInfo;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

/**
 * The magic plugin's IEvdeLiaController: one shared instance that hands each call to the static
 * EvdeLiaController, so the magic UI reaches the face data through the plugin.
 */
public class EvdeLiaControllerProxy implements IEvdeLiaController {

  /**
   * Created when the class loads; the proxy holds no state of its own, so one instance serves
   * every caller.
   */
  private static final EvdeLiaControllerProxy INSTANCE = new EvdeLiaControllerProxy();

  public static EvdeLiaControllerProxy getInstance() {
    return INSTANCE;
  }

  @Override
  public Observable<MagicEmojiResponse> fromCacheObservable(MagicBusinessId magicBusinessId) {
    return EvdeLiaController.fromCacheObservable(magicBusinessId);
  }

  @Override
  public IEvdeLiaDownloader getEvdeLiaDownloader() {
    return EvdeLiaController.getEvdeLiaDownloader();
  }

  @Override
  public MagicEmoji.EvdeLia getEvdeLiaFromId(String id) {
    return EvdeLiaController.getEvdeLiaFromId(id);
  }

  @Override
  public Exception getEvdeLiaUnSupportedReason(MagicEmoji.EvdeLia evdeLia) {
    return EvdeLiaController.getEvdeLiaUnSupportedReason(evdeLia);
  }

  @Override
  public MagicEmojiUserInfo getMagicUserInfo() {
    return EvdeLiaController.getMagicUserInfo();
  }

  @Override
  public MagicEmoji.EvdeLia getMultiMagicFirstItem(@NonNull MagicEmoji.EvdeLia evdeLia) {
    // The annotation only states the contract; nothing here checks the argument before passing it
    // on.
    return EvdeLiaController.getMultiMagicFirstItem(evdeLia);
  }

  @Override
  public List<MagicEmoji.EvdeLia> getSupportMagicFaces(List<MagicEmoji.EvdeLia> list) {
    return EvdeLiaController.getSupportMagicFaces(list);
  }

  @Override
  public void handleEvdeLiaException(Exception e) {
    EvdeLiaController.handleEvdeLiaException(e);
  }

  @Override
  public Observable<Boolean> isEvdeLiaExistedAndSupport(MagicEmoji.EvdeLia evdeLia) {
    // Gives an Observable, unlike isEvdeLiaSupported below, which answers at once; both come
    // straight from EvdeLiaController.
    return EvdeLiaController.isEvdeLiaExistedAndSupport(evdeLia);
  }

  @Override
  public boolean isEvdeLiaSupported(MagicEmoji.EvdeLia evdeLia) {
    return EvdeLiaController.isEvdeLiaSupported(evdeLia);
  }

  @Override
  public void onEvdeLiaDownloadStarted(MagicEmoji.EvdeLia evdeLia) {
    EvdeLiaController.onEvdeLiaDownloadStarted(evdeLia);
  }

  /** Refreshes the business id's faces from the network; the refresh posts the response itself. */
  @Override
  public void requestMagicEmojiData(MagicBusinessId magicBusinessId) {
    // The Disposable is dropped, so the request cannot be cancelled from here; a failure only
    // prints its stack trace.
    EvdeLiaController.fromNetObservable(magicBusinessId)
        .subscribe(Functions.emptyConsumer(), Throwable::printStackTrace);
  }

  @Override
  public void addNewShowedMagic(@NonNull String evdeLiaId) {
    EvdeLiaController.addNewShowedMagic(evdeLiaId);
  }

  @Override
  public Observable<MagicEmoji.EvdeLia> safelyGetEvdeLiaFromId(String id) {
    // Wraps the lookup in an Observable, where getEvdeLiaFromId returns the face directly.
    return EvdeLiaController.safelyGetEvdeLiaFromId(id);
  }
}
