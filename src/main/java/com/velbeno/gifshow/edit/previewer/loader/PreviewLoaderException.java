package com.velbeno.gifshow.edit.previewer.loader;

/** A loader could not apply its part of the draft to the project. */
public class PreviewLoaderException extends Exception {
  public PreviewLoaderException(String message) {
    super(message);
  }
}
