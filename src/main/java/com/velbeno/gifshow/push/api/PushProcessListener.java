/*
 * Lets the app handle a parsed push message of its own data type. It processes the message, builds
 * the Intent the message opens, fetches images as an Observable, and adjusts the notification
 * builder before the notification is shown.
 */
package com.velbeno.gifshow.push.api;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.model.PushMessageData;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import io.reactivex.Observable;

public interface PushProcessListener<T extends PushMessageData> {

  /**
   * 处理Push消息，返回是否要进行一些后续处理，如：上报
   */
  boolean processPushMessage(
      Context context, T pushMessageData,
      PushChannel pushChannel, boolean onForeground, boolean clickFromUser);

  /**
   * 获取图片
   */
  Observable<Bitmap> getBitmapRx(String imageUrl);

  /**
   * 创建一个有业务信息的Intent,
   */
  Intent createIntentByPushMessage(T pushMessageData, boolean onForeground);

  /**
   * get pushMessage unique id
   */
  String getPushMessageId(T pushMessageData);

  /**
   * 这个config的朝向是为了 android O 之后的发送通知占用的 channel
   */
  default NotificationChannel getNotifyChannel(PushMessageData data) {
    // Returning null leaves the choice of notification channel to the caller.
    return null;
  }

  /**
   * 对通知做进一步处理。
   *
   * @param detail 通知
   */
  void reprocessNotification(@NonNull NotificationCompat.Builder detail, T data);

  /**
   * 获取 {@link android.app.Notification} 的 id, 唯一id, 标识唯一的通知.
   */
  default int getNotificationId(T data) {
    // The notification id is derived from the message id, so messages with equal ids replace each
    // other's notification.
    String id = getPushMessageId(data);
    // A null id gives 0, so all messages without an id share one notification. For example, id "a"
    // gives 97, its hashCode.
    return id == null ? 0 : id.hashCode();
  }

}
