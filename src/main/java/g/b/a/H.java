package g.b.a;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * The code's short name for Epoxy's EpoxyModelWithHolder, with the short member names its models
 * override and call: a(T) bind, e(T) and i(T) unbind, a(int, T) onVisibilityStateChanged,
 * a(float, float, int, int, T) onVisibilityChanged, a() getDefaultLayout, j() createNewHolder,
 * a(int, int, int) getSpanSize, a_6(long) id, a_5(Number...) id, a_7(CharSequence) id, a(EpoxyController) addTo, b(EpoxyController)
 * addWithDebugValidation, h() onMutation, a(String, int) validateStateHasNotChangedSinceAdded.
 */
public abstract class H<T extends EpoxyHolder> extends EpoxyModelWithHolder<T> {

    public void a(T holder) {
    }

    public void e(T holder) {
    }

    public void i(T holder) {
    }

    public void a(int visibilityState, T holder) {
    }

    public void a(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, T holder) {
    }

    protected abstract int a();

    protected abstract T j();

    public int a(int totalSpanCount, int position, int itemCount) {
        return 1;
    }

    public EpoxyModel<T> a_6(long id) {
        return super.id(id);
    }

    public EpoxyModel<T> a_5(Number... ids) {
        return super.id(ids);
    }

    public EpoxyModel<T> a_7(CharSequence key) {
        return super.id(key);
    }

    public void a(EpoxyController controller) {
        super.addTo(controller);
    }

    protected final void b(EpoxyController controller) {
        addWithDebugValidation(controller);
    }

    protected final void h() {
        onMutation();
    }

    protected final void a(String descriptionOfChange, int modelPosition) {
        validateStateHasNotChangedSinceAdded(descriptionOfChange, modelPosition);
    }

    @Override
    public void bind(T holder) {
        a(holder);
    }

    @Override
    public void unbind(T holder) {
        e(holder);
        i(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, T holder) {
        a(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, T holder) {
        a(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    protected int getDefaultLayout() {
        return a();
    }

    @Override
    protected T createNewHolder(ViewParent parent) {
        return j();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return a(totalSpanCount, position, itemCount);
    }

    @Override
    public EpoxyModel<T> id(long id) {
        return a_6(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        a(controller);
    }
}
