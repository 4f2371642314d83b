/*
 * Gson-mapped result whose only field is a host name, empty by default.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {

  @SerializedName(value = "hostName")
  public String mHostName = "";
}
