/*
 * Hosts the menu and game fragments in one content frame and connects them to ads and in-app
 * billing. onCreate injects dependencies, sets up the rewarded video, shows MenuFragment,
 * schedules the banner and starts Checkout, in that order. Fragment callbacks then route clicks
 * here. Rewarded-video and purchase results are pushed back into whichever fragment currently sits
 * in R.id.content_frame. rewardTarget carries which screen asked for a video from the click to
 * onRewarded. lowPricePurchase and highPricePurchase hold bought-but-unconsumed purchases across
 * inventory load, purchase and consume.
 */
package com.calvobex.findword.screens.main.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.LocalBroadcastManager
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.calvobex.findword.GameConfig
import com.calvobex.findword.R
import com.calvobex.findword.di.HasComponent
import com.calvobex.findword.ads.AdFactory
import com.calvobex.findword.ads.AdIds
import com.calvobex.findword.ads.InterstitialAd
import com.calvobex.findword.analytics.AnalyticsTracker
import com.calvobex.findword.screens.main.factory.DaggerMainComponent
import com.calvobex.findword.screens.main.factory.MainComponent
import com.calvobex.findword.screens.main.factory.MenuItemModule
import com.calvobex.findword.screens.main.fragment.MainFragment
import com.calvobex.findword.screens.main.fragment.MenuFragment
import com.calvobex.findword.view.activity.BaseActivity
import com.calvobex.findword.view.receivers.NetworkStateChangeReceiver

import javax.inject.Inject

import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.RequestListener
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ActivityCheckout

class MenuActivity : BaseActivity(R.layout.activity_main), RewardedVideoAdListener, HasComponent<MainComponent>, MainFragment.MainCallback, MenuFragment.MenuCallback {

    /**
     * Bound by ButterKnife and looked up again in onCreate. loadAds dereferences it with !!, so it
     * must be set before loadAds runs.
     */
    @BindView(R.id.adView) @JvmField var adView: AdView? = null

    @Inject lateinit var advertisementManager: AdFactory
    @Inject lateinit var analyticsManager: AnalyticsTracker
    /**
     * Assigned only in loadAds, so onLevelCompleted relies on onCreate having already called
     * loadAds.
     */
    lateinit var interstitialAd : InterstitialAd
    @Inject lateinit var billing: Billing

    lateinit var mRewardedVideoAd: RewardedVideoAd

    /**
     * 0 until a video is requested. It is set to 1 by onCoinsRewarded (MainFragment) and to 2 by
     * onFreeCoinsClicked (MenuFragment), and read by onRewarded.
     */
    private var rewardTarget = 0

    lateinit var checkout: ActivityCheckout
    /**
     * Non-null means an owned purchase of that SKU that has not been consumed yet. It is set from
     * the inventory or a finished purchase flow, and cleared only after a successful consume.
     */
    private var lowPricePurchase: Purchase? = null
    private var highPricePurchase: Purchase? = null

    /**
     * Built once, on the first getComponent call, from applicationComponent and activityModule.
     */
    private val componentLazy : Lazy<MainComponent> = lazy { buildComponent() }
    override fun getComponent() : MainComponent = componentLazy.value

    /**
     * Maps a purchase's product key to coins from GameConfig; null or any other key gives 0. The
     * value goes to whichever fragment is showing, and any other fragment is ignored.
     */
    private fun addPurchasedCoins(purchase: Purchase?) {
        val coins = when (purchase?.sku) {
            lowPriceKey -> GameConfig.defaults.lowPriceCoins
            highPriceKey -> GameConfig.defaults.highPriceCoins
            else -> 0
        }

        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
        if (fragment is MenuFragment) fragment.addPurchasedCoins(coins)
        else if (fragment is MainFragment) fragment.addPurchasedCoins(coins)
    }

    /**
     * Starts a purchase flow only when no purchase is held for this SKU; when one is held, the
     * call does nothing. On success the purchase is stored, coins are granted, and then its token
     * is consumed so the field can return to null.
     */
    private fun consumePurchase(purchase: Purchase?, sku: String) {
        if (purchase == null) {
            checkout.startPurchaseFlow("inapp", sku, null, object : EmptyRequestListener<Purchase>() {

                override fun onError(errorCode: Int, ex: Exception) {
                    super.onError(errorCode, ex)
                    Toast.makeText(applicationContext, "purchase error", Toast.LENGTH_LONG).show()
                }

                override fun onSuccess(result: Purchase) {
                    // Kept until consumption succeeds. A result whose SKU matches neither key is
                    // not stored.
                    if (sku == lowPriceKey) lowPricePurchase = result
                    else if (sku == highPriceKey) highPricePurchase = result

                    // Coins are granted here, before consumption, so a failed consume does not
                    // withhold them.
                    addPurchasedCoins(result)

                    // Consumption waits until billing reports it is ready.
                    checkout.whenReady(object : Checkout.EmptyListener() {
                        override fun onReady(requests: BillingRequests, product: String, billingSupported: Boolean) {
                            requests.consume(result.token, object : RequestListener<Any> {
                                // A failed consume leaves the field set, so later clicks for this
                                // SKU do nothing.
                                override fun onError(errorCode: Int, ex: Exception) {

                                }

                                // Clearing the field lets the next click start a new purchase
                                // flow.
                                override fun onSuccess(result: Any) {
                                    if (sku == lowPriceKey) lowPricePurchase = null
                                    else if (sku == highPriceKey) highPricePurchase = null
                                }
                            })
                        }
                    })
                }
            })
        }
    }

