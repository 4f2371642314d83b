/*
 * Maps a Bitmap to the path given at construction. It first calls RxFetchFramesApi.saveFrame with
 * both, so downstream receives the path, not the image.
 */
package app.export;

import android.graphics.Bitmap;

import com.velbeno.gifshow.encode.RxFetchFramesApi;

import io.reactivex.functions.Function;

public final class FramePathConsumer implements Function {
  private final String path;
  
  public FramePathConsumer(String path) {
    this.path = path;
  }
  
  @Override
  public final Object apply(Object bitmap) {
    String path = this.path;
    RxFetchFramesApi.saveFrame(path, (Bitmap)bitmap);
    return this.path;
  }
}
