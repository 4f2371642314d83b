/*
 * Holds five numeric inputs with no explicit defaults, so each starts at zero.
 */
package com.kwai.kscapekit.data;

import androidx.annotation.Keep;

@Keep
public class UploadDecisionParams {

    public double duration;
    public int encodeType;
    public double encodeTime;
    public double segmentDuration;
    public double totalSize;

}
