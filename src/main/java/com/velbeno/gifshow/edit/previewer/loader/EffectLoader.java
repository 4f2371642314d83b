/*
 * Adds stored visual effects and a time effect to the injected editor project. load reads both
 * drafts' message lists and keeps only effects that have a range and a feature id. It appends one
 * visual effect parameter per visual effect to the project's visualEffects array and sets the
 * project's single timeEffect. The static helpers grow an array by one slot and place the new item
 * at a given index.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kuaishou.edit.draft.TimeEffect;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.VisualEffect;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.effect.TimeEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.VisualEffectDraft;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

public class EffectLoader extends PreviewLoader implements BindingCallback {
  public static final String TAG = "EffectLoader";
  /**
   * Repeat count given to time effects whose SDK type is 1.
   */
  public static final int DEFAULT_REPEAT_TIME = 3;

  public EditorSdk2.VideoEditorProject mProject;
  public TimeEffectDraft mTimeEffectDraft;
  public VisualEffectDraft mVisualEffectDraft;

  public static EditorSdk2.VisualEffectParam[] addItemToArrayTail(EditorSdk2.VisualEffectParam[] to,
      EditorSdk2.VisualEffectParam newItem) {
    // Appending means inserting at an index equal to the current length, with null treated as an
    // empty array. For a two-element array, the item lands at index 2 of a new three-element
    // array.
    return addItemToArray(to, newItem, to == null ? 0 : to.length);
  }

  /**
   * Copies {@code to} into {@code newItem} with {@code addItem} placed at {@code index};
   * returns {@code to} unchanged when the index is out of range.
   */
  public static <T> T[] addItemToArrayTail(T[] to, T[] newItem, T addItem, int index) {
    // For example, to = [a, b] and index 1 give [a, addItem, b]: the first loop copies a, and the
    // second shifts b into slot 2.
    if (index > to.length + 1 || index < 0) {
      return to;
    }
    newItem[index] = addItem;
    for (int i = 0; i < index; i++) {
      if (i >= to.length) {
        break;
      }
      newItem[i] = to[i];
    }
    for (int i = index; i < to.length; i++) {
      // Bounds the shift so it never writes past the end of newItem.
      if ((i + 1) >= newItem.length) {
        break;
      }
      newItem[i + 1] = to[i];
    }
    return newItem;
  }

  public static EditorSdk2.VisualEffectParam[] addItemToArray(EditorSdk2.VisualEffectParam[] to,
      EditorSdk2.VisualEffectParam item, int index) {
    if (to == null) {
      to = new EditorSdk2.VisualEffectParam[0];
    }
    // The result is a fresh array one slot longer than the input, so callers must use the returned
    // array rather than expect the input to change in place.
    EditorSdk2.VisualEffectParam[] newItem = new EditorSdk2.VisualEffectParam[to.length + 1];
    return addItemToArrayTail(to, newItem, item, index);
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new EffectLoaderInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objects = new HashMap<>();
    if (tag.equals("injector")) {
      objects.put(EffectLoader.class, new EffectLoaderInjector());
    } else {
      objects.put(EffectLoader.class, null);
    }
    return objects;
  }

  @Override
  public void load() {
    List<VisualEffect> visualEffectList = mVisualEffectDraft.getMessages();
    List<TimeEffect> timeEffectList = mTimeEffectDraft.getMessages();

    // No scheduler is set, so these Flowable chains run synchronously on the calling thread.
    // Errors are printed, not rethrown.
    Flowable.just((Object) visualEffectList)
        .filter((Predicate<Object>) visualEffectList1 -> visualEffectList != null && visualEffectList.size() > 0)
        .flatMap((Function) ((Function<Object, Publisher>) list -> Flowable.fromIterable(visualEffectList)))
        .filter((Predicate<VisualEffect>) effect -> effect.hasRange() && effect.hasFeatureId())
        .subscribe((Consumer<VisualEffect>) effect -> {
          TimeRange timeRange = effect.getRange();
          if (timeRange == null) {
            return;
          }

          EditorSdk2.VisualEffectParam visualEffectParam = EditorSdk2Utils
              .createVisualEffectParam(0, EditorSdk2Utils.createTimeRange(timeRange.getStart(), timeRange.getDuration()));
          visualEffectParam.visualEffectType = effect.getSdkType();
          // Each effect reallocates the array one slot longer and appends, so drafted effects keep
          // their order after any effects already in the project.
          mProject.visualEffects = EffectLoader.addItemToArrayTail(mProject.visualEffects, visualEffectParam);
        }, (Consumer<Throwable>) Throwable::printStackTrace);


    Flowable.just((Object) timeEffectList)
        .filter((Predicate<Object>) timeEffectList1 -> timeEffectList != null && timeEffectList.size() > 0)
        .flatMap((Function) ((Function<Object, Publisher>) list -> Flowable.fromIterable(timeEffectList)))
        .filter((Predicate<TimeEffect>) effect -> effect.hasRange() && effect.hasFeatureId())
        .subscribe((Consumer<TimeEffect>) effect -> {
          TimeRange timeRange = effect.getRange();

          EditorSdk2.TimeEffectParam timeEffectParam = new EditorSdk2.TimeEffectParam();
          timeEffectParam.id = EditorSdk2Utils.getRandomID();
          double start = timeRange.getStart();
          double duration = timeRange.getDuration();
          // Types other than 1 and 2 leave range unset and the repeat count at zero, while the
          // type is still copied onto the parameter.
          int repeatTime = 0;

          int iEffectType = effect.getSdkType();
          switch (iEffectType) {
            case 1:
              timeEffectParam.range = EditorSdk2Utils.createTimeRange(start, duration);
              repeatTime = DEFAULT_REPEAT_TIME;
              break;
            case 2:
              timeEffectParam.range = EditorSdk2Utils.createTimeRange(start, duration);
              break;
          }
          timeEffectParam.timeEffectType = iEffectType;

          timeEffectParam.effectRepeatTimes = repeatTime;
          // The project holds only one time effect, so each qualifying effect overwrites the
          // previous one and the last in the list takes effect.
          mProject.timeEffect = timeEffectParam;
        }, (Consumer<Throwable>) Throwable::printStackTrace);
  }
}
