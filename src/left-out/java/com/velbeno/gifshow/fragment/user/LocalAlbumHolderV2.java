/*
 * Replaces the badge drawables of LocalAlbumHolder with the v2 set and leaves binding and menus
 * unchanged. Its KTV badge is the same for every source, so chorus projects do not get the
 * FeedHostService icon.
 */
package com.velbeno.gifshow.fragment.user;

import android.view.View;

import com.velbeno.gifshow.record.album.R;
import com.velbeno.gifshow.record.album.model.LocalAlbumProject;

public class LocalAlbumHolderV2 extends LocalAlbumHolder {
    public LocalAlbumHolderV2(View itemView) {
        super(itemView);
    }

    @Override
    public int singlePictureImageRes() {
        return R.drawable.feed_tag_picture_normal_v2;
    }

    @Override
    public int longPictureImageRes() {
        return R.drawable.feed_tag_longpicture_normal_v2;
    }

    @Override
    public int atlasImageRes() {
        return R.drawable.feed_tag_atlas_normal_v2;
    }

    @Override
    public int ktvImageRes(LocalAlbumProject project) {
        return R.drawable.feed_tag_karaoke_normal_v2;
    }
}
