/*
 * Copies the Music instance from an injection source into TagEntrancePresenter.mMusic and clears
 * it on reset. The name and type sets are built on first request and reused after that. Only Music
 * is declared, by type, and the name set stays empty.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class TagEntrancePresenterInjector implements Injector<TagEntrancePresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet<>();
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
        mInjectTypes.add(com.kuaishou.android.model.music.Music.class);
    }

    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void inject(final TagEntrancePresenter target, Object source) {
        // If the source has no Music, the target is left unchanged. If the source has a Music
        // entry that is null, this throws IllegalArgumentException rather than leaving mMusic
        // null.
        if (InjectHelper.hasByType(source, com.kuaishou.android.model.music.Music.class)) {
            com.kuaishou.android.model.music.Music o = InjectHelper.getByType(source, com.kuaishou.android.model.music.Music.class);
            if (o == null) {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
            target.mMusic = o;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void reset(final TagEntrancePresenter target) {
        // After reset, mMusic stays null until the next inject.
        target.mMusic = null;
    }
}
