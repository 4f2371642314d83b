package com.velbeno.retrofit.throttling;

/** The server's throttling policy for one path: until when it holds and how long the next request waits. */
public class ThrottlingConfig {
  public final long mPolicyExpireMs;
  public final long mNextRequestSleepMs;

  public ThrottlingConfig(long policyExpireMs, long nextRequestSleepMs) {
    mPolicyExpireMs = policyExpireMs;
    mNextRequestSleepMs = nextRequestSleepMs;
  }
}
