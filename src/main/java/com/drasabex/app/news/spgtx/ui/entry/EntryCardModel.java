/*
 * Plain holder for one list card: an optional KsEntryElement and KsScene plus card type, title and
 * image URL.
 */
package com.drasabex.app.news.spgtx.ui.entry;

import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsScene;

public class EntryCardModel {
    public KsEntryElement mEntryElement;
    public KsScene mScene;
    public int mCardType;
    public String mTitle;
    public String mImgUrl;
}
