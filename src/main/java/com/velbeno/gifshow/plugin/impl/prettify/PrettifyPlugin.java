package com.velbeno.gifshow.plugin.impl.prettify;

import com.velbeno.gifshow.model.response.PrettyGuideResponse;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

/** The beauty versions, the panel's height and the guide bubble, reached through PluginManager. */
public interface PrettifyPlugin extends Plugin {
    boolean isBeautyDownGradeMode();

    BeautifyVersionType getLiveBeautyVersion();

    BeautifyVersionType getPostBeautyVersion();

    int getBottomViewHeight(boolean hasSeekbar);

    Observable<Response<PrettyGuideResponse>> getPrettyGuideInfo(PrettyGuideType guideTrigger);

    void logOnCaptureFinish();

    /** Where the guide is asked for; mValue is sent as the request's "entrance". */
    enum PrettyGuideType {
        VIDEO(1);

        public final int mValue;

        PrettyGuideType(int value) {
            mValue = value;
        }
    }
}
