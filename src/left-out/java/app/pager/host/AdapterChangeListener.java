/*
 * A data observer that calls setActive(true) on the shared ToggleCallback whenever the adapter
 * reports a change.
 */
package app.pager.host;

public class AdapterChangeListener extends BaseFragmentAdapter.DataObserverBase {
    public final BaseFragmentAdapter.ToggleCallback callback;

    public AdapterChangeListener(BaseFragmentAdapter.ToggleCallback toggleCallback) {
        this.callback = toggleCallback;
    }

    @Override
    public void onChanged() {
        callback.setActive(true);
    }
}
