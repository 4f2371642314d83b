/*
 * Gson model of one endpoint, read as protocol, host and port; port stays 0 when the JSON omits
 * it.
 */
package com.kwai.middleware.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EndPoint implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName("protocol")
    public String protocol;
    @SerializedName("host")
    public String host;
    @SerializedName("port")
    public int port;
}
