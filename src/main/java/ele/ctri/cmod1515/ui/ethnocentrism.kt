/*
 * Shows a splash screen with an animated progress bar while connecting to the billing service,
 * then sends the user on according to subscription status. onCreate binds the layout, builds the
 * billing client with this activity as its listener, starts the connection and runs a timer that
 * advances the bar. When setup finishes, onBillingSetupFinished checks subscription purchases,
 * opens MainWeaponPagerScreen or attendance, ends the connection and closes this activity. The
 * timer and the billing callback run independently, and navigation waits only on billing.
 */
package ele.ctri.cmod1515.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import ele.ctri.cmod1515.R
import ele.ctri.cmod1515.databinding.WeaponProgressBarLayoutBinding

class ethnocentrism : AppCompatActivity(), BillingClientStateListener,
    PurchasesUpdatedListener {

    private lateinit var billingClient: BillingClient
    /**
     * This stays false unless setup returns OK and a matching purchase is found, so a failed setup
     * leads to attendance.
     */
    var subscribed: Boolean = false
    var progress:Double = 0.1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: WeaponProgressBarLayoutBinding =
            DataBindingUtil.setContentView(this, R.layout.weapon_progress_bar_layout)
        binding.progressBar.progress = 0

        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()

        billingClient.startConnection(this)


        // The timer ticks about every 30 ms for 3 s, adding 1.1 each time: after 10 ticks progress
        // is 11.1 and the bar shows 11.
        object : CountDownTimer(3000, 30) {
            override fun onFinish() {

            }

            override fun onTick(millisUntilFinished: Long) {
                progress += 1.1
                binding.progressBar.progress = progress.toInt()
            }

        }.start()

    }
    /**
     * finish drops this splash so Back does not return to it.
     */
    private fun startMainScreen() {
        startActivity(Intent(this, MainWeaponPagerScreen::class.java))
        finish()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            // Any purchased subscription belonging to this app unlocks the main screen
            val purchaselist = billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList
            if (purchaselist != null)
            // A package match in PURCHASED state is enough, and further matches only set the flag
            // again.
            for (purchase in purchaselist) {
                if (purchase.packageName == packageName &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    subscribed = true
                }
            }
        }
        // Both branches end the connection, and startMainScreen already calls finish.
        if (subscribed) {
            startMainScreen()
            billingClient.endConnection()
        } else {
            startActivity(Intent(this, attendance::class.java))
            billingClient.endConnection()
            finish()
        }
    }

    override fun onBillingServiceDisconnected() {
        TODO("Not yet implemented")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        TODO("Not yet implemented")
    }

}

class MainWeaponPagerScreen : AppCompatActivity()

class attendance : AppCompatActivity()
