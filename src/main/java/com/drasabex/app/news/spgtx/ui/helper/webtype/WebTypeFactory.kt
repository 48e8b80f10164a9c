/*
 * Maps a type key to a new strategy instance on every call, so callers never share one;
 * unrecognised keys fall back to NormalStrategy.
 */
package com.drasabex.app.news.spgtx.ui.helper.webtype

class WebTypeFactory {

    fun create(wetType:String): IWebType {
        return when(wetType){
            NORMAL->{
                NormalStrategy()
            }

            DETAIL -> {
                DetailStrategy()
            }

            PRIVACY->{
                PrivacyAgreementStrategy()
            }
            // Shares its class with PRIVACY; that strategy later tells the two pages apart by the
            // "index" extra.
            AGREEMENT->{
                PrivacyAgreementStrategy()
            }
            else -> NormalStrategy()
        }
    }

    companion object{
        const val NORMAL="normal"

        const val DETAIL="detail"

        const val PRIVACY="privacy"

        const val AGREEMENT="agreement"
    }
}
