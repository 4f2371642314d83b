// Stand-in for Fast Android Networking's request priority (com.androidnetworking.common.Priority), not served.
package com.androidnetworking.common;

public enum Priority {
  LOW,
  MEDIUM,
  HIGH,
  IMMEDIATE
}
