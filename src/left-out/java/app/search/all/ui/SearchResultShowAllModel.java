package app.search.all.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import g.b.a.U;
import g.b.a.ha;
import g.b.a.la;
import g.b.a.ma;
import g.b.a.na;
import com.airbnb.epoxy.EpoxyController;

/**
 * Holds no state of its own beyond the four listeners; equality and hash add only whether each one
 * is set.
 */
public class SearchResultShowAllModel extends SearchMoreModel
  implements U<SearchMoreModel.SearchMoreHolder>, SearchResultShowAllModelBuilder
{
  public ha<SearchResultShowAllModel, SearchMoreHolder> boundListener;
  public la<SearchResultShowAllModel, SearchMoreHolder> detachedListener;
  public na<SearchResultShowAllModel, SearchMoreHolder> unboundListener;
  public ma<SearchResultShowAllModel, SearchMoreHolder> visibilityChangedListener;

  public void a(EpoxyController controller)
  {
    super.a(controller);
    b(controller);
  }

  public int a()
  {
    return 2131493372;
  }

  public void a(EpoxyViewHolder controller, SearchMoreHolder holder, int position)
  {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Super runs before the detached listener; unbind and visibility notify their listener before
   * super.
   */
  public void e(SearchMoreHolder holder)
  {
    super.e(holder);
    if (detachedListener != null)
      detachedListener.a(this, holder);
  }

  public void a(int position, SearchMoreHolder holder)
  {
    if (unboundListener != null)
      unboundListener.a(this, holder, position);
    super.a(position, holder);
  }

  /**
   * Arguments pass through unchanged, in the order received, to the listener and then to super.
   */
  public void a(float top, float unboundListener, int position, int paramSearchMoreHolder, SearchMoreHolder searchMoreHolder)
  {
    if (visibilityChangedListener != null)
      visibilityChangedListener.a(this, searchMoreHolder, top, unboundListener, position, paramSearchMoreHolder);
    super.a(top, unboundListener, position, paramSearchMoreHolder, searchMoreHolder);
  }

  public SearchResultShowAllModel setId(long paramLong)
  {
    super.a_6(paramLong);
    return this;
  }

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

  public int hashCode()
  {
    int result = super.hashCode();
    result = 31 * result + (this.boundListener != null ? 1 : 0);
    result = 31 * result + (this.detachedListener != null ? 1 : 0);
    result = 31 * result + (this.unboundListener != null ? 1 : 0);
    // Null gives 0 and non-null 1, matching the other listener terms.
    result = 31 * result + (this.visibilityChangedListener == null ? 0 : 1);
    return result;
  }

  public String toString()
  {
    return "SearchedResultShowAllHolder_{}" + super.toString();
  }

  public SearchMoreHolder j()
  {
    return new SearchMoreHolder();
  }

  /**
   * Listener first, then the call carrying the bind-time change message.
   */
  public void a(SearchMoreHolder holder, int position)
  {
    if (boundListener != null)
      boundListener.a(this, holder, position);
    a("The model was changed during the bind call.", position);
  }

  /**
   * Delegates to setId, which calls super.a_6; pointing setId at a_6 would loop forever.
   */
  public EpoxyModel a_6(long paramLong)
  {
    setId(paramLong);
    return this;
  }

  public SearchResultShowAllModelBuilder setCaption(CharSequence paramCharSequence)
  {
    setCaption4(paramCharSequence);
    return this;
  }

  /**
   * Unlike the setters in the other models that call h(), the caption goes straight to super.a_7.
   */
  public SearchResultShowAllModel setCaption4(CharSequence paramCharSequence) {
    super.a_7(paramCharSequence);
    return this;
  }
}
