// Stand-in for Play Billing: unpaid unless a test fills `purchases`.
package com.android.billingclient.api

class BillingResult(val responseCode: Int)

class Purchase(val packageName: String, val purchaseState: Int) {
    object PurchaseState { const val PURCHASED = 1 }

    class PurchasesResult(val purchasesList: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

class BillingClient {
    object BillingResponseCode { const val OK = 0 }
    object SkuType { const val SUBS = "subs" }

    /**
     * Each builder step returns the same instance, so the chain yields this client.
     */
    fun setListener(listener: PurchasesUpdatedListener) = this
    fun enablePendingPurchases() = this
    fun build() = this
    /**
     * Reports setup as OK at once, inside the call, so the listener runs before startConnection
     * returns.
     */
    fun startConnection(listener: BillingClientStateListener) =
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    fun endConnection() {}
    /**
     * Reads the shared map by product type; with no entry for that key, purchasesList is null.
     */
    fun queryPurchases(skuType: String) = Purchase.PurchasesResult(purchases[skuType])

    companion object {
        // Lives in the companion, so every client sees the same entries and they persist until
        // reassigned.
        val purchases = mutableMapOf<String, List<Purchase>>()
        // Ignores the context and returns a fresh client.
        fun newBuilder(context: android.content.Context) = BillingClient()
    }
}
