package com.velbeno.gifshow.model.config;

import java.io.Serializable;

/** Server config of the flash templates, kept as the app config gives it (no field is read). */
public class FlashTemplateInfo implements Serializable {
}
