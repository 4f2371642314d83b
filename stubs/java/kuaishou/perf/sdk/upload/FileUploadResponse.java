// Stands in for the perf monitor SDK's file upload answer; the app reads nothing from it, a
// response at all means the upload went through.
package kuaishou.perf.sdk.upload;

public class FileUploadResponse {
}
