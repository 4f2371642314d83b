/*
 * Publishes the fields of one EffectEditorV3Fragment.CallerContext to the effect editor's
 * injectors by name. The generic addToWrapper casts the object it gets and passes it to the typed
 * overload, which registers one Accessor per key on the wrapper. Each accessor is an anonymous
 * class that captures the context, so get and set work on the context's field when they are
 * called, not on a value taken at registration. init passes this provider to
 * AccessorFactory.initProvider and returns its result.
 */
package com.velbeno.gifshow.v3.editor.effect;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * Exposes EffectEditorV3Fragment.CallerContext fields under the string keys the effect presenters'
 * injectors read. Each accessor reads or writes the live field.
 */
public final class CallerContextAccessor implements AccessorProvider {

  /**
   * The cast has no check: an object that is not a CallerContext throws ClassCastException before
   * any key is added.
   */
  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
    addToWrapper(wrapper, (EffectEditorV3Fragment.CallerContext) accessible);
  }

  /**
   * The parameter is final so every anonymous accessor below can capture the same context.
   */
  public final void addToWrapper(AccessorWrapper wrapper, final EffectEditorV3Fragment.CallerContext accessible) {
    // A key is matched by its exact string, so renaming one here breaks any injector that asks for
    // the old name.
    wrapper.addByName("EDITOR_HELPER_CONTRACT", new Accessor<com.velbeno.gifshow.v3.editor.EditorHelperContract>() {
      @Override
      public com.velbeno.gifshow.v3.editor.EditorHelperContract get() {
        return accessible.mEditorHelperContract;
      }

      @Override
      public void set(com.velbeno.gifshow.v3.editor.EditorHelperContract value) {
        accessible.mEditorHelperContract = value;
      }
    });
    wrapper.addByName("EDITING_EFFECT_TAB_TYPE", new Accessor<com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType>() {
      @Override
      public com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType get() {
        return accessible.mEffectTabType;
      }

      @Override
      public void set(com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType value) {
        accessible.mEffectTabType = value;
      }
    });
    wrapper.addByName("EDITING_TIME_EFFECT_ACTION", new Accessor<com.velbeno.gifshow.widget.adv.model.DefaultRangeData>() {
      @Override
      public com.velbeno.gifshow.widget.adv.model.DefaultRangeData get() {
        return accessible.mEditingTimeEffectAction;
      }

      @Override
      public void set(com.velbeno.gifshow.widget.adv.model.DefaultRangeData value) {
        accessible.mEditingTimeEffectAction = value;
      }
    });
    // This key and the next two share the type EditorEffectListManager, so only the key string
    // tells the face-magic, filter and time managers apart.
    wrapper.addByName("EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER", new Accessor<EditorEffectListManager>() {
      @Override
      public EditorEffectListManager get() {
        return accessible.mFaceMagicEffectListManager;
      }

      @Override
      public void set(EditorEffectListManager value) {
        accessible.mFaceMagicEffectListManager = value;
      }
    });
    wrapper.addByName("EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER", new Accessor<EditorEffectListManager>() {
      @Override
      public EditorEffectListManager get() {
        return accessible.mFilterEffectListManager;
      }

      @Override
      public void set(EditorEffectListManager value) {
        accessible.mFilterEffectListManager = value;
      }
    });
    wrapper.addByName("EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER", new Accessor<EditorEffectListManager>() {
      @Override
      public EditorEffectListManager get() {
        return accessible.mTimeEffectListManager;
      }

      @Override
      public void set(EditorEffectListManager value) {
        accessible.mTimeEffectListManager = value;
      }
    });
    wrapper.addByName("EFFECT_EDITOR_PRESENTER_MODEL", new Accessor<com.velbeno.gifshow.v3.model.EffectEditorPresenterModel>() {
      @Override
      public com.velbeno.gifshow.v3.model.EffectEditorPresenterModel get() {
        return accessible.mEffectEditorPresenterModel;
      }

      @Override
      public void set(com.velbeno.gifshow.v3.model.EffectEditorPresenterModel value) {
        accessible.mEffectEditorPresenterModel = value;
      }
    });
    // The filter and time show loggers also share one type; each key reaches only its own field.
    wrapper.addByName("FILTER_EDITOR_SHOW_LOGGER", new Accessor<com.velbeno.gifshow.log.EditorLogger.EditorShowLogger>() {
      @Override
      public com.velbeno.gifshow.log.EditorLogger.EditorShowLogger get() {
        return accessible.mFilterEditorShowLogger;
      }

      @Override
      public void set(com.velbeno.gifshow.log.EditorLogger.EditorShowLogger value) {
        accessible.mFilterEditorShowLogger = value;
      }
    });
    wrapper.addByName("TIME_EDITOR_SHOW_LOGGER", new Accessor<com.velbeno.gifshow.log.EditorLogger.EditorShowLogger>() {
      @Override
      public com.velbeno.gifshow.log.EditorLogger.EditorShowLogger get() {
        return accessible.mTimeEditorShowLogger;
      }

      @Override
      public void set(com.velbeno.gifshow.log.EditorLogger.EditorShowLogger value) {
        accessible.mTimeEditorShowLogger = value;
      }
    });
    // Hands injectors the fragment stored in the context; set replaces that stored reference.
    wrapper.addByName("FRAGMENT", new Accessor<EffectEditorV3Fragment>() {
      @Override
      public EffectEditorV3Fragment get() {
        return accessible.mFragment;
      }

      @Override
      public void set(EffectEditorV3Fragment value) {
        accessible.mFragment = value;
      }
    });
    wrapper.addByName("PAGE_TAG", new Accessor<String>() {
      @Override
      public String get() {
        return accessible.mPageTag;
      }

      @Override
      public void set(String value) {
        accessible.mPageTag = value;
      }
    });
    // The key's name does not match its field: reading or writing this key reaches mReportType.
    wrapper.addByName("VIDEO_EDIT_OPERATION_PACKAGE", new Accessor<Integer>() {
      @Override
      public Integer get() {
        return accessible.mReportType;
      }

      @Override
      public void set(Integer value) {
        accessible.mReportType = value;
      }
    });
  }

  @Override
  public AccessorProvider init() {
    // Builds the provider through AccessorFactory and returns the factory's result unchanged.
    return AccessorFactory.initProvider(this);
  }
}
