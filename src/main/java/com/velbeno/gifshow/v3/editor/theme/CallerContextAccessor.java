/*
 * Exposes the fields of a PhotoMovieScenesFragment.CallerContext by string key to the accessor
 * framework, so other code can read and write them without naming the class. Each key gets an
 * Accessor whose get and set go straight to the live CallerContext field, not to a copy.
 * CallerContext hands out a new instance of this provider when it is asked for the "provider" tag.
 * wrap and init delegate to AccessorFactory.
 */
package com.velbeno.gifshow.v3.editor.theme;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class CallerContextAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper accessorWrapper, Object obj) {
        // Entry point from the untyped interface; the cast throws ClassCastException for any
        // object that is not a CallerContext.
        addToWrapper(accessorWrapper, (PhotoMovieScenesFragment.CallerContext) obj);
    }

    public final void addToWrapper(AccessorWrapper accessorWrapper, final PhotoMovieScenesFragment.CallerContext accessible) {
        accessorWrapper.putByKey("EDITOR_HELPER_CONTRACT", new Accessor<EditorHelperContract>() {
            @Override
            public EditorHelperContract get() {
                return accessible.mEditorHelperContract;
            }

            @Override
            public void set(EditorHelperContract editorHelperContract) {
                accessible.mEditorHelperContract = editorHelperContract;
            }
        });
        accessorWrapper.putByKey("FRAGMENT", new Accessor<PhotoMovieScenesFragment>() {
            @Override
            public PhotoMovieScenesFragment get() {
                return accessible.mFragment;
            }

            @Override
            public void set(PhotoMovieScenesFragment photoMovieScenesFragment) {
                accessible.mFragment = photoMovieScenesFragment;
            }
        });
        accessorWrapper.putByKey("PAGE_TAG", new Accessor<String>() {
            @Override
            public String get() {
                return accessible.mPageTag;
            }

            @Override
            public void set(String str) {
                accessible.mPageTag = str;
            }
        });
        // The key name differs from the field it reaches: it reads and writes mReportType, which
        // CallerContext starts at 12.
        accessorWrapper.putByKey("VIDEO_EDIT_OPERATION_PACKAGE", new Accessor<Integer>() {
            @Override
            public Integer get() {
                return accessible.mReportType;
            }

            @Override
            public void set(Integer num) {
                // Because of unboxing, passing null to set throws NullPointerException instead of
                // clearing the value.
                accessible.mReportType = num.intValue();
            }
        });
        accessorWrapper.putByKey("TITLE", new Accessor<String>() {
            @Override
            public String get() {
                return accessible.mTitle;
            }

            @Override
            public void set(String str) {
                accessible.mTitle = str;
            }
        });

        // Registers the CallerContext itself by class after the keyed entries. If that
        // registration throws IllegalArgumentException, the exception is ignored, so the five
        // keyed accessors above stay in place.
        try {
            accessorWrapper.putByClass(PhotoMovieScenesFragment.CallerContext.class, new Accessor<PhotoMovieScenesFragment.CallerContext>() {
                @Override
                public PhotoMovieScenesFragment.CallerContext get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public AccessorWrapper wrap(Object obj) {
        return AccessorFactory.wrapObject(this, obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
