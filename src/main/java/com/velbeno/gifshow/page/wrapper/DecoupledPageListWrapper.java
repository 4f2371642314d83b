/*
 * Wraps a PageList and gathers its own observers in one PageListObserverSet, attaching that set to
 * the origin list once, on the first registerObserver call.
 */
package com.velbeno.gifshow.page.wrapper;

import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;

public class DecoupledPageListWrapper<PAGE, MODEL> extends PageListWrapper<PAGE, MODEL> {
    public boolean mHasRegisterObserver = false;
    public final PageListObserverSet mObservers = new PageListObserverSet();

    public DecoupledPageListWrapper(PageList<PAGE, MODEL> originPageList) {
        super(originPageList);
    }

    public void registerObserver(PageListObserver observer) {
        this.mObservers.add(observer);
        if (!this.mHasRegisterObserver) {
            this.mHasRegisterObserver = true;
            getOriginPageList().registerObserver(this.mObservers);
        }
    }

    /**
     * Detaches the whole set from the origin; mHasRegisterObserver stays true, so later
     * registerObserver calls only add to the set.
     */
    public void unregisterFromOrigin() {
        getOriginPageList().unregisterObserver(this.mObservers);
    }

    /**
     * Only removes from the set, which stays registered with the origin until
     * unregisterFromOrigin.
     */
    public void unregisterObserver(PageListObserver observer) {
        this.mObservers.remove(observer);
    }
}
