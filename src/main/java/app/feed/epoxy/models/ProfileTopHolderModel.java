/*
 * Epoxy model for a profile header, built on ProfileHeaderModel. Builder setters map onto base
 * setters with different names: author goes to setAuthor7, banner config to setBanner, the enabled
 * flag to setShowActions, the click listener to setOnAction and the currency center schema to
 * setSourceTag, each after onMutation. The title becomes the model id. addTo records the state
 * that handlePreBind and handlePostBind check again, so all setting must finish before the model
 * is added. equals and hashCode compare those five values and whether each listener is set, and
 * this decides whether Epoxy treats a rebuilt header as changed.
 */
package app.feed.epoxy.models;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.main.feed.Author;
import com.zensarel.hlg.model.main.feed.BannerConfigDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileTopHolderModel extends ProfileHeaderModel
    implements GeneratedModel<ProfileHeaderModel.ProfileHeaderHolder>, ProfileTopHolderModelBuilder {
  /**
   * Optional callbacks where null means none. equals and hashCode count only whether each one is
   * set, not which listener it is.
   */
  public OnModelBoundListener<ProfileTopHolderModel, ProfileHeaderModel.ProfileHeaderHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ProfileTopHolderModel, ProfileHeaderModel.ProfileHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ProfileTopHolderModel, ProfileHeaderModel.ProfileHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ProfileTopHolderModel, ProfileHeaderModel.ProfileHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add. In debug validation mode it records the state that later bind
    // checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Resource id of the layout inflated for the header.
    return 2131493357;
  }

  @Override
  protected ProfileHeaderModel.ProfileHeaderHolder createNewHolder(ViewParent parent) {
    // A new empty holder for each created view; the parent is not used.
    return new ProfileHeaderModel.ProfileHeaderHolder();
  }

  // Overrides the base id setter and routes it through setId.
  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  /**
   * Returns the concrete type so further setters chain without a cast.
   */
  public ProfileTopHolderModel setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileTopHolderModelBuilder setAuthor(Author author) {
    setAuthor2(author);
    return this;
  }

  public ProfileTopHolderModel setAuthor2(Author author) {
    onMutation();
    // The author is stored through the base setAuthor7 and read back with getAuthor in equals,
    // hashCode and toString.
    super.setAuthor7(author);
    return this;
  }

  @Override
  public ProfileTopHolderModelBuilder setBannerConfigDto(BannerConfigDto bannerConfigDto) {
    setBannerConfigDto2(bannerConfigDto);
    return this;
  }

  public ProfileTopHolderModel setBannerConfigDto2(BannerConfigDto bannerConfigDto) {
    onMutation();
    // Stored as the base banner and compared through getBanner.
    super.setBanner(bannerConfigDto);
    return this;
  }

  @Override
  public ProfileTopHolderModelBuilder setTitle(CharSequence title) {
    setTitle2(title);
    return this;
  }

  public ProfileTopHolderModel setTitle2(CharSequence title) {
    // The title is not stored. It goes to the base CharSequence id overload and sets the model id.
    super.id(title);
    return this;
  }

  @Override
  public ProfileTopHolderModelBuilder setEnabled(Boolean showActions) {
    setEnabled2(showActions);
    return this;
  }

  public ProfileTopHolderModel setEnabled2(Boolean showActions) {
    onMutation();
    // A nullable Boolean stored as showActions. A null value is kept, and equals treats two nulls
    // as equal.
    super.setShowActions(showActions);
    return this;
  }

  @Override
  public ProfileTopHolderModelBuilder setClickListener(Function0<Unit> clickListener) {
    setClickListener2(clickListener);
    return this;
  }

  public ProfileTopHolderModel setClickListener2(Function0<Unit> clickListener) {
    onMutation();
    // Stored as the base onAction. equals compares it with the listener object's own equals, so
    // that object's equality decides whether two headers match.
    super.setOnAction(clickListener);
    return this;
  }

  @Override
  public ProfileTopHolderModelBuilder setCurrencyCenterSchema(String currencyCenterSchema) {
    setCurrencyCenterSchema2(currencyCenterSchema);
    return this;
  }

  public ProfileTopHolderModel setCurrencyCenterSchema2(String currencyCenterSchema) {
    onMutation();
    // The schema string is stored as the base sourceTag.
    super.setSourceTag(currencyCenterSchema);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProfileHeaderModel.ProfileHeaderHolder object, int index) {
    // Fails with this message if any setter ran after addTo and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(ProfileHeaderModel.ProfileHeaderHolder object, int index) {
    // The listener runs after the base bind. The check after it catches changes made during the
    // bind or inside the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void unbind(ProfileHeaderModel.ProfileHeaderHolder holder) {
    // The base unbind completes before the unbound listener is called.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ProfileHeaderModel.ProfileHeaderHolder holder) {
    // The listener runs before the base visibility handler, and the percentage callback below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProfileHeaderModel.ProfileHeaderHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProfileTopHolderModel)) return false;
    // The base comparison must pass first, and each check below can only add a mismatch.
    if (!super.equals(o)) return false;
    ProfileTopHolderModel that = (ProfileTopHolderModel) o;
    // Presence-only comparison: different non-null listeners on two models still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Each value is compared null-safely: null matches only null, otherwise the value's own equals
    // decides.
    if (getAuthor() != null ? !getAuthor().equals(that.getAuthor()) : that.getAuthor() != null) {
      return false;
    }
    if (getBanner() != null ? !getBanner().equals(that.getBanner()) : that.getBanner() != null) {
      return false;
    }
    if (getShowActions() != null ? !getShowActions().equals(that.getShowActions()) : that.getShowActions() != null) {
      return false;
    }
    if (getSourceTag() != null ? !getSourceTag().equals(that.getSourceTag()) : that.getSourceTag() != null) {
      return false;
    }
    if (getOnAction() != null ? !getOnAction().equals(that.getOnAction()) : that.getOnAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked case: with base hash h, no listeners and all five values null, nine steps of
    // multiplying by 31 and adding 0 give h*31^9. Setting only the bound listener adds 31^8.
    // Overflow wraps around.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAuthor() != null ? getAuthor().hashCode() : 0);
    result = 31 * result + (getBanner() != null ? getBanner().hashCode() : 0);
    result = 31 * result + (getShowActions() != null ? getShowActions().hashCode() : 0);
    result = 31 * result + (getSourceTag() != null ? getSourceTag().hashCode() : 0);
    result = 31 * result + (getOnAction() != null ? getOnAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels follow builder names, with newElectricIncome printing getShowActions. The click
    // listener is not printed.
    return "ProfileTopHolder_{"
        + "author=" + getAuthor()
        + ", bannerConfigDto=" + getBanner()
        + ", newElectricIncome=" + getShowActions()
        + ", currencyCenterSchema=" + getSourceTag()
        + "}"
        + super.toString();
  }
}
