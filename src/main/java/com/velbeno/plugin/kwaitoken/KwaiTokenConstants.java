package com.velbeno.plugin.kwaitoken;

public interface KwaiTokenConstants {

  String SHARE_CONFIG_SDK_VERSION = "1.10.0.0";

  /**
   * SDK-side result codes use the block 10000–10017.
   */
  int RESULT_SUCCESS = 10000;    //成功
  int RESULT_UNKNOWN = 10001;    //未知错误
  int RESULT_TOKEN_TASK_DISABLE = 10002;    //任务被禁用
  int RESULT_TOKEN_IS_EMPTY = 10003;    //token为空
  int RESULT_TOKEN_SET_BY_SELF = 10004; //本端分享的token
  int RESULT_NO_STORAGE_PERMISSION = 10005; //无读文件的权限
  int RESULT_NO_FIND_MATCHED_IMAGES = 10006; //查询二维码时没有找到合适的图片
  int RESULT_NO_DECODE_TOKEN_IN_IMAGES = 10007; //选中的图片没有找到二维码
  int RESULT_ALL_IMAGES_IN_CATCH = 10008;   //选中的图片都在二维码缓存中了。
  int RESULT_NO_MATCH_REGEX = 10009;    //所有Regex规则都不匹配
  int RESULT_STARTUP_DATA_ERROR = 10010; //startup Regex接口数据解析错误
  int RESULT_STARTUP_RESPONSE_ERROR = 10011; //startup Regex接口返回的错误
  int RESULT_SHOWANY_DATA_ERROR = 10012; //showAnything Regex接口数据解析错误
  int RESULT_SHOWANY_RESPONSE_ERROR = 10013; //showAnything Regex接口返回的错误
  int RESULT_SHOW_DIALOG_BYTEXT_ERROR = 10014; //showAnything Error 使用文案显示时的错误码
  int RESULT_IN_SHARE_ID_BLACKLIST = 10015; //shareId是否在黑名单中
  int RESULT_NO_SUPPORT_SHOW_TYPE = 10016;  //不支持的Dialog显示类型
  int RESULT_ERR_CONVERT_DIALOG_MODEL = 10017;   //转换Dialog Model时出现错误


  /**
   * This group (511–513, 360022–360025) does not overlap the 10000–10017 block, so one int result
   * can carry either kind.
   */
  int RESULT_MY_TOKEN = 513;    //本端的Token口令
  int RESULT_TOKEN_EXPIRED = 511;    //Token口令数据过期
  int RESULT_TOKEN_INVALID = 512;    //Token口令无效
  int RESULT_TOKEN_IGNORE = 360022;    //忽略
  int RESULT_TOKEN_UPDATE = 360023;    //口令需要更新


  int RESULT_TOKEN_USE_BY_TEXT = 360025;
}
