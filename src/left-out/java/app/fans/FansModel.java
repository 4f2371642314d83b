package app.fans;

import com.zensarel.hlg.model.main.feed.Author;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import g.b.a.U;
import g.b.a.ha;
import g.b.a.la;
import g.b.a.ma;
import g.b.a.na;
import com.airbnb.epoxy.EpoxyController;

import java.util.HashMap;

/**
 * Setters for author, position and visible items call h() before storing the value; setId and
 * setCaption2 do not.
 */
public class FansModel extends FanItem
  implements U<FanItem.ViewHolder>,
  FansModelBuilder
{
  public ha<FansModel, ViewHolder> boundListener;
  public la<FansModel, ViewHolder> detachedListener;
  public na<FansModel, ViewHolder> unboundListener;
  public ma<FansModel, ViewHolder> visibilityChangedListener;

  public void a(EpoxyController controller)
  {
    super.a(controller);
    b(controller);
  }

  public FansModel setAuthor9(Author author)
  {
    h();
   super.setAuthor8(author);
    return this;
  }

  /**
   * The bound listener runs before the call that carries the bind-time change message, so that
   * call comes after anything the listener did.
   */
  public void a(ViewHolder holder, int i)
  {
    if (boundListener != null)
      boundListener.a(this, holder, i);
    a("The model was changed during the bind call.", i);
  }

  public int a()
  {
    return 2131493326;
  }

  public void a(EpoxyViewHolder holder, ViewHolder paramViewHolder, int paramInt)
  {
    a("The model was changed between being added to the controller and being bound.", paramInt);
  }

  /**
   * Super runs first here and the detached listener after; the unbind and visibility methods below
   * use the opposite order.
   */
  public void e(ViewHolder paramViewHolder)
  {
    super.e(paramViewHolder);
    if (detachedListener != null)
      detachedListener.a(this, paramViewHolder);
  }

  public void a(int position, ViewHolder holder)
  {
    if (unboundListener != null)
      unboundListener.a(this, holder, position);
    super.a(position, holder);
  }

  public void a(float f1, float f2, int top, int bottom, ViewHolder holder)
  {
    if (visibilityChangedListener != null)
      visibilityChangedListener.a(this, holder, f1, f2, top, bottom);
    super.a(f1, f2, top, bottom, holder);
  }

  public FansModel setVisibleItems3(HashMap<String, Boolean> paramHashMap)
  {
    h();
   super.setFollowMap(paramHashMap);
    return this;
  }

  public FansModel setId(long paramLong)
  {
    super.a_6(paramLong);
    return this;
  }



  public FansModel setPosition11(Integer paramInteger)
  {
    h();
    super.setPosition10(paramInteger);
    return this;
  }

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
    // Author and position compare by value. Lifecycle owner and follow map compare only by being
    // null or not, so two models whose maps hold different entries are equal.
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

  public int hashCode()
  {
    int i = super.hashCode();
    i = 31 * i + (boundListener != null ? 1 : 0);
    i = 31 * i + (detachedListener != null ? 1 : 0);
    i = 31 * i + (unboundListener != null ? 1 : 0);
    i = 31 * i + (visibilityChangedListener != null ? 1 : 0);
    // Each term matches one equals check, so models that are equal by equals always hash alike.
    i = 31 * i + (getAuthor() != null ? getAuthor().hashCode() : 0);
    i = 31 * i + (getPosition() != null ? getPosition().hashCode() : 0);
    i = 31 * i + (getLifecycleOwner() != null ? 1 : 0);
    i = 31 * i + (getFollowMap() == null ? 0 : 1);
    return i;
  }

  public String toString()
  {
    // The visibleItems label prints getFollowMap(), which is where setVisibleItems3 stores its
    // map.
    return "FansHolder_{author=" + getAuthor() + ", position=" + getPosition() + ", lifecycleOwner=" + getLifecycleOwner() + ", visibleItems=" + getFollowMap() + "}" + super.toString();
  }

  public ViewHolder j()
  {
    return new ViewHolder();
  }

  /**
   * Calls setId, which calls super.a_6 directly; if setId called a_6 instead, the two would
   * recurse without end.
   */
  public EpoxyModel a_6(long paramLong)
  {
    setId(paramLong);
    return this;
  }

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

  public FansModel setCaption2(CharSequence charSequence) {
    super.a_7(charSequence);
    return this;
  }

}
