/*
 * Lets the injection framework read and write CreationMusicFragment's channel id and channel name
 * by string key, and get the fragment itself by its class. The untyped addToWrapper casts the
 * target, so passing anything other than a CreationMusicFragment throws ClassCastException. init
 * and createWrapper hand the work to AccessorFactory.
 */
package com.velbeno.gifshow.music.cloudmusic.creation;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public final class CreationMusicFragmentAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper objectWrapper, Object target) {
        addToWrapper(objectWrapper, (CreationMusicFragment) target);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initialize(this);
    }

    @Override
    public AccessorWrapper createWrapper(Object target) {
        return AccessorFactory.wrap(this, target);
    }

    public final void addToWrapper(AccessorWrapper objectWrapper, final CreationMusicFragment creationMusicFragment) {
        // set writes the fragment field directly; CreationMusicPageList keeps its own copy from
        // construction, so a later set does not change the id it stamps on musics.
        objectWrapper.put("CREATION_CHANNEL_ID", new Accessor<String>() {
            public void set(String channelId) {
                creationMusicFragment.mChannelId = channelId;
            }

            public String get() {
                return creationMusicFragment.mChannelId;
            }
        });
        objectWrapper.put("CREATION_CHANNEL_NAME", new Accessor<String>() {
            public void set(String channelName) {
                creationMusicFragment.mChannelName = channelName;
            }

            public String get() {
                return creationMusicFragment.mChannelName;
            }
        });
        // If the wrapper rejects the class key with IllegalArgumentException, the two named
        // accessors stay registered and the exception is ignored.
        try {
            objectWrapper.put(CreationMusicFragment.class, new Accessor<CreationMusicFragment>() {
                public CreationMusicFragment get() {
                    return creationMusicFragment;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }
}
