/*
 * Exposes the fields of a KtvEditOperationFragment.CallerContext through an AccessorWrapper so
 * they can be read and written by string key. The typed addToWrapper registers five named
 * accessors, each reading and writing one field of the given context directly. It then registers
 * the context itself by its class. wrap and init hand this provider to AccessorFactory.
 */
package com.velbeno.gifshow.v3.editor.ktv.voice;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.ktv.voice.KtvEditOperationFragment.CallerContext;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class CallerContextAccessor implements AccessorProvider {
  @Override
  public void addToWrapper(@NonNull AccessorWrapper wrapper, @NonNull Object object) {
    // The untyped entry point only casts and delegates; an object that is not a CallerContext
    // fails here with ClassCastException.
    addToWrapper(wrapper, (CallerContext) object);
  }

  public final void addToWrapper(AccessorWrapper wrapper, final CallerContext accessible) {
    // Every accessor captures the context reference rather than a copy of the field, so a get sees
    // later assignments and a set changes the context itself.
    wrapper.registerByName("EDITOR_HELPER_CONTRACT", new com.smile.gifshow.annotation.provider.v2.Accessor<EditorHelperContract>() {
      @Override
      public EditorHelperContract get() {
        return accessible.mEditorHelperContract;
      }

      @Override
      public void set(EditorHelperContract value) {
        accessible.mEditorHelperContract=value;
      }
    });
    wrapper.registerByName("FRAGMENT", new com.smile.gifshow.annotation.provider.v2.Accessor<KtvEditOperationFragment>() {
      @Override
      public KtvEditOperationFragment get() {
        return accessible.mFragment;
      }

      @Override
      public void set(KtvEditOperationFragment value) {
        accessible.mFragment=value;
      }
    });
    wrapper.registerByName("PAGE_TAG", new com.smile.gifshow.annotation.provider.v2.Accessor<String>() {
      @Override
      public String get() {
        return accessible.mPageTag;
      }

      @Override
      public void set(String value) {
        accessible.mPageTag=value;
      }
    });
    // The key name differs from the field it maps to: this key reads and writes mReportType.
    wrapper.registerByName("VIDEO_EDIT_OPERATION_PACKAGE", new com.smile.gifshow.annotation.provider.v2.Accessor<Integer>() {
      @Override
      public Integer get() {
        return accessible.mReportType;
      }

      @Override
      public void set(Integer value) {
        accessible.mReportType=value;
      }
    });
    wrapper.registerByName("TITLE", new com.smile.gifshow.annotation.provider.v2.Accessor<String>() {
      @Override
      public String get() {
        return accessible.mTitle;
      }

      @Override
      public void set(String value) {
        accessible.mTitle=value;
      }
    });

    // If registerByClass throws IllegalArgumentException it is swallowed, so the five name-keyed
    // accessors registered above stay in place either way.
    try {
      // The class-keyed accessor only overrides get, returning the same context object on every
      // call.
      wrapper.registerByClass(CallerContext.class, new com.smile.gifshow.annotation.provider.v2.Accessor<CallerContext>() {
        @Override
        public CallerContext get() {
          return accessible;
        }
      });
    } catch (IllegalArgumentException e) {
    }
  }

  @Override
  public AccessorWrapper wrap(@NonNull Object object) {
    return AccessorFactory.createWrapper(this, object);
  }

  @Override
  public AccessorProvider init() {
    return AccessorFactory.initProvider(this);
  }
}
