/*
 * Gson-mapped survey payload made of an id, a title and a list of questions, read from the JSON
 * keys id, title and questions.
 */
package com.velbeno.gifshow.nasa;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RateData implements Serializable {

    public static final long serialVersionUID = -3336573614520464630L;
    @SerializedName("id")
    public long mId;

    @SerializedName("title")
    public String mTitle;

    /**
     * The Java name mDataList maps to the JSON key questions; if that key is absent, Gson leaves
     * the field null.
     */
    @SerializedName("questions")
    public List<RateItem> mDataList;

}
