/*
 * Injector for EditMusicItemFailPresenter that reads one named value, the list manager, from a
 * context object and clears it in reset. The name set is built lazily on the first allNames call,
 * and the type set is always empty.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class EditMusicItemFailPresenterInjector implements Injector<EditMusicItemFailPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        HashSet hashSet = new HashSet();
        this.mInjectNames = hashSet;
        hashSet.add("BASE_EDITOR_MUSIC_MANAGER");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }

    @Override
    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final void inject(EditMusicItemFailPresenter editMusicItemFailPresenter, Object obj) {
        if (InjectHelper.has(obj, "BASE_EDITOR_MUSIC_MANAGER")) {
            BaseEditorMusicListManager baseEditorMusicListManager = (BaseEditorMusicListManager) InjectHelper.get(obj, "BASE_EDITOR_MUSIC_MANAGER");
            if (baseEditorMusicListManager != null) {
                editMusicItemFailPresenter.mBaseEditorMusicListManager = baseEditorMusicListManager;
            } else {
                throw new IllegalArgumentException("mBaseEditorMusicListManager 不能为空");
            }
        }
    }

    @Override
    public final void reset(EditMusicItemFailPresenter editMusicItemFailPresenter) {
        editMusicItemFailPresenter.mBaseEditorMusicListManager = null;
    }
}
