/*
 * A Runnable that starts the given banner ad's load when run.
 */
package com.calvobex.findword.screens.main.activity

import com.calvobex.findword.ads.BannerAd

class BannerShowTask(private val bannerAd: BannerAd) : Runnable {

    override fun run() {
        bannerAd.loadAd()
    }
}
