/*
 * Extends SearchMoreModel as an Epoxy model that holds no data of its own besides its id. Its only
 * builder setter, setCaption, turns the caption into that id. Four optional listener fields
 * receive bind, unbind and visibility callbacks. Before and after binding,
 * validateStateHasNotChangedSinceAdded compares the current hashCode with the one recorded when
 * the model was added, so adding or removing a listener in that window is reported.
 */
package app.search.all.ui;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class SearchResultShowAllModel extends SearchMoreModel
  implements GeneratedModel<SearchMoreModel.SearchMoreHolder>, SearchResultShowAllModelBuilder
{
  /**
   * Only whether each listener is set counts toward equals and hashCode. unboundListener gets
   * visibility-state callbacks.
   */
  public OnModelBoundListener<SearchResultShowAllModel, SearchMoreHolder> boundListener;
  public OnModelUnboundListener<SearchResultShowAllModel, SearchMoreHolder> detachedListener;
  public OnModelVisibilityStateChangedListener<SearchResultShowAllModel, SearchMoreHolder> unboundListener;
  public OnModelVisibilityChangedListener<SearchResultShowAllModel, SearchMoreHolder> visibilityChangedListener;

  /**
   * Adds through the superclass first. addWithDebugValidation then prepares the change checks that
   * run around binding.
   */
  public void addTo(EpoxyController controller)
  {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  protected int getDefaultLayout()
  {
    return 2131493372;
  }

  /**
   * Only checks, with no listener call; handlePostBind notifies boundListener and checks again.
   */
  public void handlePreBind(EpoxyViewHolder controller, SearchMoreHolder holder, int position)
  {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * SearchMoreModel unbinds the holder before detachedListener is notified.
   */
  public void unbind(SearchMoreHolder holder)
  {
    super.unbind(holder);
    if (detachedListener != null)
      detachedListener.onModelUnbound(this, holder);
  }

  public void onVisibilityStateChanged(int position, SearchMoreHolder holder)
  {
    if (unboundListener != null)
      unboundListener.onVisibilityStateChanged(this, holder, position);
    super.onVisibilityStateChanged(position, holder);
  }

  /**
   * Each argument keeps its position when passed to the listener and then to SearchMoreModel; the
   * listener runs first.
   */
  public void onVisibilityChanged(float top, float unboundListener, int position, int paramSearchMoreHolder, SearchMoreHolder searchMoreHolder)
  {
    if (visibilityChangedListener != null)
      visibilityChangedListener.onVisibilityChanged(this, searchMoreHolder, top, unboundListener, position, paramSearchMoreHolder);
    super.onVisibilityChanged(top, unboundListener, position, paramSearchMoreHolder, searchMoreHolder);
  }

  public SearchResultShowAllModel setId(long paramLong)
  {
    super.id(paramLong);
    return this;
  }

  /**
   * This class stores no other state, so once super.equals passes, two models differ only when one
   * has a listener the other lacks.
   */
  public boolean equals(Object thatObject)
  {
    if (this == thatObject)
      return true;
    if (!(thatObject instanceof SearchResultShowAllModel))
      return false;
    if (!super.equals(thatObject))
      return false;
    SearchResultShowAllModel that = (SearchResultShowAllModel)thatObject;
    if ((boundListener == null) != (that.boundListener == null))
      return false;
    if ((this.detachedListener == null) != (that.detachedListener == null))
      return false;
    if ((this.unboundListener == null) != (that.unboundListener == null))
      return false;
    if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null))
      return false;
    return true;
  }

  /**
   * Example: super.hashCode() of 5 with no listeners gives 5*31^4 = 4617605, since each step adds
   * 0. The hash moves only when a listener is set.
   */
  public int hashCode()
  {
    int result = super.hashCode();
    result = 31 * result + (this.boundListener != null ? 1 : 0);
    result = 31 * result + (this.detachedListener != null ? 1 : 0);
    result = 31 * result + (this.unboundListener != null ? 1 : 0);
    result = 31 * result + (this.visibilityChangedListener == null ? 0 : 1);
    return result;
  }

  public String toString()
  {
    return "SearchedResultShowAllHolder_{}" + super.toString();
  }

  protected SearchMoreHolder createNewHolder(ViewParent parent)
  {
    return new SearchMoreHolder();
  }

  /**
   * The listener may change the model, but the check right after it reports any hashCode change it
   * made.
   */
  public void handlePostBind(SearchMoreHolder holder, int position)
  {
    if (boundListener != null)
      boundListener.onModelBound(this, holder, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Delegates to setId, which calls super.id(long); pointing setId at id(long) would loop forever.
   */
  public EpoxyModel id(long paramLong)
  {
    setId(paramLong);
    return this;
  }

  /**
   * Builder entry point; it returns this so calls can be chained.
   */
  public SearchResultShowAllModelBuilder setCaption(CharSequence paramCharSequence)
  {
    setCaption4(paramCharSequence);
    return this;
  }

  /**
   * Unlike the setters in the other models that call onMutation(), the caption goes straight to super.id(CharSequence).
   */
  public SearchResultShowAllModel setCaption4(CharSequence paramCharSequence) {
    super.id(paramCharSequence);
    return this;
  }
}
