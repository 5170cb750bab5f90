/*
 * Checks the premium purchase and its effect on ads. MyBilling is driven directly with hand-built
 * Purchase objects, and the outcome is read from the IS_GO_PREMIUM flag through SharedPrefHelper.
 * The home screen is then built with and without that flag to see whether its banner is shown and
 * loaded.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.inapp;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.activity.HomeActivity;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.activity.SelectAppActivity;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Only the response code is set, the one part of the result these tests vary.
     */
    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    @Test
    public void onlyACompletedPremiumPurchaseStoresPremium() throws Exception {
        SelectAppActivity activity = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        MyBilling billing = new MyBilling(activity);
        billing.onCreate();

        billing.goPremium();
        assertEquals("Purchases are not available", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefHelper.readBoolean(activity, "IS_GO_PREMIUM"));

        // A purchased (purchaseState 0), unacknowledged purchase of the app's premium product id;
        // it is refused first under a cancelled response and accepted later under OK.
        Purchase premium = new Purchase("{\"productId\":\"" + activity.getString(R.string.premium_product_id)
                + "\",\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":false}", "signature");
        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), Collections.singletonList(premium));
        assertFalse(SharedPrefHelper.readBoolean(activity, "IS_GO_PREMIUM"));

        // An OK response alone is not enough: a purchase of a different product must leave the
        // flag false.
        Purchase other = new Purchase("{\"productId\":\"another_product\",\"purchaseState\":0,\"purchaseToken\":\"t2\"}", "signature");
        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(other));
        assertFalse(SharedPrefHelper.readBoolean(activity, "IS_GO_PREMIUM"));

        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(premium));
        assertTrue(SharedPrefHelper.readBoolean(activity, "IS_GO_PREMIUM"));
    }

    @Test
    public void premiumRemovesTheHomeBannerAndRequestsNoAd() {
        AdView banner = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.ad_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isLoading());

        // A fresh activity is built after writing the flag, since the first one is already set up;
        // banner.getContext() only serves as a context that reaches the same preferences.
        SharedPrefHelper.writeBoolean(banner.getContext(), "IS_GO_PREMIUM", true);
        banner = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.ad_view);
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(banner.isLoading());
    }
}
