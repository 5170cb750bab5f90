/*
 * Home screen for one of two editing modes, chosen by the boolean "isHairColor" extra, which sets
 * both the title and the editor opened after a pick. Tapping the colour-change button starts the
 * picker. Its activity-result and permission callbacks must be forwarded to imagePicker. The
 * picker callback decodes and resizes the chosen image into the static userImage, then starts
 * HairColorEditorActivity or StepOneActivity. The screen also sets up a navigation drawer, a
 * banner shown only when online and not premium, a premium purchase entry, and a cross-promotion
 * image filled in through imageLoaded.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.Constants;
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
import com.myhexaville.smartimagepicker.ImagePicker;

import java.io.IOException;
import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener , CrossPromotionAds.LoadImageListener {

    ImagePicker imagePicker;
    /**
     * Static, so the picked and resized bitmap stays reachable after the next activity starts; it
     * is replaced on every pick and set to null when decoding fails.
     */
    public static Bitmap userImage;
    private Context context;
    MyBilling mBilling;
    /**
     * Read once in onCreate from the intent extra; false when the extra is absent, which selects
     * eye colour mode.
     */
    boolean isHairColor;
    CrossPromotionAds crossPromotionAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context= this;
        mBilling= new MyBilling(this);
        // Billing is set up before any button that can call purchaseGoPremium gets its listener.
        mBilling.onCreate();

        // Resets the stored blend progress to 100 each time the home screen is created.
        SharedPrefHelper.writeInteger(context,getString(R.string.blend_progress),100);
        isHairColor=getIntent().getBooleanExtra("isHairColor",false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv_toolbar_title = findViewById(R.id.toolbar_title);

        if(isHairColor)
            tv_toolbar_title.setText("Hair Color Changer");
        else
            tv_toolbar_title.setText("Eye Color Changer");


        findViewById(R.id.rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.RateUs(context);
            }
        });

        AppCompatImageView removeAds = findViewById(R.id.no_ads);
        Glide.with(this).load(R.drawable.no_ads_round).into(removeAds);
        removeAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchaseGoPremium();
            }
        });

        //Drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
        // state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //Image Picker Setup
        intiImagePicker();

        //My creations

        findViewById(R.id.btn_gallery).setOnClickListener(v -> {
            startActivity(new Intent(HomeActivity.this, GalleryActivity.class));
        });

        // Sets the shared ad flag back to true on each creation of this screen.
        Constants.isShowAd = true;

        AdView bannerAdView = findViewById(R.id.ad_view);
        // The banner is requested only when a network is available and the stored IS_GO_PREMIUM
        // flag is false; otherwise the ad view is removed from the layout with GONE.
        if (Utils.isNetworkAvailable(this) && !SharedPrefHelper.readBoolean(this, "IS_GO_PREMIUM"))
            AdsManager.getInstance().showBanner(bannerAdView, null);
        else
            bannerAdView.setVisibility(View.GONE);

        crossPromotionAds=  new CrossPromotionAds(context,this);
        // This activity is passed as the listener, so the loaded entries come back through
        // imageLoaded.
        crossPromotionAds.getApplicationAd();

        findViewById(R.id.btn_color_change).setOnClickListener(view -> PickImage());

    }

    @Override
    public void imageLoaded(@NotNull ArrayList<NodeModel> arrayList) {

        if(arrayList.size()>0) {
            // Math.random() is below 1, so the index lies between 0 and size-1; with 3 entries,
            // 0.7 gives (int) 2.1 = 2.
            int Random = (int) (Math.random() * arrayList.size());
            // An entry without a GIF link is skipped, leaving the image view and its click handler
            // untouched for this load.
            if (arrayList.get(Random).getReference_application_gif_link() != null) {
                ImageView imageView = findViewById(R.id.cp_image);
                imageView.setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(Random).getReference_application_link()));
                    startActivity(intent);
                });
                try
                {
                    // The Glide load runs only when isValidContextForGlide accepts this activity,
                    // and a NullPointerException from it is ignored so the screen carries on
                    // without the promo image.
                    if(CrossPromotionAds.isValidContextForGlide(HomeActivity.this))
                        Glide.with(HomeActivity.this).load(arrayList.get(Random).getReference_application_gif_link()).into(imageView);
                }
                catch (NullPointerException ignored)
                {

                }
            }
        }

    }

    public void showInterstitialAd(String isShowInstestial)
    {
        // Interstitials follow the same network and premium rule as the banner; the string is
        // passed through unchanged to AdsManager.
        if (Utils.isNetworkAvailable(this) && !SharedPrefHelper.readBoolean(this, "IS_GO_PREMIUM"))
            AdsManager.getInstance().showInterstitialAd(isShowInstestial);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //Picking and Editing Image

    private void intiImagePicker() {
        // The lambda receives the chosen image's URI once the picker finishes;
        // setWithImageCrop(1,1) requests a square crop first.
        imagePicker = new ImagePicker(this, null, uri -> {
            try {
                // A decode failure leaves userImage null, which leads to the "No image selected"
                // toast instead of opening an editor.
                userImage=resizeBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri));
            } catch (IOException e) {
                e.printStackTrace();
                userImage = null;
            }
            if (userImage != null)
            {
                // Hair mode opens the editor directly; eye mode goes to StepOneActivity first.
                if(isHairColor)
                    startActivity(new Intent(HomeActivity.this, HairColorEditorActivity.class));
                else
                    startActivity(new Intent(HomeActivity.this, StepOneActivity.class));
            }
            else
                Toast.makeText(context, "No image selected", Toast.LENGTH_SHORT).show();
        }).setWithImageCrop(1,1);
    }
    private Bitmap resizeBitmap(Bitmap bitmap)
    {
        DisplayMetrics metrics=context.getResources().getDisplayMetrics();
        int width=metrics.widthPixels;
        // The scale is the smaller of the two ratios computed here: on a 1080x1920 screen, a
        // 2160x2160 image gives min(0.889, 0.5) = 0.5, so it becomes 1080x1080.
        float scaledRatio=Math.min((float)metrics.heightPixels/(float)bitmap.getWidth(),(float)width/(float)bitmap.getWidth());

        int newWidth=(int)(bitmap.getWidth()*scaledRatio);
        int newHeight=(int)(bitmap.getHeight()*scaledRatio);
        // The true flag turns on filtered scaling, which smooths the result when shrinking.
        bitmap=Bitmap.createScaledBitmap(bitmap,newWidth,newHeight,true);
        return bitmap;
    }
    private void PickImage() {
        // Starts the picker; the result returns through the two callbacks below into the lambda
        // set in intiImagePicker.
        imagePicker.choosePicture(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker needs this result to finish the pick it started; its method takes resultCode
        // before requestCode, the reverse of this callback's order.
        imagePicker.handleActivityResult(resultCode, requestCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results also go to the picker so it can continue the pick it started.
        imagePicker.handlePermission(requestCode,grantResults);
    }

    //Default Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, and leaves the screen only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // nav_home and any unlisted id do nothing beyond closing the drawer below.
        switch (id) {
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
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled.
        return true;
    }

    private void showPrivacyPolicy() {
        String url = getString(R.string.privacy_policy_url);
        // The page opens only if the configured string is a valid URL; otherwise the tap does
        // nothing.
        if (URLUtil.isValidUrl(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)));
            startActivity(intent);
        }
    }

    public void onMoreAppsClicked() {
        // The store app link is tried first; if no app can handle it, the developer page opens in
        // a browser instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=Example+Developer")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
        }
        // When called from the open drawer, this only closes the drawer; with the drawer closed it
        // would leave the screen.
        onBackPressed();
    }
    public void purchaseGoPremium(){
        mBilling.goPremium();
    }

}
