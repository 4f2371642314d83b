/*
 * Empty type, passed to a DownloadTaskListener constructor that ignores it.
 */
package bootstrap;

public class DownloadMarker {
}
