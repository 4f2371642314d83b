// Stands in for the crash SDK's report message of a Java crash.
package com.kwai.breakpad.message;

public class JavaExceptionMessage extends ExceptionMessage {
}
