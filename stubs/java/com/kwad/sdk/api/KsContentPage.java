/* Stand-in for the Kuaishou content/ad SDK (com.kwad.sdk, not served by any registry): a content
 * page: its fragment, its item type and listeners. */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsContentPage {
    Fragment getFragment();

    class ContentItem {
        public final String id;
        public final int position;

        public ContentItem(String id, int position) {
            this.id = id;
            this.position = position;
        }
    }

    interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    interface KsShareListener {
        void onClickShareButton(String shareData);
    }
}
