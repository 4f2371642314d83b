/*
 * Holds the settings for one feed item in an Epoxy list and reacts to its life cycle there. A
 * controller fills the fields through chainable setters, which mostly write into
 * SingleFeedAdapter, and adds the model to the list. Epoxy then binds the model, reports its
 * visibility and unbinds it through the hooks below. Each hook calls its optional listener with
 * this model and its SingleFeedHolder, and the base class handles the bind and visibility events
 * too. equals and hashCode drive Epoxy's diffing and its debug check that the model did not change
 * after being added; most fields count there only as null or non-null.
 */
package app.feed.action2;

import android.view.ViewParent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zensarel.hlg.model.main.feed.Feed;

import app.common.FeedPlayManager;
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
 * Adds bind, unbind and visibility listener hooks and chainable setters on top of
 * SingleFeedAdapter. Every setter calls onMutation() before it writes its field. The FeedItemModelBuilder
 * methods forward to these setters under other names.
 */
public class SingleLongVideoFeedViewHolder
    extends SingleFeedAdapter
    implements GeneratedModel<SingleFeedAdapter.SingleFeedHolder>,
        FeedItemModelBuilder {
  /**
   * Each listener is null until assigned. equals and hashCode only see whether it is set, so
   * swapping one non-null listener for another leaves the model equal to its old self.
   */
  public OnModelBoundListener<SingleLongVideoFeedViewHolder, SingleFeedAdapter.SingleFeedHolder> bindListener;
  public OnModelUnboundListener<SingleLongVideoFeedViewHolder, SingleFeedAdapter.SingleFeedHolder> unbindListener;
  public OnModelVisibilityStateChangedListener<SingleLongVideoFeedViewHolder, SingleFeedAdapter.SingleFeedHolder> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<SingleLongVideoFeedViewHolder, SingleFeedAdapter.SingleFeedHolder> visibilityChangedListener;

  /**
   * Epoxy inflates this layout unless some other layout was set on the model.
   */
  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493378;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, SingleFeedHolder holder, int position) {
    // This runs before any binding. It compares hashCode with the value recorded when the model
    // was added, so only fields that hashCode reads can fail it: a new pos does, a new page name
    // does not.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SingleFeedHolder holder, int position) {
    // The field is copied to a local so the null check and the call use the same reference, even
    // if the field is reassigned in between.
    OnModelBoundListener<SingleLongVideoFeedViewHolder, SingleFeedAdapter.SingleFeedHolder> bindListener = this.bindListener;
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    // This check comes after the listener, so a bind listener that changes feedItem or pos fails
    // it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, SingleFeedHolder holder) {
    // This uses the same local-copy pattern as handlePostBind. The listener gets the raw
    // percentages and pixel sizes before SingleFeedAdapter's own handling in super.
    OnModelVisibilityChangedListener<SingleLongVideoFeedViewHolder, SingleFeedAdapter.SingleFeedHolder> visibilityChangedListener = this.visibilityChangedListener;
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleFeedHolder holder) {
    // The visibility state passes unchanged to the listener first and then to the base class.
    OnModelVisibilityStateChangedListener<SingleLongVideoFeedViewHolder, SingleFeedAdapter.SingleFeedHolder> visibilityStateChangedListener = this.visibilityStateChangedListener;
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void unbind(SingleFeedHolder holder) {
    // super.unbind runs before the unbind listener is told.
    super.unbind(holder);
    OnModelUnboundListener<SingleLongVideoFeedViewHolder, SingleFeedAdapter.SingleFeedHolder> unbindListener = this.unbindListener;
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected SingleFeedHolder createNewHolder(ViewParent parent) {
    return new SingleFeedHolder();
  }

  @Override
  public SingleLongVideoFeedViewHolder setFeedItem(Feed feedItem) {
    // onMutation comes before the write so Epoxy's debug validation can flag a change made after
    // the model was added. feedItem is the one field that equals compares with Feed.equals, so a
    // different but equal Feed keeps the model unchanged.
    onMutation();
    this.feedItem = feedItem;
    return this;
  }

  public SingleLongVideoFeedViewHolder setLifeCycleOwner(LifecycleOwner lifeCycleOwner) {
    onMutation();
    this.lifeCycleOwner = lifeCycleOwner;
    return this;
  }

  @Override
  public SingleLongVideoFeedViewHolder setFeedType(String feedType) {
    onMutation();
    // feedType is stored as the base class's page name. Example: setFeedType("a") makes
    // getPageName() return "a", and equals only notes that it is non-null.
    super.setPageName(feedType);
    return this;
  }

  @Override
  public SingleLongVideoFeedViewHolder setPos(int pos) {
    // Unlike the string fields, the value of pos enters equals and hashCode, so pos 3 and pos 4
    // make different models.
    onMutation();
    super.setPosition(pos);
    return this;
  }

  public SingleLongVideoFeedViewHolder setTabName(String tabName) {
    onMutation();
    // tabName becomes the page path, which toString prints under the label currentPage.
    super.setPagePath(tabName);
    return this;
  }

  @Override
  public SingleLongVideoFeedViewHolder setVisibleItemList(Set<String> visibleItemList) {
    onMutation();
    // The set is handed to setShownFeedIds. Equality only sees whether getShownFeedIds is null, so
    // two models with different id sets still compare equal.
    super.setShownFeedIds(visibleItemList);
    return this;
  }

  public SingleLongVideoFeedViewHolder setVideoPlayCountController(
      FeedPlayManager videoPlayCountController) {
    onMutation();
    this.videoPlayCountController = videoPlayCountController;
    return this;
  }

  public SingleLongVideoFeedViewHolder setCurrentShowVideo2(
      MutableLiveData<String> currentShowVideo) {
    onMutation();
    // This is stored in currentShowVideo2, and toString prints it as currentShowVideo.
    this.currentShowVideo2 = currentShowVideo;
    return this;
  }

  public SingleLongVideoFeedViewHolder setOnPageChangedListener(
      Function1<? super Integer, Unit> onPageChangedListener) {
    onMutation();
    this.onPageChangedListener = onPageChangedListener;
    return this;
  }

  public SingleLongVideoFeedViewHolder setOnPageSelectedListener(
      Function1<? super Integer, Unit> onPageSelectedListener) {
    onMutation();
    this.onPageSelectedListener = onPageSelectedListener;
    return this;
  }

  public SingleLongVideoFeedViewHolder setTabId(String tabId) {
    onMutation();
    // setHashTagText also ends here. Example: setHashTagText("x") goes through setTabId to
    // setTabClassId, so getTabClassId() returns "x".
    super.setTabClassId(tabId);
    return this;
  }

  public SingleLongVideoFeedViewHolder setCurrentPage(String currentPage) {
    onMutation();
    // currentPage goes to setTabClassName, which toString prints under the label tabName.
    // setSectionTitle routes here too.
    super.setTabClassName(currentPage);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo receives the controller before addWithDebugValidation(controller) does.
    super.addTo(controller);
    // addWithDebugValidation records the hash that handlePreBind and handlePostBind later compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Checks run in this order: identity, then type, then base-model state. After that feedItem is
    // compared by content and pos by value, and every other field only as null versus non-null.
    if (o == this) return true;
    if (!(o instanceof SingleLongVideoFeedViewHolder)) return false;
    if (!super.equals(o)) return false;
    SingleLongVideoFeedViewHolder that = (SingleLongVideoFeedViewHolder) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateChangedListener == null)
        != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (feedItem != null ? !feedItem.equals(that.feedItem) : that.feedItem != null) return false;
    if ((lifeCycleOwner == null) != (that.lifeCycleOwner == null)) return false;
    if ((onPageChangedListener == null) != (that.onPageChangedListener == null)) return false;
    if ((onPageSelectedListener == null) != (that.onPageSelectedListener == null)) return false;
    if ((getPageName() == null) != (that.getPageName() == null)) return false;
    if (getPosition() != that.getPosition()) return false;
    if ((getPagePath() == null) != (that.getPagePath() == null)) return false;
    if ((getShownFeedIds() == null) != (that.getShownFeedIds() == null)) return false;
    if ((videoPlayCountController == null) != (that.videoPlayCountController == null)) return false;
    if ((currentShowVideo2 == null) != (that.currentShowVideo2 == null)) return false;
    if ((getTabClassId() == null) != (that.getTabClassId() == null)) return false;
    if ((getTabClassName() == null) != (that.getTabClassName() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals field by field so that equal models hash alike. Each null-checked field
    // adds 1 or 0, and pos adds its value. Example: with base hash h, the first step gives 31*h+1
    // if bindListener is set and 31*h if not; int overflow just wraps.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (feedItem != null ? feedItem.hashCode() : 0);
    result = 31 * result + (lifeCycleOwner != null ? 1 : 0);
    result = 31 * result + (onPageChangedListener != null ? 1 : 0);
    result = 31 * result + (onPageSelectedListener != null ? 1 : 0);
    result = 31 * result + (getPageName() != null ? 1 : 0);
    result = 31 * result + getPosition();
    result = 31 * result + (getPagePath() != null ? 1 : 0);
    result = 31 * result + (getShownFeedIds() != null ? 1 : 0);
    result = 31 * result + (videoPlayCountController != null ? 1 : 0);
    result = 31 * result + (currentShowVideo2 != null ? 1 : 0);
    result = 31 * result + (getTabClassId() != null ? 1 : 0);
    result = 31 * result + (getTabClassName() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each label maps to a getter: feedType to getPageName, pos to getPosition, currentPage to
    // getPagePath (set by setTabName) and tabName to getTabClassName (set by setCurrentPage). The
    // base model's text follows the closing brace.
    return "SingleLongVideoFeedViewHolder_{"
        + "feedItem="
        + feedItem
        + ", lifeCycleOwner="
        + lifeCycleOwner
        + ", feedType="
        + getPageName()
        + ", pos="
        + getPosition()
        + ", currentPage="
        + getPagePath()
        + ", visibleItemList="
        + getShownFeedIds()
        + ", videoPlayCountController="
        + videoPlayCountController
        + ", currentShowVideo="
        + currentShowVideo2
        + ", tabId="
        + getTabClassId()
        + ", tabName="
        + getTabClassName()
        + "}"
        + super.toString();
  }

  /**
   * Each FeedItemModelBuilder method returns this and hands off to a differently named setter, so
   * onMutation() still runs first.
   */
  @Override
  public FeedItemModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // setLifecycleOwner calls setLifeCycleOwner, which differs only by a capital C and writes
    // lifeCycleOwner.
    setLifeCycleOwner(lifecycleOwner);return this;
  }

  @Override
  public FeedItemModelBuilder setHashTagText(String hashTagText) {
    setTabId(hashTagText);return this;
  }

  @Override
  public FeedItemModelBuilder setActionCallbacks(FeedPlayManager actionCallbacks) {
    // actionCallbacks lands in videoPlayCountController, and equality only notes whether it is
    // set.
    setVideoPlayCountController(actionCallbacks);return this;
  }

  @Override
  public FeedItemModelBuilder setCurrentShowVideo(MutableLiveData<String> currentShowVideo) {
    setCurrentShowVideo2(currentShowVideo);return this;
  }

  @Override
  public FeedItemModelBuilder setOnItemClick(Function1<? super Integer, Unit> onItemClick) {
    // onItemClick is stored as onPageChangedListener, and onPageSwitched below is stored as
    // onPageSelectedListener.
    setOnPageChangedListener(onItemClick);return this;
  }

  @Override
  public FeedItemModelBuilder setOnPageSwitched(
      Function1<? super Integer, Unit> onPageSwitched) {
    setOnPageSelectedListener(onPageSwitched);return this;
  }

  @Override
  public FeedItemModelBuilder setSectionTitle(String sectionTitle) {
    // sectionTitle reaches setTabClassName through setCurrentPage.
    setCurrentPage(sectionTitle);return this;
  }

  @Override
  public FeedItemModelBuilder setLocationName(String locationName) {
    // locationName reaches setPagePath through setTabName.
    setTabName(locationName);return this;
  }

  @Override
  public SingleLongVideoFeedViewHolder setId(CharSequence viewID) {
    // The text id goes through id(CharSequence) and the numeric id through id(long).
    super.id(viewID);return this;
  }

  @Override
  public SingleLongVideoFeedViewHolder id(long id) {
    // This returns the subclass type, so a chain that starts with id(long) keeps access to this
    // class's setters.
    super.id(id);return this;
  }
}
