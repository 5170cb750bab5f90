/*
 * Entry screen where the user picks hair colour, eye colour or saved creations. The first two open
 * HomeActivity with the isHairColor extra set to true or false. ButterKnife binds the ad view and
 * the three click handlers in onCreate, and the returned unbinder is kept. Around that, the screen
 * repeats the home screen's drawer, billing, rate and remove-ads buttons, banner rule and
 * cross-promotion image, each with this layout's own ids.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.cpa.CrossPromotionAds;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.cpa.NodeModel;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.inapp.MyBilling;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.manager.AdsManager;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.Utils;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.annotations.NotNull;

import java.util.ArrayList;

public class SelectAppActivity extends AppCompatActivity implements CrossPromotionAds.LoadImageListener, NavigationView.OnNavigationItemSelectedListener {

    MyBilling mBilling;
    Context context;
    CrossPromotionAds crossPromotionAds;
    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.ad_view)
    AdView adView;
    /**
     * Holds what ButterKnife.bind returns; calling unbind() on it clears adView and the click
     * bindings.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_app_main);

        context = this;
        mBilling= new MyBilling(this);
        mBilling.onCreate();

        // Binding comes after setContentView so the ids exist in the inflated layout, and before
        // adView is used below.
        unbinder= ButterKnife.bind(this);
        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_selectApp);

        //Drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout_select_activity);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view_selectActicvity);
        navigationView.setNavigationItemSelectedListener(this);

        // Unlike the home screen, the ad view is left visible when no banner is requested.
        if (Utils.isNetworkAvailable(this) && !SharedPrefHelper.readBoolean(this, "IS_GO_PREMIUM"))
            AdsManager.getInstance().showBanner(adView, null);

        findViewById(R.id.rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.RateUs(context);
            }
        });

        AppCompatImageView removeAds = findViewById(R.id.no_ads);
        removeAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchaseGoPremium();
            }
        });

        // This activity serves as both the context and the listener that receives imageLoaded.
        crossPromotionAds=  new CrossPromotionAds(this,this);
        crossPromotionAds.getApplicationAd();

    }
    @Override
    public void imageLoaded(@NotNull ArrayList<NodeModel> arrayList) {

        if(arrayList.size()>0) {
            // The index runs from 0 to size-1; the click handler and the Glide load both use it,
            // so the image and its link come from the same entry.
            int Random = (int) (Math.random() * arrayList.size());
            if (arrayList.get(Random).getReference_application_gif_link() != null) {
                ImageView imageView = findViewById(R.id.cp_image_main);
                imageView.setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(Random).getReference_application_link()));
                    startActivity(intent);
                });
                try
                {
                    // Loads only when isValidContextForGlide accepts this activity; a
                    // NullPointerException from the load is ignored.
                    if(CrossPromotionAds.isValidContextForGlide(SelectAppActivity.this))
                        Glide.with(SelectAppActivity.this).load(arrayList.get(Random).getReference_application_gif_link()).into(imageView);
                }
                catch (NullPointerException ignored)
                {

                }
            }
        }

    }

    //Default Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @OnClick(R.id.hair_color_layout)
    void onHairColorClick() {
        // true selects hair mode on the home screen.
        startActivity(new Intent(this, HomeActivity.class).putExtra("isHairColor", true));
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // nav_home and any unlisted id fall through to just closing the drawer.
            default:
                break;
            case R.id.nav_premium:
                purchaseGoPremium();
                break;
            case R.id.nav_home:
                break;
            case R.id.nav_privacy_policy:
                showPrivacyPolicy();
                break;
            case R.id.nav_more:
                onMoreAppsClicked();
                break;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout_select_activity);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and leaves the screen only when the drawer is closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout_select_activity);
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();

    }

    public void purchaseGoPremium(){
        mBilling.goPremium();
    }

    private void showPrivacyPolicy() {
        String url = getString(R.string.privacy_policy_url);
        // Nothing opens when the configured string is not a valid URL.
        if (URLUtil.isValidUrl(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)));
            startActivity(intent);
        }
    }

    public void onMoreAppsClicked() {
        try {
            // Tries the store app first, then falls back to the browser page when no app handles
            // the link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=Example+Developer")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
        }
        // Reached from the open drawer, this closes it; with the drawer closed it would leave the
        // screen.
        onBackPressed();
    }


    @OnClick(R.id.eye_color_layout)
    void onEyeColorClick() {
        // false selects eye mode, the same value HomeActivity uses when the extra is missing.
        startActivity(new Intent(this, HomeActivity.class).putExtra("isHairColor", false));
    }
    @OnClick(R.id.my_creations)
    void onMyCreationsClick() {
        // Opens the saved creations screen directly, without passing any extra.
        startActivity(new Intent(this, GalleryActivity.class));
    }
}
