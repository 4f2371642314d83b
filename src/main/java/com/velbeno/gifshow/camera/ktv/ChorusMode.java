/*
 * Source-only int constants for the three singing roles: solo, chorus initiator and chorus
 * follower.
 */
package com.velbeno.gifshow.camera.ktv;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChorusMode {
    /*
     * 单唱
     */
    int SOLO = 0;
    /*
     * 合唱发起人
     */
    int CHORUS_INITIATOR = 1;
    /*
     * 合唱跟拍者
     */
    int CHORUS_FOLLOWER = 2;
}
