/*
 * Epoxy list model for a search section title that adds optional listeners and state checks on top
 * of TagSearchTitleModel. title, showMore and onMoreClick call onMutation() before writing to the
 * superclass; the three id forms only forward. addTo records the model for debug validation, and
 * bind checks its state against that record before and after binding. Bound, unbound and
 * visibility events go first to the listener fields when set; for visibility, the superclass
 * handles the event afterwards. equals and hashCode cover the superclass state, the title, the
 * more-click action, the showMore flag, and only whether each listener is set.
 */
package app.tagsearch.brand.click;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TagSearchTitleModel2 extends TagSearchTitleModel implements GeneratedModel<TagSearchTitleModel.TagSearchTitleHolder>, TagSearchTitleModelBuilder {

    /**
     * Optional. handlePostBind calls it before the during-bind check. equals and hashCode count
     * only whether it is set.
     */
    public OnModelBoundListener<TagSearchTitleModel2, TagSearchTitleModel.TagSearchTitleHolder> boundListener;

    public OnModelUnboundListener<TagSearchTitleModel2, TagSearchTitleModel.TagSearchTitleHolder> unboundListener;

    /**
     * Optional, as are the other listener fields. It is called before the superclass visibility
     * handler runs.
     */
    public OnModelVisibilityStateChangedListener<TagSearchTitleModel2, TagSearchTitleModel.TagSearchTitleHolder> visibilityStateChangedListener;

    public OnModelVisibilityChangedListener<TagSearchTitleModel2, TagSearchTitleModel.TagSearchTitleHolder> visibilityChangedListener;

    @Override
    public TagSearchTitleModelBuilder showMore(boolean z) {
        // Goes through withShowMore so the mutation check runs, and returns the builder type.
        withShowMore(z);
        return this;
    }

    @Override
    public void unbind(TagSearchTitleModel.TagSearchTitleHolder titleHolder) {
        // The superclass unbinds the holder first, then the unbound listener, if set, is told
        // about it.
        super.unbind(titleHolder);
        OnModelUnboundListener<TagSearchTitleModel2, TagSearchTitleModel.TagSearchTitleHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, titleHolder);
        }
    }

    @Override
    public TagSearchTitleModel2 title(String str) {
        // Unlike the other builder calls here, this one returns the concrete model type.
        withTitle(str);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagSearchTitleModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TagSearchTitleModel2 tagSearchTitleModel2 = (TagSearchTitleModel2) obj;
        // Listeners are compared by presence only. Two models with different non-null listeners
        // compare equal here.
        if ((this.boundListener == null) != (tagSearchTitleModel2.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (tagSearchTitleModel2.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (tagSearchTitleModel2.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (tagSearchTitleModel2.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe title comparison: both null counts as equal, one null as unequal, otherwise
        // String.equals decides.
        if (getTitle() == null ? tagSearchTitleModel2.getTitle() != null : !getTitle().equals(tagSearchTitleModel2.getTitle())) {
            return false;
        }
        // Once the actions match (both null or equal by equals), the showMore flags decide the
        // result.
        if (getAction() == null ? tagSearchTitleModel2.getAction() == null : getAction().equals(tagSearchTitleModel2.getAction())) {
            return getShowMore() == tagSearchTitleModel2.getShowMore();
        }
        return false;
    }

    @Override
    public TagSearchTitleModelBuilder onMoreClick(Function0<Unit> function0) {
        // The callback given here is stored as the action that equals and hashCode read through
        // getAction.
        withOnMoreClick(function0);
        return this;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the order equals uses them, multiplying by 31 each step, with
        // showMore as 1 or 0 and int overflow wrapping. Example: flipping showMore alone changes
        // the hash by exactly 1, while setting boundListener alone changes it by 31^6 =
        // 887,503,681 before wrapping. The bind checks compare hashes, so every content field must
        // appear here.
        return ((((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateChangedListener != null ? 1 : 0))
                * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31
                + (getAction() != null ? getAction().hashCode() : 0)) * 31 + (getShowMore() ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints the title and the flag but not the action. For example, a null title with
        // showMore true gives TagSearchResultTitleHolder_{title=null, showMore=true}, followed by
        // the superclass string.
        return "TagSearchResultTitleHolder_{title=" + getTitle() + ", showMore=" + getShowMore() + "}" + super.toString();
    }

    /**
     * Every content setter calls onMutation() before writing; the withId overloads skip it.
     */
    public TagSearchTitleModel2 withShowMore(boolean z) {
        onMutation();
        super.setShowMore(z);
        return this;
    }

    public TagSearchTitleModel2 withTitle(String str) {
        onMutation();
        super.setTitle(str);
        return this;
    }

    public TagSearchTitleModel2 withOnMoreClick(Function0<Unit> function0) {
        onMutation();
        // The more-click callback is stored as the superclass action.
        super.setAction(function0);
        return this;
    }

    @Override
    protected TagSearchTitleModel.TagSearchTitleHolder createNewHolder(ViewParent parent) {
        // Returns a new holder on every call; the ViewParent argument is not used.
        return new TagSearchTitleModel.TagSearchTitleHolder();
    }

    /**
     * Long ids come in through id(long) and return this typed as EpoxyModel.
     */
    @Override
    public EpoxyModel id(long id) {
        withId(id);
        return this;
    }

    @Override
    public TagSearchTitleModel2 id(CharSequence charSequence) {
        withId(charSequence);
        return this;
    }

    @Override
    public TagSearchTitleModel2 id(Number... numberArr) {
        // The varargs are passed on as one array to withId, which hands them to EpoxyModel.id.
        withId(numberArr);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model first. addWithDebugValidation then records its state for the
        // pre- and post-bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TagSearchTitleModel.TagSearchTitleHolder titleHolder, int position) {
        // Fails with this message if any hashed field changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TagSearchTitleModel.TagSearchTitleHolder titleHolder, int position) {
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        OnModelBoundListener<TagSearchTitleModel2, TagSearchTitleModel.TagSearchTitleHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, titleHolder, position);
        }
        // Runs after the bound listener, so content changed by that listener during bind is caught
        // too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TagSearchTitleModel.TagSearchTitleHolder titleHolder) {
        OnModelVisibilityStateChangedListener<TagSearchTitleModel2, TagSearchTitleModel.TagSearchTitleHolder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, titleHolder, visibilityState);
        }
        // Superclass handling follows the listener call.
        super.onVisibilityStateChanged(visibilityState, titleHolder);
    }

    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, TagSearchTitleModel.TagSearchTitleHolder titleHolder) {
        OnModelVisibilityChangedListener<TagSearchTitleModel2, TagSearchTitleModel.TagSearchTitleHolder> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, titleHolder, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
        }
        // The visibility values reach the listener in the same order they arrive and are then
        // passed unchanged to the superclass.
        super.onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, titleHolder);
    }

    public TagSearchTitleModel2 withId(long id) {
        // The id forms forward to EpoxyModel.id and return the concrete type for chaining.
        super.id(id);
        return this;
    }

    public TagSearchTitleModel2 withId(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    public TagSearchTitleModel2 withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    // Layout resource of this model.
    @Override
    protected int getDefaultLayout() {
        return 2131493386;
    }
}
