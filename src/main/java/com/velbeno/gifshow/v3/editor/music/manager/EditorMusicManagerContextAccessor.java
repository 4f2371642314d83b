/*
 * Registers lookups for an EditorMusicManagerContext on an AccessorWrapper, so that row presenters
 * can reach the list manager, the fragment's caller context and the context itself. The two keyed
 * accessors read and write the context's fields in place. For each field that is non-null at
 * registration, that object's own provider adds its accessors to the same wrapper, and the context
 * is also registered by class.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.Accessors;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class EditorMusicManagerContextAccessor implements AccessorProvider {
    @Override
    public AccessorWrapper createWrapper(Object obj) {
        return AccessorFactory.wrapProvider(this, obj);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
        // The cast requires the accessible object to be an EditorMusicManagerContext.
        addToWrapper(wrapper, (BaseEditorMusicListManager.EditorMusicManagerContext) accessible);
    }

    public final void addToWrapper(AccessorWrapper eventWrapper, final BaseEditorMusicListManager.EditorMusicManagerContext editorMusicManagerContext) {
        eventWrapper.putAccessor("BASE_EDITOR_MUSIC_MANAGER", new Accessor<BaseEditorMusicListManager>() {
            @Override
            public void set(BaseEditorMusicListManager mBaseEditorMusicListManager) {
                editorMusicManagerContext.mBaseEditorMusicListManager = mBaseEditorMusicListManager;
            }

            @Override
            public BaseEditorMusicListManager get() {
                return editorMusicManagerContext.mBaseEditorMusicListManager;
            }
        });
        // Only a manager already set at this point contributes its own accessors; a value set
        // later through the accessor does not.
        if (editorMusicManagerContext.mBaseEditorMusicListManager != null) {
            Accessors.getInstance().getProvider(editorMusicManagerContext.mBaseEditorMusicListManager).addToWrapper(eventWrapper, editorMusicManagerContext.mBaseEditorMusicListManager);
        }
        eventWrapper.putAccessor("MUSIC_V3_FRAGMENT_CALLER_CONTEXT", new Accessor<MusicV3Fragment.CallerContext>() {
            @Override
            public void set(MusicV3Fragment.CallerContext mMusicV3FragmentCallerContext) {
                editorMusicManagerContext.mMusicV3FragmentCallerContext = mMusicV3FragmentCallerContext;
            }

            @Override
            public MusicV3Fragment.CallerContext get() {
                return editorMusicManagerContext.mMusicV3FragmentCallerContext;
            }
        });
        if (editorMusicManagerContext.mMusicV3FragmentCallerContext != null) {
            Accessors.getInstance().getProvider(editorMusicManagerContext.mMusicV3FragmentCallerContext).addToWrapper(eventWrapper, editorMusicManagerContext.mMusicV3FragmentCallerContext);
        }
        // If putClassAccessor throws IllegalArgumentException, the class lookup is skipped and the
        // keyed accessors stay registered.
        try {
            eventWrapper.putClassAccessor(BaseEditorMusicListManager.EditorMusicManagerContext.class, new Accessor<BaseEditorMusicListManager.EditorMusicManagerContext>() {
                @Override
                public BaseEditorMusicListManager.EditorMusicManagerContext get() {
                    return editorMusicManagerContext;
                }
            });
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }

    @Override
    public AccessorProvider init() {
        // Initialization is handed to AccessorFactory.initProvider with this provider.
        return AccessorFactory.initProvider(this);
    }
}
