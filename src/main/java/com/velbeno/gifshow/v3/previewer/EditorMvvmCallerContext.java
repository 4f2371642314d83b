/*
 * Bundles one preview's objects so that presenters can look them up by name. The preview fragment
 * builds one of these and binds both its view-model presenter and its other presenters to it.
 * Provider registers one accessor per name, and each accessor reads the context's field at the
 * moment it is called, so a field that is reassigned later is what the next lookup sees. Only the
 * two view-model names also have a setter, which is how a presenter writes a view model back into
 * this context.
 */
package com.velbeno.gifshow.v3.previewer;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorItemListener;
import com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener;
import com.velbeno.gifshow.v3.editor.decoration.vm.CoverTextElementViewModel;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * What an edit preview hands its presenters, under the names their injectors read: the preview
 * (FRAGMENT), its draft (WORKSPACE) and editor context (EDITOR_CONTEXT), the slots
 * EditorMvvmInitPresenter fills with the cover and text view models it makes for the preview's
 * panels, the preview's editor item and view adjust listeners, and its player's height.
 */
public class EditorMvvmCallerContext implements BindingCallback {
    /**
     * These three fields come from the constructor and stay public so that the accessors can read
     * them.
     */
    public Fragment mFragment;
    public WorkspaceDraft mWorkspaceDraft;
    public EditorContext mEditorContext;
    /**
     * Both view-model slots start as null and hold a value only after the setter of their accessor
     * has been called.
     */
    public CoverTextElementViewModel mCoverTextViewModel;
    public TextElementViewModel mTextViewModel;
    /**
     * Each context builds its own two registries, so listeners added through one preview never
     * reach another preview.
     */
    public final ListenerRegistry<EditorItemListener> mEditorItemListeners = new ListenerRegistry<>();
    public final ListenerRegistry<EditorViewAdjustListener> mEditorViewAdjustListeners = new ListenerRegistry<>();

    public EditorMvvmCallerContext(Fragment fragment, WorkspaceDraft workspaceDraft, EditorContext editorContext) {
        mFragment = fragment;
        mWorkspaceDraft = workspaceDraft;
        mEditorContext = editorContext;
    }

    /**
     * Only the "provider" tag yields anything: it returns a new Provider on every call, and every
     * other tag returns null.
     */
    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("provider") ? new Provider() : null;
    }

    /**
     * The map always has this class as its key; for a tag other than "provider", the value stored
     * under it is null.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        map.put(EditorMvvmCallerContext.class, tag.equals("provider") ? new Provider() : null);
        return map;
    }

    /**
     * Registers every name against the context that it is given, casting it to this class, so the
     * object passed in must be an EditorMvvmCallerContext.
     */
    private static final class Provider implements AccessorProvider {
        @Override
        public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
            final EditorMvvmCallerContext context = (EditorMvvmCallerContext) accessible;
            wrapper.addByName("FRAGMENT", new Accessor<Fragment>() {
                public Fragment get() {
                    return context.mFragment;
                }
            });
            wrapper.addByName("WORKSPACE", new Accessor<WorkspaceDraft>() {
                public WorkspaceDraft get() {
                    return context.mWorkspaceDraft;
                }
            });
            wrapper.addByName("EDITOR_CONTEXT", new Accessor<EditorContext>() {
                public EditorContext get() {
                    return context.mEditorContext;
                }
            });
            wrapper.addByName("EDITOR_ITEM_LISTENERS", new Accessor<ListenerRegistry>() {
                public ListenerRegistry get() {
                    return context.mEditorItemListeners;
                }
            });
            wrapper.addByName("EDITOR_VIEW_ADJUST_LISTENERS", new Accessor<ListenerRegistry>() {
                public ListenerRegistry get() {
                    return context.mEditorViewAdjustListeners;
                }
            });
            // Computed again on each read from the fragment's current preview view. The result is
            // 0 when there is no view and also when the view has not been laid out yet, because
            // getHeight is 0 then.
            wrapper.addByName("PLAYER_VIEW_ORIGIN_HEIGHT", new Accessor<Integer>() {
                public Integer get() {
                    // The cast requires the fragment to be an EditorDelegate, as both preview
                    // fragments are.
                    View player = ((EditorDelegate) context.mFragment).getPreviewView();
                    return player == null ? 0 : player.getHeight();
                }
            });
            wrapper.addByName("COVER_TEXT_ELEMENT_VIEW_MODEL", new Accessor<CoverTextElementViewModel>() {
                public CoverTextElementViewModel get() {
                    return context.mCoverTextViewModel;
                }

                // This setter is how a presenter stores the view model it builds, and later reads
                // of the name return that value.
                public void set(CoverTextElementViewModel value) {
                    context.mCoverTextViewModel = value;
                }
            });
            wrapper.addByName("TEXT_ELEMENT_VIEW_MODEL", new Accessor<TextElementViewModel>() {
                public TextElementViewModel get() {
                    return context.mTextViewModel;
                }

                public void set(TextElementViewModel value) {
                    context.mTextViewModel = value;
                }
            });
        }
    }
}
