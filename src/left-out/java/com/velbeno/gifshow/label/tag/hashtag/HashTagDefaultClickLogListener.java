/*
 * Logs a "topic_tag" click event for a tapped hashtag against the photo given at construction; it
 * fits DefaultTextHashTagSpanBuilder as its click listener. The tag package is resolved in the
 * same order the span builder uses: activity info, then tag, then admin tag, then the bare name.
 */
package com.velbeno.gifshow.label.tag.hashtag;

import android.view.View;

import com.kuaishou.android.model.mix.TagItem;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.KsOrderInfos;
import com.velbeno.gifshow.model.config.ActivityInfo;
import com.velbeno.gifshow.tag.DetailTagLogger;

public class HashTagDefaultClickLogListener implements DefaultTextHashTagSpanBuilder.OnHashTagClickListener {
    public QPhoto mPhoto;

    public HashTagDefaultClickLogListener(QPhoto photo) {
        mPhoto = photo;
    }

    @Override
    public void onClick(TextHashTagProvider provider, View v, String tagName, String tagUri, String source) {
        ActivityInfo activityInfo = provider.getActivityInfo(tagName);
        if (activityInfo != null) {
            ClientContent.TagPackage tagInfo = DetailTagLogger.createTopicTagPackage(activityInfo);
            // This branch builds the order package with create whatever the order id holds; the
            // tag branches use createOrNull, and the bare-name branch logs with no order package.
            ClientContent.KsOrderInfoPackage orderInfo = KsOrderInfos.create(activityInfo.mKsOrderId);
            DetailTagLogger.logPhotoTagClickEvent(mPhoto, "topic_tag", tagInfo, orderInfo);
        } else {
            TagItem tagItem = provider.getTag(tagName);
            if (tagItem != null) {
                DetailTagLogger.logPhotoTagClickEvent(mPhoto, "topic_tag", DetailTagLogger.createTopicTagPackage(tagItem),
                        KsOrderInfos.createOrNull(tagItem.mKsOrderId));
            } else {
                TagItem adminTagItem = provider.getAdminTag(tagName);
                if (adminTagItem != null) {
                    DetailTagLogger.logPhotoTagClickEvent(mPhoto, "topic_tag", DetailTagLogger.createTopicTagPackage(adminTagItem),
                            KsOrderInfos.createOrNull(adminTagItem.mKsOrderId));
                } else {
                    DetailTagLogger.logPhotoTagClickEvent(mPhoto, "topic_tag", DetailTagLogger.createTopicTagPackage(tagName), null);
                }
            }
        }
    }
}
