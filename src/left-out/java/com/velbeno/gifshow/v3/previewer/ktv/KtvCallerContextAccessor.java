/*
 * Registers two accessors for a KtvCallerContext on an AccessorWrapper: one under the KTV_INFO key
 * that reads and writes the context's mKtvInfo field directly, and one under the context's class
 * that returns the context itself. The untyped entry point casts and delegates to the typed one.
 * Wrapper creation and init are passed to AccessorFactory along with this provider.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class KtvCallerContextAccessor implements AccessorProvider {

  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
    // Throws ClassCastException when the object is not a KtvCallerContext.
    this.addToWrapper(wrapper, (KtvBaseEditPreviewFragment.KtvCallerContext) accessible);
  }

  public final void addToWrapper(AccessorWrapper wrapper,
      final KtvBaseEditPreviewFragment.KtvCallerContext accessible) {
    wrapper.put(AccessIds.KTV_INFO, new Accessor<KtvInfo>() {
      @Override
      public KtvInfo get() {
        return accessible.mKtvInfo;
      }

      @Override
      public void set(KtvInfo value) {
        accessible.mKtvInfo = value;
      }
    });

    // An IllegalArgumentException from this put is ignored, so the KTV_INFO accessor registered
    // above is kept.
    try {
      wrapper.put(KtvBaseEditPreviewFragment.KtvCallerContext.class, new Accessor<KtvBaseEditPreviewFragment.KtvCallerContext>() {
        @Override
        public KtvBaseEditPreviewFragment.KtvCallerContext get() {
          return accessible;
        }
      });
    } catch (IllegalArgumentException e) {
      // Do nothing
    }
  }

  @Override
  public AccessorWrapper createWrapper(Object accessible) {
    return AccessorFactory.createWrapper(this, accessible);
  }

  @Override
  public AccessorProvider init() {
    return AccessorFactory.init(this);
  }
}
