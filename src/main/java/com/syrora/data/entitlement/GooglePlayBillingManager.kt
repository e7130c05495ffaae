/*
 * Wraps the Play Billing client for subscription products and turns its callback APIs into
 * suspending calls. Each query first runs ensureReady, which connects only when the client is not
 * ready, then throws EntitlementApiException on any non-OK response code. Purchase outcomes never
 * come back from launch: they reach the constructor's onPurchasesUpdated or onError callbacks
 * through the client listener. close ends the client connection.
 */
package com.syrora.data.entitlement

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Thin Play Billing Library wrapper. */
class GooglePlayBillingManager(
    context: Context,
    private val productIds: Set<String> = setOf("plus_monthly", "plus_annual", "household_monthly", "household_annual"),
    private val onPurchasesUpdated: (List<Purchase>) -> Unit = {},
    private val onError: (BillingResult) -> Unit = {},
) : AutoCloseable {
    // Built from the application context. The listener sends an OK result with at least one
    // purchase to onPurchasesUpdated and drops USER_CANCELED silently. Every other result goes to
    // onError, including an OK result whose purchase list is null or empty.
    private val client = BillingClient.newBuilder(context.applicationContext)
        .setListener { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
                onPurchasesUpdated(purchases)
            } else if (result.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                onError(result)
            }
        }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    // Runs on the IO dispatcher and queries every configured id as a SUBS product in one request.
    // For example, the four default ids give four Product entries in a single query.
    suspend fun productDetails(): List<ProductDetails> = withContext(Dispatchers.IO) {
        ensureReady()
        val products = productIds.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build() }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        val result = client.queryProductDetailsAwait(params)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) throw EntitlementApiException(result.billingResult.debugMessage, result.billingResult.responseCode)
        result.productDetailsList
    }

    // Returns the subscription purchases the query reports for the connected account. Any non-OK
    // code is thrown rather than returned.
    suspend fun existingPurchases(): List<Purchase> = withContext(Dispatchers.IO) {
        ensureReady()
        val result = client.queryPurchasesAwait(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build())
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) throw EntitlementApiException(result.billingResult.debugMessage, result.billingResult.responseCode)
        result.purchasesList
    }

    // Uses only the first subscription offer. When the offers list is null or empty, it builds an
    // ITEM_UNAVAILABLE result and never calls the client. It does not run ensureReady itself, so
    // it relies on an earlier suspending call having connected the client.
    fun launch(activity: Activity, details: ProductDetails): BillingResult {
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
            .setDebugMessage("No eligible subscription offer for ${details.productId}")
            .build()
        return client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build())).build())
    }

    // The isReady check keeps repeated queries from starting new connections. A failed setup
    // surfaces as an exception carrying the setup's message and code.
    private suspend fun ensureReady() {
        if (client.isReady) return
        val setup = client.startConnectionAwait()
        if (setup.responseCode != BillingClient.BillingResponseCode.OK) throw EntitlementApiException(setup.debugMessage, setup.responseCode)
    }

    // Setup success and disconnect both try to resume. The isActive guard stops a disconnect that
    // arrives after setup, or any callback after cancellation, from resuming the continuation a
    // second time.
    private suspend fun BillingClient.startConnectionAwait(): BillingResult = suspendCancellableCoroutine { cont ->
        startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) { if (cont.isActive) cont.resume(billingResult) {} }
            override fun onBillingServiceDisconnected() { if (cont.isActive) cont.resume(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Google Play Billing disconnected").build()) {} }
        })
    }
    // Bundles the status and list so the caller can check the code before using the list.
    private suspend fun BillingClient.queryProductDetailsAwait(params: QueryProductDetailsParams) = suspendCancellableCoroutine<ProductDetailsResult> { cont ->
        queryProductDetailsAsync(params) { billingResult, details -> if (cont.isActive) cont.resume(ProductDetailsResult(billingResult, details)) {} }
    }
    // Uses the same resume-once guard as startConnectionAwait.
    private suspend fun BillingClient.queryPurchasesAwait(params: QueryPurchasesParams) = suspendCancellableCoroutine<PurchasesResult> { cont ->
        queryPurchasesAsync(params) { billingResult, purchases -> if (cont.isActive) cont.resume(PurchasesResult(billingResult, purchases)) {} }
    }
    // Ends the client connection; the client is owned by this instance.
    override fun close() = client.endConnection()
    private data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>)
    private data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
}
