/*
 * Exposes selected TextCommonPresenter fields by key through an accessor wrapper. IS_COVER_PANEL
 * and SHOWING_DELEGATE read and write the presenter's fields directly, and the TextCommonPresenter
 * class key returns the presenter itself.
 */
package com.velbeno.gifshow.v3.editor.text;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class TextCommonPresenterAccessor implements AccessorProvider {
  @Override
  public AccessorProvider init() {
    return AccessorFactory.initProvider(this);
  }

  @Override
  public AccessorWrapper wrap(Object obj) {
    return AccessorFactory.wrap(this, obj);
  }

  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object obj) {
    // Casts without a check, so an object of another type fails with ClassCastException.
    addToWrapper(wrapper, (com.velbeno.gifshow.v3.editor.text.TextCommonPresenter) obj);
  }

  public final void addToWrapper(AccessorWrapper wrapper, final TextCommonPresenter accessible) {
    wrapper.put("IS_COVER_PANEL", new Accessor<Boolean>() {
      @Override
      public void set(Boolean t) {
        accessible.mIsCoverPanel = t;
      }

      @Override
      public Boolean get() {
        return accessible.mIsCoverPanel;
      }
    });
    wrapper.put("SHOWING_DELEGATE", new Accessor<EditDecorationContainerView.ShowingDelegate>() {
      @Override
      public void set(EditDecorationContainerView.ShowingDelegate t) {
        accessible.mShowingDelegate = t;
      }

      @Override
      public EditDecorationContainerView.ShowingDelegate get() {
        return accessible.mShowingDelegate;
      }
    });
    // If the class-key put throws IllegalArgumentException it is ignored, and the two string-keyed
    // entries already added stay in the wrapper.
    try {
      wrapper.put(TextCommonPresenter.class, new Accessor<TextCommonPresenter>() {
        @Override
        public TextCommonPresenter get() {
          return accessible;
        }
      });
    } catch (IllegalArgumentException e) {
      //Ignore
    }
  }
}
