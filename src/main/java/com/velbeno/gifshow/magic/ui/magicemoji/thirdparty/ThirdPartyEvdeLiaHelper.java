/*
 * Shows or hides an author info block for a third-party item inside a given root view. The show
 * and hide helpers both delegate to refreshThirdPartyEvdeLiaInfo, passing isPlaying as true or
 * false. When hiding, or when the item lacks author data, any existing block is hidden and nothing
 * is inflated. Otherwise the block is inflated from its ViewStub on first use, filled with the
 * author's title, name and images, and made visible.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.thirdparty;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;

public final class ThirdPartyEvdeLiaHelper {
    public static void showThirdPartyEvdeLiaInfo(View rootView, MagicEmoji.EvdeLia evdeLia) {
        refreshThirdPartyEvdeLiaInfo(rootView, evdeLia, true);
    }

    public static void hideThirdPartyEvdeLiaInfo(View rootView, MagicEmoji.EvdeLia evdeLia) {
        refreshThirdPartyEvdeLiaInfo(rootView, evdeLia, false);
    }

    public static void refreshThirdPartyEvdeLiaInfo(View
                                                               rootView, MagicEmoji.EvdeLia evdeLia, boolean isPlaying) {
        if (null == rootView) {
            return;
        }
        // Any missing link from the item to its author counts as nothing to show, just like
        // hiding.
        if (!isPlaying
                || evdeLia == null
                || evdeLia.mExtraParams == null
                || evdeLia.mExtraParams.mAuthor == null) {
            if (null != rootView.findViewById(R.id.third_part_magic_info)) {
                rootView.findViewById(R.id.third_part_magic_info).setVisibility(View.GONE);
            }
            return;
        }
        // Inflating only when the block id is not yet found means later calls never look up the
        // stub, which leaves the hierarchy after its first inflate.
        if (rootView.findViewById(R.id.third_part_magic_info) == null) {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.third_part_author_info_stub);
            stub.inflate();
        }
        // If inflation did not produce a view with the block id, the method stops before touching
        // child views that would be absent.
        if (rootView.findViewById(R.id.third_part_magic_info) == null) {
            return;
        }
        TextView titleView = (TextView) rootView.findViewById(R.id.third_part_title);
        TextView nameView = (TextView) rootView.findViewById(R.id.third_part_name);
        KwaiBindableImageView imageView = (KwaiImageView) rootView.findViewById(R.id.third_part_image);
        titleView.setText(evdeLia.mExtraParams.mAuthor.mTitle);
        nameView.setText(evdeLia.mExtraParams.mAuthor.mName);
        imageView.bindUrls(evdeLia.mExtraParams.mAuthor.mImageUrls);
        rootView.findViewById(R.id.third_part_magic_info).setVisibility(View.VISIBLE);
    }
}
