/*
 * Registers one named accessor for each value the prettify presenters inject, drawn from one
 * EditPrettifyFragment.CallerContext. addToWrapper(Object) casts its argument and passes it to the
 * typed overload, which adds all eleven accessors. Each accessor reads its field when get() is
 * called, not when it is added. So values set on the context later, such as the helper contract
 * copied in attachPresenter, are still seen. The six draft accessors go through workspace(), so
 * they need mFragment set on the context.
 */
package com.velbeno.gifshow.v3.editor.prettify;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;
import com.velbeno.gifshow.edit.draft.model.body.BodyDraft;
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceFilterDraft;
import com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * Offers EditPrettifyFragment.CallerContext to the prettify presenters under the names their
 * injectors read: the panel, its helper contract, the prettify option ("GENERATE_FRAGMENT") and
 * panel ("PRETTIFY_FRAGMENT"), the report type, and the work's prettify drafts.
 */
public final class CallerContextAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
        // The cast throws ClassCastException for any object that is not an
        // EditPrettifyFragment.CallerContext.
        addToWrapper(wrapper, (EditPrettifyFragment.CallerContext) accessible);
    }

    public final void addToWrapper(AccessorWrapper wrapper, final EditPrettifyFragment.CallerContext accessible) {
        wrapper.addByName("FRAGMENT", new Accessor<EditPrettifyFragment>() {
            public EditPrettifyFragment get() {
                return accessible.mFragment;
            }
        });
        wrapper.addByName("EDITOR_HELPER_CONTRACT", new Accessor<EditorHelperContract>() {
            public EditorHelperContract get() {
                return accessible.mEditorHelperContract;
            }
        });
        wrapper.addByName("GENERATE_FRAGMENT", new Accessor<PrettifyOption>() {
            public PrettifyOption get() {
                return accessible.mPrettifyOption;
            }
        });
        wrapper.addByName("PRETTIFY_FRAGMENT", new Accessor<PrettifyBaseFragment>() {
            public PrettifyBaseFragment get() {
                return accessible.mPrettifyBaseFragment;
            }
        });
        // The int report type is boxed on each get; it is 18 unless the context's field is
        // changed.
        wrapper.addByName("VIDEO_EDIT_OPERATION_PACKAGE", new Accessor<Integer>() {
            public Integer get() {
                return accessible.mReportType;
            }
        });
        // The drafts are looked up on every get rather than held, so a presenter always gets the
        // draft of the delegate's current workspace. mFragment is set in
        // EditPrettifyFragment.onCreateView only when the prettify bar is built; a get before that
        // throws NullPointerException.
        wrapper.addByName("EDIT_BEAUTY", new Accessor<EditBeautyDraft>() {
            public EditBeautyDraft get() {
                return workspace(accessible).getEditBeautyDraft();
            }
        });
        wrapper.addByName("EDIT_BODY", new Accessor<BodyDraft>() {
            public BodyDraft get() {
                return workspace(accessible).getBodyDraft();
            }
        });
        wrapper.addByName("EDIT_MAKEUP", new Accessor<MakeupDraft>() {
            public MakeupDraft get() {
                return workspace(accessible).getMakeupDraft();
            }
        });
        wrapper.addByName("COLOR_FILTER", new Accessor<ColorFilterDraft>() {
            public ColorFilterDraft get() {
                return workspace(accessible).getColorFilterDraft();
            }
        });
        wrapper.addByName("ENHANCE_FILTER", new Accessor<EnhanceFilterDraft>() {
            public EnhanceFilterDraft get() {
                return workspace(accessible).getEnhanceFilterDraft();
            }
        });
        wrapper.addByName("THEME", new Accessor<ThemeDraft>() {
            public ThemeDraft get() {
                return workspace(accessible).getThemeDraft();
            }
        });
    }

    /**
     * Walks from the context to its fragment, then to the editor delegate and its workspace draft;
     * the six draft accessors share this path.
     */
    private static WorkspaceDraft workspace(EditPrettifyFragment.CallerContext accessible) {
        return accessible.mFragment.getEditorDelegate().getWorkspaceDraft();
    }
}
