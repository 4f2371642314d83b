/*
 * Turns native upload-decision candidates into KSEncodePreset objects and asks KSSpeedTester which
 * preset to use for this session.
 */
package com.kwai.kscapekit;

import androidx.annotation.Keep;

import com.ks.ksuploader.KSEncodePreset;
import com.ks.ksuploader.KSSpeedTester;
import com.kwai.kscapekit.data.UploadDecisionParams;

import java.util.ArrayList;
import java.util.List;

@Keep
public class UploadDecisionMaker {
    public String mSessionId;

    public UploadDecisionMaker(String sessionId) {
        this.mSessionId = sessionId;
    }

    public int getEncoderPreset(UploadDecisionParams[] decisions) {
        List<KSEncodePreset> presets = new ArrayList<KSEncodePreset>();
        for (UploadDecisionParams decision : decisions) {
            // totalSize is scaled by 1024*1024 into a long and times by 1000 into truncated ints:
            // totalSize 1.5 gives 1572864, encodeTime 2.3456 gives 2345.
            presets.add(new KSEncodePreset(decision.encodeType, (long)(decision.totalSize * 1024 * 1024), (int)(decision.encodeTime * 1000), (int)(decision.duration * 1000), (int)(decision.segmentDuration * 1000)));
        }
        return KSSpeedTester.getEncodePreset(presets, mSessionId);
    }
}
