/*
 * Holds one mutable image URL and exposes it through the item interface so it can be fed to the
 * goods-details image list.
 */
package com.drasabex.app.news.lib_uikit.goodsdetailsview;

public class GoodsDetailsImageBean implements GoodsDetailsImageItemModulImpl {
    private String imgUrl;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public GoodsDetailsImageBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

}
