/*
 * Registers a music list manager's fields with an accessor wrapper. Four string keys map to
 * getters on the manager's fields, and two of them have setters that write back into the manager.
 * The manager itself is also registered by class. wrap and init delegate to AccessorFactory, and
 * the Object overload of addToWrapper casts the instance before registering.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

public final class BaseEditorMusicListManagerAccessor implements AccessorProvider {
  public final void addToWrapper(AccessorWrapper accessorWrapper, final BaseEditorMusicListManager baseEditorMusicListManager) {
    // The setter writes straight into the manager, so a consumer can change the pending selection.
    accessorWrapper.putByKey("ATTEMPT_SELECT_BASE_EDITOR_MUSIC", new Accessor<BaseEditorMusicListManager.BaseEditorMusic>() {

      @Override
      public BaseEditorMusicListManager.BaseEditorMusic get() {
        return baseEditorMusicListManager.mAttemptSelectMusic;
      }

      @Override
      public void set(BaseEditorMusicListManager.BaseEditorMusic baseEditorMusic) {
        baseEditorMusicListManager.mAttemptSelectMusic = baseEditorMusic;
      }
    });
    accessorWrapper.putByKey("EDITOR_MUSIC_SELECTION_PUBLISHER", new Accessor<PublishSubject>() {

      @Override
      public PublishSubject get() {
        return baseEditorMusicListManager.mEditorMusicSelectionPublisher;
      }
    });
    accessorWrapper.putByKey("NOW_MUSIC_MANAGER_TYPE", new Accessor<Integer>() {

      @Override
      public Integer get() {
        return baseEditorMusicListManager.mNowMusicManagerType;
      }
    });
    // This setter replaces the selected row without notifying the adapter or logging, unlike
    // selectEditorMusic.
    accessorWrapper.putByKey("NOW_SELECTED_BASE_EDITOR_MUSIC", new Accessor<BaseEditorMusicListManager.BaseEditorMusic>() {

      @Override
      public BaseEditorMusicListManager.BaseEditorMusic get() {
        return baseEditorMusicListManager.mNowSelectedEditorMusic;
      }

      @Override
      public void set(BaseEditorMusicListManager.BaseEditorMusic baseEditorMusic) {
        baseEditorMusicListManager.mNowSelectedEditorMusic = baseEditorMusic;
      }
    });
    // An IllegalArgumentException from the class registration is swallowed, and the key
    // registrations made above stay in place.
    try {
      accessorWrapper.putByClass(BaseEditorMusicListManager.class, new Accessor<BaseEditorMusicListManager>() {

        @Override
        public BaseEditorMusicListManager get() {
          return baseEditorMusicListManager;
        }
      });
    } catch (IllegalArgumentException e) { }
  }

  @Override
  public AccessorWrapper wrap(Object instance) {
    return AccessorFactory.newWrapper(this, instance);
  }

  @Override
  public void addToWrapper(AccessorWrapper accessorWrapper, Object instance) {
    // Throws ClassCastException for an instance that is not a BaseEditorMusicListManager.
    addToWrapper(accessorWrapper, (BaseEditorMusicListManager) instance);
  }

  @Override
  public AccessorProvider init() {
    return AccessorFactory.initProvider(this);
  }
}
