/*
 * Robolectric test that fills the shared billing map with one purchased "subs" entry, launches
 * ethnocentrism, and reads the class of the next started activity. An owner of "ele.ctri.cmod1515"
 * is expected to start MainWeaponPagerScreen, and any other owner to start attendance.
 */
package ele.ctri.cmod1515.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner::class)
class ethnocentrismTest {
    private fun opens(owner: String): String? {
        // Replaces the whole "subs" list, so each call sees only its own purchase.
        BillingClient.purchases["subs"] = listOf(Purchase(owner, Purchase.PurchaseState.PURCHASED))
        val splash = Robolectric.buildActivity(ethnocentrism::class.java).setup().get()
        // Null when the activity started nothing.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun routesBySubscription() {
        assertEquals(MainWeaponPagerScreen::class.java.name, opens("ele.ctri.cmod1515"))
        assertEquals(attendance::class.java.name, opens("other.app"))
    }
}
