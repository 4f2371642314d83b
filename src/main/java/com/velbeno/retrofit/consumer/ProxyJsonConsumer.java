/*
 * Fans each received JsonObject out to the added AutoParseJsonConsumers through a PublishSubject,
 * and keeps the latest one for getJsonObject until cleared.
 */
package com.velbeno.retrofit.consumer;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

/**
 * 代理Json消费者，把收到的Json转发给所有已添加的AutoParseJsonConsumer。
 */
public final class ProxyJsonConsumer implements Consumer<JsonObject> {

    public final PublishSubject<JsonObject> mPublisher;
    public JsonObject mJsonObject;

    public ProxyJsonConsumer() {
        mPublisher   = PublishSubject.create();
    }

    public ProxyJsonConsumer addConsumer(AutoParseJsonConsumer<?> consumer) {
        // PublishSubject replays nothing, so a consumer added later misses objects already
        // received.
        mPublisher.subscribe(consumer);
        return this;
    }

    public void clearJsonObject() {
        mJsonObject = null;
    }

    public JsonObject getJsonObject() {
        return mJsonObject;
    }

    @Override
    public void accept(JsonObject jsonObject) {
        // Stored before publishing, so getJsonObject already returns this object while the
        // consumers run.
        mJsonObject = jsonObject;
        mPublisher.onNext(jsonObject);
    }
}
