package com.velbeno.gifshow.plugin.impl.prettify;

import com.kwai.video.westeros.models.BeautifyVersion;

/** The beauty algorithm version a page uses (PrettifyPlugin's live and post versions). */
public class BeautifyVersionType {
    private final BeautifyVersion mVersion;

    public BeautifyVersionType(BeautifyVersion version) {
        mVersion = version;
    }

    public BeautifyVersion get() {
        return mVersion;
    }

    public int getNumber() {
        return mVersion.getNumber();
    }

    public boolean isV4() {
        return mVersion == BeautifyVersion.kBeautifyVersion4;
    }

    public boolean isV4Downgrade() {
        return mVersion == BeautifyVersion.kBeautifyVersion4_Downgrade;
    }

    /** Either V4 version needs the V4 beauty items. */
    public boolean needV4() {
        return isV4() || isV4Downgrade();
    }
}
