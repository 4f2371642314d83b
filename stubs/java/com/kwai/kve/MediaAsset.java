// Stand-in for the vision engine SDK's media asset (com.kwai.kve.MediaAsset): the native engine is not
// here; the app's helpers take the type only and read nothing of it.
package com.kwai.kve;

public class MediaAsset {
}