    private fun loadAds() {
        val adBuilder = advertisementManager
        val bannerAd = adBuilder.createBanner(adView!!, "Banner (Main)")

        // The Handler binds to the calling thread's looper. BannerShowTask then loads the banner
        // 250 ms later.
        val handler = Handler()
        handler.postDelayed(BannerShowTask(bannerAd), 250)
        // Replaced on each loadAds call, including calls from the network broadcast.
        interstitialAd  = adBuilder.createInterstitial("")
    }

    private fun loadRewardedVideo() {
        // This resource flag chooses between the real and the test rewarded unit id.
        val isRelease = resources.getBoolean(R.bool.isAdvRealUser)
        val unitId = if (isRelease) AdIds.getRewardedAdUnitId() else AdIds.getTestRewardedAdUnitId()
        mRewardedVideoAd.loadAd(unitId, AdRequest.Builder().build())
    }

    private fun buildComponent(): MainComponent {
        return DaggerMainComponent.builder()
                .appComponent(applicationComponent)
                .activityModule(activityModule)
                .menuItemModule(MenuItemModule())
                .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Checkout gets the result first so a pending purchase flow can complete.
        checkout.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are bound before injection. adView is then also looked up directly.
        ButterKnife.bind(this)
        applicationComponent.injectMenuActivity(this)

        adView = findViewById(R.id.adView) as AdView

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        // The listener is attached before the first load so all rewarded callbacks reach this
        // activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this)
        loadRewardedVideo()

        replaceFragment(R.id.content_frame, MenuFragment())
        // loadAds needs adView from above. initBilling must run before any purchase click because
        // checkout is lateinit.
        loadAds()
        initBilling()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops Checkout after the base teardown.
        checkout.stop()
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra counts as false, so ads reload only when the broadcast reports true.
            val state = intent.getBooleanExtra(NetworkStateChangeReceiver.extraKey, false)
            if (state) loadAds()
        }
    }

    /**
     * Starts Checkout and loads all purchases. PURCHASED items are restored into the two fields,
     * so they are consumed-or-blocked as in consumePurchase. If in-app billing is unsupported,
     * both fields stay as they were.
     */
    private fun initBilling() {
        checkout = Checkout.forActivity(this, billing)
        checkout.start()

        checkout.loadInventory(Inventory.Request.create().loadAllPurchases(), object : Inventory.Callback {

            override fun onLoaded(products: Inventory.Products) {
                val inApp = products.get("inapp")
                if (inApp.supported) {
                    lowPricePurchase = inApp.getPurchaseInState(lowPriceKey, Purchase.State.PURCHASED)
                    highPricePurchase = inApp.getPurchaseInState(highPriceKey, Purchase.State.PURCHASED)
                }
            }
        })
    }

    /**
     * Opens MainFragment with the category id and name passed under the companion keys.
     */
    override fun onCategoryClicked(categoryId: Int, categoryName: String) {
        val fragment = MainFragment()
        val args = Bundle()
        args.putInt(menuNumberKey, categoryId)
        args.putString(menuNameKey, categoryName)
        fragment.arguments = args

        replaceFragment(R.id.content_frame, fragment, true)
    }

    override fun onLowPriceClicked() {
        consumePurchase(lowPricePurchase, lowPriceKey)
    }

    override fun onHighPriceClicked() {
        consumePurchase(highPricePurchase, highPriceKey)
    }

    override fun onStart() {
        super.onStart()

        val filter = IntentFilter(NetworkStateChangeReceiver.actionName)
        // Registered in onStart and unregistered in onStop, so network changes are handled only
        // while the activity is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
    }

    override fun onStop() {
        super.onStop()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Marks MainFragment as the reward target. If no video is loaded, nothing is shown but the
     * target still changes.
     */
    override fun onCoinsRewarded() {
        rewardTarget = 1

        if (mRewardedVideoAd.isLoaded) {
            analyticsManager.trackEvent("Main fragment", "show rewarded video")
            mRewardedVideoAd.show()
        }
    }

    override fun onRewardedVideoAdClosed() {
        // Loads the next video so a later request has one to show.
        loadRewardedVideo()
    }

    override fun onRewardedVideoAdLoaded() {
    }

    /**
     * Casts the current fragment by target. With target 1 and MenuFragment on screen, the cast
     * throws ClassCastException, and target 0 grants nothing.
     */
    override fun onRewarded(rewardItem: RewardItem) {
        if (rewardTarget == 1) {
            val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
            (fragment as MainFragment).addRewardedCoins(rewardItem.amount)
        } else if (rewardTarget == 2) {
            val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
            (fragment as MenuFragment).addRewardedCoins(rewardItem.amount)
        }
    }

    override fun onRewardedVideoAdOpened() {
    }

    override fun onRewardedVideoStarted() {
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
    }

    override fun onRewardedVideoAdLeftApplication() {
    }


    override fun onLevelCompleted() {
        // The interstitial loads once per completed level.
        interstitialAd.load()
    }

    override fun onFreeCoinsClicked() {
        // Marks MenuFragment as the reward target; otherwise it behaves like onCoinsRewarded.
        rewardTarget = 2

        if (mRewardedVideoAd.isLoaded) {
            analyticsManager.trackEvent("Menu fragment", "show rewarded video")
            mRewardedVideoAd.show()
        }
    }

    companion object {
        /**
         * Readable everywhere but settable only here. The menu keys name Bundle arguments, and the
         * price keys are the SKUs used for purchases and inventory lookups.
         */
        var menuNameKey = "menu_name"
            private set
        var lowPriceKey = "low_price"
            private set
        var highPriceKey = "high_price"
            private set
        var menuNumberKey = "menu_number"
            private set
    }
}
