// Stands in for the deeplink service's error answer; the app's callback reads nothing from it.
package com.kwai.deeplink.service.model;

public class ErrorMessage {
}
