/*
 * Wraps one tab title in an Epoxy model over TabTitleHolder, holding a MainContainerTab. setId and
 * setMainContainerTab forward to update* methods; the tab write calls onMutation first, while the
 * id goes to the parent's id. Adding the model to a controller records its state, which the
 * pre-bind and post-bind checks compare against. Optional public listeners run around bind, unbind
 * and visibility callbacks. equals and hashCode compare the tab by value and the listeners only by
 * whether they are null.
 */
package app.home.feed.recommend.tabs;

import android.view.ViewParent;
import com.zensarel.hlg.model.main.MainContainerTab;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class RecommendTagModel extends TabItemModel implements GeneratedModel<TabTitleHolder>, RecommendTagModelBuilder {
    /**
     * Optional. It runs after binding but before the post-bind check, so a change it makes to this
     * model is reported.
     */
    public OnModelBoundListener<RecommendTagModel, TabTitleHolder> onBindListener_Epoxy;
    /**
     * Optional. It runs after the parent's unbind has finished.
     */
    public OnModelUnboundListener<RecommendTagModel, TabTitleHolder> onUnbindListener_Epoxy;
    public OnModelVisibilityStateChangedListener<RecommendTagModel, TabTitleHolder> onVisibilityStateChangedListener_Epoxy;
    public OnModelVisibilityChangedListener<RecommendTagModel, TabTitleHolder> onVisibilityChangedListener_Epoxy;

    @Override
    protected TabTitleHolder createNewHolder(ViewParent parent) {
        return new TabTitleHolder();
    }

    /**
     * The parent step runs first, then addWithDebugValidation receives the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelInfo, TabTitleHolder object, int position) {
        // Fails if the model changed between being added and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TabTitleHolder object, int position) {
        if (onBindListener_Epoxy != null) {
            onBindListener_Epoxy.onModelBound(this, object, position);
        }
        // The check runs after the listener, so changes the listener makes are caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, TabTitleHolder object) {
        if (onVisibilityStateChangedListener_Epoxy != null) {
            onVisibilityStateChangedListener_Epoxy.onVisibilityStateChanged(this, object, position);
        }
        // The listener fires first, then the parent handles the visibility state.
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, TabTitleHolder object) {
        if (onVisibilityChangedListener_Epoxy != null) {
            onVisibilityChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        // The listener receives the visible percentages and pixel sizes before the parent does.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public void unbind(TabTitleHolder object) {
        super.unbind(object);
        if (onUnbindListener_Epoxy != null) {
            onUnbindListener_Epoxy.onModelUnbound(this, object);
        }
    }

    @Override
    public RecommendTagModelBuilder setId(CharSequence key) {
        // This only delegates and returns this, so the builder calls can be chained.
        updateId(key);
        return this;
    }

    @Override
    public RecommendTagModelBuilder setMainContainerTab(MainContainerTab mainContainerTab) {
        updateMainContainerTab(mainContainerTab);
        return this;
    }

    public RecommendTagModel updateId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * onMutation() is called before the field is written, so it runs while the previous tab is still set.
     */
    public RecommendTagModel updateMainContainerTab(MainContainerTab mainContainerTab) {
        onMutation();
        this.mainContainerTab = mainContainerTab;
        return this;
    }

    @Override
    public EpoxyModel id(long arg0) {
        // arg0 is a long, so overload resolution picks updateId(long) rather than
        // updateId(CharSequence). That method calls super.id, which keeps this override from
        // recursing.
        updateId(arg0);
        return this;
    }

    public RecommendTagModel updateId(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecommendTagModel)) {
            return false;
        }
        // The parent's comparison runs first; only the tab and the four listeners are checked
        // below.
        if (!super.equals(o)) {
            return false;
        }
        RecommendTagModel that = (RecommendTagModel) o;
        if ((onBindListener_Epoxy == null) != (that.onBindListener_Epoxy == null)) {
            return false;
        }
        if ((onUnbindListener_Epoxy == null) != (that.onUnbindListener_Epoxy == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) {
            return false;
        }
        // The tab is compared with its own equals, so two models whose tabs are equal and whose
        // listeners are null in the same places compare equal once the parent's checks pass.
        if (mainContainerTab != null ? !mainContainerTab.equals(that.mainContainerTab) : that.mainContainerTab != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step computes 31 times the running result plus one term. If the parent hash were 1
        // and no listeners were set, the four listener lines give 31, 961, 29791 and 923521. The
        // tab's hash is then added to 31 times that value, and overflow wraps as Java int
        // arithmetic.
        result = 31 * result + (onBindListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (mainContainerTab != null ? mainContainerTab.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the tab, followed by the parent's own string.
        return "RecommendTagHolder_{" +
                "mainContainerTab=" + mainContainerTab +
                "}" + super.toString();
    }

    // layout resource id
    @Override
    protected int getDefaultLayout() {
        return 2131493068;
    }
}
