/*
 * Wraps the author ranking header in an Epoxy model that holds an update time and a url, which it
 * stores as the superclass's enter source. Both values arrive through the AuthorHeaderModelBuilder
 * setters, which call onMutation before writing. addTo records the model's hash, and the bind
 * hooks check that hash again, so equals and hashCode must cover every field that matters. The
 * four optional listener fields hear bind, unbind and visibility events.
 */
package app.rank.author;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model of the author ranking header; forwards bind, unbind and visibility events to the optional listeners.
 **/
public class AuthorHeaderModel extends AuthorRankRuleModel implements GeneratedModel<AuthorRankRuleModel.AuthorRankRuleHolder>, AuthorHeaderModelBuilder {
  /**
   * Invoked after each bind with this model, the holder and the position. Only whether it is
   * non-null takes part in equality and hashing.
   */
  public OnModelBoundListener<AuthorHeaderModel, AuthorRankRuleModel.AuthorRankRuleHolder> onModelBoundListener;

  public OnModelUnboundListener<AuthorHeaderModel, AuthorRankRuleModel.AuthorRankRuleHolder> onModelUnboundListener;

  public OnModelVisibilityStateChangedListener<AuthorHeaderModel, AuthorRankRuleModel.AuthorRankRuleHolder> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<AuthorHeaderModel, AuthorRankRuleModel.AuthorRankRuleHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Stores the hash taken at add time; validateStateHasNotChangedSinceAdded compares it with the
    // current hash and throws if they differ.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder p, AuthorRankRuleModel.AuthorRankRuleHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AuthorRankRuleModel.AuthorRankRuleHolder object, int position) {
    // The field is copied to a local, so the null check and the call see the same listener.
    OnModelBoundListener<AuthorHeaderModel, AuthorRankRuleModel.AuthorRankRuleHolder> $$onModelBoundListener = onModelBoundListener;
    if ($$onModelBoundListener != null) {
      $$onModelBoundListener.onModelBound(this, object, position);
    }
    // The check comes after the listener, so a mutation made inside the callback is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AuthorRankRuleModel.AuthorRankRuleHolder object) {
    // The superclass cleanup runs first, and only then is the listener notified.
    super.unbind(object);
    OnModelUnboundListener<AuthorHeaderModel, AuthorRankRuleModel.AuthorRankRuleHolder> $$onModelUnboundListener = onModelUnboundListener;
    if ($$onModelUnboundListener != null) {
      $$onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int state, AuthorRankRuleModel.AuthorRankRuleHolder object) {
    OnModelVisibilityStateChangedListener<AuthorHeaderModel, AuthorRankRuleModel.AuthorRankRuleHolder> $$onVisibilityStateChangedListener = onVisibilityStateChangedListener;
    if ($$onVisibilityStateChangedListener != null) {
      $$onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, state);
    }
    // The listener sees the new state before the superclass handles it.
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, AuthorRankRuleModel.AuthorRankRuleHolder object) {
    OnModelVisibilityChangedListener<AuthorHeaderModel, AuthorRankRuleModel.AuthorRankRuleHolder> $$onVisibilityChangedListener = onVisibilityChangedListener;
    if ($$onVisibilityChangedListener != null) {
      $$onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AuthorRankRuleModel.AuthorRankRuleHolder createNewHolder() {
    return new AuthorRankRuleModel.AuthorRankRuleHolder();
  }

  @Override
  public int getDefaultLayout() {
    return 2131493365;
  }

  @Override
  public EpoxyModel id(long id) {
    // The override must return EpoxyModel; setModelId does the work and returns this class for
    // chaining.
    setModelId(id);
    return this;
  }

  public AuthorHeaderModel setModelId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AuthorHeaderModelBuilder setDescription(CharSequence description) {
    setDescription2(description);
    return this;
  }

  public AuthorHeaderModel setDescription2(CharSequence description) {
    // Epoxy turns the text into the model id by hashing it, so equal texts give equal ids and
    // nothing else keeps the text.
    super.id(description);
    return this;
  }

  @Override
  public AuthorHeaderModelBuilder setUrl(String url) {
    setUrl2(url);
    return this;
  }

  public AuthorHeaderModel setUrl2(String url) {
    // Gives Epoxy the chance to throw when a model already added to a controller is changed,
    // before the new value is written.
    onMutation();
    // The url is kept as the enter source; getEnterSource reads it back in equals, hashCode and
    // toString.
    super.setEnterSource(url);
    return this;
  }

  @Override
  public AuthorHeaderModelBuilder setUpdateTime(String updateTime) {
    setUpdateTime2(updateTime);
    return this;
  }

  public AuthorHeaderModel setUpdateTime2(String updateTime) {
    onMutation();
    // Written through setUpdateTime3 and read back through getUpdateTime.
    super.setUpdateTime3(updateTime);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AuthorHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AuthorHeaderModel that = (AuthorHeaderModel) o;
    // Listeners count only by presence, so swapping one non-null listener for another leaves
    // equality unchanged.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe: a null update time matches only another null.
    if (getUpdateTime() != null ? !getUpdateTime().equals(that.getUpdateTime()) : that.getUpdateTime() != null) {
      return false;
    }
    if (getEnterSource() != null ? !getEnterSource().equals(that.getEnterSource()) : that.getEnterSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Starting from the superclass hash h with no listeners, a null update time and an enter
    // source of "a" (String hash 97), the result is 31^6·h + 97, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getUpdateTime() != null ? getUpdateTime().hashCode() : 0);
    result = 31 * result + (getEnterSource() != null ? getEnterSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label "url" shows the enter source value, followed by the superclass's text.
    return "AuthorHeaderHolder_{"
        + "updateTime=" + getUpdateTime()
        + ", url=" + getEnterSource()
        + "}"
        + super.toString();
  }
}
