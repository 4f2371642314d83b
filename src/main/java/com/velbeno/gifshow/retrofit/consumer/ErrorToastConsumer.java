package com.velbeno.gifshow.retrofit.consumer;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

import common.utility.app.context.AppContextHolder;

import io.reactivex.functions.Consumer;

/** The error handler of a request whose failure the user is told of: the server's message as a toast. */
public class ErrorToastConsumer implements Consumer<Throwable> {

  @Override
  public void accept(Throwable throwable) {
    ExceptionHandler.handleException(AppContextHolder.get().getAppContext(), throwable);
  }
}
