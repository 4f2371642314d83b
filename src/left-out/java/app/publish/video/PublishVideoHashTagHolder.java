/*
 * Epoxy model for a hashtag row, built on HashTagItem. applyHashTag, applyHashTagAction and
 * applySelected call onMutation, then store the tag, its click action and the highlight flag.
 * applyNumbers sets the id, and the HashTagBuilder setters forward to the apply methods. During
 * the bind cycle the model checks that its hashCode-covered state has not changed and reports each
 * stage to the listener field set for it.
 */
package app.publish.video;

import android.view.ViewParent;
import com.zensarel.hlg.model.hashtag.HashTag;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class PublishVideoHashTagHolder extends HashTagItem
        implements GeneratedModel<HashTagItem.HashTagViewHolder>, HashTagBuilder {
    
    /**
     * After the base unbind, the unbound listener held in visibleCallback is notified when
     * present.
     */
    @Override
    public void unbind(HashTagItem.HashTagViewHolder viewHolder) {
        super.unbind(viewHolder);
        if (visibleCallback != null) {
            visibleCallback.onModelUnbound(this, viewHolder);
        }
    }
    
    /**
     * Builds a new holder each time without using parent.
     */
    @Override
    protected HashTagItem.HashTagViewHolder createNewHolder(ViewParent parent) {
        return new HashTagItem.HashTagViewHolder();
    }
    
    /**
     * Fixed resource value Epoxy uses as this model's layout when none other is given.
     */
    @Override
    protected int getDefaultLayout() {
        return 2131493720;
    }
    
    /**
     * Narrows the return type so chained calls keep the concrete model type.
     */
    @Override
    public PublishVideoHashTagHolder id(long itemId) {
        super.id(itemId);
        return this;
    }
    
    /**
     * onMutation runs first so a change after the model was added to a controller is flagged in
     * debug validation; the action is stored through setListener.
     */
    public PublishVideoHashTagHolder applyHashTagAction(Function1<? super HashTag, Unit> hashTagAction) {
        onMutation();
        super.setListener(hashTagAction);
        return this;
    }
    
    /**
     * Stored through setHashTag2 after the same mutation guard.
     */
    public PublishVideoHashTagHolder applyHashTag(HashTag hashTag) {
        onMutation();
        super.setHashTag2(hashTag);
        return this;
    }
    
    /**
     * The flag is stored as highlighted; equals, hashCode and toString read it back through
     * isHighlighted.
     */
    public PublishVideoHashTagHolder applySelected(boolean selected) {
        onMutation();
        super.setHighlighted(selected);
        return this;
    }
    
    /**
     * EpoxyModel.id(Number...) combines all the numbers into one id.
     */
    public PublishVideoHashTagHolder applyNumbers(Number... numbers) {
        super.id(numbers);
        return this;
    }
    
    /**
     * The base addTo must run before addWithDebugValidation, which records the state that the bind
     * checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
    
    /**
     * Throws through Epoxy's validation if the model changed after it was added and before this
     * bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder model, HashTagItem.HashTagViewHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
    
    /**
     * Calling the listener before the validation means edits made inside the listener count as
     * changes during bind.
     */
    @Override
    public void handlePostBind(HashTagItem.HashTagViewHolder object, int position) {
        if (bindCallback != null) {
            bindCallback.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    
    /**
     * attachCallback receives the visibility-state change before the base model does.
     */
    @Override
    public void onVisibilityStateChanged(int position, HashTagItem.HashTagViewHolder viewHolder) {
        if (attachCallback != null) {
            attachCallback.onVisibilityStateChanged(this, viewHolder, position);
        }
        super.onVisibilityStateChanged(position, viewHolder);
    }
    
    /**
     * touchCallback gets the visibility values as they are, then the base model does.
     */
    @Override
    public void onVisibilityChanged(float xvel, float yvel, int totalWidth, int totalHeight, HashTagItem.HashTagViewHolder viewHolder) {
        if (touchCallback != null) {
            touchCallback.onVisibilityChanged(this, viewHolder, xvel, yvel, totalWidth, totalHeight);
        }
        super.onVisibilityChanged(xvel, yvel, totalWidth, totalHeight, viewHolder);
    }
    
    /**
     * The raw Function1 is passed straight to applyHashTagAction; the returned builder is this
     * model.
     */
    @Override
    public HashTagBuilder setHashTagAction(Function1 hashTagAction) {
        return this.applyHashTagAction(hashTagAction);
    }
    
    @Override
    public HashTagBuilder setHashTag(HashTag hashTag) {
        return this.applyHashTag(hashTag);
    }
    
    @Override
    public HashTagBuilder setSelected(boolean selected) {
        return this.applySelected(selected);
    }
    
    @Override
    public HashTagBuilder setNumbers(Number[] value) {
        return this.applyNumbers(value);
    }
    
    /**
     * After the base fields match, listeners are compared only by being set or unset, the tag and
     * action with equals, with two nulls counting as a match, and the highlight flag directly.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PublishVideoHashTagHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        
        PublishVideoHashTagHolder that = (PublishVideoHashTagHolder) o;
        
        if ((bindCallback == null) != (that.bindCallback == null)) {
            return false;
        }
        if ((visibleCallback == null) != (that.visibleCallback == null)) {
            return false;
        }
        if ((attachCallback == null) != (that.attachCallback == null)) {
            return false;
        }
        if ((touchCallback == null) != (that.touchCallback == null)) {
            return false;
        }
        if (getHashTag() != null ? !getHashTag().equals(that.getHashTag()) : that.getHashTag() != null) {
            return false;
        }
        if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
            return false;
        }
        if (isHighlighted() != that.isHighlighted()) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Same fields as equals; each set listener and a true highlight flag add 1, e.g. base hash h
     * with only bindCallback set gives 31*h+1 at that step before the remaining multiplications by
     * 31.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindCallback != null ? 1 : 0);
        result = 31 * result + (visibleCallback != null ? 1 : 0);
        result = 31 * result + (attachCallback != null ? 1 : 0);
        result = 31 * result + (touchCallback != null ? 1 : 0);
        result = 31 * result + (getHashTag() != null ? getHashTag().hashCode() : 0);
        result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
        result = 31 * result + (isHighlighted() ? 1 : 0);
        return result;
    }
    
    /**
     * The selected label shows isHighlighted(), and the base model's text is appended after the
     * braces.
     */
    @Override
    public String toString() {
        return "PublishVideoHashTagHolder_{"
            + "hashTag=" + getHashTag()
            + ", selected=" + isHighlighted()
            + "}" + super.toString();
    }
    
    /**
     * Optional, publicly assignable listeners; each is null until assigned and is checked before
     * use in unbind, handlePostBind and the two visibility methods.
     */
    public OnModelBoundListener<PublishVideoHashTagHolder, HashTagItem.HashTagViewHolder> bindCallback;
    public OnModelUnboundListener<PublishVideoHashTagHolder, HashTagItem.HashTagViewHolder> visibleCallback;
    public OnModelVisibilityStateChangedListener<PublishVideoHashTagHolder, HashTagItem.HashTagViewHolder> attachCallback;
    public OnModelVisibilityChangedListener<PublishVideoHashTagHolder, HashTagItem.HashTagViewHolder> touchCallback;
}
