/*
 * Fills an EditBeautyPresenterV3's dependency fields from a caller's named objects and clears them
 * again on reset. inject checks each of nine names with InjectHelper.has, casts the value
 * InjectHelper.get returns and assigns it, so a name the caller lacks leaves its field unchanged.
 * A present but null value throws IllegalArgumentException for every name except
 * PRETTIFY_FRAGMENT. allNames and allTypes build their sets on first call and then return the same
 * instance.
 */
package com.velbeno.gifshow.v3.editor.prettify.beauty;

import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EditBeautyPresenterV3Injector implements Injector<EditBeautyPresenterV3> {
    /**
     * Built empty on the first allTypes call.
     */
    public Set<Class> mInjectTypes;
    /**
     * Built on the first allNames call and reused afterwards.
     */
    public Set<String> mInjectNames;

    @Override
    public final void reset(EditBeautyPresenterV3 object) {
        object.mAttachBeautyPresenterPublisher = null;
        object.mBeautyUpdatePublisher = null;
        object.mEditBeautyDraft = null;
        object.mEditorHelperContract = null;
        object.mPrettifyBaseFragment = null;
        object.mPrettifyOption = null;
        object.mReportType = 0;
        object.mViewListeners = null;
        object.mWorkspaceDraft = null;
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
    public final void inject(EditBeautyPresenterV3 object, Object caller) {
        // Each block runs only when the caller has the name; a missing name keeps the field's
        // current value, such as the presenter's own default subjects.
        if (InjectHelper.has(caller, "ATTACH_BEAUTY_PRESENTER_PUBLISHER")) {
            PublishSubject<Boolean> cache1 = (PublishSubject<Boolean>) InjectHelper.get(caller, "ATTACH_BEAUTY_PRESENTER_PUBLISHER");
            if (cache1 == null) {
                // A name that is present but holds null is rejected, and the message names the
                // field.
                throw new IllegalArgumentException("mAttachBeautyPresenterPublisher 不能为空");
            }
            object.mAttachBeautyPresenterPublisher = cache1;
        }
        if (InjectHelper.has(caller, "BEAUTY_UPDATE_PUBLISHER")) {
            PublishSubject<BeautifyConfig> cache1 = (PublishSubject<BeautifyConfig>) InjectHelper.get(caller, "BEAUTY_UPDATE_PUBLISHER");
            if (cache1 == null) {
                throw new IllegalArgumentException("mBeautyUpdatePublisher 不能为空");
            }
            object.mBeautyUpdatePublisher = cache1;
        }
        if (InjectHelper.has(caller, "EDIT_BEAUTY")) {
            EditBeautyDraft cache1 = (EditBeautyDraft) InjectHelper.get(caller, "EDIT_BEAUTY");
            if (cache1 == null) {
                throw new IllegalArgumentException("mEditBeautyDraft 不能为空");
            }
            object.mEditBeautyDraft = cache1;
        }
        if (InjectHelper.has(caller, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract cache1 = (EditorHelperContract) InjectHelper.get(caller, "EDITOR_HELPER_CONTRACT");
            if (cache1 == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            object.mEditorHelperContract = cache1;
        }
        // The fragment is the only dependency allowed to be null; the presenter checks it for null
        // before each use.
        if (InjectHelper.has(caller, "PRETTIFY_FRAGMENT")) {
            PrettifyBaseFragment cache1 = (PrettifyBaseFragment) InjectHelper.get(caller, "PRETTIFY_FRAGMENT");
            object.mPrettifyBaseFragment = cache1;
        }
        if (InjectHelper.has(caller, "GENERATE_FRAGMENT")) {
            // PrettifyOption is read under the GENERATE_FRAGMENT name.
            PrettifyOption cache1 = (PrettifyOption) InjectHelper.get(caller, "GENERATE_FRAGMENT");
            if (cache1 == null) {
                throw new IllegalArgumentException("mPrettifyOption 不能为空");
            }
            object.mPrettifyOption = cache1;
        }
        if (InjectHelper.has(caller, "VIDEO_EDIT_OPERATION_PACKAGE")) {
            // The cast Integer is unboxed into the int field after the null check.
            Integer cache1 = (Integer) InjectHelper.get(caller, "VIDEO_EDIT_OPERATION_PACKAGE");
            if (cache1 == null) {
                throw new IllegalArgumentException("mReportType 不能为空");
            }
            object.mReportType = cache1;
        }
        if (InjectHelper.has(caller, "EDITOR_VIEW_LISTENERS")) {
            // The presenter adds its view listener to this shared set on bind and removes it on
            // unbind.
            Set<EditorViewListener> cache1 = (Set<EditorViewListener>) InjectHelper.get(caller, "EDITOR_VIEW_LISTENERS");
            if (cache1 == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            object.mViewListeners = cache1;
        }
        if (InjectHelper.has(caller, "WORKSPACE")) {
            WorkspaceDraft cache1 = (WorkspaceDraft) InjectHelper.get(caller, "WORKSPACE");
            if (cache1 == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            object.mWorkspaceDraft = cache1;
        }
    }

    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("ATTACH_BEAUTY_PRESENTER_PUBLISHER");
        mInjectNames.add("BEAUTY_UPDATE_PUBLISHER");
        mInjectNames.add("EDIT_BEAUTY");
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("GENERATE_FRAGMENT");
        mInjectNames.add("VIDEO_EDIT_OPERATION_PACKAGE");
        mInjectNames.add("EDITOR_VIEW_LISTENERS");
        mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }
}
