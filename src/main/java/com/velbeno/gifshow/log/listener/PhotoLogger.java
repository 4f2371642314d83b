/*
 * Callback interfaces for reporting photo exposure and clicks: a single photo shown, a photo
 * clicked, a list of photos shown, and a cover shown.
 */
package com.velbeno.gifshow.log.listener;

import android.view.View;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

public interface PhotoLogger {
    interface Show {
        void onPhotoShowed(BaseFeed photo, String urlPackage, int photoIndex, int coverExposeType, int position);
    }

    interface Click {
        /**
         * Two overloads; the second also passes the view that was clicked.
         */
        void onPhotoClicked(BaseFeed photo, String urlPackage, int photoIndex, int coverClickType);

        void onPhotoClicked(BaseFeed photo, String urlPackage, int photoIndex, int coverClickType, View view);
    }

    interface ListShow {
        void onPhotosShowed(List<QPhoto> photoList);
    }

    interface CoverShow {
        void onCoverShowed(BaseFeed photo);
    }
}
