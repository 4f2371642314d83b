/*
 * Epoxy model for a list of conversation heads, built on ImHeadListModel with its own layout and a
 * fresh ImHeadHolder. Each ListHeadModelBuilder setter forwards to an update method that calls
 * onMutation() and then a base setter. The one exception is setId, which reaches the base id(long)
 * through updateId. The two item callbacks take the KwaiConversation involved. The author map is
 * keyed by String, and the visible item ids count only by presence in equals and hashCode.
 * Lifecycle callbacks call the matching public listener field when it is set, and addTo arms the
 * bind-time state checks.
 */
package app.message;

import android.view.ViewParent;
import com.kwai.imsdk.KwaiConversation;
import com.zensarel.hlg.model.message.ProfileAuthor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

/**
 * Model for the horizontal list of conversation heads. Listeners, callbacks and
 * the visible item list only count in equals/hashCode by whether they are set.
 */
public class ListHeadModel extends ImHeadListModel implements com.airbnb.epoxy.GeneratedModel<ImHeadListModel.ImHeadHolder>, ListHeadModelBuilder {
    /**
     * Bound listener, called in handlePostBind ahead of the post-bind check; equals and hashCode
     * see only whether it is set.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ListHeadModel, ImHeadListModel.ImHeadHolder> onBindListener;
    /**
     * Holds an unbound listener, which unbind calls after the base unbind.
     */
    public com.airbnb.epoxy.OnModelUnboundListener<ListHeadModel, ImHeadListModel.ImHeadHolder> onVisibilityChangedListener;
    /**
     * Visibility-state listener, called before the base onVisibilityStateChanged.
     */
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ListHeadModel, ImHeadListModel.ImHeadHolder> onVisibilityStateChangedListener;
    /**
     * Holds a visibility-changed listener, called from onVisibilityChanged before the base
     * handling.
     */
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ListHeadModel, ImHeadListModel.ImHeadHolder> onUnboundListener;

    /**
     * Layout Epoxy uses for this model unless another is set.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_im_head_list;
    }

    /**
     * onMutation() runs before each state-changing setter; only the id setter skips it. Conversations
     * compare element by element in equals, so reordering them makes the model differ.
     */
    public ListHeadModel updateConversationList(List<KwaiConversation> list) {
        onMutation();
        super.setConversations(list);
        return this;
    }

    /**
     * setShowAllNumber leads here, and the int is stored through setColumnCount; no range check is
     * made.
     */
    public ListHeadModel updateShowAllNumber(int i) {
        onMutation();
        super.setColumnCount(i);
        return this;
    }

    /**
     * The callback takes the long-pressed KwaiConversation; only whether one is set counts in
     * equals and hashCode.
     */
    public ListHeadModel updateOnItemLongClickListener(Function1<? super KwaiConversation, Unit> function1) {
        onMutation();
        super.setLongClickCallback(function1);
        return this;
    }

    /**
     * This must call super.id(long); the id(long) override below calls this method, so calling id(long) here
     * would recurse.
     */
    public ListHeadModel updateId(long j2) {
        super.id(j2);
        return this;
    }

    /**
     * Sends the standard id(long) through updateId, the same path setId takes.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long j2) {
        updateId(j2);
        return this;
    }

    /**
     * The callback takes the clicked KwaiConversation; it is stored through setClickCallback.
     */
    public ListHeadModel updateOnItemClickListener(Function1<? super KwaiConversation, Unit> function1) {
        onMutation();
        super.setClickCallback(function1);
        return this;
    }

    /**
     * setImUnReadCount leads here, and the int is stored through setMoreCount.
     */
    public ListHeadModel updateImUnReadCount(int i) {
        onMutation();
        super.setMoreCount(i);
        return this;
    }

    /**
     * The map is keyed by String. equals and hashCode use the map's own equals and hashCode, so
     * the same entries in another map instance still match.
     */
    public ListHeadModel updateProfileData(Map<String, ProfileAuthor> map) {
        onMutation();
        super.setAuthors(map);
        return this;
    }

    /**
     * Only whether this list is null counts in equals and hashCode; changing its contents keeps
     * the model equal.
     */
    public ListHeadModel updateVisibleItemList(List<Long> list) {
        onMutation();
        super.setConversationIds(list);
        return this;
    }

    @Override
    public ListHeadModelBuilder setOnItemLongClickListener(Function1<? super KwaiConversation, Unit> function1) {
        updateOnItemLongClickListener(function1);
        return this;
    }

    /**
     * The builder's only id entry takes a single long; there is no varargs form here.
     */
    @Override
    public ListHeadModelBuilder setId(long j2) {
        updateId(j2);
        return this;
    }

    @Override
    public ListHeadModelBuilder setOnItemClickListener(Function1<? super KwaiConversation, Unit> function1) {
        updateOnItemClickListener(function1);
        return this;
    }

    @Override
    public ListHeadModelBuilder setConversationList(List<KwaiConversation> list) {
        updateConversationList(list);
        return this;
    }

    @Override
    public ListHeadModelBuilder setShowAllNumber(int i) {
        updateShowAllNumber(i);
        return this;
    }

