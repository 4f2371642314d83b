package app.feed.search.suggestion;

import com.zensarel.hlg.model.search.Suggestion;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import g.b.a.U;
import g.b.a.ha;
import g.b.a.la;
import g.b.a.ma;
import g.b.a.na;
import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Model for one search suggestion row. Listener fields are optional and are invoked only when
 * non-null.
 */
public class SearchSuggestionViewHolder extends SuggestionModel implements U<SuggestionModel.SuggestionHolder>, SuggestionHolderBuilder {
    public ha<SearchSuggestionViewHolder, SuggestionHolder> bindListener;
    public la<SearchSuggestionViewHolder, SuggestionHolder> detachListener;
    public na<SearchSuggestionViewHolder, SuggestionHolder> visibilityListener;
    public ma<SearchSuggestionViewHolder, SuggestionHolder> visibilityStateListener;

    @Override
    public SuggestionModel.SuggestionHolder j() {
        return new SuggestionHolder();
    }

    @Override
    public int a() {
        return 2131493370;
    }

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

    @Override
    public SuggestionHolderBuilder setOnLongClick(Function1<? super Suggestion, Unit> clickArrowListener) {
        applyOnLongClick(clickArrowListener);
        return this;
    }

    @Override
    public int hashCode() {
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
        // Listeners are compared only by presence, matching hashCode.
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
        if (this.suggestion == null ? that.suggestion != null : !this.suggestion.equals(that.suggestion)) {
            return false;
        }
        // Both callbacks are compared with equals. A fresh callback object per build makes models
        // unequal unless its type overrides equals.
        if (this.clickListener == null ? that.clickListener != null : !this.clickListener.equals(that.clickListener)) {
            return false;
        }
        // Last field check. True is reached only when every earlier check passed.
        if (this.clickArrowListener == null ? that.clickArrowListener == null : this.clickArrowListener.equals(that.clickArrowListener)) {
            return true;
        }
        return false;
    }

    @Override
    public void e(SuggestionHolder holder) {
        super.e(holder);
        la<SearchSuggestionViewHolder, SuggestionHolder> listener = this.detachListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    /**
     * Routes to setId, which must call super.a_6 so it does not loop back here.
     */
    @Override
    public EpoxyModel a_6(long id) {
        setId(id);
        return this;
    }

    public SearchSuggestionViewHolder setId(long id) {
        super.a_6(id);
        return this;
    }

    public SearchSuggestionViewHolder applySuggestion(Suggestion suggestion) {
        h();
        this.suggestion = suggestion;
        return this;
    }

    /**
     * Unlike the other apply methods, this does not call h() first, and the numbers are not
     * compared in equals here.
     */
    public SearchSuggestionViewHolder applyNumbers(Number... nums) {
        super.a_5(nums);
        return this;
    }

    public SearchSuggestionViewHolder applyOnClick(Function1<? super Suggestion, Unit> clickListener) {
        h();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * The long-click callback lives in clickArrowListener, which also feeds equals and hashCode.
     */
    public SearchSuggestionViewHolder applyOnLongClick(Function1<? super Suggestion, Unit> clickArrowListener) {
        h();
        this.clickArrowListener = clickArrowListener;
        return this;
    }

    @Override
    public void a(EpoxyController controller) {
        // The superclass call comes first, then b with the same controller.
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(EpoxyViewHolder viewHolder, SuggestionHolder holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(SuggestionHolder holder, int position) {
        ha<SearchSuggestionViewHolder, SuggestionHolder> listener = this.bindListener;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        // Runs after the bind listener, so changes the listener makes to this model come first.
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(int position, SuggestionHolder holder) {
        // The listener runs before the superclass handler. The visibility-state callback below
        // keeps the same order.
        na<SearchSuggestionViewHolder, SuggestionHolder> listener = this.visibilityListener;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        super.a(position, holder);
    }

    @Override
    public void a(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SuggestionHolder holder) {
        ma<SearchSuggestionViewHolder, SuggestionHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.a(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public String toString() {
        // Only the suggestion is printed, followed by the superclass string.
        return "SearchSuggestionViewHolder_{suggestion=" + this.suggestion + "}" + super.toString();
    }
}
