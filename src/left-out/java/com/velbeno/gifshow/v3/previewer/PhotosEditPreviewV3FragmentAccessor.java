/*
 * Exposes the fields of a PhotosEditPreviewV3Fragment as named, readable and writable entries in
 * an AccessorWrapper, so code holding only the wrapper can read or replace fragment state by
 * string key. init and wrap hand this provider to AccessorFactory. The untyped addToWrapper casts
 * and forwards to the typed overload. That overload registers one Accessor per field, lets the
 * current workspace draft add entries to the same wrapper, and last registers the fragment itself
 * under its class.
 */
package com.velbeno.gifshow.v3.previewer;

import androidx.fragment.app.Fragment;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.Accessors;
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.decoration.vm.CoverTextElementViewModel;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.res.util.listener.ListenerRegistry;

import reactive.event.subject.Companion;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public final class PhotosEditPreviewV3FragmentAccessor implements AccessorProvider {
    @Override
    public AccessorProvider init() {
        // Returns whatever AccessorFactory gives back for this provider, not this instance
        // directly.
        return app.resources.strings.inject.provider.accessor.AccessorFactory.init(this);
    }

    @Override
    public AccessorWrapper wrap(Object obj) {
        // Passes this provider together with obj, so the factory builds the wrapper around obj
        // using this class.
        return app.resources.strings.inject.provider.accessor.AccessorFactory.wrap(this, obj);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object obj) {
        // An object that is not a PhotosEditPreviewV3Fragment throws ClassCastException here,
        // before any entry is added. A null passes the cast but fails with NullPointerException at
        // the draft check, after every string key has already been put.
        addToWrapper(wrapper, (PhotosEditPreviewV3Fragment) obj);
    }

    /**
     * Each Accessor closes over accessible and reads or writes its field only when get or set
     * runs, so values are live rather than captured now. A set changes the fragment's field for
     * every other reader of that fragment as well.
     */
    public final void addToWrapper(AccessorWrapper wrapper, final PhotosEditPreviewV3Fragment accessible) {
        // The string is the lookup key, so readers of the wrapper must use exactly this spelling;
        // renaming a key breaks any lookup that still uses the old one.
        wrapper.put("BITMAP_FILTER_RENDERER_MANAGER", new Accessor<BitmapFilterRendererManager>() {
            @Override
            public BitmapFilterRendererManager get() {
                return accessible.mBitmapFilterRendererManager;
            }

            @Override
            public void set(BitmapFilterRendererManager value) {
                accessible.mBitmapFilterRendererManager = value;
            }
        });
        // The video accessor uses this same key spelling, so a lookup by this key works against
        // either fragment type.
        wrapper.put("BUBBLE_DISMISS_LIETENER", new Accessor<ListenerRegistry>() {
            @Override
            public ListenerRegistry get() {
                return accessible.mBubbleDismissListeners;
            }

            @Override
            public void set(ListenerRegistry value) {
                accessible.mBubbleDismissListeners = value;
            }
        });
        wrapper.put("COVER_TEXT_ELEMENT_VIEW_MODEL", new Accessor<CoverTextElementViewModel>() {
            @Override
            public CoverTextElementViewModel get() {
                return accessible.mCoverTextViewModel;
            }

            @Override
            public void set(CoverTextElementViewModel value) {
                accessible.mCoverTextViewModel = value;
            }
        });
        wrapper.put("EDITOR_CONTEXT", new Accessor<EditorContext>() {
            @Override
            public EditorContext get() {
                return accessible.mEditorContext;
            }

            @Override
            public void set(EditorContext value) {
                accessible.mEditorContext = value;
            }
        });
        // EDITOR_ITEM_CLICKED_EVENT, SWITCH_TYPE_EVENT and TAB_SHOWN_EVENT all expose Companion
        // fields, so the key, not the type, decides which one a caller gets.
        wrapper.put("EDITOR_ITEM_CLICKED_EVENT", new Accessor<Companion>() {
            @Override
            public Companion get() {
                return accessible.mEditorItemClickedPublisher;
            }

            @Override
            public void set(Companion value) {
                accessible.mEditorItemClickedPublisher = value;
            }
        });
        wrapper.put("EDITOR_ITEM_LISTENERS", new Accessor<ListenerRegistry>() {
            @Override
            public ListenerRegistry get() {
                return accessible.mEditorItemListeners;
            }

            @Override
            public void set(ListenerRegistry value) {
                accessible.mEditorItemListeners = value;
            }
        });
        wrapper.put("EDITOR_VIEW_ADJUST_LISTENERS", new Accessor<ListenerRegistry>() {
            @Override
            public ListenerRegistry get() {
                return accessible.mEditorViewAdjustListeners;
            }

            @Override
            public void set(ListenerRegistry value) {
                accessible.mEditorViewAdjustListeners = value;
            }
        });
        // GENERATE_COVER_IF_NEED and SWITCH_TYPE_EVENT are registered only here and not by the
        // video accessor, so a lookup of either on a video wrapper finds nothing from that class.
        wrapper.put("GENERATE_COVER_IF_NEED", new Accessor<ListenerRegistry>() {
            @Override
            public ListenerRegistry get() {
                return accessible.mGenerateCoverListeners;
            }

            @Override
            public void set(ListenerRegistry value) {
                accessible.mGenerateCoverListeners = value;
            }
        });
        wrapper.put("GENERATE_COVER_RESPONSE", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                return accessible.mGenerateCoverResponse;
            }

            @Override
            public void set(PublishSubject value) {
                accessible.mGenerateCoverResponse = value;
            }
        });
        // LISTENERS_MAP and EDIT_ON_BACK_PRESSED_LISTENERS expose two separate Map fields with the
        // raw type, so get returns an unchecked Map and callers must cast its entries themselves.
        wrapper.put("LISTENERS_MAP", new Accessor<Map>() {
            @Override
            public Map get() {
                return accessible.mListenersMap;
            }

            @Override
            public void set(Map value) {
                accessible.mListenersMap = value;
            }
        });
        wrapper.put("EDIT_ON_BACK_PRESSED_LISTENERS", new Accessor<Map>() {
            @Override
            public Map get() {
                return accessible.mOnBackPressedListenerMap;
            }

            @Override
            public void set(Map value) {
                accessible.mOnBackPressedListenerMap = value;
            }
        });
        // FRAGMENT returns the stored mPhotosEditPreviewV3Fragment field, a separate Fragment
        // reference. It can differ from, or be null unlike, the object registered under the class
        // key at the end.
        wrapper.put("FRAGMENT", new Accessor<Fragment>() {
            @Override
            public Fragment get() {
                return accessible.mPhotosEditPreviewV3Fragment;
            }

            @Override
            public void set(Fragment value) {
                accessible.mPhotosEditPreviewV3Fragment = value;
            }
        });
        wrapper.put("PLAYER_VIEW_ORIGIN_HEIGHT", new Accessor<Integer>() {
            @Override
            public Integer get() {
                return accessible.mPlayerViewOriginHeight;
            }

            @Override
            public void set(Integer value) {
                accessible.mPlayerViewOriginHeight = value;
            }
        });
        wrapper.put("SWITCH_TYPE_EVENT", new Accessor<Companion>() {
            @Override
            public Companion get() {
                return accessible.mSwitchTypePublisher;
            }

            @Override
            public void set(Companion value) {
                accessible.mSwitchTypePublisher = value;
            }
        });
        wrapper.put("TAB_SHOWN_EVENT", new Accessor<Companion>() {
            @Override
            public Companion get() {
                return accessible.mTabShownSubject;
            }

            @Override
            public void set(Companion value) {
                accessible.mTabShownSubject = value;
            }
        });
        wrapper.put("TASK_ID", new Accessor<String>() {
            @Override
            public String get() {
                return accessible.mTaskId;
            }

            @Override
            public void set(String value) {
                accessible.mTaskId = value;
            }
        });
        wrapper.put("TEXT_ELEMENT_VIEW_MODEL", new Accessor<TextElementViewModel>() {
            @Override
            public TextElementViewModel get() {
                return accessible.mTextViewModel;
            }

            @Override
            public void set(TextElementViewModel value) {
                accessible.mTextViewModel = value;
            }
        });
        // WORKSPACE is put before the draft step below, so the draft's own entries are added after
        // this key.
        wrapper.put("WORKSPACE", new Accessor<WorkspaceDraft>() {
            @Override
            public WorkspaceDraft get() {
                return accessible.mWorkspaceDraft;
            }

            @Override
            public void set(WorkspaceDraft value) {
                accessible.mWorkspaceDraft = value;
            }
        });
        // The draft step runs once, with the draft held when addToWrapper is called. With a null
        // draft it is skipped and no draft entries appear. Replacing the draft later through the
        // WORKSPACE setter does not repeat this step.
        if (accessible.mWorkspaceDraft != null) {
            // The same wrapper is passed, so whatever the returned object adds for the draft sits
            // beside the fragment's keys.
            Accessors.b().b(accessible.mWorkspaceDraft).addToWrapper(wrapper, accessible.mWorkspaceDraft);
        }
        // The class-keyed entry has only get and returns accessible itself. If put rejects it with
        // IllegalArgumentException, the exception is dropped. Every string key and draft entry
        // added earlier stays, and the method returns normally.
        try {
            wrapper.put(PhotosEditPreviewV3Fragment.class, new Accessor<PhotosEditPreviewV3Fragment>() {
                @Override
                public PhotosEditPreviewV3Fragment get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException e) {
        }
    }
}
