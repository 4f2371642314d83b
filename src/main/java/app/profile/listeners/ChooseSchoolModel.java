/*
 * Epoxy list model that shows one school name and carries a callback taking a String, built on
 * SchoolNameModel and its holder. Builder calls go to setters in which the name and callback
 * writes run onMutation() first, while setNumbers and id go straight to the superclass id. Epoxy
 * calls addTo, then the pre-bind and post-bind checks, and later unbind; those checks compare hash
 * codes, so equals and hashCode define which field changes count. The listener fields are fired
 * around the superclass callbacks.
 */
package app.profile.listeners;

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

public class ChooseSchoolModel extends SchoolNameModel implements GeneratedModel<SchoolNameModel.SchoolNameHolder>, ChooseSchoolModelBuilder {
    /**
     * Optional Epoxy callbacks; only whether each one is null counts toward equals and hashCode.
     */
    public OnModelBoundListener<ChooseSchoolModel, SchoolNameHolder> onBindListener;
    public OnModelUnboundListener<ChooseSchoolModel, SchoolNameHolder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<ChooseSchoolModel, SchoolNameHolder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<ChooseSchoolModel, SchoolNameHolder> onVisibilityChangedListener;

    @Override
    public void unbind(SchoolNameHolder schoolNameHolder) {
        // The listener runs only after the superclass unbind has returned.
        super.unbind(schoolNameHolder);
        OnModelUnboundListener<ChooseSchoolModel, SchoolNameHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, schoolNameHolder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChooseSchoolModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ChooseSchoolModel chooseSchoolModel = (ChooseSchoolModel) obj;
        if ((this.onBindListener == null) != (chooseSchoolModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (chooseSchoolModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (chooseSchoolModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (chooseSchoolModel.onVisibilityChangedListener == null)) {
            return false;
        }
        // Unlike the listeners, schoolName and the click callback are compared with equals; a
        // callback object that doesn't override equals matches only itself, so passing a new one
        // on each build makes Epoxy's diff see a change.
        String schoolName = this.schoolName;
        if (schoolName == null ? chooseSchoolModel.schoolName != null : !schoolName.equals(chooseSchoolModel.schoolName)) {
            return false;
        }
        if (getOnSchoolClick() == null ? chooseSchoolModel.getOnSchoolClick() != null : !getOnSchoolClick().equals(chooseSchoolModel.getOnSchoolClick())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds four 1-or-0 listener flags, then the name hash and the callback hash, with
        // multiplier 31, consistent with equals; with super hash h, no listeners, name "a" (hash
        // 97) and no callback, the result is (h·31^5 + 97)·31 = h·887503681 + 3007, wrapping on
        // int overflow.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener == null ? 0 : 1)) * 31;
        String schoolName = this.schoolName;
        return ((hashCode + (schoolName != null ? schoolName.hashCode() : 0)) * 31) + (getOnSchoolClick() != null ? getOnSchoolClick().hashCode() : 0);
    }

    @Override
    public ChooseSchoolModelBuilder setSchoolName(String schoolName) {
        setSchoolNameInternal(schoolName);
        return this;
    }

    @Override
    public ChooseSchoolModelBuilder setSchoolNameCallback(Function1 callback) {
        setSchoolNameCallbackInternal(callback);
        return this;
    }

    @Override
    public String toString() {
        // Only schoolName is printed here, and the superclass appends its own text.
        return "ChooseSchoolHolder_{schoolName=" + this.schoolName + "}" + super.toString();
    }

    @Override
    protected SchoolNameHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each call returns a new holder.
        return new SchoolNameHolder();
    }

    public ChooseSchoolModel setSchoolNameInternal(String schoolName) {
        // onMutation() comes first, so a rejected change leaves the field as it was.
        onMutation();
        this.schoolName = schoolName;
        return this;
    }

    public ChooseSchoolModel setSchoolNameCallbackInternal(Function1<? super String, Unit> callback) {
        onMutation();
        super.setOnSchoolClick(callback);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        setIdInternal(id);
        return this;
    }

    @Override
    public ChooseSchoolModelBuilder setNumbers(Number[] numbers) {
        setNumbersInternal(numbers);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass addTo runs first; addWithDebugValidation then records the hash code that
        // the bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SchoolNameHolder schoolNameHolder, int position) {
        // When debug validation is on, this throws if the hash code now differs from the one
        // recorded at addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SchoolNameHolder schoolNameHolder, int position) {
        // The listener runs before the check, so any model change it makes is caught as a change
        // during bind.
        OnModelBoundListener<ChooseSchoolModel, SchoolNameHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, schoolNameHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SchoolNameHolder schoolNameHolder) {
        // The listener is told before the superclass handles the new state, and
        // onVisibilityChanged below keeps the same order.
        OnModelVisibilityStateChangedListener<ChooseSchoolModel, SchoolNameHolder> listener = this.onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, schoolNameHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, schoolNameHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SchoolNameHolder schoolNameHolder) {
        OnModelVisibilityChangedListener<ChooseSchoolModel, SchoolNameHolder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, schoolNameHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, schoolNameHolder);
    }

    public ChooseSchoolModel setIdInternal(long id) {
        super.id(id);
        return this;
    }

    /**
     * Unlike the name and callback setters, this does not call onMutation() before passing the numbers on.
     */
    public ChooseSchoolModel setNumbersInternal(Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493305;
    }
}
