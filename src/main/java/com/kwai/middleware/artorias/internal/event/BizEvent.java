/*
 * Abstract base for events tagged with a sub-business string, set through a chainable setter.
 */
package com.kwai.middleware.artorias.internal.event;

public abstract class BizEvent {
    public String subBiz;

    public String getSubBiz() {
        return subBiz;
    }

    public BizEvent setSubBiz(String subBiz) {
        this.subBiz = subBiz;
        return this;
    }
}
