package upload.core;

/**
 * What one log upload sends: the task, the app and device it comes from and the log root dir.
 */
public class UploadRequest2 {
  public String taskId;
  public String taskType;
  public String subCategory;
  public String extraInfo;
  public String productName;
  public String appId;
  public String appVersion;
  public String userId;
  public String token;
  public String deviceId;
  public String deviceModel;
  public String osVersion;
  public String rootDir;
}
