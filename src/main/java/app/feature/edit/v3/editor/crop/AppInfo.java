/*
 * Registers one get/set accessor per key on the wrapper for a crop panel's state. addToWrapper
 * casts the owner once; most accessors then read and write a field of that state, so a value set
 * under a key is what the next get of that key returns, and it is also seen by code that reads the
 * state object directly. CURRENT_PROGRESS and DECORATION_EDITING_ACTION are the exceptions: each
 * keeps its value inside its own accessor. The owner must be a CropEditorState, or the cast throws
 * ClassCastException before any key is registered.
 */
package app.feature.edit.v3.editor.crop;

import com.braderia.gifshow.v3.editor.crop.CropEditorFragment;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.v3.editor.DecorationInterface;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.widget.adv.TimelineRangeViewHandlerListener;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * Exposes the crop panel's state (CropEditorFragment.CropEditorState) to its presenters under the
 * keys their injectors read; a set replaces the field for every later get.
 */
public final class AppInfo implements AccessorProvider {

  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object owner) {
    // Every accessor below captures this one reference, so each get reads the field as it is at
    // that moment, not a copy taken when the wrapper was filled.
    final CropEditorFragment.CropEditorState state = (CropEditorFragment.CropEditorState) owner;
    wrapper.putAccessor("FRAGMENT", new Accessor<CropEditorFragment>() {
      @Override
      public CropEditorFragment get() {
        return state.fragment;
      }

      @Override
      public void set(CropEditorFragment value) {
        state.fragment = value;
      }
    });
    wrapper.putAccessor("EDITOR_HELPER_CONTRACT", new Accessor<EditorHelperContract>() {
      @Override
      public EditorHelperContract get() {
        return state.editorHelper;
      }

      @Override
      public void set(EditorHelperContract value) {
        state.editorHelper = value;
      }
    });
    wrapper.putAccessor("DECORATION_PLAYER", new Accessor<DecorationPlayer>() {
      @Override
      public DecorationPlayer get() {
        return state.decorationPlayer;
      }

      @Override
      public void set(DecorationPlayer value) {
        state.decorationPlayer = value;
      }
    });
    wrapper.putAccessor("DECORATION_IMPL", new Accessor<DecorationInterface>() {
      @Override
      public DecorationInterface get() {
        return state.decorationInterface;
      }

      @Override
      public void set(DecorationInterface value) {
        state.decorationInterface = value;
      }
    });
    wrapper.putAccessor("TIMELINE_RANGE_HANDLER_LISTENER", new Accessor<TimelineRangeViewHandlerListener>() {
      @Override
      public TimelineRangeViewHandlerListener get() {
        return state.rangeListener;
      }

      @Override
      public void set(TimelineRangeViewHandlerListener value) {
        state.rangeListener = value;
      }
    });
    wrapper.putAccessor("TITLE", new Accessor<String>() {
      @Override
      public String get() {
        return state.title;
      }

      @Override
      public void set(String value) {
        state.title = value;
      }
    });
    // The key's name differs from the field: get and set go straight to editorType.
    wrapper.putAccessor("VIDEO_EDIT_OPERATION_PACKAGE", new Accessor<Integer>() {
      @Override
      public Integer get() {
        return state.editorType;
      }

      @Override
      public void set(Integer value) {
        state.editorType = value;
      }
    });
    // The panel has no timeline position of its own: the presenters' progress and editing
    // action are kept here, for the one binding this wrapper serves.
    wrapper.putAccessor("CURRENT_PROGRESS", new Accessor<Integer>() {
      // Starts at 0, so a get before any set returns 0 rather than null. Each call of addToWrapper
      // builds a new accessor, so a new wrapper starts again from 0.
      private Integer progress = 0;

      @Override
      public Integer get() {
        return progress;
      }

      @Override
      public void set(Integer value) {
        progress = value;
      }
    });
    wrapper.putAccessor("DECORATION_EDITING_ACTION", new Accessor<Object>() {
      // Starts as null, so a get before any set returns null.
      private Object action;

      @Override
      public Object get() {
        return action;
      }

      @Override
      public void set(Object value) {
        action = value;
      }
    });
    // This key reads and writes editorTag, not the title kept under TITLE.
    wrapper.putAccessor("PAGE_TAG", new Accessor<String>() {
      @Override
      public String get() {
        return state.editorTag;
      }

      @Override
      public void set(String value) {
        state.editorTag = value;
      }
    });
  }
}
