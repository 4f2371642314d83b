/*
 * Describes a title row for the Epoxy list library that holds two flags, expanded and line-hidden,
 * set through the chained selected and noLine setters. Each setter calls onMutation and then the
 * superclass setter, and equals and hashCode cover both flags, so the library's add and bind
 * checks can detect a change made after adding. Optional bind, unbind and visibility listeners are
 * called around the matching superclass callbacks.
 */
package app.hashtag.topic;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class HashTagRecommendTitleModel
    extends RecommendTitleItem
    implements GeneratedModel<RecommendTitleItem.RecommendTitleHolder>, HashTagRecommendTitleModelBuilder {
  /**
   * Optional listeners; null means none. equals and hashCode use only whether each one is set.
   */
  public OnModelBoundListener<HashTagRecommendTitleModel, RecommendTitleItem.RecommendTitleHolder> boundListener;
  public OnModelUnboundListener<HashTagRecommendTitleModel, RecommendTitleItem.RecommendTitleHolder> unbindListener;
  public OnModelVisibilityStateChangedListener<HashTagRecommendTitleModel, RecommendTitleItem.RecommendTitleHolder> visibilityStateListener;
  public OnModelVisibilityChangedListener<HashTagRecommendTitleModel, RecommendTitleItem.RecommendTitleHolder> visibilityChangedListener;

  @Override
  public void unbind(RecommendTitleItem.RecommendTitleHolder holder) {
    // Unbinding in the superclass comes before the listener call.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HashTagRecommendTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HashTagRecommendTitleModel that = (HashTagRecommendTitleModel) o;
    // Listener fields match when both are null or both are set, whatever objects they hold.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // The flags are read through the superclass getters, so only their current values count.
    if (isExpanded() != that.isExpanded()) {
      return false;
    }
    if (isLineHidden() != that.isLineHidden()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with all listeners unset, expanded true and line hidden false, the last two
    // steps give r = 31r + 1 and then r = 31r + 0 on the running value r.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (isExpanded() ? 1 : 0);
    result = 31 * result + (isLineHidden() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label hasResult prints isExpanded and noline prints isLineHidden. The superclass text
    // follows the closing brace.
    return "HashTagRecommendTitleViewHolder_{"
        + "hasResult="
        + isExpanded()
        + ", noline="
        + isLineHidden()
        + "}"
        + super.toString();
  }

  @Override
  public RecommendTitleItem.RecommendTitleHolder createNewHolder() {
    // Each call returns a new holder; none is kept here.
    return new RecommendTitleItem.RecommendTitleHolder();
  }

  @Override
  public int getDefaultLayout() {
    return 2131493337;
  }

  @Override
  public HashTagRecommendTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HashTagRecommendTitleModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public HashTagRecommendTitleModel selected(boolean selected) {
    onMutation();
    // The selected setter writes the expanded flag through the superclass, after onMutation.
    super.setExpanded(selected);
    return this;
  }

  public HashTagRecommendTitleModel noLine(boolean noLine) {
    onMutation();
    // noLine writes the line-hidden flag, so noLine(true) makes isLineHidden return true.
    super.setLineHidden(noLine);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, and then its state is recorded for the later
    // consistency checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previousModelFromBind, RecommendTitleItem.RecommendTitleHolder holder,
      int position) {
    // Fails if the model changed between being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(RecommendTitleItem.RecommendTitleHolder holder,
      int position) {
    // The bound listener runs before the post-bind check, so any change it makes to this model is
    // caught there.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int position, RecommendTitleItem.RecommendTitleHolder holder) {
    // The listener is told first, and then the superclass handles the state.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, position);
    }
    super.onVisibilityStateChanged(position, holder);
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleDx, float previouslyVisibleDy,
      int currentVisibleDx, int currentVisibleDy,
      RecommendTitleItem.RecommendTitleHolder holder) {
    // The listener gets the previous float and current int visible sizes unchanged, before the
    // superclass sees them.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, previouslyVisibleDx, previouslyVisibleDy, currentVisibleDx, currentVisibleDy);
    }
    super.onVisibilityChanged(previouslyVisibleDx, previouslyVisibleDy, currentVisibleDx, currentVisibleDy, holder);
  }
}
