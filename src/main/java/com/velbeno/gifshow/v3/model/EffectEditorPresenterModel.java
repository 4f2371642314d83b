/*
 * Shared state for the effect editor, where RxJava PublishSubjects act as event channels. Each
 * on... method pushes its value into the matching subject. A PublishSubject delivers only to
 * observers subscribed when onNext runs, so listeners must subscribe before events are sent or
 * those events are lost. Static helpers send advanced-effect click events to the client logger.
 * Two nested classes carry the data that some events need.
 */
package com.velbeno.gifshow.v3.model;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;

import io.reactivex.subjects.PublishSubject;

public class EffectEditorPresenterModel {
    public boolean mRemoteEffectDataHasFetched;

    public PublishSubject<Boolean> mUndoEnablePublisher = PublishSubject.create();
    public PublishSubject<AdvEffect> mUpdateTimeEffectPublisher = PublishSubject.create();
    public PublishSubject<RestoreTimeEffectData> mRestoreTimeEffectPublisher = PublishSubject.create();
    public PublishSubject<EffectGroupType> mSwitchTabChangedPublisher = PublishSubject.create();
    public PublishSubject<Object> mUpdateEffectDataPublisher = PublishSubject.create();
    public PublishSubject<Boolean> mSendChangeToPlayerViewPublisher = PublishSubject.create();

    public static final short PLAY_STATUS_PAUSE = 0;
    public static final short PLAY_STATUS_PLAY = 1;
    public static final short PLAY_STATUS_CHANGE_STATUS = 2;


    public void onSendChangeToPlayerView(boolean change) {
        mSendChangeToPlayerViewPublisher.onNext(change);
    }

    /**
     * Carries what is needed to put a time effect back: when it was added, its duration and the
     * effect itself. It is sent through mRestoreTimeEffectPublisher.
     */
    public static class RestoreTimeEffectData {
        public double mAddTime;
        public double mDuration;
        public AdvEffect mAdvEffect;

        public RestoreTimeEffectData(double addTime, double duration, AdvEffect effect) {
            mAddTime = addTime;
            mDuration = duration;
            mAdvEffect = effect;
        }

        public  double getAddTime() {
            return mAddTime;
        }

        public AdvEffect getAdvEffect() {
            return mAdvEffect;
        }

        public  double getDuration() {
            return mDuration;
        }
    }

    /**
     * The one-argument constructor sets isChangeEffectAdapterType to true and stores the group
     * type. The no-argument one leaves the flag false and the group type null.
     */
    public static class UpdateTimelineRangeDataWithCropRangeData {
        public EffectGroupType mEffectGroupType;
        public boolean isChangeEffectAdapterType = false;

        public UpdateTimelineRangeDataWithCropRangeData( EffectGroupType effectGroupType) {
            this.isChangeEffectAdapterType = true;
            mEffectGroupType = effectGroupType;
        }

        public EffectGroupType getEffectGroupType() {
            return mEffectGroupType;
        }

        public boolean isChangeEffectAdapterType() {
            return isChangeEffectAdapterType;
        }

        public UpdateTimelineRangeDataWithCropRangeData(){
        }
    }

    /**
     * Builds a ClientEvent.ElementPackage from the arguments and hands it to Logger.logClickEvent
     * with a null third argument.
     */
    public static void logAdvEvent(String name, int type, int index, double value) {
        ClientEvent.ElementPackage mElementPackage = new ClientEvent.ElementPackage();
        mElementPackage.name = name;
        mElementPackage.type = type;
        mElementPackage.index = index;
        mElementPackage.value = value;
        Logger.logClickEvent(1, mElementPackage, null);
    }

    /**
     * Shorthand that logs a click with type 1, index 0 and value 0.
     */
    public static void onLogAdvButtonEvent(String name) {
        logAdvEvent(name, 1, 0, 0);
    }

    public void onUndoEnable(Boolean enable) {
        mUndoEnablePublisher.onNext(enable);
    }

    public void onUpdateTimeEffect(AdvEffect effect) {
        mUpdateTimeEffectPublisher.onNext(effect);
    }

    public void onRestoreTimeEffectAction(RestoreTimeEffectData effectData) {
        mRestoreTimeEffectPublisher.onNext(effectData);
    }

    public void onSwitchTabChanged(EffectGroupType effectGroupType) {
        mSwitchTabChangedPublisher.onNext(effectGroupType);
    }

}
