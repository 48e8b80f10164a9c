/* Stand-in for the Kuaishou content/ad SDK (com.kwad.sdk, not served by any registry): the hotspot
 * page (no stand-in load makes one; the type is kept for its callers). */
package com.kwad.sdk.api;

public interface KsHotspotPage {
}
