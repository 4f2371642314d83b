/*
 * Wraps HashTagCardModel as an Epoxy model for a hash tag card in the feed, with optional bind,
 * unbind and visibility callbacks. After calling onMutation, the builder calls write the feed and
 * the click callback straight into the inherited feed and coverClick fields, and pass the position
 * to setCoverSize. Equality and hashing cover the inherited result, listener presence, the feed by
 * value and the click callback by presence only. Once the model has been added to a controller,
 * the bind hooks check that this state has not changed.
 */
package app.feed.hashtag;

import android.view.ViewParent;
import com.zensarel.hlg.model.main.feed.Feed;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Generated model for the hash tag feed card; the click callback only takes part in equality by its presence.
public class FeedHashTagModel extends HashTagCardModel implements GeneratedModel<HashTagCardModel.HashTagHolder>, FeedHashTagModelBuilder {

    /**
     * Optional listeners, null by default; equality looks only at whether each one is set.
     */
    public OnModelBoundListener<FeedHashTagModel, HashTagCardModel.HashTagHolder> boundListener;
    public OnModelUnboundListener<FeedHashTagModel, HashTagCardModel.HashTagHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<FeedHashTagModel, HashTagCardModel.HashTagHolder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<FeedHashTagModel, HashTagCardModel.HashTagHolder> visibilityChangedListener;

    @Override
    public void unbind(HashTagCardModel.HashTagHolder holder) {
        // Superclass unbinding happens first, then the listener is told.
        super.unbind(holder);
        OnModelUnboundListener<FeedHashTagModel, HashTagCardModel.HashTagHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedHashTagModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FeedHashTagModel feedHashTagModel = (FeedHashTagModel) obj;
        if ((this.boundListener == null) != (feedHashTagModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (feedHashTagModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (feedHashTagModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (feedHashTagModel.visibilityChangedListener == null)) {
            return false;
        }
        // A local copy of feed; two null feeds are equal, null against non-null is not, and
        // otherwise Feed.equals decides.
        Feed feed = this.feed;
        if (feed == null ? feedHashTagModel.feed != null : !feed.equals(feedHashTagModel.feed)) {
            return false;
        }
        // Only presence counts: a model rebuilt with a new non-null click lambda still equals the
        // old one, while dropping the callback makes the two differ.
        if ((this.coverClick == null) != (feedHashTagModel.coverClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the super hash, the four listener flags and the feed hash with the 31 multiplier;
        // the next line adds the click flag as the last term.
        int hashCode = (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.feed != null ? this.feed.hashCode() : 0);
        // With super hash h, no listeners, a null feed and a click set, the result is h·31^6 + 1
        // under int wraparound.
        return (this.coverClick != null ? 1 : 0) + (hashCode * 31);
    }

    @Override
    public String toString() {
        // viewWidth prints getCoverSize, which setPosition fills.
        return "FeedHashTagViewHolder_{feedItem=" + this.feed + ", viewWidth=" + getCoverSize() + "}" + super.toString();
    }

    @Override
    protected HashTagCardModel.HashTagHolder createNewHolder(ViewParent parent) {
        // The parent view is ignored, and a new holder is returned on each call.
        return new HashTagCardModel.HashTagHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource used when the model has no other layout set.
        return 2131493327;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override // app.feed.hashtag.FeedHashTagModelBuilder
    public FeedHashTagModelBuilder setModelId(CharSequence charSequence) {
        // The text id goes to EpoxyModel.id(CharSequence), which derives the numeric id from it.
        setModelIdText(charSequence);
        return this;
    }

    @Override // app.feed.hashtag.FeedHashTagModelBuilder
    public FeedHashTagModelBuilder setFeed(Feed feed2) {
        setFeedInternal(feed2);
        return this;
    }

    @Override // app.feed.hashtag.FeedHashTagModelBuilder
    public FeedHashTagModelBuilder setOnClick(Function0<Unit> onClick) {
        // A Kotlin no-argument callback returning Unit, stored as coverClick.
        setOnClickFunction(onClick);
        return this;
    }

    @Override // app.feed.hashtag.FeedHashTagModelBuilder
    public FeedHashTagModelBuilder setPosition(int position) {
        // The position is passed to setCoverSize, so toString shows it as viewWidth.
        setPositionInternal(position);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo with the same controller; after this, the bind hooks compare
        // the model with its state at the time it was added, so setters must run first.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, HashTagCardModel.HashTagHolder hashTagHolder, int position) {
        // Fails with this message if a setter ran after addTo and before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(HashTagCardModel.HashTagHolder hashTagHolder, int position) {
        OnModelBoundListener<FeedHashTagModel, HashTagCardModel.HashTagHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, hashTagHolder, position);
        }
        // Checked after the bound listener runs, so a listener that changes the feed, position or
        // click trips it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HashTagCardModel.HashTagHolder hashTagHolder) {
        OnModelVisibilityStateChangedListener<FeedHashTagModel, HashTagCardModel.HashTagHolder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, hashTagHolder, visibilityState);
        }
        // Listener first, then the inherited visibility handling.
        super.onVisibilityStateChanged(visibilityState, hashTagHolder);
    }

    @Override
    public void onVisibilityChanged(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, HashTagCardModel.HashTagHolder hashTagHolder) {
        OnModelVisibilityChangedListener<FeedHashTagModel, HashTagCardModel.HashTagHolder> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, hashTagHolder, heightPercent, widthPercent, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(heightPercent, widthPercent, visibleHeight, visibleWidth, hashTagHolder);
    }

    public FeedHashTagModel setPositionInternal(int position) {
        onMutation();
        super.setCoverSize(position);
        return this;
    }

    public FeedHashTagModel setFeedInternal(Feed feed2) {
        onMutation();
        // The feed is written straight to the field after onMutation(), unlike the position, which goes
        // through setCoverSize.
        this.feed = feed2;
        return this;
    }

    public FeedHashTagModel setOnClickFunction(Function0<Unit> onClick) {
        // onMutation() comes before the field write, as in every setter here.
        onMutation();
        this.coverClick = onClick;
        return this;
    }

    public FeedHashTagModel setId(long id) {
        // This calls super.id(long) directly, because id(long) in this class calls setId and going through
        // it would loop.
        super.id(id);
        return this;
    }

    public FeedHashTagModel setModelIdText(CharSequence modelId) {
        // No id(CharSequence) override exists here, so super.id cannot loop back into this class.
        super.id(modelId);
        return this;
    }
}
