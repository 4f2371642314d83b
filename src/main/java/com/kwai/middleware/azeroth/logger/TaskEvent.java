/*
 * Represents one task or user-operation event as an immutable value made through Builder: type,
 * status, action, session id, event id, operation type and direction, params, details and common
 * params. builder() presets an empty event id, BACKGROUND_TASK_EVENT, UNKNOWN_STATUS,
 * UNKNOWN_OPERATION and UNKNOWN_OPERATION_DIRECTION, and builder(String) sets the event id on top
 * of those defaults. build() gets the value from autoBuild() and then passes only action to
 * Utils.checkAllNotNullOrEmpty, so action is the one field a caller must always supply. The nested
 * @StringDef sets list the accepted strings for each field.
 */
package com.kwai.middleware.azeroth.logger;

import android.os.Bundle;

import androidx.annotation.StringDef;

import com.kwai.middleware.azeroth.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class TaskEvent {

    /**
     * @see TaskEvent.Type
     */
    public abstract String type();

    /**
     * @see TaskEvent.Status
     */
    public abstract String status();

    /**
     * Action name.
     */
    public abstract String action();

    /**
     * Task session id.
     */
    public abstract String sessionId();

    /**
     * Task event id.
     */
    public abstract String eventId();

    @OperationDirection
    public abstract String operationDirection();

    @OperationType
    public abstract String operationType();

    /**
     * Additional attributes to describe the action.
     * Could be the key-value JSON format.
     */
    public abstract String params();

    /**
     * Describe the entities and entrances invoked in the action.
     */
    public abstract String details();

    /**
     * @see CommonParams
     */
    public abstract CommonParams commonParams();

    public abstract Builder toBuilder();

    /**
     * Deprecated in favor of builder(String), which calls this and then sets the event id, so both
     * start from the same defaults.
     */
    @Deprecated
    public static Builder builder() {
        return new AutoValue_TaskEvent.Builder()
                .eventId("")
                .type(Type.BACKGROUND_TASK_EVENT)
                .status(Status.UNKNOWN_STATUS)
                .operationType(OperationType.UNKNOWN_OPERATION)
                .operationDirection(OperationDirection.UNKNOWN_OPERATION_DIRECTION);
    }

    /**
     * For example, builder("upload_photo") starts with eventId "upload_photo", type
     * BACKGROUND_TASK_EVENT, status UNKNOWN_STATUS and both unknown operation values, each kept
     * unless a setter overrides it.
     */
    public static Builder builder(String eventId) {
        return builder().eventId(eventId);
    }

    public static abstract class Builder {

        public abstract Builder type(@Type String val);

        public abstract Builder status(@Status String val);

        public abstract Builder action(String val);

        public abstract Builder sessionId(String val);

        public abstract Builder eventId(String val);

        public abstract Builder operationType(@OperationType String val);

        public abstract Builder operationDirection(@OperationDirection String val);

        public abstract Builder params(String val);

        /**
         * Flattens the Bundle with BundleAdapter.flattenBundle and stores the result through the
         * String overload, so the two params overloads overwrite each other.
         */
        public Builder params(Bundle params) {
            return params(BundleAdapter.flattenBundle(params));
        }

        public abstract Builder details(String val);

        public abstract Builder commonParams(CommonParams val);

        public TaskEvent build() {
            // The check runs after autoBuild(), so it sees the final values; eventId and the
            // enum-like fields are not checked here.
            TaskEvent taskEvent = autoBuild();
            Utils.checkAllNotNullOrEmpty(taskEvent.action());
            return taskEvent;
        }

        public abstract TaskEvent autoBuild();
    }

    /**
     * 事件类型
     */
    @StringDef({Type.USER_OPERATION, Type.STAY_LENGTH_STAT_EVENT, Type.BACKGROUND_TASK_EVENT, Type.UNKNOWN_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String USER_OPERATION = "USER_OPERATION"; // 用户操作事件
        String STAY_LENGTH_STAT_EVENT = "STAY_LENGTH_STAT_EVENT";// 进入/离开事件
        String BACKGROUND_TASK_EVENT = "BACKGROUND_TASK_EVENT"; // 后台上报事件
        String UNKNOWN_TYPE = "UNKNOWN_TYPE";
    }

    /**
     * 事件状态
     */
    @StringDef({Status.START, Status.PENDING, Status.PROCESSING, Status.SUCCESS,
            Status.FAIL, Status.RETRY, Status.CANCEL, Status.PAUSE, Status.RESUME,
            Status.FINISH, Status.UNKNOWN_STATUS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        String START = "START";// 开始
        String PENDING = "PENDING";// 挂起状态
        String PROCESSING = "PROCESSING";// 进行中
        String SUCCESS = "SUCCESS";// 成功
        String FAIL = "FAIL";// 失败
        String RETRY = "RETRY";// 重试
        String CANCEL = "CANCEL";// 取消
        String PAUSE = "PAUSE";// 暂停
        String RESUME = "RESUME";// 恢复
        String FINISH = "FINISH";// 完成
        String UNKNOWN_STATUS = "UNKNOWN_STATUS";
    }

    /**
     * 操作类型
     */
    @StringDef({OperationType.UNKNOWN_OPERATION, OperationType.CLICK, OperationType.DOUBLE_CLICK, OperationType.TRIPLE_CLICK,
            OperationType.LONG_PRESS, OperationType.SCALE, OperationType.PULL_DOWN, OperationType.PULL_UP, OperationType.DRAG, OperationType.PULL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {
        String UNKNOWN_OPERATION = "UNKNOWN_OPERATION";// 未知操作
        String CLICK = "CLICK";// 点击
        String DOUBLE_CLICK = "DOUBLE_CLICK";// 双击
        String TRIPLE_CLICK = "TRIPLE_CLICK";// 三击
        String LONG_PRESS = "LONG_PRESS";// 长按
        String SCALE = "SCALE";// 缩放
        String PULL_DOWN = "PULL_DOWN";// 下拉
        String PULL_UP = "PULL_UP";// 上拉
        String DRAG = "DRAG";// 拖动
        String PULL = "PULL";// 拉动
    }

    /**
     * 操作方向
     */
    @StringDef({OperationDirection.UNKNOWN_OPERATION_DIRECTION, OperationDirection.UP, OperationDirection.DOWN, OperationDirection.LEFT, OperationDirection.RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationDirection {
        // UNKNOWN_OPERATION_DIRECTION is the builder() default, so events that involve no swipe or
        // pull can leave direction unset.
        String UNKNOWN_OPERATION_DIRECTION = "UNKNOWN_OPERATION_DIRECTION";
        String UP = "UP";// 上滑或者上拉
        String DOWN = "DOWN";// 下滑或者下拉
        String LEFT = "LEFT";// 左滑
        String RIGHT = "RIGHT";// 右滑
    }


}
