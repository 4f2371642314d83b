/*
 * Event that carries one pushed relation request, held in a final field set by the constructor.
 */
package com.kwai.middleware.artorias.internal.event;

import relation.push.model.PushRelationRequest;

public class OnRequestPushEvent {
    public final PushRelationRequest request;

    public OnRequestPushEvent(PushRelationRequest request) {
        this.request = request;
    }

    public PushRelationRequest getRequest() {
        return request;
    }
}
