/*
 * Holds story upload options, created only through the nested Builder because the constructor is
 * private; story mode is 3 unless setStoryMode changes it.
 */
package com.velbeno.gifshow.upload;

import com.velbeno.gifshow.plugin.impl.record.StoryForwardParam;

import java.io.Serializable;

public class StoryUploadParam implements Serializable {
    public StoryForwardParam mStoryForwardParam;
    public int mStoryMode = 3;

    private StoryUploadParam() {
    }

    public StoryForwardParam getStoryForwardParam() {
        return this.mStoryForwardParam;
    }

    public int getStoryMode() {
        return this.mStoryMode;
    }

    public static class Builder {
        /**
         * Each Builder owns exactly one instance and build returns that same object, so setters
         * called after build still change the result.
         */
        public StoryUploadParam mStoryUploadParam = new StoryUploadParam();

        public StoryUploadParam build() {
            return this.mStoryUploadParam;
        }

        public Builder setStoryForwardParam(StoryForwardParam storyForwardParam) {
            this.mStoryUploadParam.mStoryForwardParam = storyForwardParam;
            return this;
        }

        public Builder setStoryMode(int storyMode) {
            this.mStoryUploadParam.mStoryMode = storyMode;
            return this;
        }
    }
}
