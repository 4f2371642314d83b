/*
 * Holds one server address string with an HTTPS flag, deserializable by Gson and comparable by
 * both fields.
 */
package com.velbeno.router.model;

import android.text.TextUtils;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Host implements Serializable {
    public static final int HTTPS_DEFAULT_PORT = 443;
    public static final long serialVersionUID = 8676402598197267146L;

    @SerializedName("host")
    public String mHost;

    @SerializedName("https")
    public boolean mIsHttps;

    /**
     * Defaults to plain HTTP.
     */
    public Host(String host) {
        this(host, false);
    }

    public Host(String host, boolean isHttps) {
        this.mHost = host;
        this.mIsHttps = isHttps;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || Host.class != o.getClass()) {
            return false;
        }

        Host host = (Host) o;

        if (mIsHttps != host.mIsHttps) {
            return false;
        }
        // TextUtils.equals treats two null host strings as equal.
        return TextUtils.equals(host.mHost, mHost);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mHost, mIsHttps);
    }

    @Override
    public String toString() {
        // Returns the raw host string, so it can return null.
        return mHost;
    }
}
