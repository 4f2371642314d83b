/*
 * Epoxy model for a single conversation head with an author profile, built on ProfileHeadModel
 * with its own layout and a fresh ProfileHolder. Each ItemHeadModelBuilder setter calls an update
 * method, which calls onMutation() and then one base setter. The profile goes to setAuthor, the
 * visible item list to setExposedIds, and the bind and click lambdas to the click and long-click
 * actions. equals and hashCode walk the same fields in the same order, comparing the author by
 * value and the id list only by presence. Lifecycle callbacks call the matching public listener
 * field when set, and addTo registers the model for the bind-time state checks.
 */
package app.message;

import android.view.ViewParent;
import com.kwai.imsdk.KwaiConversation;
import com.zensarel.hlg.model.message.ProfileAuthor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Model for a single conversation head with its author profile. Listeners,
 * lambdas and the visible item list only count in equals/hashCode by whether
 * they are set.
 */
public class ItemHeadModel extends ProfileHeadModel implements com.airbnb.epoxy.GeneratedModel<ProfileHeadModel.ProfileHolder>, ItemHeadModelBuilder {
    /**
     * Bound listener, called from handlePostBind before the post-bind check; equals and hashCode
     * see only whether it is set.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ItemHeadModel, ProfileHeadModel.ProfileHolder> onBindListener;
    /**
     * Holds an unbound listener; unbind calls it once the base unbind is done.
     */
    public com.airbnb.epoxy.OnModelUnboundListener<ItemHeadModel, ProfileHeadModel.ProfileHolder> onVisibilityChangedListener;
    /**
     * Visibility-state listener, called ahead of the base onVisibilityStateChanged.
     */
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ItemHeadModel, ProfileHeadModel.ProfileHolder> onVisibilityStateChangedListener;
    /**
     * Holds a visibility-changed listener, used by onVisibilityChanged before the base handling.
     */
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ItemHeadModel, ProfileHeadModel.ProfileHolder> onUnboundListener;

    /**
     * Epoxy inflates this layout unless the model is given another one.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_im_head_item;
    }

    /**
     * onMutation() runs before each state-changing setter; updateId and updateIds skip it. The lambda is
     * kept as the base model's click action.
     */
    public ItemHeadModel updateOnBindListener(Function0<Unit> function0) {
        onMutation();
        super.setClickAction(function0);
        return this;
    }

    /**
     * The conversation reaches the base setConversation4 after onMutation().
     */
    public ItemHeadModel updateConversation(KwaiConversation kwaiConversation) {
        onMutation();
        super.setConversation4(kwaiConversation);
        return this;
    }

    /**
     * setOnClickListener5 leads here, and its lambda is stored as the long-click action.
     */
    public ItemHeadModel updateOnClickListener(Function0<Unit> function0) {
        onMutation();
        super.setLongClickAction(function0);
        return this;
    }

    /**
     * The author passed here is later compared with equals and hashed with its own hashCode, so a
     * changed profile makes the model differ.
     */
    public ItemHeadModel updateProfile(ProfileAuthor profileAuthor) {
        onMutation();
        super.setAuthor(profileAuthor);
        return this;
    }

    /**
     * Only whether this list is null matters to equals and hashCode; its contents do not.
     */
    public ItemHeadModel updateVisibleItemList(List<Long> list) {
        onMutation();
        super.setExposedIds(list);
        return this;
    }


    /**
     * This must call super.id(long); the id(long) override below calls this method, so a plain id(long) call
     * would loop.
     */
    public ItemHeadModel updateId(long j2) {
        super.id(j2);
        return this;
    }

