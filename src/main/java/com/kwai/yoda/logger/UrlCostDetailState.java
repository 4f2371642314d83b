/*
 * Holds one proxied request's timings and sizes as a Gson-mapped record. Each SerializedName fixes
 * the snake_case key the field is written and read under, so renaming a Java field leaves the
 * report's keys unchanged, while changing an annotation changes the key.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Timings and sizes of one proxied web request, as the web view's load report carries them. */
public class UrlCostDetailState implements Serializable {
  /**
   * Java serialization compares this value when reading a stored instance back, and a mismatch
   * fails the read.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("url")
  public String url;
  @SerializedName("host")
  public String host;
  @SerializedName("http_code")
  public int httpCode;
  @SerializedName("error_message")
  public String errorMessage;
  /**
   * Most stages come as a start and a cost pair; waiting_response_cost and total_cost have only a
   * cost.
   */
  @SerializedName("dns_start")
  public long dnsStart;
  @SerializedName("dns_cost")
  public long dnsCost;
  @SerializedName("connect_establish_start")
  public long connectEstablishStart;
  @SerializedName("connect_establish_cost")
  public long connectEstablishCost;
  @SerializedName("request_start")
  public long requestStart;
  @SerializedName("request_cost")
  public long requestCost;
  @SerializedName("waiting_response_cost")
  public long waitingResponseCost;
  @SerializedName("response_start")
  public long responseStart;
  @SerializedName("response_cost")
  public long responseCost;
  @SerializedName("total_cost")
  public long totalCost;
  @SerializedName("is_ipv6")
  public boolean isIpv6;
  @SerializedName("keep_alive")
  public boolean keepAlive;
  @SerializedName("request_size")
  public long requestSize;
  @SerializedName("response_size")
  public long responseSize;
  /**
   * These byte counts are int, while request_size and response_size are long.
   */
  @SerializedName("bytes_sent")
  public int bytesSent;
  @SerializedName("bytes_received")
  public int bytesReceived;
  @SerializedName("response_summary")
  public String responseSummary;
  @SerializedName("connection_details")
  public String connectionDetails;
  @SerializedName("request_id")
  public String requestId;
  @SerializedName("api_request_id")
  public long apiRequestId;
}
