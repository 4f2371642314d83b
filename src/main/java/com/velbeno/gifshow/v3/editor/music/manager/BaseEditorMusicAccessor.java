/*
 * Exposes two fields of a BaseEditorMusic to the accessor framework: reads and writes of
 * mIsRequestMusic and mMusic go through accessors registered under string keys, and the object
 * itself is registered under its class. The untyped addToWrapper casts and forwards to the typed
 * one, while init and wrap hand this provider to AccessorFactory.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import com.kuaishou.android.model.music.Music;
import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

// Registers accessors for the fields of BaseEditorMusic.
public final class BaseEditorMusicAccessor implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, final BaseEditorMusicListManager.BaseEditorMusic accessible) {
        // Each accessor reads and writes the field of the wrapped object directly, so changes made
        // through the wrapper show on that object.
        wrapper.addByKey("IS_REQUEST_MUSIC", new Accessor<Boolean>() {
            @Override
            public final Boolean get() {
                return accessible.mIsRequestMusic;
            }

            @Override
            public final void set(Boolean value) {
                accessible.mIsRequestMusic = value;
            }
        });

        wrapper.addByKey("MUSIC_MODEL", new Accessor<Music>() {
            @Override
            public final Music get() {
                return accessible.mMusic;
            }

            @Override
            public final void set(Music value) {
                accessible.mMusic = value;
            }
        });
        // If addByClass throws IllegalArgumentException the class entry is skipped and the two
        // keyed accessors already added remain.
        try {
            wrapper.addByClass(BaseEditorMusicListManager.BaseEditorMusic.class, new Accessor<BaseEditorMusicListManager.BaseEditorMusic>() {
                @Override
                public final BaseEditorMusicListManager.BaseEditorMusic get() {
                    return accessible;
                }
            });
        } catch(IllegalArgumentException e) {
        }
    }

    @Override
    public final void addToWrapper(AccessorWrapper wrapper, Object object) {
        // The cast throws ClassCastException when object is not a BaseEditorMusic.
        this.addToWrapper(wrapper, (BaseEditorMusicListManager.BaseEditorMusic)object);
    }

    @Override
    public final AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }

    @Override
    public final AccessorWrapper wrap(Object object) {
        return AccessorFactory.createWrapper(this, object);
    }
}
