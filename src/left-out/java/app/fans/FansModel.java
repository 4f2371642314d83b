/*
 * Extends FanItem so an Epoxy controller can add, bind and unbind fan rows. Chainable setters,
 * reached through FansModelBuilder or the numbered variants, store the author, position and follow
 * map on FanItem; the caption only sets the model id. Bind, unbind and visibility callbacks go to
 * four optional listener fields. Around binding, validateStateHasNotChangedSinceAdded compares the
 * current hashCode with the one recorded when the model was added, so equals and hashCode decide
 * which changes count as mutations.
 */
package app.fans;

import android.view.ViewParent;
import com.zensarel.hlg.model.main.feed.Author;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import java.util.HashMap;

/**
 * Setters for author, position and visible items call onMutation() before storing the value; setId and
 * setCaption2 do not.
 */
public class FansModel extends FanItem
  implements GeneratedModel<FanItem.ViewHolder>,
  FansModelBuilder
{
  /**
   * Each listener is optional, and only whether it is set takes part in equals and hashCode.
   * unboundListener receives visibility-state changes, not unbind events.
   */
  public OnModelBoundListener<FansModel, ViewHolder> boundListener;
  public OnModelUnboundListener<FansModel, ViewHolder> detachedListener;
  public OnModelVisibilityStateChangedListener<FansModel, ViewHolder> unboundListener;
  public OnModelVisibilityChangedListener<FansModel, ViewHolder> visibilityChangedListener;

  /**
   * super.addTo runs first to put the model in the controller. addWithDebugValidation then
   * prepares the checks used by onMutation and validateStateHasNotChangedSinceAdded.
   */
  public void addTo(EpoxyController controller)
  {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public FansModel setAuthor9(Author author)
  {
    onMutation();
   super.setAuthor8(author);
    return this;
  }

  /**
   * The bound listener sees the holder first. The check after it fails if anything during binding,
   * including that listener, changed the model's hashCode.
   */
  public void handlePostBind(ViewHolder holder, int i)
  {
    if (boundListener != null)
      boundListener.onModelBound(this, holder, i);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  /**
   * Layout resource id returned when no other layout has been set on the model.
   */
  protected int getDefaultLayout()
  {
    return 2131493326;
  }

  /**
   * Only validates here; no listener is called before binding.
   */
  public void handlePreBind(EpoxyViewHolder holder, ViewHolder paramViewHolder, int paramInt)
  {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
  }

  /**
   * FanItem releases the holder before the detached listener is told.
   */
  public void unbind(ViewHolder paramViewHolder)
  {
    super.unbind(paramViewHolder);
    if (detachedListener != null)
      detachedListener.onModelUnbound(this, paramViewHolder);
  }

  /**
   * The listener is notified before FanItem handles the change, and onVisibilityChanged keeps the
   * same order.
   */
  public void onVisibilityStateChanged(int position, ViewHolder holder)
  {
    if (unboundListener != null)
      unboundListener.onVisibilityStateChanged(this, holder, position);
    super.onVisibilityStateChanged(position, holder);
  }

  public void onVisibilityChanged(float f1, float f2, int top, int bottom, ViewHolder holder)
  {
    if (visibilityChangedListener != null)
      visibilityChangedListener.onVisibilityChanged(this, holder, f1, f2, top, bottom);
    super.onVisibilityChanged(f1, f2, top, bottom, holder);
  }

  /**
   * hashCode counts only whether the map is null. A map with different entries therefore leaves
   * the hashCode unchanged and passes the bind checks.
   */
  public FansModel setVisibleItems3(HashMap<String, Boolean> paramHashMap)
  {
    onMutation();
   super.setFollowMap(paramHashMap);
    return this;
  }

  public FansModel setId(long paramLong)
  {
    super.id(paramLong);
    return this;
  }



  public FansModel setPosition11(Integer paramInteger)
  {
    onMutation();
    super.setPosition10(paramInteger);
    return this;
  }

  /**
   * After super.equals passes, the listeners, lifecycle owner and follow map match only on null
   * versus non-null, while author and position use equals. Example: two models with the same
   * author and position, each holding a different non-empty follow map, are equal.
   */
  public boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    
    if (!(paramObject instanceof FansModel))
      return false;
    
    if (!super.equals(paramObject))
      return false;
    
    FansModel fansModel = (FansModel)paramObject;

    if ((boundListener == null) != (fansModel.boundListener == null))
      return false;
    if ((detachedListener == null) != (fansModel.detachedListener == null))
      return false;
    if ((unboundListener == null) != (fansModel.unboundListener == null))
      return false;
    if ((visibilityChangedListener == null) != (fansModel.visibilityChangedListener == null))
      return false;
    if ((getAuthor() != null) ? (!getAuthor().equals(fansModel.getAuthor())) : (fansModel.getAuthor() != null))
      return false;
    if ((getPosition() != null) ? (!getPosition().equals(fansModel.getPosition())) : (fansModel.getPosition() != null))
      return false;
    if ((getLifecycleOwner() == null) != (fansModel.getLifecycleOwner() == null))
      return false;
    if ((getFollowMap() == null) != (fansModel.getFollowMap() == null))
      return false;
    return true;
  }

  /**
   * Mirrors equals field by field, so equal models hash alike. Example: super.hashCode() of 7 with
   * only boundListener set gives 7*31+1 = 218, then 218*31+0 = 6758 after the detached-listener
   * step.
   */
  public int hashCode()
  {
    int i = super.hashCode();
    i = 31 * i + (boundListener != null ? 1 : 0);
    i = 31 * i + (detachedListener != null ? 1 : 0);
    i = 31 * i + (unboundListener != null ? 1 : 0);
    i = 31 * i + (visibilityChangedListener != null ? 1 : 0);
    i = 31 * i + (getAuthor() != null ? getAuthor().hashCode() : 0);
    i = 31 * i + (getPosition() != null ? getPosition().hashCode() : 0);
    i = 31 * i + (getLifecycleOwner() != null ? 1 : 0);
    i = 31 * i + (getFollowMap() == null ? 0 : 1);
    return i;
  }

  public String toString()
  {
    return "FansHolder_{author=" + getAuthor() + ", position=" + getPosition() + ", lifecycleOwner=" + getLifecycleOwner() + ", visibleItems=" + getFollowMap() + "}" + super.toString();
  }

  protected ViewHolder createNewHolder(ViewParent parent)
  {
    return new ViewHolder();
  }

  /**
   * Calls setId, which calls super.id(long) directly; if setId called id(long) instead, the two would
   * recurse without end.
   */
  public EpoxyModel id(long paramLong)
  {
    setId(paramLong);
    return this;
  }

  /**
   * Each builder method forwards to its numbered setter, so it gets the same onMutation behaviour
   * and returns this for chaining.
   */
  public FansModelBuilder setAuthor(Author paramAuthor)
  {
    setAuthor9(paramAuthor);
    return this;
  }

  public FansModelBuilder setCaption(CharSequence paramCharSequence)
  {
    setCaption2(paramCharSequence);
    return this;
  }

  public FansModelBuilder setPosition(Integer paramInteger)
  {
    setPosition11(paramInteger);
    return this;
  }

  public FansModelBuilder setVisibleItems(HashMap paramHashMap)
  {
    setVisibleItems3(paramHashMap);
    return this;
  }

  /**
   * The caption is passed to id(CharSequence), which Epoxy hashes into the long model id. It is
   * stored nowhere else here.
   */
  public FansModel setCaption2(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

}
