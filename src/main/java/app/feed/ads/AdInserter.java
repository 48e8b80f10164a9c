/*
 * Places cached ads from AdCacheManager.instance into a feed's list of
 * ContentListBean.ResultDTO.ListDTO1 items, where cover modes 4, 5 and 7 mark which kind of ad
 * object an item carries. refreshAds builds a fresh page: it trims the cached content, picks one
 * ad pool by platform index and stock, and has fillAds put up to three ads between groups of
 * content before appending everything to the adapter. insertAds works on a copy of the adapter's
 * data while the list is shown. It walks the visible positions, lets canInsertAt decide spacing
 * and createAdItem take one ad, and removeAdjacentAds keeps ads from sitting side by side. Both
 * paths read the singleton cache's counts before each poll.
 */
package app.feed.ads;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.feed.ContentListAdapterApi;

import kotlin.ranges.RangesKt;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager;
import com.drasabex.app.news.spgtx.util.ContentConverter;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class AdInserter {
    public final Activity activity;
    public final ContentListAdapterApi adapter;
    /**
     * Invoked by insertAds after at least one ad was placed, when the five cache counts add up to
     * fewer than three.
     */
    public final Function0 onAdRequired;
    /**
     * Group size: fillAds moves this many content items before each ad, refreshAds keeps at most
     * mode * 3 items, and canInsertAt uses it to choose the spacing rule.
     */
    public final int mode;

    /**
     * Binder used by refreshAds for cover mode 7 items; as a stateless singleton it is shared by
     * every call.
     */
    public static final class TemplateAdSetter implements Function2 {
        public static final TemplateAdSetter instance = new TemplateAdSetter();

        public final void bindYlhAd(ContentListBean.ResultDTO.ListDTO1 listDTO1, Object ad) {
            Intrinsics.checkNotNullParameter(listDTO1, "dto");
            Intrinsics.checkNotNullParameter(ad, "ad");
            // Any ad that is not a NativeExpressADView is cast to NativeUnifiedADData, so an
            // object of another type throws ClassCastException here.
            if (ad instanceof NativeExpressADView) {
                listDTO1.setTemplateYLHAdView((NativeExpressADView) ad);
            } else {
                listDTO1.setNativeExpressADView((NativeUnifiedADData) ad);
            }
        }

        @Override
        public Object invoke(Object dto, Object ad) {
            bindYlhAd((ContentListBean.ResultDTO.ListDTO1) dto, ad);
            return Unit.INSTANCE;
        }
    }

    public AdInserter(ContentListAdapterApi feedAdapter, int mode, Activity activity, Function0 supplier) {
        Intrinsics.checkNotNullParameter(supplier, "onLoadAdRequired");
        this.adapter = feedAdapter;
        this.mode = mode;
        this.activity = activity;
        this.onAdRequired = supplier;
    }

    public static final Unit bindAdToDto(ContentListBean.ResultDTO.ListDTO1 dto, Object ad) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        Intrinsics.checkNotNullParameter(ad, "ad");
        // Binder for cover mode 5: an ExpressResponse goes to the template slot, and anything else
        // is cast to NativeResponse, which throws for other types.
        if (ad instanceof ExpressResponse) {
            dto.setTemplateBDAd(ad);
        } else {
            dto.setmExpressResponse((NativeResponse) ad);
        }
        return Unit.INSTANCE;
    }

    public static final Unit bindTtFeedAd(ContentListBean.ResultDTO.ListDTO1 dto, TTNativeExpressAd ad) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        Intrinsics.checkNotNullParameter(ad, "ad");
        dto.setmTTFeedAd(ad);
        return Unit.INSTANCE;
    }

    /**
     * Supplier for cover mode 5: the ExpressResponse pool is tried first whenever
     * clearFinishedExpressWrappersB reports a positive count, otherwise a NativeResponse is
     * polled, which may be null.
     */
    public static final Object takeNativeAd(AdInserter adInserter) {
        AdCacheManager adCacheManager = AdCacheManager.instance;
        if (adCacheManager.clearFinishedExpressWrappersB(adInserter.activity) > 0) {
            return adCacheManager.pollExpressResponseB(adInserter.activity);
        }
        return adCacheManager.pollNativeResponse();
    }

    public static final TTNativeExpressAd takeTtAd() {
        return AdCacheManager.instance.pollTtExpressBackup();
    }

    /**
     * Supplier for cover mode 7, with the same preference: the express view pool first, the
     * unified ad backup second.
     */
    public static final Object takeTemplateAd() {
        AdCacheManager adCacheManager = AdCacheManager.instance;
        if (adCacheManager.clearExpressViewsB() > 0) {
            return adCacheManager.pollExpressViewB();
        }
        return adCacheManager.pollUnifiedAdBackup();
    }

    public final void insertAds(RecyclerView recyclerView, boolean isForce) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A forced call returns at once without touching the list.
        if (isForce) {
            return;
        }
        try {
            AdCacheManager adCacheManager = AdCacheManager.instance;
            // Nothing happens when all five pools report zero; the TT count is checked only after
            // the other four are empty.
            if (adCacheManager.getNativeResponseBackupCount() == 0 && adCacheManager.clearFinishedExpressWrappersB(this.activity) == 0 && adCacheManager.getUnifiedAdBackupCount() == 0 && adCacheManager.clearExpressViewsB() == 0) {
                if (adCacheManager.getTtExpressBackupCount() == 0) {
                    return;
                }
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Visible positions are only available from a LinearLayoutManager, so any other layout
            // manager ends the call.
            LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            if (linearLayoutManager == null) {
                return;
            }
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            if (findFirstVisibleItemPosition == -1) {
                return;
            }
            ContentListAdapterApi feedAdapter = this.adapter;
            if (feedAdapter == null) {
                return;
            }
            List data = feedAdapter.getData();
            if (data == null) {
                return;
            }
            // Insertions go into a copy, so the adapter sees the change only through updateItems
            // at the end.
            List arrayList = new ArrayList((Collection<? extends Object>) data);
            boolean adInserted = false;
            // Position 0 is never a target, and the last index of the original copy is the upper
            // bound; both bounds are fixed before the loop, even though each insertion makes the
            // copy longer. Example: first visible 0, last visible 5, 10 items gives positions 1 to
            // 6.
            int start = Math.max(1, findFirstVisibleItemPosition);
            int end = Math.min(findLastVisibleItemPosition + 1, arrayList.size() - 1);
            if (start <= end) {
                while (true) {
                    // createAdItem inserts the item into the copy itself; a null result means the
                    // pools ran dry, and the loop then goes on without inserting.
                    if (canInsertAt(start, arrayList) && createAdItem(start, arrayList) != null) {
                        removeAdjacentAds(arrayList);
                        adInserted = true;
                    }
                    if (start != end) {
                        start++;
                    } else {
                        break;
                    }
                }

            }
            if (adInserted) {
                ContentListAdapterApi feedAdapter2 = this.adapter;
                if (feedAdapter2 != null) {
                    feedAdapter2.updateItems(arrayList);
                }
                AdCacheManager availableAds = AdCacheManager.instance;
                // Ask for more ads once fewer than three remain cached
                if (availableAds.getNativeResponseBackupCount() + availableAds.clearFinishedExpressWrappersB(this.activity) + availableAds.getUnifiedAdBackupCount() + availableAds.clearExpressViewsB() + availableAds.getTtExpressBackupCount() < 3) {
                    this.onAdRequired.invoke();
                }
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast, is printed and swallowed, so the adapter keeps
            // its old data.
            e.printStackTrace();
        }
    }

    public final void removeAdjacentAds(List list) {
        if (list.size() >= 2) {
            // Cover modes 4 to 7 are ad items; an ad directly after another ad is dropped
            for (int i = list.size() - 1; i >= 1; i--) {
                // getCoverMode must not return null; the Intrinsics check throws if it does.
                Number coverMode1 = ((ContentListBean.ResultDTO.ListDTO1) list.get(i)).getCoverMode();
                Intrinsics.checkNotNullExpressionValue(coverMode1, "getCoverMode(...)");
                int intValue = coverMode1.intValue();
                boolean curIsAd = 4 <= intValue && intValue < 8;
                Number coverMode2 = ((ContentListBean.ResultDTO.ListDTO1) list.get(i - 1)).getCoverMode();
                Intrinsics.checkNotNullExpressionValue(coverMode2, "getCoverMode(...)");
                int intValue2 = coverMode2.intValue();
                boolean prevIsAd = 4 <= intValue2 && intValue2 < 8;
                if (curIsAd && prevIsAd) {
                    list.remove(i);
                }
            }
        }
    }

    public final ContentListBean.ResultDTO.ListDTO1 createAdItem(int i, List list) {
        AdCacheManager availableAds = AdCacheManager.instance;
        // Returns null without changing the list when every pool reports zero.
        if (availableAds.getNativeResponseBackupCount() == 0 && availableAds.clearFinishedExpressWrappersB(this.activity) == 0 && availableAds.getTtExpressBackupCount() == 0 && availableAds.getUnifiedAdBackupCount() == 0 && availableAds.clearExpressViewsB() == 0) {
            return null;
        }
        ContentListBean.ResultDTO.ListDTO1 dto = new ContentListBean.ResultDTO.ListDTO1();
        // The order of preference depends on isNewUserAdAllowed: when it is true, native responses
        // come first and the template pools come last, and when it is false the two template pools
        // are tried first.
        if (availableAds.isNewUserAdAllowed()) {
            if (availableAds.getNativeResponseBackupCount() > 0) {
                dto.setCoverMode(5);
                dto.setmExpressResponse(availableAds.pollNativeResponse());
            } else if (availableAds.getTtExpressBackupCount() > 0) {
                dto.setCoverMode(4);
                dto.setmTTFeedAd(availableAds.pollTtExpressBackup());
            } else if (availableAds.getUnifiedAdBackupCount() > 0) {
                dto.setCoverMode(7);
                dto.setNativeExpressADView(availableAds.pollUnifiedAdBackup());
            } else if (availableAds.clearFinishedExpressWrappersB(this.activity) > 0) {
                dto.setCoverMode(5);
                dto.setTemplateBDAd(availableAds.pollExpressResponseB(this.activity));
            } else {
                // Reached only when the other four pools are empty, so null here means nothing at
                // all could be taken.
                if (availableAds.clearExpressViewsB() <= 0) {
                    return null;
                }
                dto.setCoverMode(7);
                dto.setTemplateYLHAdView(availableAds.pollExpressViewB());
            }
        } else if (availableAds.clearFinishedExpressWrappersB(this.activity) > 0) {
            dto.setCoverMode(5);
            dto.setTemplateBDAd(availableAds.pollExpressResponseB(this.activity));
        } else if (availableAds.clearExpressViewsB() > 0) {
            dto.setCoverMode(7);
            dto.setTemplateYLHAdView(availableAds.pollExpressViewB());
        } else if (availableAds.getNativeResponseBackupCount() > 0) {
            dto.setCoverMode(5);
            dto.setmExpressResponse(availableAds.pollNativeResponse());
        } else if (availableAds.getTtExpressBackupCount() > 0) {
            dto.setCoverMode(4);
            dto.setmTTFeedAd(availableAds.pollTtExpressBackup());
        } else {
            if (availableAds.getUnifiedAdBackupCount() <= 0) {
                return null;
            }
            dto.setCoverMode(7);
            dto.setNativeExpressADView(availableAds.pollUnifiedAdBackup());
        }
        // The index is clamped to 0 through size, so a position past the end appends the ad
        // instead of throwing.
        list.add(RangesKt.coerceIn(i, 0, list.size()), dto);
        // Runs again on the whole list, so the new ad is removed when it lands directly after
        // another ad.
        removeAdjacentAds(list);
        return dto;
    }

    public final boolean canInsertAt(int i, List list) {
        // Refuses out-of-range positions and index 0, so nothing is ever placed before the first
        // item.
        if (i < 0 || i >= list.size()) {
            return false;
        }
        if (i == 0) {
            return false;
        }
        Number coverMode = ((ContentListBean.ResultDTO.ListDTO1) list.get(i)).getCoverMode();
        Intrinsics.checkNotNullExpressionValue(coverMode, "getCoverMode(...)");
        int intValue = coverMode.intValue();
        if (4 <= intValue && intValue < 8) {
            return false;
        }
        // Counts non-ad items from index 1 up to i - 1; index 0 is excluded from both counts.
        int contentCountBefore = 0;
        for (int j = 1; j < i; j++) {
            Number coverMode2 = ((ContentListBean.ResultDTO.ListDTO1) list.get(j)).getCoverMode();
            Intrinsics.checkNotNullExpressionValue(coverMode2, "getCoverMode(...)");
            int intValue2 = coverMode2.intValue();
            if (4 > intValue2 || intValue2 >= 8) {
                contentCountBefore++;
            }
        }
        // Total of non-ad items from index 1 on; the check below requires at least one content
        // item at or after i.
        Iterable<ContentListBean.ResultDTO.ListDTO1> subList = (Iterable<ContentListBean.ResultDTO.ListDTO1>) CollectionsKt.drop((Iterable) list, 1);
        int contentCount = 0;
        if (subList instanceof Collection && ((Collection) subList).isEmpty()) {
            contentCount = 0;
        } else {
            for (ContentListBean.ResultDTO.ListDTO1 listDTO1 : subList) {
                Number coverMode3 = listDTO1.getCoverMode();
                Intrinsics.checkNotNullExpressionValue(coverMode3, "getCoverMode(...)");
                int intValue3 = coverMode3.intValue();
                if ((4 <= intValue3 && intValue3 < 8) == false) {
                    contentCount++;
                    if (contentCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        // Example: header, c, c, c with i = 3 gives 2 content items before and 3 in total, so the
        // check passes.
        if (contentCountBefore >= contentCount) {
            return false;
        }
        if (i > 0) {
            // An ad directly before i would make two ads touch, so the position is refused.
            Number coverMode4 = ((ContentListBean.ResultDTO.ListDTO1) list.get(i - 1)).getCoverMode();
            Intrinsics.checkNotNullExpressionValue(coverMode4, "getCoverMode(...)");
            int intValue4 = coverMode4.intValue();
            if (4 <= intValue4 && intValue4 < 8) {
                return false;
            }
        }
        int currentMode = mode;
        if (currentMode != 1) {
            if (currentMode != 2) {
                // In modes other than 1, the count before i must be even and positive. In the
                // example above, i = 3 qualifies with 2, while i = 2 fails with 1.
                return contentCountBefore % 2 == 0 && contentCountBefore > 0;
            }
            return contentCountBefore % 2 == 0 && contentCountBefore > 0;
        }
        // In mode 1 any remainder of a division by 1 is 0, so every position with content before
        // it qualifies.
        return contentCountBefore % 1 == 0 && contentCountBefore > 0;
    }

    public final void fillAds(int count, int coverMode, Function0 supplier, List source, List target, Function2 binder) {
        // At most three ads are taken; suppliers returning null are skipped, so fewer may arrive.
        int min = Math.min(count, 3);
        ArrayList ads = new ArrayList();
        for (int i = 0; i < min; i++) {
            Object ad = supplier.invoke();
            if (ad != null) {
                ads.add(ad);
            }
        }
        // With no ads, all source items move to target unchanged and source is left empty.
        if (ads.isEmpty()) {
            target.addAll(source);
            source.clear();
            return;
        }
        int index = 0;
        for (Iterator it = ads.iterator(); it.hasNext(); ) {
            Object ad = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Each ad follows up to mode items moved from the front of source. An ad is added only
            // when a full group was moved. Example: mode 2, five items, three ads gives c c A c c
            // A c, and the third ad is dropped.
            int take = Math.min(mode, source.size());
            for (int j = 0; j < take; j++) {
                if (!source.isEmpty()) {
                    target.add(source.remove(0));
                }
            }
            if (take >= mode) {
                ContentListBean.ResultDTO.ListDTO1 listDTO1 = new ContentListBean.ResultDTO.ListDTO1();
                listDTO1.setCoverMode(coverMode);
                binder.invoke(listDTO1, ad);
                target.add(listDTO1);
            }
            // After the last ad, the content still left in source is appended so nothing is lost.
            if (index == CollectionsKt.getLastIndex(ads) && (!source.isEmpty())) {
                target.addAll(source);
                source.clear();
            }
            index = nextIndex;
        }
    }

    public final void refreshAds(List mCacheDataList, List csjContentAdList) {
        int adType;
        Intrinsics.checkNotNullParameter(mCacheDataList, "mCacheDataList");
        Intrinsics.checkNotNullParameter(csjContentAdList, "csjContentAdList");
        // The target list is refilled from scratch on each call.
        csjContentAdList.clear();
        int size = mCacheDataList.size();
        int i = mode;
        // Drops everything from index mode * 3 onward. Example: mode 2 keeps at most six items,
        // enough for three groups of two.
        if (size > i * 3) {
            ListIterator listIterator = mCacheDataList.listIterator(i * 3);
            while (listIterator.hasNext()) {
                listIterator.next();
                listIterator.remove();
            }
        }
        // Platform index 1 prefers the native/ExpressResponse pools, 2 prefers the TT pool, and
        // any other value prefers the template pools. Each falls back to the others by stock.
        int adPlatformIndex = ContentConverter.INSTANCE.getAdPlatformIndex();
        if (adPlatformIndex == 1) {
            AdCacheManager adCacheManager = AdCacheManager.instance;
            if (adCacheManager.getNativeResponseBackupCount() > 0 || adCacheManager.clearFinishedExpressWrappersB(this.activity) > 0) {
                adType = 1;
            } else {
                // Type 3 is also the fallback when every pool is empty; fillAds then finds no ads
                // and only moves the content over.
                adType = adCacheManager.getTtExpressBackupCount() > 0 ? 2 : 3;
            }
        } else if (adPlatformIndex != 2) {
            AdCacheManager adCacheManager2 = AdCacheManager.instance;
            if (adCacheManager2.getUnifiedAdBackupCount() > 0 || adCacheManager2.clearExpressViewsB() > 0) {
                adType = 3;
            } else if (adCacheManager2.getNativeResponseBackupCount() > 0 || adCacheManager2.clearFinishedExpressWrappersB(this.activity) > 0) {
                adType = 1;
            } else {
                adType = 2;
            }
        } else {
            AdCacheManager adCacheManager3 = AdCacheManager.instance;
            if (adCacheManager3.getTtExpressBackupCount() > 0) {
                adType = 2;
            } else {
                adType = (adCacheManager3.getNativeResponseBackupCount() > 0 || adCacheManager3.clearFinishedExpressWrappersB(this.activity) > 0) ? 1 : 3;
            }
        }
        if (adType != 1) {
            if (adType == 2) {
                AdCacheManager adCacheManager = AdCacheManager.instance;
                fillAds(adCacheManager.getTtExpressBackupCount(), 4, () -> takeTtAd(), mCacheDataList, csjContentAdList, (dto, ad) -> bindTtFeedAd((ContentListBean.ResultDTO.ListDTO1) dto, (TTNativeExpressAd) ad));
            } else if (adType == 3) {
                AdCacheManager adCacheManager = AdCacheManager.instance;
                // The count passed in only caps how many times takeTemplateAd is called; fillAds
                // still takes no more than three.
                fillAds(adCacheManager.getUnifiedAdBackupCount() + adCacheManager.clearExpressViewsB(), 7, () -> takeTemplateAd(), mCacheDataList, csjContentAdList, TemplateAdSetter.instance);
            }
        } else {
            AdCacheManager adCacheManager = AdCacheManager.instance;
            fillAds(adCacheManager.getNativeResponseBackupCount() + adCacheManager.clearFinishedExpressWrappersB(this.activity), 5, () -> takeNativeAd(this), mCacheDataList, csjContentAdList, (dto, ad) -> bindAdToDto((ContentListBean.ResultDTO.ListDTO1) dto, ad));
        }
        ContentListAdapterApi feedAdapter = this.adapter;
        if (feedAdapter != null) {
            // The interleaved items are appended, not set, so the adapter's existing items stay in
            // front.
            feedAdapter.appendItems(csjContentAdList);
        }
    }
}
