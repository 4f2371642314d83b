/*
 * Gives Stag's KnownTypeAdapters a way to allocate CDNUrl arrays of a requested length.
 */
package app.music.model;

import com.kuaishou.android.model.music.Music$TypeAdapter;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class CdnUrlArrayFactory14 implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
  /**
   * Set once in the constructor.
   */
  public final Music$TypeAdapter adapter;

  public CdnUrlArrayFactory14(Music$TypeAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public CDNUrl[] construct(int size) {
    // The slots start as null, and a negative size throws NegativeArraySizeException.
    return new CDNUrl[size];
  }
}
