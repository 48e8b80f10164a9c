/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): the size
 * of an express ad (-1 full width, -2 auto height). */
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
