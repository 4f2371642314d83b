package com.kwai.middleware.sharekit.model;

import java.io.Serializable;

/**
 * Extra content a platform can share beyond title, image and url (a WeChat or QQ mini program,
 * a WeChat "wow" post); each platform reads the kind it knows.
 */
public interface ShareExpandModel extends Serializable {
}
