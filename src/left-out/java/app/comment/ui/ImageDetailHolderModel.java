package app.comment.ui;

import android.view.ViewParent;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.model.main.feed.FeedItemDetail;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

/**
 * Row model for the image detail layout. feed and feedItemDetail take part in equals and hashCode,
 * so changing either one makes the row compare as different.
 */
public class ImageDetailHolderModel 
    extends ChargeCountModel
 implements GeneratedModel<ChargeCountModel.ChargeCountHolder>, ImageFeedItemBuilder {

  public OnModelBoundListener<ImageDetailHolderModel, ChargeCountModel.ChargeCountHolder> bindListener;
  public OnModelUnboundListener<ImageDetailHolderModel, ChargeCountModel.ChargeCountHolder> unbindListener;
  public OnModelVisibilityStateChangedListener<ImageDetailHolderModel, ChargeCountModel.ChargeCountHolder> attachListener;
  public OnModelVisibilityChangedListener<ImageDetailHolderModel, ChargeCountModel.ChargeCountHolder> visibilityListener;

  @Override
  public ImageFeedItemBuilder setFeedItemDetail(FeedItemDetail feedItemDetail) {
    // Goes through setFeedItemDetail3, so onMutation() runs before the value is stored. Returns this so
    // calls can be chained.
    this.setFeedItemDetail3(feedItemDetail);
    return this;
  }



  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImageDetailHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageDetailHolderModel that = (ImageDetailHolderModel) o;
    // Listeners count only by whether they are set. Two models holding different non-null
    // listeners still compare equal.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((attachListener == null) != (that.attachListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (getFeed() != null ? !getFeed().equals(that.getFeed()) : that.getFeed() != null) {
      return false;
    }
    if (getFeedItemDetail() != null ? !getFeedItemDetail().equals(that.getFeedItemDetail()) : that.getFeedItemDetail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which matches the null-only check in equals. For example, with a
    // super hash of 0 and only bindListener set, result goes 1, 31, 961, 29791 over these four
    // steps.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (attachListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getFeed() != null ? getFeed().hashCode() : 0);
    result = 31 * result + (getFeedItemDetail() != null ? getFeedItemDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The description and the listeners are not printed.
    return "ImageDetailElectricityHolder_{"
        + "feed=" + getFeed()
        + ", feedItemDetail=" + getFeedItemDetail()
        + "}"
        + super.toString();
  }

  // Unbind: notifies the unbind listener after the holder was released.
  @Override
  public void unbind(ChargeCountHolder object) {
    // super handles the holder first, and only after that does the listener see it.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  // Layout resource of this model.
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_feed_image_detail_electricity;
  }

  // Creates a fresh holder for this model.
  @Override
  protected ChargeCountHolder createNewHolder(ViewParent parent) {
    return new ChargeCountHolder();
  }

  // Sets the model id.
  @Override
  public EpoxyModel id(long id) {
    this.setItemId(id);
    return this;
  }

  @Override
  public ImageFeedItemBuilder setFeed(Feed feed) {
    // Goes through setFeed5 rather than straight to setFeed4, so onMutation() is called first.
    this.setFeed5(feed);
    return this;
  }

  @Override
  public ImageFeedItemBuilder setText(CharSequence text) {
    // Stored via id(CharSequence) with no onMutation() call, unlike setFeed and setFeedItemDetail.
    this.setDescription(text);
    return this;
  }

  public ImageDetailHolderModel setFeed5(Feed feed) {
    // onMutation() must come before the write. Keep this order in every setter that follows this pattern.
    onMutation();
    super.setFeed4(feed);
    return this;
  }

  // Adds the model to the controller and validates it.
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // Before binding: the model must not have changed since it was added.
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ChargeCountHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // After binding: notifies the bind listener and checks the model was not changed during binding.
  @Override
  public void handlePostBind(ChargeCountHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChargeCountHolder holder) {
    // The listener is read into a local once, so the null check and the call use the same
    // reference.
    OnModelVisibilityStateChangedListener<ImageDetailHolderModel, ChargeCountHolder> listener = attachListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    // The listener fires before super handles the state.
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChargeCountHolder holder) {
    OnModelVisibilityChangedListener<ImageDetailHolderModel, ChargeCountHolder> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public ImageDetailHolderModel setFeedItemDetail3(FeedItemDetail feedItemDetail) {
    onMutation();
    super.setFeedItemDetail2(feedItemDetail);
    return this;
  }

  public ImageDetailHolderModel setItemId(long id) {
    // No onMutation() call here, unlike the feed setters.
    super.id(id);
    return this;
  }

  public ImageDetailHolderModel setDescription(CharSequence description) {
    super.id(description);
    return this;
  }
}
