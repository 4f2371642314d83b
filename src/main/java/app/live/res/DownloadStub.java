/*
 * Empty class in the download package with no members or behavior.
 */
package app.live.res;

public class DownloadStub {}
