/*
 * Exposes the fields of a ClipFragment.CallerContext through an AccessorWrapper, so they can be
 * read and written by string key, and the whole context can be fetched by type. addToWrapper
 * registers one Accessor per field. Each get and set goes straight to the field of the captured
 * context, so a change made through the wrapper shows up on the context and the other way round.
 * createWrapper and init pass this provider on to AccessorFactory.
 */
package com.velbeno.gifshow.v3.editor.clip;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class CallerContextAccessor implements AccessorProvider {

    /**
     * Casts and delegates to the typed overload; an object that is not a
     * ClipFragment.CallerContext throws ClassCastException.
     */
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
        addToWrapper(wrapper, (ClipFragment.CallerContext) accessible);
    }

    public final void addToWrapper(AccessorWrapper wrapper, final ClipFragment.CallerContext accessible) {
        wrapper.addByName("CLIP_EDITOR_CONTROLLER", new Accessor<ClipEditorController>() {

            @Override
            public ClipEditorController get() {
                return accessible.mController;
            }

            @Override
            public void set(ClipEditorController clipEditorController) {
                accessible.mController = clipEditorController;
            }
        });
        wrapper.addByName("EDITOR_HELPER_CONTRACT", new Accessor<EditorHelperContract>() {

            @Override
            public EditorHelperContract get() {
                return accessible.mEditorHelperContract;
            }

            @Override
            public void set(EditorHelperContract editorHelperContract) {
                accessible.mEditorHelperContract = editorHelperContract;
            }
        });
        wrapper.addByName("FRAGMENT", new Accessor<ClipFragment>() {

            @Override
            public ClipFragment get() {
                return accessible.mFragment;
            }

            @Override
            public void set(ClipFragment clipFragment) {
                accessible.mFragment = clipFragment;
            }
        });
        // The key name differs from the field it reaches: this accessor reads and writes
        // mReportType.
        wrapper.addByName("VIDEO_EDIT_OPERATION_PACKAGE", new Accessor<Integer>() {

            @Override
            public Integer get() {
                return accessible.mReportType;
            }

            @Override
            public void set(Integer o) {
                accessible.mReportType = o;
            }
        });
        wrapper.addByName("TITLE", new Accessor<String>() {

            @Override
            public String get() {
                return accessible.mTitle;
            }

            @Override
            public void set(String s) {
                accessible.mTitle = s;
            }
        });
        // The by-type accessor overrides only get and returns the context object itself. An
        // IllegalArgumentException from addByType is swallowed, so the five named accessors
        // registered above stay in the wrapper even when this registration fails.
        try {
            wrapper.addByType(ClipFragment.CallerContext.class, new Accessor<ClipFragment.CallerContext>() {

                @Override
                public ClipFragment.CallerContext get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException e) {
            //ignore
        }
    }

    @Override
    public AccessorWrapper createWrapper(Object accessible) {
        return AccessorFactory.wrap(this, accessible);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
