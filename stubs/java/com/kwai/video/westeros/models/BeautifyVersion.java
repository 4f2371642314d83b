// Stand-in for the effect renderer's BeautifyVersion model enum (com.kwai.video.westeros.models): which beauty algorithm the renderer runs.
package com.kwai.video.westeros.models;

/** A beauty algorithm version; UNRECOGNIZED is a value the app does not know. */
public enum BeautifyVersion {
    kBeautifyVersion4(4),
    kBeautifyVersion4_Downgrade(5),
    UNRECOGNIZED(-1);

    private final int mNumber;

    BeautifyVersion(int number) {
        mNumber = number;
    }

    /** The version's number on the wire; UNRECOGNIZED has none. */
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return mNumber;
    }
}
