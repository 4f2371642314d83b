package com.velbeno.gifshow.activity.share.model;

import java.io.Serializable;

/**
 * One page of locations recommended to the share page (PublishPlugin.locationRecommend); no caller
 * reads its content yet.
 */
public class LocationResponse implements Serializable {

  private static final long serialVersionUID = 1L;
}
