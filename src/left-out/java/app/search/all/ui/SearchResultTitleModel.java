/*
 * Extends SearchSectionHeaderModel as an Epoxy model that carries a title string and a more-click
 * callback, both stored in the superclass. Builder methods forward to numbered setters. The title
 * and click setters call onMutation before storing; the caption only becomes the model id. Bind,
 * unbind and visibility callbacks go to four optional listener fields. Bind-time checks compare
 * the hashCode against its value when the model was added, so the title, the callback and which
 * listeners are set are what count as changes.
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
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Title and click setters call onMutation() before storing the value; setCaption3 and setId do not.
 */
public class SearchResultTitleModel extends SearchSectionHeaderModel
  implements GeneratedModel<SearchSectionHeaderModel.SectionHeaderHolder>, SearchResultTitleModelBuilder
{
  /**
   * Listener fields count in equals and hashCode only by presence. unboundListener holds the
   * visibility-state listener.
   */
  public OnModelBoundListener<SearchResultTitleModel, SectionHeaderHolder> boundListener;
  public OnModelUnboundListener<SearchResultTitleModel, SectionHeaderHolder> detachedListener;
  public OnModelVisibilityStateChangedListener<SearchResultTitleModel, SectionHeaderHolder> unboundListener;
  public OnModelVisibilityChangedListener<SearchResultTitleModel, SectionHeaderHolder> visibilityChangedListener;

  /**
   * super.addTo puts the model in the controller before addWithDebugValidation prepares the later
   * change checks.
   */
  public void addTo(EpoxyController controller)
  {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * onMutation runs before the title is stored, so Epoxy can flag a change made after the model
   * was added.
   */
  public SearchResultTitleModel setTitle6(String title)
  {
    onMutation();
   super.setTitle5(title);
    return this;
  }

  protected int getDefaultLayout()
  {
    return 2131493373;
  }

  /**
   * Only checks; handlePostBind adds the listener call and a second check.
   */
  public void handlePreBind(EpoxyViewHolder controller, SectionHeaderHolder holder, int position)
  {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * SearchSectionHeaderModel unbinds the holder before detachedListener is notified.
   */
  public void unbind(SectionHeaderHolder holder)
  {
    super.unbind(holder);
    if (detachedListener != null)
      detachedListener.onModelUnbound(this, holder);
  }

  public void onVisibilityStateChanged(int position, SectionHeaderHolder holder)
  {
    if (unboundListener != null)
      unboundListener.onVisibilityStateChanged(this, holder, position);
    super.onVisibilityStateChanged(position, holder);
  }

  /**
   * The listener runs before SearchSectionHeaderModel, and each argument keeps its position in
   * both calls.
   */
  public void onVisibilityChanged(float top, float holder, int position, int unboundListener, SectionHeaderHolder paramSectionHeaderHolder)
  {
    if (visibilityChangedListener != null)
      visibilityChangedListener.onVisibilityChanged(this, paramSectionHeaderHolder, top, holder, position, unboundListener);
    super.onVisibilityChanged(top, holder, position, unboundListener, paramSectionHeaderHolder);
  }

  /**
   * The caption is used only as input to id(CharSequence), which Epoxy hashes into the long model
   * id; the title is set separately by setTitle6.
   */
  public SearchResultTitleModel setCaption3(CharSequence paramCharSequence)
  {
    super.id(paramCharSequence);
    return this;
  }

  public SearchResultTitleModel setId(long paramLong)
  {
    super.id(paramLong);
    return this;
  }

  /**
   * The click callback is compared with equals, so a callback object that does not override equals
   * matches only itself. Two otherwise identical models built with separate callback instances are
   * unequal.
   */
  public boolean equals(Object thatObject)
  {
    if (this == thatObject)
      return true;
    if (!(thatObject instanceof SearchResultTitleModel))
      return false;
    if (!super.equals(thatObject))
      return false;
    SearchResultTitleModel that = (SearchResultTitleModel)thatObject;
    if ((boundListener == null) != (that.boundListener == null))
      return false;
    if ((this.detachedListener == null) != (that.detachedListener == null))
      return false;
    if ((this.unboundListener == null) != (that.unboundListener == null))
      return false;
    if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null))
      return false;
    if ((getTitle() != null) ? (!getTitle().equals(that.getTitle())) : (that.getTitle() != null))
      return false;
    if ((getOnMoreClick() != null) ? (!getOnMoreClick().equals(that.getOnMoreClick())) : (that.getOnMoreClick() != null))
      return false;
    return true;
  }

  /**
   * The title and callback hashes enter last. Example: with all listeners null and
   * super.hashCode() of 1, the four listener steps give 31^4 = 923521, and the title hash is then
   * added to 923521*31.
   */
  public int hashCode()
  {
    int result = super.hashCode();
    result = 31 * result + (this.boundListener != null ? 1 : 0);
    result = 31 * result + (this.detachedListener != null ? 1 : 0);
    result = 31 * result + (this.unboundListener != null ? 1 : 0);
    result = 31 * result + (this.visibilityChangedListener == null ? 0 : 1);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getOnMoreClick() != null ? getOnMoreClick().hashCode() : 0);
    return result;
  }

  public String toString()
  {
    // Only the title is shown; the callback and listeners are left out of the text.
    return "SearchedResultTitleHolder_{title=" + getTitle() + "}" + super.toString();
  }

  protected SectionHeaderHolder createNewHolder(ViewParent parent)
  {
    return new SectionHeaderHolder();
  }

  /**
   * boundListener runs before the check, so any change it makes to the title, callback or
   * listeners is reported.
   */
  public void handlePostBind(SectionHeaderHolder holder, int position)
  {
    if (boundListener != null)
      boundListener.onModelBound(this, holder, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Goes through setId, which calls super.id(long) directly; routing setId back here would recurse.
   */
  public EpoxyModel id(long paramLong)
  {
    setId(paramLong);
    return this;
  }

  /**
   * Each builder method delegates to the matching numbered setter and returns this for chaining.
   */
  public SearchResultTitleModelBuilder setCaption(CharSequence paramCharSequence)
  {
    setCaption3(paramCharSequence);
    return this;
  }

  public SearchResultTitleModelBuilder setOnClick(Function0<Unit> onMoreClick)
  {
    setOnClick2(onMoreClick);
    return this;
  }

  public SearchResultTitleModelBuilder setTitle(String title)
  {
    setTitle6(title);
    return this;
  }


  /**
   * As in setTitle6, onMutation comes before the callback is stored.
   */
  public SearchResultTitleModel setOnClick2(Function0<Unit> paramFunction0) {
    onMutation();
    super.setOnMoreClick(paramFunction0);
    return this;
  }
}
