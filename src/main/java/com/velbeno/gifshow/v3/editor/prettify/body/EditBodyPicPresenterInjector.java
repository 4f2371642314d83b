/*
 * Copies the subject named 'BODY_UPDATE' and the editor helper contract from an injection source
 * into an EditBodyPicPresenter, and clears both on reset. The set of names is built lazily, and no
 * types are declared.
 */
package com.velbeno.gifshow.v3.editor.prettify.body;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EditBodyPicPresenterInjector implements Injector<EditBodyPicPresenter> {
    /**
     * Built on the first allNames call and reused after that.
     */
    public Set<String> mInjectNames;

    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("BODY_UPDATE");
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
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

    @Override
    public final void inject(EditBodyPicPresenter target, Object source) {
        // A name absent from the source leaves the field as it was. A name present but mapped to
        // null throws IllegalArgumentException, so a null subject or contract from the source is
        // rejected rather than stored.
        if (InjectHelper.has(source, "BODY_UPDATE")) {
            PublishSubject object = (PublishSubject) InjectHelper.get(source, "BODY_UPDATE");
            if (object == null) {
                throw new IllegalArgumentException("mBodyPublisher 不能为空");
            }
            target.mBodyPublisher = object;
        }
        if (InjectHelper.has(source, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract object = (EditorHelperContract) InjectHelper.get(source, "EDITOR_HELPER_CONTRACT");
            if (object == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            target.mEditorHelperContract = object;
        }
    }

    @Override
    public final void reset(EditBodyPicPresenter target) {
        // After reset the subject is null rather than a fresh subject, so onBind would fail on it
        // unless inject runs again first.
        target.mBodyPublisher = null;
        target.mEditorHelperContract = null;
    }
}
