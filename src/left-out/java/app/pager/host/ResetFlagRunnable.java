/*
 * Clears the host's suppressNotify flag, then calls notifyAdapterChanged so that notification runs
 * with suppression off.
 */
package app.pager.host;

public
class ResetFlagRunnable implements Runnable {
    public final BaseFragmentAdapter host;

    public ResetFlagRunnable(BaseFragmentAdapter baseFragmentAdapter) {
        host = baseFragmentAdapter;
    }

    @Override
    public void run() {
        host.suppressNotify = false;
        host.notifyAdapterChanged();
    }
}
