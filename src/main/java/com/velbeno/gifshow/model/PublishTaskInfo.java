package com.velbeno.gifshow.model;

import java.io.Serializable;

/** Server info of the publish task, kept as the shoot config gives it (no field is read). */
public class PublishTaskInfo implements Serializable {
}
