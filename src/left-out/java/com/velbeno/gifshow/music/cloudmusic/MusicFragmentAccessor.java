/*
 * Exposes five fields of a MusicFragment under string keys, and the fragment itself by its class,
 * so a wrapper-based lookup can read and write them. The untyped addToWrapper casts its container
 * and hands off to the typed overload. That overload registers one get/set accessor per key, each
 * reading or writing the live field on the captured fragment. wrap and init pass this provider to
 * AccessorFactory.
 */
package com.velbeno.gifshow.music.cloudmusic;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

public final class MusicFragmentAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object containerObject) {
        // The cast throws ClassCastException when the container is not a MusicFragment.
        addToWrapper(wrapper, (MusicFragment) containerObject);
    }

    public final void addToWrapper(AccessorWrapper protectedObject, final MusicFragment accessible) {
        protectedObject.register("MUSIC_FRAGMENT", new Accessor<MusicFragment>() {
            public MusicFragment get() {
                return accessible.mFragment;
            }
            
            public void set(MusicFragment paramT) {
                accessible.mFragment = paramT;
            }
        });
        protectedObject.register("RECORD_SELECT_MUSIC_UPDATE", new Accessor<PublishSubject>() {
            public PublishSubject get() {
                return accessible.mPublishSubject;
            }
            
            public void set(PublishSubject paramT) {
                accessible.mPublishSubject = paramT;
            }
        });
        // This key is bound to the search subject field, and like the key above it carries a
        // PublishSubject.
        protectedObject.register("MUSIC_SEARCH_FRAGMENT", new Accessor<PublishSubject>() {
            public PublishSubject get() {
                return accessible.mSearchSubject;
            }
            
            public void set(PublishSubject paramT) {
                accessible.mSearchSubject = paramT;
            }
        });
        protectedObject.register("RECORD_SELECT_MUSIC_DATA", new Accessor<RecordSelectMusicData>() {
            public RecordSelectMusicData get() {
                return accessible.mSelectMusicData;
            }
            
            public void set(RecordSelectMusicData paramT) {
                accessible.mSelectMusicData = paramT;
            }
        });
        protectedObject.register("TASK_ID", new Accessor<String>() {
            public String get() {
                return accessible.mTaskId;
            }
            
            public void set(String paramT) {
                accessible.mTaskId = paramT;
            }
        });
        // This accessor has only get and returns the fragment object itself. An
        // IllegalArgumentException from registerType is swallowed, so the keyed registrations
        // above still stand.
        try {
            protectedObject.registerType(MusicFragment.class, new Accessor<MusicFragment>() {
                public MusicFragment get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public AccessorWrapper wrap(Object obj) {
        return AccessorFactory.createWrapper(this, obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
