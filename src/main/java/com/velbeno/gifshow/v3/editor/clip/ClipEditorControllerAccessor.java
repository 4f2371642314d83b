/*
 * Exposes the event subjects of a ClipEditorController to the accessor framework. addToWrapper
 * registers, under fixed string keys, one get/set accessor for each PublishSubject field, then
 * registers the controller itself under its class. createWrapper and init pass this provider to
 * AccessorFactory. Each accessor closes over the controller, so get reads the field at call time
 * and set replaces it on that same controller. A subject swapped in by key is therefore the one
 * the controller itself then holds.
 */
package com.velbeno.gifshow.v3.editor.clip;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class ClipEditorControllerAccessor implements AccessorProvider {
  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object target) {
    // The untyped entry point casts the target, so a target that is not a ClipEditorController
    // fails with ClassCastException before any key is registered.
    addToWrapper(wrapper, (com.velbeno.gifshow.v3.editor.clip.ClipEditorController) target);
  }

  public final void addToWrapper(AccessorWrapper wrapper,
      final com.velbeno.gifshow.v3.editor.clip.ClipEditorController controller) {
    // Every entry pairs one key with one controller field: get returns whatever subject the field
    // holds at that moment, and set overwrites the field, so later reads through the controller or
    // the wrapper see the new subject.
    wrapper.put("CLIP_DELETE_BUTTON_CLICKED_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return controller.mClipDeleteButtonClickedPublisher;
      }

      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        controller.mClipDeleteButtonClickedPublisher = object;
      }
    });
    wrapper.put("CLIP_EDITING_ACTION_CHANGE_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return controller.mEditingActionChangePublisher;
      }

      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        controller.mEditingActionChangePublisher = object;
      }
    });
    wrapper.put("CLIP_PLAY_STATUS_CHANGE_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return controller.mPlayerStatusChangePublisher;
      }

      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        controller.mPlayerStatusChangePublisher = object;
      }
    });
    wrapper.put("CLIP_PLAYER_TIME_CHANGE_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return controller.mPlayerTimeChangePublisher;
      }

      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        controller.mPlayerTimeChangePublisher = object;
      }
    });
    wrapper.put("CLIP_SELECT_STATUS_CHANGE_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return controller.mSelectStatusChangePublisher;
      }

      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        controller.mSelectStatusChangePublisher = object;
      }
    });
    wrapper.put("CLIP_SEND_CHANGE_TO_PLAYER_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return controller.mSendChangeToPlayerPublisher;
      }

      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        controller.mSendChangeToPlayerPublisher = object;
      }
    });
    wrapper.put("CLIP_TIMELINE_RANGE_CHANGE_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return controller.mTimelineRangeChangePublisher;
      }

      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        controller.mTimelineRangeChangePublisher = object;
      }
    });
    wrapper.put("CLIP_TIMELINE_TIME_CHANGE_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return controller.mTimelineTimeChangePublisher;
      }

      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        controller.mTimelineTimeChangePublisher = object;
      }
    });
    wrapper.put("CLIP_UNDO_ENABLE_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return controller.mUndoEnablePublisher;
      }

      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        controller.mUndoEnablePublisher = object;
      }
    });
    // If putByClass throws IllegalArgumentException, the exception is dropped and the keyed
    // subject entries added above stay in the wrapper.
    try {
      // The class entry offers only get and returns the controller instance itself, the same
      // object whose fields the keyed accessors read and write.
      wrapper.putByClass(com.velbeno.gifshow.v3.editor.clip.ClipEditorController.class, new Accessor<com.velbeno.gifshow.v3.editor.clip.ClipEditorController>() {
        @Override
        public com.velbeno.gifshow.v3.editor.clip.ClipEditorController get() {
          return controller;
        }
      });
    } catch (IllegalArgumentException e) {}
  }

  /**
   * Hands both this provider and the target to AccessorFactory, which builds the wrapper for the
   * target.
   */
  @Override
  public AccessorWrapper createWrapper(Object target) {
    return AccessorFactory.newWrapper(this, target);
  }

  @Override
  public AccessorProvider init() {
    return AccessorFactory.initProvider(this);
  }
}
