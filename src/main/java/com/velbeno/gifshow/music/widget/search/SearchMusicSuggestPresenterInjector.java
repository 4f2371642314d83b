/*
 * Injector that fills a SearchMusicSuggestPresenter's position provider and suggestion text from
 * an injection source, and clears them again in reset. allNames and allTypes report the one name
 * key and the one type it reads, and each set is built on its first call.
 */
package com.velbeno.gifshow.music.widget.search;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class SearchMusicSuggestPresenterInjector
        implements Injector<SearchMusicSuggestAdapter.SearchMusicSuggestPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("ADAPTER_POSITION");
    }

    @Override
    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
        this.mInjectTypes.add(String.class);
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final void inject(SearchMusicSuggestAdapter.SearchMusicSuggestPresenter target, Object source) {
        // Position is found by the "ADAPTER_POSITION" name and stored as a provider rather than a
        // number.
        if (InjectHelper.contains(source, "ADAPTER_POSITION")) {
            target.mPosition = (ValueProvider) InjectHelper.fetch(source, "ADAPTER_POSITION", ValueProvider.class);
        }
        // The suggestion is found by type String rather than by name. A String entry that is
        // present but null throws instead of being assigned.
        if (InjectHelper.contains(source, String.class)) {
            String str = InjectHelper.fetch(source, String.class);
            if (str == null) {
                throw new IllegalArgumentException("mSuggestKeyword 不能为空");
            }
            target.mSuggestKeyword = str;
        }
    }

    @Override
    public final void reset(SearchMusicSuggestAdapter.SearchMusicSuggestPresenter target) {
        // Clears both fields so a reused presenter does not keep the previous row's values.
        target.mPosition = null;
        target.mSuggestKeyword = null;
    }
}
