/*
 * Immutable set of five strings built through the nested Builder: the setters chain by returning
 * the builder, build passes the builder to the constructor, and the constructor copies each value
 * once.
 */
package app.post.camera.kuaishan;

/** What the camera hands the template-video maker: its task, the template asked for and where from. */
public class KuaiShanParams {

    /**
     * Any value the builder was not given stays null; nothing here checks for missing ids.
     */
    public final String mTaskId;
    public final String mTemplateId;
    public final String mGroupId;
    public final String mTag;
    public final String mActivityId;

    /**
     * Later changes to the same builder don't reach an instance already built, so one builder can
     * make several params that differ.
     */
    public KuaiShanParams(Builder builder) {
        mTaskId = builder.mTaskId;
        mTemplateId = builder.mTemplateId;
        mGroupId = builder.mGroupId;
        mTag = builder.mTag;
        mActivityId = builder.mActivityId;
    }

    public static class Builder {
        private String mTaskId;
        private String mTemplateId;
        private String mGroupId;
        private String mTag;
        private String mActivityId;

        public Builder setTaskId(String taskId) {
            mTaskId = taskId;
            return this;
        }

        public Builder setTemplateId(String templateId) {
            mTemplateId = templateId;
            return this;
        }

        public Builder setGroupId(String groupId) {
            mGroupId = groupId;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setActivityId(String activityId) {
            mActivityId = activityId;
            return this;
        }

        public KuaiShanParams build() {
            return new KuaiShanParams(this);
        }
    }
}
