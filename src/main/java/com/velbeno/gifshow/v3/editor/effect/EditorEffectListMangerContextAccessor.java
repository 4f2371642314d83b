/*
 * Registers accessors for an EditorEffectListMangerContext. The owning manager goes under
 * "EFFECT_EDITOR_EFFECT_LIST_MANAGER" and the context goes under its class. When the manager is
 * set, its own provider is looked up and added to the same wrapper, so a row presenter bound to
 * this context can also reach the manager's publishers and selected effect.
 */
package com.velbeno.gifshow.v3.editor.effect;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class EditorEffectListMangerContextAccessor implements AccessorProvider {

  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object object) {
      EditorEffectListMangerContextAccessor.this.addToWrapper(wrapper, (EditorEffectListManager.EditorEffectListMangerContext)object);
  }

  public final void addToWrapper(AccessorWrapper wrapper, final EditorEffectListManager.EditorEffectListMangerContext accessible) {
    // This accessor has a getter only. The context's manager field is final, so it cannot be
    // replaced through the wrapper.
    wrapper.addAccessor("EFFECT_EDITOR_EFFECT_LIST_MANAGER", new Accessor<EditorEffectListManager>() {
        @Override
        public EditorEffectListManager get() {
            return accessible.mEditorEffectListManager;
        }
    });
    // The manager's accessors are chained only when a manager is present; a null manager adds just
    // the key above and the class key below.
    if(accessible.mEditorEffectListManager != null){
      AccessorProvider provider = Accessors.getInstance().getProvider(accessible.mEditorEffectListManager);
      provider.addToWrapper(wrapper, accessible.mEditorEffectListManager);
    }
    // An IllegalArgumentException raised while registering the context class is ignored. The keys
    // registered earlier are kept.
    try{
        wrapper.addAccessor(EditorEffectListManager.EditorEffectListMangerContext.class, new Accessor<EditorEffectListManager.EditorEffectListMangerContext>(){
            @Override
            public EditorEffectListManager.EditorEffectListMangerContext get(){
                return accessible;
            }
        });
    }catch(IllegalArgumentException e){
    }
  }

  @Override
  public AccessorWrapper createWrapper(Object object) {
      return AccessorFactory.createWrapper(this, object);
  }

  @Override
  public AccessorProvider init() {
      return AccessorFactory.createProvider(this);
  }

}
