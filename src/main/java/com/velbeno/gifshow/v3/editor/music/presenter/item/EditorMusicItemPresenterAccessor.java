/*
 * Exposes EditorMusicItemPresenter to the accessor framework. It registers a get and set accessor
 * for mStartClipMusicPublisher under the key START_CLIP_MUSIC_EVENT, and a read-only accessor
 * returning the presenter itself by its class. wrap and init delegate to AccessorFactory.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import io.reactivex.subjects.PublishSubject;

public final class EditorMusicItemPresenterAccessor implements AccessorProvider {

    public void addToWrapper(AccessorWrapper wrapper, final EditorMusicItemPresenter accessible) {
        wrapper.putByKey("START_CLIP_MUSIC_EVENT", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                return accessible.mStartClipMusicPublisher;
            }

            @Override
            public void set(PublishSubject mStartClipMusicPublisher) {
                accessible.mStartClipMusicPublisher = mStartClipMusicPublisher;
            }
        });
        // An IllegalArgumentException from putByClass is swallowed, leaving the key entry added
        // above in place.
        try {
            wrapper.putByClass(EditorMusicItemPresenter.class, new Accessor<EditorMusicItemPresenter>() {
                @Override
                public EditorMusicItemPresenter get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public AccessorWrapper wrap(Object obj) {
        return AccessorFactory.newWrapper(this, obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
        // Casts the argument, so any object that is not an EditorMusicItemPresenter throws
        // ClassCastException.
        this.addToWrapper(wrapper, (EditorMusicItemPresenter) accessible);
    }
}
