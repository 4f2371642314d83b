package com.velbeno.gifshow.music.cloudmusic.creation;

import lib.mvps.injection.support.provider.accessor.AccessorHelper;
import lib.mvps.injection.support.provider.accessor.AccessorProvider;
import lib.mvps.injection.support.provider.accessor.ObjectWrapper;
import lib.mvps.injection.support.provider.accessor.ValueAccessor;

/**
 * Exposes the fragment's channel id and name as named read/write values, and the fragment itself
 * by class.
 */
public final class CreationMusicFragmentAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(ObjectWrapper objectWrapper, Object target) {
        addToWrapper(objectWrapper, (CreationMusicFragment) target);
    }

    @Override
    public AccessorProvider init() {
        return AccessorHelper.initialize(this);
    }

    @Override
    public ObjectWrapper createWrapper(Object target) {
        return AccessorHelper.wrap(this, target);
    }

    public final void addToWrapper(ObjectWrapper objectWrapper, final CreationMusicFragment creationMusicFragment) {
        // Setters write straight to the fragment fields; a page list already created keeps the
        // value it was given.
        objectWrapper.put("CREATION_CHANNEL_ID", new ValueAccessor<String>() {
            public void set(String channelId) {
                creationMusicFragment.mChannelId = channelId;
            }

            public String get() {
                return creationMusicFragment.mChannelId;
            }
        });
        objectWrapper.put("CREATION_CHANNEL_NAME", new ValueAccessor<String>() {
            public void set(String channelName) {
                creationMusicFragment.mChannelName = channelName;
            }

            public String get() {
                return creationMusicFragment.mChannelName;
            }
        });
        // If the class entry cannot be added, the exception is ignored; the two named entries are
        // already in place.
        try {
            objectWrapper.put(CreationMusicFragment.class, new ValueAccessor<CreationMusicFragment>() {
                public CreationMusicFragment get() {
                    return creationMusicFragment;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }
}
