package com.velbeno.gifshow.magic.event;

/** Asks the recorder to set one parameter of the selected magic effect, by its name in the effect. */
public class UpdateMagicSdkParameterEvent {
    public final String mParameterName;
    public final MagicParams mMagicParams;

    public UpdateMagicSdkParameterEvent(String parameterName, MagicParams magicParams) {
        mParameterName = parameterName;
        mMagicParams = magicParams;
    }

    /** The parameter's value: a media file's path and its QMedia type. */
    public static class MagicParams {
        public final String mPath;
        public final int mType;

        public MagicParams(String path, int type) {
            mPath = path;
            mType = type;
        }
    }
}
