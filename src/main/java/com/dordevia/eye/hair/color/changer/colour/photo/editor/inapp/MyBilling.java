/*
 * Connects to Google Play Billing, restores an earlier premium purchase and runs the purchase flow
 * for the one premium product id read from resources. onCreate must run before goPremium, since it
 * builds billingClient. Both the restore query and a new purchase end in handlePurchases, which
 * stores the flag and acknowledges the purchase.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.inapp;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;

import java.util.Collections;
import java.util.List;

/**
 * The premium purchase (no ads) through the Play Billing Library. A bought premium product stores
 * "IS_GO_PREMIUM" = true, which every screen reads before it requests an ad.
 */
public class MyBilling implements PurchasesUpdatedListener {
    private final Activity activity;
    private final String premiumSku;
    /**
     * Null until onCreate builds it.
     */
    private BillingClient billingClient;

    public MyBilling(Activity activity) {
        this.activity = activity;
        this.premiumSku = activity.getString(R.string.premium_product_id);
    }

    /**
     * Connects and, once connected, restores a premium product that was bought before.
     */
    public void onCreate() {
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Owned in-app purchases are queried only once setup succeeds; on any other
                // response nothing is restored.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, purchases) -> handlePurchases(purchases));
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void goPremium() {
        if (!billingClient.isReady()) {
            Toast.makeText(activity, "Purchases are not available", Toast.LENGTH_SHORT).show();
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(premiumSku))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        // The product's details must be fetched before the flow can start. A failed or empty
        // result starts nothing and tells the user nothing.
        billingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty())
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
        });
    }

    /**
     * A cancelled or failed purchase changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null)
            handlePurchases(purchases);
    }

    private void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only a completed purchase of the premium product counts; pending purchases and other
            // products are skipped.
            if (purchase.getSkus().contains(premiumSku) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // The flag is only ever set to true.
                SharedPrefHelper.writeBoolean(activity, "IS_GO_PREMIUM", true);
                // Purchases acknowledged before are skipped; the acknowledge result is not
                // checked.
                if (!purchase.isAcknowledged())
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                    });
            }
        }
    }
}
