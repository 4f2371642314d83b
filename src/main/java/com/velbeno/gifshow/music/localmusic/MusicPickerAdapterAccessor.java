/*
 * Lets presenters reach the picker adapter through an AccessorWrapper. The controller entry reads
 * and writes the adapter's field live on each get and set, and the adapter entry returns the
 * adapter itself.
 */
package com.velbeno.gifshow.music.localmusic;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * Exposes the picker adapter to its item presenters: its play controller by type, and the adapter
 * itself under its class.
 */
public final class MusicPickerAdapterAccessor implements AccessorProvider {

  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object owner) {
    // The owner must be a MusicPickerAdapter; anything else throws ClassCastException here.
    addToWrapper(wrapper, (MusicPickerAdapter) owner);
  }

  public final void addToWrapper(AccessorWrapper wrapper, final MusicPickerAdapter accessible) {
    wrapper.put(MusicPickerController.class, new Accessor<MusicPickerController>() {
      @Override
      public MusicPickerController get() {
        return accessible.getMusicPickerController();
      }

      @Override
      public void set(MusicPickerController value) {
        accessible.setMusicPickerController(value);
      }
    });
    // Only this second put is guarded. An IllegalArgumentException from it is swallowed, so the
    // controller entry added above stays even when the adapter entry cannot be added.
    try {
      wrapper.put(MusicPickerAdapter.class, new Accessor<MusicPickerAdapter>() {
        @Override
        public MusicPickerAdapter get() {
          return accessible;
        }
      });
    } catch (IllegalArgumentException ignored) {
    }
  }
}
