/*
 * Contract for list items: supplies the image URL each row loads.
 */
package com.drasabex.app.news.lib_uikit.goodsdetailsview;

public interface GoodsDetailsImageItemModulImpl {
    String getImgUrl();
}
