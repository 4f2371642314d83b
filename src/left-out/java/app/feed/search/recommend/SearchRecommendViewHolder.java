/*
 * Epoxy model for one search recommendation row. The recommend text and click callback live in
 * RecommendModel, and four optional Epoxy listeners are added here. Callers chain the
 * RecommendHolderBuilder setters, and each one forwards to an apply method that writes the
 * inherited state. Epoxy then calls addTo, handlePreBind, handlePostBind, the visibility hooks and
 * unbind in turn, and the two bind hooks check that the state has not changed since addTo. equals
 * and hashCode decide when Epoxy treats two rows as the same.
 */
package app.feed.search.recommend;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * recommend and clickListener are inherited from RecommendModel, so this class declares only the
 * listener fields below.
 */
public class SearchRecommendViewHolder extends RecommendModel implements GeneratedModel<RecommendModel.RecommendHolder>, RecommendHolderBuilder {
    /**
     * Called after each bind with the holder and adapter position; equals and hashCode see only
     * whether it is set.
     */
    public OnModelBoundListener<SearchRecommendViewHolder, RecommendHolder> bindListener;
    public OnModelUnboundListener<SearchRecommendViewHolder, RecommendHolder> detachListener;
    /**
     * Invoked from onVisibilityStateChanged, before the superclass handler runs.
     */
    public OnModelVisibilityStateChangedListener<SearchRecommendViewHolder, RecommendHolder> visibilityListener;
    /**
     * Invoked from onVisibilityChanged with the visible percentages and pixel sizes, before the
     * superclass handler runs.
     */
    public OnModelVisibilityChangedListener<SearchRecommendViewHolder, RecommendHolder> visibilityStateListener;

    @Override
    protected RecommendModel.RecommendHolder createNewHolder(ViewParent parent) {
        return new RecommendHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493369;
    }

    /**
     * Routes through applyRecommend so the mutation check runs, then returns this as the builder
     * so calls can chain.
     */
    @Override
    public RecommendHolderBuilder setRecommend(String recommend) {
        applyRecommend(recommend);
        return this;
    }

    @Override
    public RecommendHolderBuilder setNumbers(Number... nums) {
        applyNumbers(nums);
        return this;
    }

    @Override
    public RecommendHolderBuilder setOnClick(Function1<? super String, Unit> clickListener) {
        applyOnClick(clickListener);
        return this;
    }

    @Override
    public int hashCode() {
        // Expanded, this is S·31^6 + b·31^5 + d·31^4 + v·31^3 + vs·31^2 + click·31 + recommend,
        // with int wrap-around; each listener adds only 1 or 0, so setting just bindListener
        // shifts the hash by 31^5 = 28629151.
        int result = ((((super.hashCode() * 31 + (this.bindListener != null ? 1 : 0)) * 31 + (this.detachListener != null ? 1 : 0)) * 31 + (this.visibilityListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31;
        result = (result + (this.clickListener != null ? this.clickListener.hashCode() : 0)) * 31;
        return result + (this.recommend != null ? this.recommend.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchRecommendViewHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchRecommendViewHolder that = (SearchRecommendViewHolder) o;
        // Listeners match when both are null or both are set, so two models with different bind
        // callbacks still compare equal.
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.detachListener == null) != (that.detachListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        // Function1 objects that don't override equals match only when they are the same instance,
        // so a fresh lambda per build makes the rows differ.
        if (this.clickListener == null ? that.clickListener != null : !this.clickListener.equals(that.clickListener)) {
            return false;
        }
        // Last check: a null recommend matches only another null recommend.
        if (this.recommend == null ? that.recommend == null : this.recommend.equals(that.recommend)) {
            return true;
        }
        return false;
    }

    @Override
    public void unbind(RecommendHolder holder) {
        // The superclass unbind runs first, and the detach listener is told afterwards.
        super.unbind(holder);
        OnModelUnboundListener<SearchRecommendViewHolder, RecommendHolder> listener = this.detachListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    /**
     * Routes to setId, which must call super.id(long) so it does not loop back here.
     */
    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    public SearchRecommendViewHolder setId(long id) {
        super.id(id);
        return this;
    }

    public SearchRecommendViewHolder applyRecommend(String recommend) {
        // onMutation comes before the write so that Epoxy's debug validation can catch a change
        // made after the model was added to a controller.
        onMutation();
        this.recommend = recommend;
        return this;
    }

    /**
     * The numbers become the model id through EpoxyModel.id(Number...) and are not stored in any
     * field here.
     */
    public SearchRecommendViewHolder applyNumbers(Number... nums) {
        // Unlike applyRecommend and applyOnClick, this does not call onMutation() first.
        super.id(nums);
        return this;
    }

    public SearchRecommendViewHolder applyOnClick(Function1<? super String, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Ties the model to this controller so the later bind-time checks can compare its state
        // with its state at this moment.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, RecommendHolder holder, int position) {
        // Fails with this message if the model's state, as seen by hashCode, differs from its
        // state when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(RecommendHolder holder, int position) {
        // The listener runs before the second check, so a listener that changes the model trips
        // the "during the bind call" message.
        OnModelBoundListener<SearchRecommendViewHolder, RecommendHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, RecommendHolder holder) {
        OnModelVisibilityStateChangedListener<SearchRecommendViewHolder, RecommendHolder> listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RecommendHolder holder) {
        OnModelVisibilityChangedListener<SearchRecommendViewHolder, RecommendHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public String toString() {
        // Only recommend is printed, and the superclass text follows it.
        return "SearchRecommendViewHolder_{recommend=" + this.recommend + "}" + super.toString();
    }
}
