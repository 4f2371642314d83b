package com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The body of /rest/n/shoot/recognize/desc/all: the title and description of each category the recognition knows. */
public class DescAllResponse implements Serializable {
  public static final long serialVersionUID = 1L;

  @SerializedName("descs")
  public List<DescAllMap.CategoryDesc> mDescs;
}
