/*
 * Holds the settings for one feed cover cell in an Epoxy list, bound through
 * FeedCoverAdapter.ViewHolder. A controller fills it through the TripleFeedModelBuilder setters,
 * which mostly store into FeedCoverAdapter under other names; for example, tabId becomes the page
 * id and the page-changed callback becomes onCoverClick. Epoxy then binds the model, tracks its
 * visibility and unbinds it through the hooks. equals and hashCode drive Epoxy's diffing and its
 * debug change check. Position and grid width play no part in them, and most other fields count
 * only as null or non-null.
 */
package app.feed.cover2;

import android.view.ViewParent;
import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.main.feed.Feed;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Has the same listener hooks and onMutation()-before-write setters as SingleLongVideoFeedViewHolder, over
 * FeedCoverAdapter and its ViewHolder.
 */
public class TripleFeedViewHolder
    extends FeedCoverAdapter
    implements GeneratedModel<FeedCoverAdapter.ViewHolder>,
        TripleFeedModelBuilder {
  /**
   * Each listener is null until assigned, and only whether it is set reaches equals and hashCode.
   */
  public OnModelBoundListener<TripleFeedViewHolder, FeedCoverAdapter.ViewHolder> bindListener;
  public OnModelUnboundListener<TripleFeedViewHolder, FeedCoverAdapter.ViewHolder> unbindListener;
  public OnModelVisibilityStateChangedListener<TripleFeedViewHolder, FeedCoverAdapter.ViewHolder> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<TripleFeedViewHolder, FeedCoverAdapter.ViewHolder> visibilityChangedListener;

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493391;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewHolder holder, int position) {
    // This compares hashCode with the value recorded at add time. Position and view width are not
    // hashed, so changing them after adding passes this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewHolder holder, int position) {
    // The field is read once into a local, so the null check and the call see the same listener.
    OnModelBoundListener<TripleFeedViewHolder, FeedCoverAdapter.ViewHolder> bindListener = this.bindListener;
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    // This runs after the bind listener, so a listener that changes feedItem or lastSelected
    // during bind fails it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, ViewHolder holder) {
    // The listener gets the raw visibility numbers before FeedCoverAdapter handles them in super.
    OnModelVisibilityChangedListener<TripleFeedViewHolder, FeedCoverAdapter.ViewHolder> visibilityChangedListener = this.visibilityChangedListener;
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder holder) {
    OnModelVisibilityStateChangedListener<TripleFeedViewHolder, FeedCoverAdapter.ViewHolder> visibilityStateChangedListener = this.visibilityStateChangedListener;
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void unbind(ViewHolder holder) {
    // super.unbind runs before the unbind listener, while the bind and visibility listeners run before
    // their own calls.
    super.unbind(holder);
    OnModelUnboundListener<TripleFeedViewHolder, FeedCoverAdapter.ViewHolder> unbindListener = this.unbindListener;
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public TripleFeedViewHolder setFeedItem(Feed feedItem) {
    // As with every setter here, the write follows onMutation. feedItem is the only field that
    // equals compares by content.
    onMutation();
    this.feedItem = feedItem;
    return this;
  }

  @Override
  public TripleFeedViewHolder setTabId(String tabId) {
    onMutation();
    // tabId is kept as the page id, which toString prints under the label tabName.
    super.setPageId(tabId);
    return this;
  }

  @Override
  public TripleFeedViewHolder setLifeCycleOwner(LifecycleOwner lifecycleOwner) {
    onMutation();
    this.lifecycleOwner = lifecycleOwner;
    return this;
  }

  @Override
  public TripleFeedViewHolder setFeedType(String feedType) {
    onMutation();
    super.setPageName(feedType);
    return this;
  }

  @Override
  public TripleFeedViewHolder setLastSelected(boolean lastSelected) {
    onMutation();
    // lastSelected becomes the showOwnerActions flag, the one boolean that equals compares by
    // value. In hashCode, true adds 1 at its step and false adds 0.
    super.setShowOwnerActions(lastSelected);
    return this;
  }

  public TripleFeedViewHolder setFromRoute(String fromRoute) {
    onMutation();
    // fromRoute becomes the page path, and setFeedType2 routes here too.
    super.setPagePath(fromRoute);
    return this;
  }

  @Override
  public TripleFeedViewHolder setPosition(int position) {
    onMutation();
    // The position is stored through setPosition8, and toString prints it as pos. equals and
    // hashCode ignore it, so two models that differ only in position are equal.
    super.setPosition8(position);
    return this;
  }

  @Override
  public TripleFeedViewHolder setViewWidth(int viewWidth) {
    onMutation();
    // viewWidth goes to setGridWidth. Like position, it is left out of equals and hashCode.
    super.setGridWidth(viewWidth);
    return this;
  }

  @Override
  public TripleFeedViewHolder setVisibleItemList(Set<String> visibleItemList) {
    onMutation();
    // The id set goes to setExposedIds, and equality only sees whether it is null.
    super.setExposedIds(visibleItemList);
    return this;
  }

  @Override
  public TripleFeedViewHolder setOnPageChangedListener(
      Function1<? super Integer, Unit> onPageChangedListener) {
    onMutation();
    // The callback is stored as onCoverClick rather than in a field named after the setter.
    this.onCoverClick = onPageChangedListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the hash that handlePreBind and handlePostBind compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Checks run in this order: identity, type, base state, then feedItem by Feed.equals.
    // showOwnerActions is compared by value and the rest only by null-ness.
    if (o == this) return true;
    if (!(o instanceof TripleFeedViewHolder)) return false;
    if (!super.equals(o)) return false;
    TripleFeedViewHolder that = (TripleFeedViewHolder) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateChangedListener == null)
        != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (feedItem != null ? !feedItem.equals(that.feedItem) : that.feedItem != null) return false;
    if ((getPageId() == null) != (that.getPageId() == null)) return false;
    if ((getPageName() == null) != (that.getPageName() == null)) return false;
    if ((lifecycleOwner == null) != (that.lifecycleOwner == null)) return false;
    if ((onCoverClick == null) != (that.onCoverClick == null)) return false;
    if ((getPagePath() == null) != (that.getPagePath() == null)) return false;
    if (getShowOwnerActions() != that.getShowOwnerActions()) return false;
    if ((getExposedIds() == null) != (that.getExposedIds() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each field in equals order adds one term weighted by 31. Example: with base hash h, a set
    // bindListener gives 31*h+1 after the first step, and a true showOwnerActions adds 1 at its
    // own step.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (feedItem != null ? feedItem.hashCode() : 0);
    result = 31 * result + (getPageId() != null ? 1 : 0);
    result = 31 * result + (getPageName() != null ? 1 : 0);
    result = 31 * result + (lifecycleOwner != null ? 1 : 0);
    result = 31 * result + (onCoverClick != null ? 1 : 0);
    result = 31 * result + (getPagePath() != null ? 1 : 0);
    result = 31 * result + (getShowOwnerActions() ? 1 : 0);
    result = 31 * result + (getExposedIds() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // tabName shows getPageId, viewWidth shows getGridWidth, fromRoute shows getPagePath and
    // lastSelected shows getShowOwnerActions. The base model's text follows.
    return "TripleFeedViewHolder_{"
        + "feedItem="
        + feedItem
        + ", tabName="
        + getPageId()
        + ", feedType="
        + getPageName()
        + ", pos="
        + getPosition()
        + ", viewWidth="
        + getGridWidth()
        + ", lifecycleOwner="
        + lifecycleOwner
        + ", fromRoute="
        + getPagePath()
        + ", lastSelected="
        + getShowOwnerActions()
        + ", visibleItemList="
        + getExposedIds()
        + "}"
        + super.toString();
  }

  @Override
  protected ViewHolder createNewHolder(ViewParent parent) {
    // Epoxy asks for a new ViewHolder for each created view, and the parent is not used here.
    return new ViewHolder();
  }

  @Override
  public TripleFeedModelBuilder setFeedType2(String feedType2) {
    // The value ends up in the page path via setFromRoute, and the builder-typed this is returned.
    setFromRoute(feedType2);return this;
  }

  @Override
  public TripleFeedViewHolder setFeedTitle(CharSequence feedTitle) {
    // The feed title goes through id(CharSequence), which is the same call the other holder's setId makes.
    super.id(feedTitle);return this;
  }

  @Override
  public TripleFeedViewHolder id(long id) {
    // This narrows the return type to TripleFeedViewHolder for chaining.
    super.id(id);return this;
  }
}
