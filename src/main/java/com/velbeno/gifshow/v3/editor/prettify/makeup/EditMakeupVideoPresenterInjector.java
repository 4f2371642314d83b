/*
 * Copies the EDITOR_HELPER_CONTRACT and MAKEUP_UPDATE values from a context object into an
 * EditMakeupVideoPresenter, and clears them again in reset. Each key is assigned only when
 * present, and a present key with a null value throws IllegalArgumentException. allNames lists
 * both keys and is built lazily on the first call.
 */
package com.velbeno.gifshow.v3.editor.prettify.makeup;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EditMakeupVideoPresenterInjector implements Injector<EditMakeupVideoPresenter> {
    @Override
    public final void inject(EditMakeupVideoPresenter target, Object o) {
        if (InjectHelper.has(o, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract mEditorHelperContract = (EditorHelperContract) InjectHelper.get(o, "EDITOR_HELPER_CONTRACT");
            if (mEditorHelperContract == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            target.mEditorHelperContract = mEditorHelperContract;
        }
        if (InjectHelper.has(o, "MAKEUP_UPDATE")) {
            // Cast to a raw PublishSubject, so the element type the presenter expects is not
            // checked here.
            PublishSubject mMakeupPublisher = (PublishSubject) InjectHelper.get(o, "MAKEUP_UPDATE");
            if (mMakeupPublisher == null) {
                throw new IllegalArgumentException("mMakeupPublisher 不能为空");
            }
            target.mMakeupPublisher = mMakeupPublisher;
        }
    }

    @Override
    public final void reset(EditMakeupVideoPresenter target) {
        target.mEditorHelperContract = null;
        target.mMakeupPublisher = null;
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

    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("MAKEUP_UPDATE");
    }

    private void typesInit() {
        // Left empty, so no types are declared for matching by class.
        mInjectTypes = new HashSet<>();
    }
}
