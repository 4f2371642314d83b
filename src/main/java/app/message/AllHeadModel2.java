/*
 * Epoxy model for the show-all conversation head, built on AllHeadModel with its own layout and a
 * fresh AllHolder. Each AllHeadModelBuilder setter passes through an update method that calls
 * onMutation() before a base setter. So setOnBindListener fills the base click action,
 * setOnClickListener3 the long-click action, and setShowAllNumber the unread count. The lifecycle
 * callbacks invoke the matching public listener field when it is set. equals and hashCode compare
 * the same fields, and the bind-time checks depend on that.
 */
package app.message;

import android.view.ViewParent;
import com.kwai.imsdk.KwaiConversation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
* Model for the "show all" conversation head. Listeners and lambdas only count
* in equals/hashCode by whether they are set.
*/
public class AllHeadModel2 extends AllHeadModel implements com.airbnb.epoxy.GeneratedModel<AllHeadModel.AllHolder>, AllHeadModelBuilder {
    /**
     * Bound listener; handlePostBind calls it ahead of the mutation check. Only its presence
     * affects equals and hashCode.
     */
    public com.airbnb.epoxy.OnModelBoundListener<AllHeadModel2, AllHeadModel.AllHolder> onBindListener;
    /**
     * Holds an unbound listener, which unbind calls after the base unbind.
     */
    public com.airbnb.epoxy.OnModelUnboundListener<AllHeadModel2, AllHeadModel.AllHolder> onVisibilityChangedListener;
    /**
     * Visibility-state listener, called before the base onVisibilityStateChanged.
     */
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<AllHeadModel2, AllHeadModel.AllHolder> onVisibilityStateChangedListener;
    /**
     * Holds a visibility-changed listener, called from onVisibilityChanged before the base
     * handling.
     */
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<AllHeadModel2, AllHeadModel.AllHolder> onUnboundListener;


   /**
    * Layout resource Epoxy inflates for this model when no other layout is set.
    */
   @Override
   protected int getDefaultLayout() {
      return R.layout.item_head_all;
   }

   
   /**
    * onMutation() runs before each state-changing setter; the id setters skip it. The lambda becomes the
    * base model's click action.
    */
   public AllHeadModel2 updateOnBindListener(Function0<Unit> function0) {
      onMutation();
      super.setClickAction(function0);
      return this;
   }

   /**
    * The conversation goes through the base setConversation3 after onMutation().
    */
   public AllHeadModel2 updateConversation(KwaiConversation kwaiConversation) {
      onMutation();
      super.setConversation3(kwaiConversation);
      return this;
   }

   /**
    * setOnClickListener3 lands here, and its lambda becomes the long-click action, not the click
    * action.
    */
   public AllHeadModel2 updateOnClickListener(Function0<Unit> function0) {
      onMutation();
      super.setLongClickAction(function0);
      return this;
   }

   /**
    * Any int is passed on, including zero or negatives, with no range check here; it is stored
    * through setUnreadCount.
    */
   public AllHeadModel2 updateShowAllNumber(int number) {
      onMutation();
      super.setUnreadCount(number);
      return this;
   }


   /**
    * This must call super.id(long), because the id(long) override below calls back here.
    */
   public AllHeadModel2 updateId(long id) {
      super.id(id);
      return this;
   }

   /**
    * Reached from setIds; no onMutation() call precedes the base id(Number...).
    */
   public AllHeadModel2 updateIds(Number... ids) {
      super.id(ids);
      return this;
   }

   /**
    * Routes id(long) through updateId so there is a single path to the base id setter.
    */
   @Override
   public com.airbnb.epoxy.EpoxyModel id(long id) {
      updateId(id);
      return this;
   }


   @Override
   public AllHeadModelBuilder setOnClickListener3(Function0<Unit> function0) {
      updateOnClickListener(function0);
      return this;
    }

    @Override
    public AllHeadModelBuilder setConversation(KwaiConversation kwaiConversation) {
      updateConversation(kwaiConversation);
      return this;
    }

    @Override
    public AllHeadModelBuilder setShowAllNumber(int number) {
      updateShowAllNumber(number);
      return this;
    }

    @Override
    public AllHeadModelBuilder setIds(Number... ids) {
      updateIds(ids);
      return this;
    }

   /**
    * The lambda ends up as the base click action; the onBindListener field stays as it was.
    */
   @Override
   public AllHeadModelBuilder setOnBindListener(Function0<Unit> function0) {
      updateOnBindListener(function0);
      return this;
   }

    /**
     * Same shape as hashCode. Listeners and actions compare only by being set, the conversation by
     * equals, and position and unread count by value.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AllHeadModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AllHeadModel2 that = (AllHeadModel2) obj;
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
        // One ternary with the same rule: null matches only null, otherwise
        // KwaiConversation.equals decides.
        if (getConversation() != null ? !getConversation().equals(that.getConversation()) : that.getConversation() != null) {
            return false;
        }
        if ((getLongClickAction() == null) != (that.getLongClickAction() == null)) {
            return false;
        }
        if ((getClickAction() == null) != (that.getClickAction() == null)) {
            return false;
        }
        if (getUnreadCount() != that.getUnreadCount()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: two models that differ only in unread count, 3 against 4, get hashes
        // exactly 1 apart, because that count is the last term and is added unscaled.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + getPosition();
        result = 31 * result + (getConversation() != null ? getConversation().hashCode() : 0);
        result = 31 * result + (getLongClickAction() != null ? 1 : 0);
        result = 31 * result + (getClickAction() != null ? 1 : 0);
        result = 31 * result + getUnreadCount();
        return result;
    }

    @Override
    public String toString() {
        // The "showAllNumber" label shows getUnreadCount(), and the base string follows the brace.
        return "IMHeadAllViewHolder_{"
                + "position=" + getPosition()
                + ", conversation=" + getConversation()
                + ", showAllNumber=" + getUnreadCount()
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(AllHeadModel.AllHolder holder) {
        // The base unbind finishes before the listener is called.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<AllHeadModel2, AllHeadModel.AllHolder> la = this.onVisibilityChangedListener;
        if (la != null) {
            la.onModelUnbound(this, holder);
        }
    }

    @Override
    protected AllHeadModel.AllHolder createNewHolder(ViewParent parent) {
        // The parent is ignored; a new holder is returned on every call.
        return new AllHeadModel.AllHolder();
    }

    // Fails if the model was mutated after being added to the controller.
    @SuppressWarnings("unchecked")
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder model, AllHeadModel.AllHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePostBind(AllHeadModel.AllHolder holder, int position) {
        // A listener that changes this model would be caught by the check right after it.
        com.airbnb.epoxy.OnModelBoundListener<AllHeadModel2, AllHeadModel.AllHolder> ha = this.onBindListener;
        if (ha != null) {
            ha.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, AllHeadModel.AllHolder holder) {
        // The listener is told of the new state before the base model.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<AllHeadModel2, AllHeadModel.AllHolder> na = this.onVisibilityStateChangedListener;
        if (na != null) {
            na.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AllHeadModel.AllHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener<AllHeadModel2, AllHeadModel.AllHolder> ma = this.onUnboundListener;
        if (ma != null) {
            ma.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // addWithDebugValidation(controller) runs only after the base call.
        super.addTo(controller);
        // addWithDebugValidation stores the state that the pre-bind and post-bind checks compare
        // against.
        addWithDebugValidation(controller);
    }
}
