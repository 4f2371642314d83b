package app.search.all.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import g.b.a.U;
import g.b.a.ha;
import g.b.a.la;
import g.b.a.ma;
import g.b.a.na;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Title and click setters call h() before storing the value; setCaption3 and setId do not.
 */
public class SearchResultTitleModel extends SearchSectionHeaderModel
  implements U<SearchSectionHeaderModel.SectionHeaderHolder>, SearchResultTitleModelBuilder
{
  public ha<SearchResultTitleModel, SectionHeaderHolder> boundListener;
  public la<SearchResultTitleModel, SectionHeaderHolder> detachedListener;
  public na<SearchResultTitleModel, SectionHeaderHolder> unboundListener;
  public ma<SearchResultTitleModel, SectionHeaderHolder> visibilityChangedListener;

  public void a(EpoxyController controller)
  {
    super.a(controller);
    b(controller);
  }

  public SearchResultTitleModel setTitle6(String title)
  {
    h();
   super.setTitle5(title);
    return this;
  }

  public int a()
  {
    return 2131493373;
  }

  public void a(EpoxyViewHolder controller, SectionHeaderHolder holder, int position)
  {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The detached listener runs after super, unlike the unbound and visibility methods, where the
   * listener runs first.
   */
  public void e(SectionHeaderHolder holder)
  {
    super.e(holder);
    if (detachedListener != null)
      detachedListener.a(this, holder);
  }

  public void a(int position, SectionHeaderHolder holder)
  {
    if (unboundListener != null)
      unboundListener.a(this, holder, position);
    super.a(position, holder);
  }

  /**
   * Arguments reach the listener and super in the order received, and the listener runs first.
   */
  public void a(float top, float holder, int position, int unboundListener, SectionHeaderHolder paramSectionHeaderHolder)
  {
    if (visibilityChangedListener != null)
      visibilityChangedListener.a(this, paramSectionHeaderHolder, top, holder, position, unboundListener);
    super.a(top, holder, position, unboundListener, paramSectionHeaderHolder);
  }

  public SearchResultTitleModel setCaption3(CharSequence paramCharSequence)
  {
    super.a_7(paramCharSequence);
    return this;
  }

  public SearchResultTitleModel setId(long paramLong)
  {
    super.a_6(paramLong);
    return this;
  }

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
    // Title and click callback compare with equals. Listeners compare only by being set, so
    // swapping one non-null listener for another keeps the models equal.
    if ((getTitle() != null) ? (!getTitle().equals(that.getTitle())) : (that.getTitle() != null))
      return false;
    if ((getOnMoreClick() != null) ? (!getOnMoreClick().equals(that.getOnMoreClick())) : (that.getOnMoreClick() != null))
      return false;
    return true;
  }

  public int hashCode()
  {
    int result = super.hashCode();
    result = 31 * result + (this.boundListener != null ? 1 : 0);
    result = 31 * result + (this.detachedListener != null ? 1 : 0);
    result = 31 * result + (this.unboundListener != null ? 1 : 0);
    // Yields 1 when set, as the other listener terms do, which keeps the hash in step with equals.
    result = 31 * result + (this.visibilityChangedListener == null ? 0 : 1);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getOnMoreClick() != null ? getOnMoreClick().hashCode() : 0);
    return result;
  }

  public String toString()
  {
    // Only the title is printed; the click callback is left out.
    return "SearchedResultTitleHolder_{title=" + getTitle() + "}" + super.toString();
  }

  public SectionHeaderHolder j()
  {
    return new SectionHeaderHolder();
  }

  /**
   * The bound listener runs before the call carrying the bind-time change message.
   */
  public void a(SectionHeaderHolder holder, int position)
  {
    if (boundListener != null)
      boundListener.a(this, holder, position);
    a("The model was changed during the bind call.", position);
  }

  /**
   * Goes through setId, which calls super.a_6 directly; routing setId back here would recurse.
   */
  public EpoxyModel a_6(long paramLong)
  {
    setId(paramLong);
    return this;
  }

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


  public SearchResultTitleModel setOnClick2(Function0<Unit> paramFunction0) {
    h();
    super.setOnMoreClick(paramFunction0);
    return this;
  }
}
