// Stands in for the result of the editor engine's smart clip (the AI cut's analysis, native code
// not to be had here); the app only holds it in DordaRexSdkTask, so it has no members.
package com.kwai.video.ksmemorykit;

public class EditorSmartClipResult {
}
