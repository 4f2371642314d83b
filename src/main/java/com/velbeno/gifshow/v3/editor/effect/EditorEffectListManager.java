/*
 * Keeps the list of effects for one effect group and drives the RecyclerView adapter that shows
 * them. The host loads the list with initEffectListData, reads items by position or id, and calls
 * selectEffect so both the new and the old selected rows are redrawn. mSelectedAdvEffect is the
 * shared selection state, and two PublishSubjects carry selection and long-click events out to
 * other code. Each row presenter receives an EditorEffectListMangerContext that points back to
 * this manager. Through the "provider" tag, EditorEffectListManagerAccessor and
 * EditorEffectListMangerContextAccessor expose these fields by key.
 */
package com.velbeno.gifshow.v3.editor.effect;

import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.adapter.EditorBaseListManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.events.EffectLongClickEvent;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.editor.effect.model.LiteAEEffect;
import com.velbeno.gifshow.v3.editor.effect.presenter.item.EffectBaseItemPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.item.EffectNoneItemPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.item.EffectShowItemPresenter;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorEffectListManager extends EditorBaseListManager implements BindingCallback {

  /**
   * A row type of 1 gets the "none" presenter and a row type of 2 gets the effect presenter, as
   * onCreatePresenterHolder shows.
   */
  public static final String TAG = "EditorEffectListManager";
  public static final int EFFECT_NONE_ITEM = 1;
  public static final int EFFECT_SHOW_ITEM = 2;
  /**
   * This is the row currently marked as selected; selectEffect reads it to find the old row before
   * it replaces it.
   */
  public AdvEffect mSelectedAdvEffect = null;

  /**
   * Set once in the constructor; getItemViewType uses it to choose the row type.
   */
  public final EffectGroupType mEffectGroupType;
  public PublishSubject<AdvEffect> mSelectionPublisher = PublishSubject.create();
  public PublishSubject<EffectLongClickEvent> mLongClickPublisher = PublishSubject.create();

  public final List<AdvEffect> mAdvEffectList = new ArrayList<>();
  /**
   * initEffectListData drops every effect in this list from the shown list; the effects are
   * matched with contains, that is, with equals.
   */
  public List<AdvEffect> mFilteredAdvEffectList = new ArrayList<>();

  public EditorEffectListManager(@NonNull EffectGroupType effectGroupType) {
    mEffectGroupType = effectGroupType;
    // The adapter is built here, so mRecyclerAdapter exists before attach or any notify call.
    initAdapter();
  }

  @Override
  public void attach() {
    // Attaching starts with an empty list, so rows appear only after a later initEffectListData
    // call.
    initEffectListData(new ArrayList<>());
  }

  /**
   * indexOf matches with equals and returns the first match. A null effect or an effect not in the
   * list gives -1.
   */
  public int findPositionByAdvEffect(AdvEffect advEffect) {
    if (advEffect == null) {
      return -1;
    }

    return mAdvEffectList.indexOf(advEffect);
  }

  /**
   * Collects the AE effects of a visual-effect list, keyed by the decimal string of each effect's
   * mId. If two effects share an id, the later one replaces the earlier. Other group types always
   * give an empty map.
   */
  public HashMap<String, LiteAEEffect> getAEEffectHashMap() {
    HashMap<String, LiteAEEffect> AEEffectIds = new HashMap<>();
    for (AdvEffect advEffect : mAdvEffectList) {
      if (advEffect.mEffectGroupType == EffectGroupType.VisualEffect) {
        // visual effect type -2 marks an AE effect
        if (advEffect.mVisualEffectType == -2) {
          AEEffectIds.put(Integer.toString(advEffect.mId),
              new LiteAEEffect(Integer.toString(advEffect.mId), advEffect.mMaterialDetailInfo,
                  advEffect.mAEEffectConfig));
        }
      }
    }

    return AEEffectIds;
  }

  /**
   * This is a linear scan that returns the first effect whose mId matches. It returns null when no
   * effect matches.
   */
  public AdvEffect getAdvEffectFromId(int effectId) {
    for (AdvEffect advEffect : mAdvEffectList) {
      if (advEffect.mId == effectId) {
        return advEffect;
      }
    }
    return null;
  }

  public AdvEffect getAdvEffectFromPosition(int position) {
    Log.i(TAG, "getAdvEffectFromPosition position:" + position);
    // An out-of-range position returns null rather than throwing, for example -1 or a value equal
    // to the list size.
    if (position < 0 || position >= mAdvEffectList.size()) {
      return null;
    }

    return mAdvEffectList.get(position);
  }

  @NonNull
  public PublishSubject<EffectLongClickEvent> getLongClickPublisher() {
    return mLongClickPublisher;
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Any tag other than "provider" gives null, so only that tag leads to field access.
    if (tag.equals("provider")) {
      return new EditorEffectListManagerAccessor();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objectHashMap = new HashMap<>();
    if (tag.equals("provider")) {
      EditorEffectListManagerAccessor provider = new EditorEffectListManagerAccessor();
      objectHashMap.put(EditorEffectListManager.class, provider);
      return objectHashMap;
    } else {
      // For other tags the class key still goes into the map, with a null value, so the map is
      // never empty.
      objectHashMap.put(EditorEffectListManager.class, null);
    }
    return objectHashMap;
  }

  @NonNull
  public PublishSubject<AdvEffect> getSelectionPublisher() {
    return mSelectionPublisher;
  }

  @Override
  public void initAdapter() {
    mRecyclerAdapter = new RecyclerAdapter<Object>() {
      @Override
      public PresenterHolder.RecyclerContext getCallerContext(PresenterHolder.RecyclerContext recyclerContext) {
        // Every row presenter is handed a context that wraps the recycler's own context and adds
        // this manager.
        return new EditorEffectListMangerContext(recyclerContext, EditorEffectListManager.this);
      }

      @Override
      public int getItemCount() {
        return mAdvEffectList.size();
      }

      @Override
      public int getItemViewType(int position) {
        // In a time-effect list the row type depends on each item: an effect whose type is -1 gets
        // EFFECT_NONE_ITEM. Magic and visual lists always use EFFECT_SHOW_ITEM, and any other
        // group falls to EFFECT_NONE_ITEM.
        switch (mEffectGroupType) {
          case TimeEffect:
            AdvEffect advEffect = getItem(position);
            // visual effect type -1 marks the "none" effect
            if (advEffect.mVisualEffectType == -1) {
              return EFFECT_NONE_ITEM;
            } else {
              return EFFECT_SHOW_ITEM;
            }
          case MagicEffect:
          case VisualEffect:
            return EFFECT_SHOW_ITEM;
          default:
            return EFFECT_NONE_ITEM;
        }
      }

      @Override
      public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        // Any view type other than EFFECT_SHOW_ITEM gets the "none" presenter. Both row types
        // inflate the same layout.
        EffectBaseItemPresenter itemPresenter = (viewType != EFFECT_SHOW_ITEM) ? new EffectNoneItemPresenter()
            : new EffectShowItemPresenter();
        View view = KwaiLayoutInflater.inflate(parent.getContext(), R.layout.list_item_magic_finger,
            parent, false);

        return new PresenterHolder(view, itemPresenter);
      }

      @Override
      public AdvEffect getItem(int position) {
        return mAdvEffectList.get(position);
      }

      @Override
      public void onBindViewHolder(PresenterHolder holder, int position, List<Object> extraDatas) {
        // The base bind runs first. After it, when a show logger is set, the row view is tagged
        // with the effect's log name and its position.
        super.onBindViewHolder(holder, position, extraDatas);

        if (mEditorShowLogger != null) {
          mEditorShowLogger.bindIdToItemView(holder.itemView, new EditorLogger.EditorItemLogInfo(mAdvEffectList.get(position).mLogName,
              position));
        }
      }
    };
  }

  public void initEffectListData(@NonNull List<AdvEffect> advEffects) {
    mAdvEffectList.clear();
    mAdvEffectList.addAll(advEffects);
    // The predicate is true for effects that are not in mFilteredAdvEffectList. Because the list
    // is cleared first, calling this again replaces the list instead of adding to it.
    CollectionUtils.filter(mAdvEffectList, advEffect -> !mFilteredAdvEffectList.contains(advEffect));
  }

  /**
   * Redraws the row of one effect; the position comes from equals matching through
   * findPositionByAdvEffect.
   */
  public void notifyItem(@NonNull AdvEffect advEffect) {
    int position = findPositionByAdvEffect(advEffect);
    mRecyclerAdapter.notifyItemChanged(position);
  }

  public void selectEffect(AdvEffect advEffect) {
    // the "none" effect always sits at position 0
    int position =
        (advEffect.mVisualEffectType == -1) ? 0 : findPositionByAdvEffect(
            advEffect);
    // The new row is redrawn only when it was found.
    if (position != -1) {
      mRecyclerAdapter.notifyItemChanged(position);
    }
    // The old row is looked up before the field is overwritten. For example, if index 1 was
    // selected and index 3 is chosen, rows 3 and 1 are both redrawn. If nothing was selected, the
    // lookup gives -1 and is skipped.
    int oldSelectedAdvEffectPosition = findPositionByAdvEffect(mSelectedAdvEffect);
    if (oldSelectedAdvEffectPosition != -1) {
      mRecyclerAdapter.notifyItemChanged(oldSelectedAdvEffectPosition);
    }

    // The field changes after both notify calls. Rows that rebind later read the new selection.
    mSelectedAdvEffect = advEffect;
    Log.i(TAG, "selectEffect newSelectedAdvEffectPosition:" + position + ",oldSelectedAdvEffectPosition:" + oldSelectedAdvEffectPosition);
  }

  /**
   * This is the context passed to each row presenter. It carries the owning manager so presenters
   * can reach its list, selection and publishers.
   */
  public static class EditorEffectListMangerContext extends PresenterHolder.RecyclerContext implements BindingCallback {

    public final EditorEffectListManager mEditorEffectListManager;

    public EditorEffectListMangerContext(PresenterHolder.RecyclerContext recyclerContext, EditorEffectListManager editorEffectListManager) {
      super(recyclerContext);
      mEditorEffectListManager = editorEffectListManager;
    }

    @Override
    public Object getObjectByTag(String tag) {
      if (tag.equals("provider")) {
        return new EditorEffectListMangerContextAccessor();
      }
      return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
      // It starts from the parent context's map, so entries from the wrapped context are kept, and
      // then adds this class's key.
      Map<Class, Object> objectHashMap = super.getObjectsByTag(tag);
      if (tag.equals("provider")) {
        EditorEffectListMangerContextAccessor provider = new EditorEffectListMangerContextAccessor();
        objectHashMap.put(EditorEffectListMangerContext.class, provider);
        return objectHashMap;
      } else {
        objectHashMap.put(EditorEffectListMangerContext.class, null);
      }
      return objectHashMap;
    }
  }
}
