package ad.csj

import com.qq.e.ads.nativ.NativeExpressADView

/**
 * EventBus event: the GDT template ad view was closed; the list adapters (FeedAdapter2,
 * ContentListAdapter) remove the row that shows it.
 */
class AdCloseEvent(val adView: NativeExpressADView)
