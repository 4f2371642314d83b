package com.velbeno.gifshow.activity.share.model;

import java.io.Serializable;
import java.util.List;

/**
 * The conversions a work went through before it was shared, as the video context keeps them
 * (JSON text under "conversionTaskList", read with Gson): each task with the photo meta it carried.
 */
public class ConversionTaskList implements Serializable {
    public List<TaskInfo> mTaskInfoList;

    public static class TaskInfo implements Serializable {
        public String mMissionPhotoMeta;
    }
}