    /**
     * Reached from setIds; unlike the other setters, it runs no onMutation() first.
     */
    public ItemHeadModel updateIds(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    /**
     * Sends id(long) through updateId so both id paths end in the base id(long).
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long j2) {
        updateId(j2);
        return this;
    }


    @Override
    public ItemHeadModelBuilder setOnClickListener5(Function0<Unit> function0) {
        updateOnClickListener(function0);
        return this;
    }

    @Override
    public ItemHeadModelBuilder setConversation(KwaiConversation kwaiConversation) {
        updateConversation(kwaiConversation);
        return this;
    }

    @Override
    public ItemHeadModelBuilder setIds(Number... numberArr) {
        updateIds(numberArr);
        return this;
    }

    /**
     * The raw List parameter still overrides the interface's List<Long> method through erasure;
     * the element type is not checked here.
     */
    @Override
    public ItemHeadModelBuilder setVisibleItemList(List list) {
        updateVisibleItemList(list);
        return this;
    }

    @Override
    public ItemHeadModelBuilder setProfile(ProfileAuthor profileAuthor) {
        updateProfile(profileAuthor);
        return this;
    }

    /**
     * The lambda becomes the base click action; the public onBindListener field is unchanged.
     */
    @Override
    public ItemHeadModelBuilder setOnBindListener(Function0<Unit> function0) {
        updateOnBindListener(function0);
        return this;
    }

    /**
     * Fields are checked in the order hashCode uses. Listeners and actions match by presence,
     * conversation and author by equals, and position by value.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemHeadModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemHeadModel that = (ItemHeadModel) obj;
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        if (getConversation() != null) {
            if (!getConversation().equals(that.getConversation())) {
                return false;
            }
        } else if (that.getConversation() != null) {
            return false;
        }
        if ((getLongClickAction() == null) != (that.getLongClickAction() == null)) {
            return false;
        }
        if ((getClickAction() == null) != (that.getClickAction() == null)) {
            return false;
        }
        // A null author matches only a null author; otherwise the author's equals decides.
        if (getAuthor() != null) {
            if (!getAuthor().equals(that.getAuthor())) {
                return false;
            }
        } else if (that.getAuthor() != null) {
            return false;
        }
        // Worked example: replacing the ids [1, 2] with [3] keeps the models equal, but a null
        // list and an empty list differ.
        if ((getExposedIds() == null) != (that.getExposedIds() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: with base hash h, no listeners, position 0, null conversation and
        // author, both actions set and a non-null id list, the result is h*31^10 + 31^4 + 31^3 +
        // 1.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + getPosition();
        result = 31 * result + (getConversation() != null ? getConversation().hashCode() : 0);
        result = 31 * result + (getLongClickAction() != null ? 1 : 0);
        result = 31 * result + (getClickAction() != null ? 1 : 0);
        result = 31 * result + (getAuthor() != null ? getAuthor().hashCode() : 0);
        result = 31 * result + (getExposedIds() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The base model's string is appended after the closing brace.
        return "IMHeadItemViewHolder_{"
            + "position=" + getPosition()
            + ", conversation=" + getConversation()
            + ", profile=" + getAuthor()
            + ", visibleItemList=" + getExposedIds()
            + "}"
            + super.toString();
    }

    @Override
    public void unbind(ProfileHeadModel.ProfileHolder holder) {
        // The listener runs after the base unbind.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<ItemHeadModel, ProfileHeadModel.ProfileHolder> la = this.onVisibilityChangedListener;
        if (la != null) {
            la.onModelUnbound(this, holder);
        }
    }

    @Override
    protected ProfileHeadModel.ProfileHolder createNewHolder(ViewParent parent) {
        // The parent is unused; each call returns a new holder.
        return new ProfileHeadModel.ProfileHolder();
    }

    // Fails if the model was mutated after being added to the controller.
    @SuppressWarnings("unchecked")
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder model, ProfileHeadModel.ProfileHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePostBind(ProfileHeadModel.ProfileHolder holder, int position) {
        // The listener runs before the check below, so a change it makes to the model fails that
        // check.
        com.airbnb.epoxy.OnModelBoundListener<ItemHeadModel, ProfileHeadModel.ProfileHolder> ha = this.onBindListener;
        if (ha != null) {
            ha.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, ProfileHeadModel.ProfileHolder holder) {
        // The listener gets the new state ahead of the base model.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ItemHeadModel, ProfileHeadModel.ProfileHolder> na = this.onVisibilityStateChangedListener;
        if (na != null) {
            na.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProfileHeadModel.ProfileHolder holder) {
        // The listener receives the visible height and width as percentages and pixels before the
        // base handling.
        com.airbnb.epoxy.OnModelVisibilityChangedListener<ItemHeadModel, ProfileHeadModel.ProfileHolder> ma = this.onUnboundListener;
        if (ma != null) {
            ma.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // addWithDebugValidation(controller) runs after the base call.
        super.addTo(controller);
        // addWithDebugValidation records what handlePreBind and handlePostBind later compare
        // against.
        addWithDebugValidation(controller);
    }
}
