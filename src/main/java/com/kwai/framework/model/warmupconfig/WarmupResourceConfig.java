/*
 * Base for the image, video and zip warm-up configs, holding the speed limit and the mode string
 * they share. The mode checks compare against fixed literals and never fail on a missing mode.
 */
package com.kwai.framework.model.warmupconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class WarmupResourceConfig implements Serializable {

    @SerializedName("maxSpeed")
    public int mMaxSpeed;

    @SerializedName("mode")
    public String mMode;

    /**
     * Calling equals on the literal gives false for a null mMode instead of throwing; a mode that
     * is neither literal makes both checks false.
     */
    public boolean isMpderateMode()
    {
        return "moderate".equals(mMode);
    }

    public boolean isAggressiveMode()
    {
        return "aggressive".equals(mMode);
    }
}
