package com.velbeno.gifshow.push.api;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.model.PushMessageData;

import d.b.a_2;
import d.i.a.m_2;

import i.c.q_2;

/**
 * The return of processPushMessage decides whether follow-up work such as reporting happens.
 * getNotifyChannel takes the base message type, unlike the other typed methods.
 */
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
  q_2<Bitmap> getBitmapRx(String imageUrl);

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
  NotificationChannel getNotifyChannel(PushMessageData data);

  /**
   * 对通知做进一步处理。
   *
   * @param detail 通知
   */
  void reprocessNotification(@a_2 m_2.d_2 detail, T data);

  /**
   * 获取 {@link android.app.Notification} 的 id, 唯一id, 标识唯一的通知.
   */
  int getNotificationId(T data);

}
