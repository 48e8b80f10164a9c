/* Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog, not served by any registry): the
 * deep-link (ALink) listener, named as its minified caller names it (ui/csj/SpAPPHolder.kt). */
package w;

import java.util.Map;

public interface a_2 {
    void onALinkData(Map<String, String> params, Exception e);

    void onAttributionData(Map<String, String> params, Exception e);

    void onAttributionFailedCallback(Exception e);
}
