/*
 * Event carrying the country code and phone number to verify, both in mutable fields.
 */
package com.velbeno.gifshow.events;

public class VerifyPhoneEvent {

  public String mCountryCode;
  public String mPhoneNumber;

  public VerifyPhoneEvent(String countryCode, String phoneNumber) {
    mCountryCode = countryCode;
    mPhoneNumber = phoneNumber;
  }
}
