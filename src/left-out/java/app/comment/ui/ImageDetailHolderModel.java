package app.comment.ui;

import com.zensarel.hlg.R;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.model.main.feed.FeedItemDetail;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import g.b.a.U;
import g.b.a.ha;
import g.b.a.la;
import g.b.a.ma;
import g.b.a.na;
import com.airbnb.epoxy.EpoxyController;

/**
 * Row model for the image detail layout. feed and feedItemDetail take part in equals and hashCode,
 * so changing either one makes the row compare as different.
 */
public class ImageDetailHolderModel 
    extends ChargeCountModel
 implements U<ChargeCountModel.ChargeCountHolder>, ImageFeedItemBuilder {

  public ha<ImageDetailHolderModel, ChargeCountModel.ChargeCountHolder> bindListener;
  public la<ImageDetailHolderModel, ChargeCountModel.ChargeCountHolder> unbindListener;
  public na<ImageDetailHolderModel, ChargeCountModel.ChargeCountHolder> attachListener;
  public ma<ImageDetailHolderModel, ChargeCountModel.ChargeCountHolder> visibilityListener;

  @Override
  public ImageFeedItemBuilder setFeedItemDetail(FeedItemDetail feedItemDetail) {
    // Goes through setFeedItemDetail3, so h() runs before the value is stored. Returns this so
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
  public void e(ChargeCountHolder object) {
    // super handles the holder first, and only after that does the listener see it.
    super.e(object);
    if (unbindListener != null) {
      unbindListener.a(this, object);
    }
  }

  // Layout resource of this model.
  @Override
  public int a() {
    return R.layout.item_feed_image_detail_electricity;
  }

  // Creates a fresh holder for this model.
  @Override
  public ChargeCountHolder j() {
    return new ChargeCountHolder();
  }

  // Sets the model id.
  @Override
  public EpoxyModel a_6(long id) {
    this.setItemId(id);
    return this;
  }

  @Override
  public ImageFeedItemBuilder setFeed(Feed feed) {
    // Goes through setFeed5 rather than straight to setFeed4, so h() is called first.
    this.setFeed5(feed);
    return this;
  }

  @Override
  public ImageFeedItemBuilder setText(CharSequence text) {
    // Stored via a_7 with no h() call, unlike setFeed and setFeedItemDetail.
    this.setDescription(text);
    return this;
  }

  public ImageDetailHolderModel setFeed5(Feed feed) {
    // h() must come before the write. Keep this order in every setter that follows this pattern.
    h();
    super.setFeed4(feed);
    return this;
  }

  // Adds the model to the controller and validates it.
  @Override
  public void a(EpoxyController controller) {
    super.a(controller);
    b(controller);
  }

  // Before binding: the model must not have changed since it was added.
  @Override
  public void a(EpoxyViewHolder viewHolder, ChargeCountHolder object, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  // After binding: notifies the bind listener and checks the model was not changed during binding.
  @Override
  public void a(ChargeCountHolder holder, int position) {
    if (bindListener != null) {
      bindListener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void a(int visibilityState, ChargeCountHolder holder) {
    // The listener is read into a local once, so the null check and the call use the same
    // reference.
    na<ImageDetailHolderModel, ChargeCountHolder> listener = attachListener;
    if (listener != null) {
      listener.a(this, holder, visibilityState);
    }
    // The listener fires before super handles the state.
    super.a(visibilityState, holder);
  }

  @Override
  public void a(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChargeCountHolder holder) {
    ma<ImageDetailHolderModel, ChargeCountHolder> listener = visibilityListener;
    if (listener != null) {
      listener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.a(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public ImageDetailHolderModel setFeedItemDetail3(FeedItemDetail feedItemDetail) {
    h();
    super.setFeedItemDetail2(feedItemDetail);
    return this;
  }

  public ImageDetailHolderModel setItemId(long id) {
    // No h() call here, unlike the feed setters.
    super.a_6(id);
    return this;
  }

  public ImageDetailHolderModel setDescription(CharSequence description) {
    super.a_7(description);
    return this;
  }
}
