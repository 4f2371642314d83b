/*
 * Registers accessors for EditorEffectListManager fields into an AccessorWrapper. The long-click
 * publisher, the selected effect and the selection publisher each go under a string key, and the
 * manager itself goes under its class. Each get and set works directly on the live manager, so a
 * set through the wrapper replaces the field that the manager's own getters return afterwards.
 */
package com.velbeno.gifshow.v3.editor.effect;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

public final class EditorEffectListManagerAccessor implements AccessorProvider {

  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object object) {
    // The untyped entry point casts the object to EditorEffectListManager and passes it to the
    // typed overload.
    EditorEffectListManagerAccessor.this.addToWrapper(wrapper, (EditorEffectListManager) object);
  }

  public final void addToWrapper(AccessorWrapper wrapper, final EditorEffectListManager accessible) {
    wrapper.addAccessor("EFFECT_LONG_CLICK_PUBLISHER", new Accessor<PublishSubject>() {
      @Override
      public PublishSubject get() {
        return accessible.mLongClickPublisher;
      }

      @Override
      public void set(PublishSubject longClickPublisher) {
        accessible.mLongClickPublisher = longClickPublisher;
      }
    });
    wrapper.addAccessor("EFFECT_SELECTED_ADV_EFFECT", new Accessor<AdvEffect>() {
      @Override
      public AdvEffect get() {
        return accessible.mSelectedAdvEffect;
      }

      @Override
      public void set(AdvEffect selectedAdvEffect) {
        accessible.mSelectedAdvEffect = selectedAdvEffect;
      }
    });
    wrapper.addAccessor("EFFECT_SELECTION_PUBLISHER", new Accessor<PublishSubject>() {
      @Override
      public PublishSubject get() {
        return accessible.mSelectionPublisher;
      }

      @Override
      public void set(PublishSubject selectionPublisher) {
        accessible.mSelectionPublisher = selectionPublisher;
      }
    });
    // If the wrapper throws IllegalArgumentException while registering the class key, it is caught
    // and ignored. The three string-keyed accessors added before it stay registered.
    try {
      wrapper.addAccessor(EditorEffectListManager.class, new Accessor< EditorEffectListManager>() {
        @Override
        public  EditorEffectListManager get() {
          return accessible;
        }
      });
    } catch (IllegalArgumentException e) {
    }
  }

  @Override
  public AccessorWrapper createWrapper(Object object) {
    // Creating the wrapper and the provider is handed to AccessorFactory, with this provider
    // passed in.
    return AccessorFactory.createWrapper(this, object);
  }

  @Override
  public AccessorProvider init() {
    return AccessorFactory.createProvider(this);
  }
}
