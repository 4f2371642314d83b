/*
 * Epoxy model for one search suggestion row. The suggestion and two callbacks live in
 * SuggestionModel, and four optional Epoxy listeners are added here. Callers chain the
 * SuggestionHolderBuilder setters, and each one forwards to an apply method that writes the
 * inherited state. addTo registers the model for debug validation, and handlePreBind and
 * handlePostBind check that the state has not changed since then. The visibility hooks call their
 * listeners before the superclass, while unbind calls its listener after the superclass.
 */
package app.feed.search.suggestion;

import android.view.ViewParent;
import com.zensarel.hlg.model.search.Suggestion;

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
 * suggestion, clickListener and clickArrowListener are inherited from SuggestionModel, and only
 * the four listener fields are declared here.
 */
public class SearchSuggestionViewHolder extends SuggestionModel implements GeneratedModel<SuggestionModel.SuggestionHolder>, SuggestionHolderBuilder {
    /**
     * Called after each bind with the holder and position; only whether it is set counts in equals
     * and hashCode.
     */
    public OnModelBoundListener<SearchSuggestionViewHolder, SuggestionHolder> bindListener;
    public OnModelUnboundListener<SearchSuggestionViewHolder, SuggestionHolder> detachListener;
    /**
     * Invoked from onVisibilityStateChanged, ahead of the superclass handler.
     */
    public OnModelVisibilityStateChangedListener<SearchSuggestionViewHolder, SuggestionHolder> visibilityListener;
    /**
     * Invoked from onVisibilityChanged with the visible percentages and pixel sizes, ahead of the
     * superclass handler.
     */
    public OnModelVisibilityChangedListener<SearchSuggestionViewHolder, SuggestionHolder> visibilityStateListener;

    @Override
    protected SuggestionModel.SuggestionHolder createNewHolder(ViewParent parent) {
        return new SuggestionHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493370;
    }

    /**
     * Routes through applySuggestion so the mutation check runs, then returns this for chaining.
     */
    @Override
    public SuggestionHolderBuilder setSuggestion(Suggestion suggestion) {
        applySuggestion(suggestion);
        return this;
    }

    @Override
    public SuggestionHolderBuilder setNumbers(Number... nums) {
        applyNumbers(nums);
        return this;
    }

    @Override
    public SuggestionHolderBuilder setOnClick(Function1<? super Suggestion, Unit> clickListener) {
        applyOnClick(clickListener);
        return this;
    }

    /**
     * The long-click callback goes through applyOnLongClick and ends up in clickArrowListener.
     */
    @Override
    public SuggestionHolderBuilder setOnLongClick(Function1<? super Suggestion, Unit> clickArrowListener) {
        applyOnLongClick(clickArrowListener);
        return this;
    }

    @Override
    public int hashCode() {
        // Expanded, this is S·31^7 + b·31^6 + d·31^5 + v·31^4 + vs·31^3 + suggestion·31^2 +
        // click·31 + arrow, with int wrap-around; setting only bindListener shifts the hash by
        // 31^6 = 887503681.
        int result = ((((super.hashCode() * 31 + (this.bindListener != null ? 1 : 0)) * 31 + (this.detachListener != null ? 1 : 0)) * 31 + (this.visibilityListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31;
        result = (result + (this.suggestion != null ? this.suggestion.hashCode() : 0)) * 31;
        result = (result + (this.clickListener != null ? this.clickListener.hashCode() : 0)) * 31;
        return result + (this.clickArrowListener != null ? this.clickArrowListener.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchSuggestionViewHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchSuggestionViewHolder that = (SearchSuggestionViewHolder) o;
        // Listeners match when both are null or both are set, so their identities never make two
        // models differ.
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
        // The suggestion is compared with Suggestion.equals, and null matches only null.
        if (this.suggestion == null ? that.suggestion != null : !this.suggestion.equals(that.suggestion)) {
            return false;
        }
        // Callbacks are compared with equals, so two separate lambda instances usually make the
        // models unequal.
        if (this.clickListener == null ? that.clickListener != null : !this.clickListener.equals(that.clickListener)) {
            return false;
        }
        // Last check: the models are equal only if clickArrowListener also matches, by equals or
        // by both being null.
        if (this.clickArrowListener == null ? that.clickArrowListener == null : this.clickArrowListener.equals(that.clickArrowListener)) {
            return true;
        }
        return false;
    }

    @Override
    public void unbind(SuggestionHolder holder) {
        // The superclass unbind runs before the detach listener is told.
        super.unbind(holder);
        OnModelUnboundListener<SearchSuggestionViewHolder, SuggestionHolder> listener = this.detachListener;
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

    public SearchSuggestionViewHolder setId(long id) {
        super.id(id);
        return this;
    }

    public SearchSuggestionViewHolder applySuggestion(Suggestion suggestion) {
        // onMutation comes before the field write so that Epoxy's debug validation can flag a
        // change made after addTo.
        onMutation();
        this.suggestion = suggestion;
        return this;
    }

    /**
     * Unlike the other apply methods, this does not call onMutation() first, and the numbers are not
     * compared in equals here.
     */
    public SearchSuggestionViewHolder applyNumbers(Number... nums) {
        // EpoxyModel.id(Number...) turns the numbers into the model id, and nothing else keeps
        // them.
        super.id(nums);
        return this;
    }

    public SearchSuggestionViewHolder applyOnClick(Function1<? super Suggestion, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public SearchSuggestionViewHolder applyOnLongClick(Function1<? super Suggestion, Unit> clickArrowListener) {
        // The same mutation-then-write order as applyOnClick, but the value goes into
        // clickArrowListener.
        onMutation();
        this.clickArrowListener = clickArrowListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Ties the model to this controller so handlePreBind and handlePostBind can compare its
        // state with its state at this moment.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SuggestionHolder holder, int position) {
        // Fails with this message if the model's state, as seen by hashCode, changed between addTo
        // and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SuggestionHolder holder, int position) {
        // The listener runs before the second check, so any change it makes to the model is
        // reported as a change during bind.
        OnModelBoundListener<SearchSuggestionViewHolder, SuggestionHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, SuggestionHolder holder) {
        OnModelVisibilityStateChangedListener<SearchSuggestionViewHolder, SuggestionHolder> listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SuggestionHolder holder) {
        OnModelVisibilityChangedListener<SearchSuggestionViewHolder, SuggestionHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public String toString() {
        // Only the suggestion is printed, followed by the superclass text.
        return "SearchSuggestionViewHolder_{suggestion=" + this.suggestion + "}" + super.toString();
    }
}
