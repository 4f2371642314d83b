/*
 * Gson model of an unbind reply; the succ key is kept as a string in mUnBindSnsName.
 */
package com.kwai.middleware.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnBindResponse implements Serializable {

    public static final long serialVersionUID = 4476029514052924167L;

    @SerializedName("succ")
    public String mUnBindSnsName;
}
