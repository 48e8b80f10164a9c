/*
 * Holds a KsHotspotPage and a display title as two public fields.
 */
package com.drasabex.app.news.spgtx.ui.entry;

import com.kwad.sdk.api.KsHotspotPage;

public class TestHotspotMode {
    public KsHotspotPage mKsHotspotPage;
    public String mTitle;
}
