/*
 * Gson reads the UserProfile object from the userProfile key of the body into this wrapper, which
 * is serializable under a fixed version id.
 */
package com.velbeno.passport.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.middleware.login.model.UserProfile;

import java.io.Serializable;

public class UserProfileResponse implements Serializable {

    public static final long serialVersionUID = -5717994714063210934L;

    @SerializedName("userProfile")
    public UserProfile userProfile;
}