    @Override
    public ListHeadModelBuilder setImUnReadCount(int i) {
        updateImUnReadCount(i);
        return this;
    }

    /**
     * The raw List still overrides the List<Long> method by erasure; the elements are not checked
     * here.
     */
    @Override
    public ListHeadModelBuilder setVisibleItemList(List list) {
        updateVisibleItemList(list);
        return this;
    }

    /**
     * The raw Map is passed on as Map<String, ProfileAuthor> without checking its entries.
     */
    @Override
    public ListHeadModelBuilder setProfileData(Map profileData) {
        updateProfileData(profileData);
        return this;
    }

    /**
     * Fields are compared in the order hashCode uses. Listeners and callbacks match by presence,
     * the conversation list and author map by equals, the selected index and both counts by value,
     * and the id list by presence.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ListHeadModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ListHeadModel that = (ListHeadModel) obj;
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
        if (getSelectedIndex() != that.getSelectedIndex()) {
            return false;
        }
        // A null conversation list matches only null; otherwise List.equals compares element by
        // element.
        if (getConversations() != null) {
            if (!getConversations().equals(that.getConversations())) {
                return false;
            }
        } else if (that.getConversations() != null) {
            return false;
        }
        if ((getClickCallback() == null) != (that.getClickCallback() == null)) {
            return false;
        }
        if ((getLongClickCallback() == null) != (that.getLongClickCallback() == null)) {
            return false;
        }
        // A null author map matches only null; otherwise Map.equals compares the entries.
        if (getAuthors() != null) {
            if (!getAuthors().equals(that.getAuthors())) {
                return false;
            }
        } else if (that.getAuthors() != null) {
            return false;
        }
        if (getMoreCount() != that.getMoreCount()) {
            return false;
        }
        if (getColumnCount() != that.getColumnCount()) {
            return false;
        }
        // For example, replacing the ids [5] with [6, 7] keeps the models equal, but null against
        // an empty list does not.
        if ((getConversationIds() == null) != (that.getConversationIds() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: the last three terms are more count, column count and id-list presence.
        // A more count going from 2 to 3 moves the hash by 31*31 = 961, and a column count step
        // moves it by 31.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + getSelectedIndex();
        result = 31 * result + (getConversations() != null ? getConversations().hashCode() : 0);
        result = 31 * result + (getClickCallback() != null ? 1 : 0);
        result = 31 * result + (getLongClickCallback() != null ? 1 : 0);
        result = 31 * result + (getAuthors() != null ? getAuthors().hashCode() : 0);
        result = 31 * result + getMoreCount();
        result = 31 * result + getColumnCount();
        result = 31 * result + (getConversationIds() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each label is fixed text in front of a getter: "position" shows getSelectedIndex(),
        // "showAllNumber" shows getMoreCount() and "imUnReadCount" shows getColumnCount().
        return "IMHeadListViewHolder_{"
            + "position=" + getSelectedIndex()
            + ", conversationList=" + getConversations()
            + ", profileData=" + getAuthors()
            + ", showAllNumber=" + getMoreCount()
            + ", imUnReadCount=" + getColumnCount()
            + ", visibleItemList=" + getConversationIds()
            + "}"
            + super.toString();
    }

    @Override
    public void unbind(ImHeadListModel.ImHeadHolder holder) {
        // The base unbind completes before the listener is called.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<ListHeadModel, ImHeadListModel.ImHeadHolder> la = this.onVisibilityChangedListener;
        if (la != null) {
            la.onModelUnbound(this, holder);
        }
    }

    @Override
    protected ImHeadListModel.ImHeadHolder createNewHolder(ViewParent parent) {
        // The parent is not used; a new holder is made on every call.
        return new ImHeadListModel.ImHeadHolder();
    }

    // Fails if the model was mutated after being added to the controller.
    @SuppressWarnings("unchecked")
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder model, ImHeadListModel.ImHeadHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePostBind(ImHeadListModel.ImHeadHolder holder, int position) {
        // A change this listener makes to the model is caught by the check that follows it.
        com.airbnb.epoxy.OnModelBoundListener<ListHeadModel, ImHeadListModel.ImHeadHolder> ha = this.onBindListener;
        if (ha != null) {
            ha.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, ImHeadListModel.ImHeadHolder holder) {
        // The listener is informed before the base model handles the new state.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ListHeadModel, ImHeadListModel.ImHeadHolder> na = this.onVisibilityStateChangedListener;
        if (na != null) {
            na.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ImHeadListModel.ImHeadHolder holder) {
        // Percentages and pixel sizes reach the listener before the base handling.
        com.airbnb.epoxy.OnModelVisibilityChangedListener<ListHeadModel, ImHeadListModel.ImHeadHolder> ma = this.onUnboundListener;
        if (ma != null) {
            ma.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // addWithDebugValidation(controller) runs after the base call.
        super.addTo(controller);
        // addWithDebugValidation records the state the pre-bind and post-bind checks compare
        // against.
        addWithDebugValidation(controller);
    }
}
