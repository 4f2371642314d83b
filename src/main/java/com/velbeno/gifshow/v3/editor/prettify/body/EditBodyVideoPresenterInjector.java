/*
 * Copies two named dependencies, a PublishSubject under BODY_UPDATE and an EditorHelperContract,
 * from a context object into an EditBodyVideoPresenter, and clears them on reset. allNames and
 * allTypes build their sets lazily on first call, with the type set left empty, and inject assigns
 * a field only when its key is present.
 */
package com.velbeno.gifshow.v3.editor.prettify.body;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EditBodyVideoPresenterInjector implements Injector<EditBodyVideoPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        HashSet hashSet = new HashSet();
        this.mInjectNames = hashSet;
        hashSet.add("BODY_UPDATE");
        this.mInjectNames.add("EDITOR_HELPER_CONTRACT");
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
    public final void inject(EditBodyVideoPresenter editBodyVideoPresenter, Object obj) {
        if (InjectHelper.has(obj, "BODY_UPDATE")) {
            PublishSubject publishSubject = (PublishSubject) InjectHelper.get(obj, "BODY_UPDATE");
            if (publishSubject != null) {
                editBodyVideoPresenter.mBodyPublisher = publishSubject;
            } else {
                throw new IllegalArgumentException("mBodyPublisher 不能为空");
            }
        }
        if (InjectHelper.has(obj, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract editorHelperContract = (EditorHelperContract) InjectHelper.get(obj, "EDITOR_HELPER_CONTRACT");
            if (editorHelperContract != null) {
                editBodyVideoPresenter.mEditorHelperContract = editorHelperContract;
                return;
            }
            throw new IllegalArgumentException("mEditorHelperContract 不能为空");
        }
    }

    @Override
    public final void reset(EditBodyVideoPresenter editBodyVideoPresenter) {
        // Clears both fields that inject can set, so a reused presenter does not keep references
        // from an earlier injection.
        editBodyVideoPresenter.mBodyPublisher = null;
        editBodyVideoPresenter.mEditorHelperContract = null;
    }
}
