/*
 * Describes one feed entry as a row that an Epoxy controller can show. Callers chain the builder
 * setters, and each setter forwards to an apply method that runs onMutation before storing the
 * value on inherited state; the model is then added to a controller. Adding records the model's
 * hash when debug validation is on. The pre-bind and post-bind hooks compare against that hash, so
 * a compared change made between add and bind, or during bind, fails. Bind, unbind and visibility
 * events reach the optional listener fields around the inherited handling, and rows inflate the
 * layout fixed in getDefaultLayout.
 */
package app.feed.menu;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.main.feed.Feed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MultiFeedInCoverModel extends BaseHeightStyle implements GeneratedModel<MultiFeedBinder.Holder>, MultiFeedInCoverModelBuilder {
    /**
     * The four listener fields start null and every hook checks for null before calling one. Only
     * whether each is set counts in equals and hashCode.
     */
    public OnModelBoundListener<MultiFeedInCoverModel, MultiFeedBinder.Holder> boundListener;
    public OnModelUnboundListener<MultiFeedInCoverModel, MultiFeedBinder.Holder> unboundListener;
    /**
     * Despite its name, this field holds the state-changed listener and is the one called from
     * onVisibilityStateChanged. The next field is the one called from onVisibilityChanged.
     */
    public OnModelVisibilityStateChangedListener<MultiFeedInCoverModel, MultiFeedBinder.Holder> visibilityChangedListener;
    public OnModelVisibilityChangedListener<MultiFeedInCoverModel, MultiFeedBinder.Holder> visibilityStateChangedListener;

    /**
     * Each builder setter has the same shape: it forwards to the matching apply method, which
     * carries the mutation check, and returns this so calls can be chained.
     */
    @Override
    public MultiFeedInCoverModelBuilder setFeedItem(Feed feed) {
        applyFeedItem(feed);
        return this;
    }

    @Override
    public MultiFeedInCoverModelBuilder setPosListener(Function1 function1) {
        applyPosListener(function1);
        return this;
    }

    @Override
    public MultiFeedInCoverModelBuilder supportUninterest(boolean supportUninterest) {
        applySupportUninterest(supportUninterest);
        return this;
    }

    /**
     * Models are equal only when the superclass agrees and the feed items are equal by
     * Feed.equals. Every other field is compared only by whether it is null, so two models whose
     * tab names are "news" and "sports" still compare equal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MultiFeedInCoverModel)) {
            return false;
        }
        // Inherited state is compared before any field declared here, so a superclass mismatch
        // ends the check early.
        if (!super.equals(other)) {
            return false;
        }
        MultiFeedInCoverModel multiFeedInCoverModel = (MultiFeedInCoverModel)other;
        if ((this.boundListener == null) != (multiFeedInCoverModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (multiFeedInCoverModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (multiFeedInCoverModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (multiFeedInCoverModel.visibilityStateChangedListener == null)) {
            return false;
        }
        // feedItem is the one field compared by value here; a null item matches only another null
        // item.
        Feed feed = this.feedItem;
        if (feed != null) {
            if (!feed.equals(multiFeedInCoverModel.feedItem))
                return false;
        } else if (multiFeedInCoverModel.feedItem != null) {
            return false;
        }
        if ((this.getSearchContent() == null) != (multiFeedInCoverModel.getSearchContent() == null)) {
            return false;
        }
        if ((this.getTabName() == null) != (multiFeedInCoverModel.getTabName() == null)) {
            return false;
        }
        if ((this.getFeedType() == null) != (multiFeedInCoverModel.getFeedType() == null)) {
            return false;
        }
        if ((this.posListener == null) != (multiFeedInCoverModel.posListener == null)) {
            return false;
        }
        if ((this.lifecycleOwner == null) != (multiFeedInCoverModel.lifecycleOwner == null)) {
            return false;
        }
        if ((this.getVisibleItemList() == null) != (multiFeedInCoverModel.getVisibleItemList() == null)) {
            return false;
        }
        if ((this.getTabNameListener() == null) != (multiFeedInCoverModel.getTabNameListener() == null)) {
            return false;
        }
        return (this.getHashTagWithColorText() == null) == (multiFeedInCoverModel.getHashTagWithColorText() == null);
    }

    @Override
    public MultiFeedInCoverModelBuilder tabNameListener(Function1 function1) {
        applyTabNameListener(function1);
        return this;
    }

    @Override
    public MultiFeedInCoverModelBuilder trackingEnabled(boolean trackingEnabled) {
        applyTrackingEnabled(trackingEnabled);
        return this;
    }

    /**
     * Mirrors equals so that equal models hash alike. It runs a multiply-by-31 chain over the
     * super hash, a 1-or-0 flag per nullable field, and the feed item's own hash. With every field
     * null the result is super.hashCode() times 31 to the 13th. Making only tabName non-null adds
     * 31^6 = 887503681, and the int arithmetic wraps silently on overflow.
     */
    public int hashCode() {
        int result = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        Feed feed = this.feedItem;
        int feedHash = feed != null ? feed.hashCode() : 0;
        // Because most fields enter only as flags, swapping one non-null value for another leaves
        // the hash unchanged, so the add-time validation does not notice it. Setting the same
        // field to null does change the hash.
        return ((((((((result + feedHash) * 31 + (this.getSearchContent() != null ? 1 : 0)) * 31 + (this.getTabName() != null ? 1 : 0)) * 31 + (this.getFeedType() != null ? 1 : 0)) * 31 + (this.posListener != null ? 1 : 0)) * 31 + (this.lifecycleOwner != null ? 1 : 0)) * 31 + (this.getVisibleItemList() != null ? 1 : 0)) * 31 + (this.getTabNameListener() != null ? 1 : 0)) * 31 + (this.getHashTagWithColorText() == null ? 0 : 1);
    }

    /**
     * Prints actual values rather than the null flags that equals uses, including pos, viewWidth
     * and supportUninterest, then appends the superclass text.
     */
    public String toString() {
        return "MultiFeedInCoverViewHolder_{feedItem=" + this.feedItem + ", searchContent=" + this.getSearchContent() + ", tabName=" + this.getTabName() + ", feedType=" + this.getFeedType() + ", pos=" + this.getPos() + ", viewWidth=" + this.getViewWidth() + ", lifecycleOwner=" + this.lifecycleOwner + ", hashTagWithColor=" + this.getHashTagWithColor() + ", visibleItemList=" + this.getVisibleItemList() + ", supportUninterest=" + this.isSupportUninterest() + "}" + super.toString();
    }

    @Override
    public MultiFeedInCoverModelBuilder searchContent(String string) {
        applySearchContent(string);
        return this;
    }

    public MultiFeedInCoverModel applySupportUninterest(boolean supportUninterest) {
        // onMutation comes before the store so Epoxy can reject a change to a model already added
        // to a controller before any state changes.
        onMutation();
        super.setSupportUninterest(supportUninterest);
        return this;
    }

    public MultiFeedInCoverModel applyTabNameListener(Function1<? super String, Unit> function1) {
        onMutation();
        super.setTabNameListener(function1);
        return this;
    }

    public MultiFeedInCoverModel applyTrackingEnabled(boolean trackingEnabled) {
        onMutation();
        super.setTrackingEnabled(trackingEnabled);
        return this;
    }

    @Override
    public MultiFeedInCoverModelBuilder tabName(String string) {
        applyTabName(string);
        return this;
    }

    @Override
    public MultiFeedInCoverModelBuilder pos(int pos) {
        applyPos(pos);
        return this;
    }

    /**
     * The inherited unbind runs first; only then does the optional listener receive the holder.
     */
    public void unbind(MultiFeedBinder.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<MultiFeedInCoverModel, MultiFeedBinder.Holder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public MultiFeedInCoverModel applyTabName(String string) {
        onMutation();
        super.setTabName(string);
        return this;
    }

    @Override
    public MultiFeedInCoverModel id(long id) {
        super.id(id);
        return this;
    }

    public MultiFeedInCoverModel applySearchContent(String string) {
        onMutation();
        super.setSearchContent(string);
        return this;
    }

    @Override
    public MultiFeedInCoverModelBuilder setHashTagWithColorText(CharSequence charSequence) {
        applyHashTagWithColorText(charSequence);
        return this;
    }

    @Override
    public MultiFeedBinder.Holder createNewHolder() {
        return new MultiFeedBinder.Holder();
    }

    public MultiFeedInCoverModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        applyLifecycleOwner(lifecycleOwner);
        return this;
    }

    /**
     * Writes the inherited posListener field directly rather than going through a setter, unlike
     * applyPos.
     */
    public MultiFeedInCoverModel applyPosListener(Function1<? super Integer, Unit> function1) {
        onMutation();
        this.posListener = function1;
        return this;
    }

    public MultiFeedInCoverModel applyPos(int pos) {
        onMutation();
        super.setPos(pos);
        return this;
    }

    @Override
    public MultiFeedInCoverModelBuilder feedType(int feedType) {
        applyFeedType(feedType);
        return this;
    }

    @Override
    public MultiFeedInCoverModelBuilder hashTagWithColor(String string) {
        applyHashTagWithColor(string);
        return this;
    }

    @Override
    public MultiFeedInCoverModelBuilder visibleItemList(Set set) {
        applyVisibleItemList(set);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MultiFeedBinder.Holder holder, int position) {
        // Fails with this message if the hash now differs from the one recorded at add time. It
        // catches compared changes made after adding but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(MultiFeedBinder.Holder holder, int position) {
        // The bound listener runs before the second check, so a listener that changes compared
        // state trips it as well.
        OnModelBoundListener<MultiFeedInCoverModel, MultiFeedBinder.Holder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MultiFeedBinder.Holder holder) {
        // The listener sees the new state before the inherited visibility handling runs.
        OnModelVisibilityStateChangedListener<MultiFeedInCoverModel, MultiFeedBinder.Holder> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MultiFeedBinder.Holder holder) {
        // The field named visibilityStateChangedListener holds the plain visibility listener,
        // which receives both percentages and both pixel sizes.
        OnModelVisibilityChangedListener<MultiFeedInCoverModel, MultiFeedBinder.Holder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Like lifecycleOwner and hashTagWithColorText, this writes an inherited field directly, but
     * still after onMutation.
     */
    public MultiFeedInCoverModel applyFeedItem(Feed feed) {
        onMutation();
        this.feedItem = feed;
        return this;
    }

    public MultiFeedInCoverModel applyHashTagWithColor(String string) {
        onMutation();
        super.setHashTagWithColor(string);
        return this;
    }

    public MultiFeedInCoverModel applyFeedType(int feedType) {
        onMutation();
        super.setFeedType(feedType);
        return this;
    }

    public MultiFeedInCoverModel applyLifecycleOwner(LifecycleOwner lifecycleOwner) {
        onMutation();
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    /**
     * Whether the set is null is all that equals and hashCode see, so adding elements to the same
     * set later changes neither.
     */
    public MultiFeedInCoverModel applyVisibleItemList(Set<String> set) {
        onMutation();
        super.setVisibleItemList(set);
        return this;
    }

    public MultiFeedInCoverModel applyHashTagWithColorText(CharSequence charSequence) {
        onMutation();
        this.hashTagWithColorText = charSequence;
        return this;
    }

    /**
     * This value differs from the one in MultiFeedModel, so the two models share a holder type but
     * inflate different layouts.
     */
    @Override
    public int getDefaultLayout() {
        // Layout resource ID
        return 2131493354;
    }
}
