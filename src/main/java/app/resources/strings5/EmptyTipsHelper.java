/*
 * Implements TipsHelper with empty methods, so a list using it shows no loading, empty, error or
 * no-more tips and ignores every argument.
 */
package app.resources.strings5;

import com.velbeno.gifshow.recycler.TipsHelper;

public class EmptyTipsHelper implements TipsHelper {

    public EmptyTipsHelper() {
    }

    @Override
    public void showLoading(boolean skippedInIpc) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideEmpty() {
    }

    @Override
    public void showError(boolean showToast, Throwable reason) {
    }

    @Override
    public void hideError() {
    }

    @Override
    public void showNoMoreTips() {
    }

    @Override
    public void hideNoMoreTips() {
    }
}
