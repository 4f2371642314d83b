/*
 * Entry model that carries a list of image URLs alongside the base entry fields.
 */
package com.velbeno.gifshow.settings.holder.entries;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

public class BaseDescribeData extends BaseEntryData {
    public List<CDNUrl> mImageUrls;
}
