/*
 * Epoxy list model for a collection video card: it carries a feed item, a position, a lifecycle
 * owner, a set of seen ids and a position callback into the holder defined by
 * CollectionCardAdapter. The builder methods from CollectionVideoModelBuilder forward to setters
 * that run onMutation() and then write either a field or the superclass state. Epoxy calls addTo,
 * then handlePreBind, bind and handlePostBind, and later unbind. The pre-bind and post-bind checks
 * compare the current hash code with the one recorded at addTo, so equals and hashCode decide
 * which field changes count. The optional listener fields are fired around the superclass
 * callbacks.
 */
package app.profile.collection.card;

import android.view.ViewParent;
import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.main.feed.Feed;

import com.airbnb.epoxy.EpoxyModel;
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
 * Every setter that changes card state calls onMutation() before writing, except the id and subtitle
 * setters, which go straight to the superclass.
 */
public class CollectionVideoModel extends CollectionCardAdapter implements GeneratedModel<CollectionCardAdapter.CardHolder>, CollectionVideoModelBuilder {
    /**
     * Optional Epoxy callbacks, where null means none; equals and hashCode look only at whether
     * each one is set, so replacing one listener with another doesn't make the model differ.
     */
    public OnModelBoundListener<CollectionVideoModel, CardHolder> onBindListener;
    public OnModelUnboundListener<CollectionVideoModel, CardHolder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<CollectionVideoModel, CardHolder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<CollectionVideoModel, CardHolder> onVisibilityChangedListener;

    @Override
    public CollectionVideoModelBuilder setFeedItem(Feed feed) {
        setFeedItemInternal(feed);
        return this;
    }

    @Override
    public CollectionVideoModelBuilder setPositionCallback(Function1 callback) {
        bindPositionCallback(callback);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CollectionVideoModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CollectionVideoModel collectionVideoModel = (CollectionVideoModel) obj;
        // The listeners, coverClick, the lifecycle owner and the seen ids are compared only by
        // being null or not, and only feedItem is compared by value; a model whose seen-id set
        // changed contents still equals the old one, so Epoxy's diff sees no change from that
        // alone.
        if ((this.onBindListener == null) != (collectionVideoModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (collectionVideoModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (collectionVideoModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (collectionVideoModel.onVisibilityChangedListener == null)) {
            return false;
        }
        Feed feed = this.feedItem;
        if (feed == null ? collectionVideoModel.feedItem != null : !feed.equals(collectionVideoModel.feedItem)) {
            return false;
        }
        if ((this.coverClick == null) != (collectionVideoModel.coverClick == null)) {
            return false;
        }
        if ((getLifecycleOwner() == null) != (collectionVideoModel.getLifecycleOwner() == null)) {
            return false;
        }
        if ((getSeenIds() == null) != (collectionVideoModel.getSeenIds() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each null-or-set field adds 1 or 0 and feedItem adds its own hash,
        // folded with multiplier 31 in int arithmetic that wraps on overflow; with super hash h
        // and only onBindListener set, this first part is h·31^5 + 31^4, i.e. h·28629151 + 923521.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        Feed feed = this.feedItem;
        return ((((((hashCode + (feed != null ? feed.hashCode() : 0)) * 31) + (this.coverClick != null ? 1 : 0)) * 31) + (getLifecycleOwner() != null ? 1 : 0)) * 31) + (getSeenIds() != null ? 1 : 0);
    }

    /**
     * visibleItemList in the text is the seen-id set held by the superclass, and pos comes from
     * getPosition().
     */
    public String toString() {
        return "AICollectionVideoHolder_{feedItem=" + this.feedItem + ", pos=" + getPosition() + ", lifecycleOwner=" + getLifecycleOwner()
                + ", visibleItemList=" + getSeenIds() + "}" + super.toString();
    }

    public CollectionVideoModel bindPositionCallback(Function1<? super Integer, Unit> callback) {
        // onMutation() runs before the write, so a rejected change leaves coverClick as it was.
        onMutation();
        this.coverClick = callback;
        return this;
    }

    @Override
    protected CardHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each call returns a new holder.
        return new CardHolder();
    }

    @Override
    public void unbind(CardHolder cardHolder) {
        // The listener runs only after the superclass unbind has returned.
        super.unbind(cardHolder);
        OnModelUnboundListener<CollectionVideoModel, CardHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, cardHolder);
        }
    }

    @Override
    public EpoxyModel id(long id) {
        setIdInternal(id);
        return this;
    }

    @Override
    public CollectionVideoModelBuilder setSubtitle(CharSequence charSequence) {
        setSubtitleInternal(charSequence);
        return this;
    }

    @Override
    public CollectionVideoModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        setLifecycleOwnerInternal(lifecycleOwner);
        return this;
    }

    @Override
    public CollectionVideoModelBuilder setPosition(int position) {
        setPositionInternal(position);
        return this;
    }

    @Override
    public CollectionVideoModelBuilder setVisibleItemList(Set set) {
        setVisibleItemListInternal(set);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass handles the controller first, then addWithDebugValidation() is called with the same
        // controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CardHolder cardHolder, int position) {
        // When Epoxy's debug validation is on, this throws if the hash code no longer matches the
        // one recorded by addWithDebugValidation, meaning a setter ran after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CardHolder cardHolder, int position) {
        // The listener runs before the check below, so any change it makes to the model is
        // reported as a change during bind.
        OnModelBoundListener<CollectionVideoModel, CardHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, cardHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CardHolder cardHolder) {
        // The listener is told before the superclass handles the new state, and
        // onVisibilityChanged below keeps the same order.
        OnModelVisibilityStateChangedListener<CollectionVideoModel, CardHolder> listener = this.onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, cardHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, cardHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CardHolder cardHolder) {
        OnModelVisibilityChangedListener<CollectionVideoModel, CardHolder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, cardHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, cardHolder);
    }

    public CollectionVideoModel setFeedItemInternal(Feed feed) {
        onMutation();
        this.feedItem = feed;
        return this;
    }

    public CollectionVideoModel setPositionInternal(int position) {
        // Position, lifecycle owner and seen ids are held by the superclass, so these setters
        // write through its methods after onMutation() has run.
        onMutation();
        super.updatePosition(position);
        return this;
    }

    public CollectionVideoModel setLifecycleOwnerInternal(LifecycleOwner lifecycleOwner) {
        onMutation();
        super.updateLifecycleOwner(lifecycleOwner);
        return this;
    }

    public CollectionVideoModel setVisibleItemListInternal(Set<String> visibleItemList) {
        onMutation();
        super.setSeenIds(visibleItemList);
        return this;
    }

    public CollectionVideoModel setIdInternal(long id) {
        super.id(id);
        return this;
    }

    public CollectionVideoModel setSubtitleInternal(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return 2131492944;
    }
}
