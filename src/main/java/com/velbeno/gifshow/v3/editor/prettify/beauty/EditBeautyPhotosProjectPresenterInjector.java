/*
 * Copies dependencies from a binding source object into EditBeautyPhotosProjectPresenter by name.
 * It uses InjectHelper to test for and fetch "BEAUTY_UPDATE_PUBLISHER" and
 * "EDITOR_HELPER_CONTRACT". allNames reports these two names, and allTypes reports an empty set
 * because nothing is injected by type. reset clears both presenter fields again.
 */
package com.velbeno.gifshow.v3.editor.prettify.beauty;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EditBeautyPhotosProjectPresenterInjector implements Injector<EditBeautyPhotosProjectPresenter> {
    /**
     * Both sets are built lazily on the first call to allNames or allTypes.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("BEAUTY_UPDATE_PUBLISHER");
        this.mInjectNames.add("EDITOR_HELPER_CONTRACT");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }

    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    public final void inject(EditBeautyPhotosProjectPresenter editBeautyPhotosProjectPresenter, Object obj) {
        // If a name is absent from obj, the field is left unchanged. If it is present but maps to
        // null, an IllegalArgumentException is thrown, so a missing dependency is tolerated but a
        // null one is not.
        if (InjectHelper.has(obj, "BEAUTY_UPDATE_PUBLISHER")) {
            PublishSubject publishSubject = (PublishSubject) InjectHelper.fetch(obj, "BEAUTY_UPDATE_PUBLISHER");
            if (publishSubject != null) {
                editBeautyPhotosProjectPresenter.mBeautyUpdatePublisher = publishSubject;
            } else {
                throw new IllegalArgumentException("mBeautyUpdatePublisher 不能为空");
            }
        }
        // The publisher is checked first, so a null publisher throws before the contract is ever
        // examined.
        if (InjectHelper.has(obj, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract editorHelperContract = (EditorHelperContract) InjectHelper.fetch(obj, "EDITOR_HELPER_CONTRACT");
            if (editorHelperContract != null) {
                editBeautyPhotosProjectPresenter.mEditorHelperContract = editorHelperContract;
                return;
            }
            throw new IllegalArgumentException("mEditorHelperContract 不能为空");
        }
    }

    /**
     * After reset, calling onBind without a new inject would throw NullPointerException at the
     * debounce call.
     */
    public final void reset(EditBeautyPhotosProjectPresenter editBeautyPhotosProjectPresenter) {
        editBeautyPhotosProjectPresenter.mBeautyUpdatePublisher = null;
        editBeautyPhotosProjectPresenter.mEditorHelperContract = null;
    }
}
