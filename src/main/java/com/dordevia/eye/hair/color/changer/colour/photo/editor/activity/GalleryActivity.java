/*
 * Lists the JPEG files in a folder under the public Pictures directory as a two-column grid,
 * mixing in native ads, and also shows a banner, an interstitial and a cross-promotion image.
 * After the read-storage permission is granted, initRecyclerView fills fileList, requests native
 * ads, and hands both fileList and adList to ImagesAdapter. Native ads arriving later are appended
 * to that same adList, and the adapter is refreshed. CrossPromotionAds calls imageLoaded back with
 * its candidates, and one is picked at random. onDestroy releases the ad objects before the views
 * are unbound.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.Manifest.permission;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.adapter.ImagesAdapter;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.cpa.CrossPromotionAds;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.cpa.NodeModel;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.manager.AdsManager;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.Utils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.database.annotations.NotNull;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class GalleryActivity extends AppCompatActivity implements CrossPromotionAds.LoadImageListener {
    @BindView(R.id.ad_view)
    AdView adView;
    Unbinder unbinder;
    /**
     * Shared with ImagesAdapter, so ads appended here reach the grid after notifyDataSetChanged.
     */
    List<UnifiedNativeAd> adList;
    CrossPromotionAds crossPromotionAds;

    @BindView(R.id.images_recycler_view)
    RecyclerView recyclerView;

    ImagesAdapter adapter;

    ArrayList<File> fileList;

    @BindView(R.id.no_images)
    TextView noCardSaved;
    @BindView(R.id.ic_back)
    ImageView back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        unbinder = ButterKnife.bind(this);
        // Both lists are created before any callback can append to them or pass them to the
        // adapter.
        adList=new ArrayList<>();
        fileList = new ArrayList<>();
        if (Utils.isNetworkAvailable(this)) {
            // The interstitial is shown only when the network is available and the premium flag is
            // not set.
            if (!SharedPrefHelper.readBoolean(this, "IS_GO_PREMIUM")) {
                AdsManager.getInstance().showInterstitialAd(getString(R.string.Eye_Color_Int_Main_Menu));
            }
        }
        back.setOnClickListener(view -> finish());

        // The grid is built only in onGranted, so without the permission it is never created.
        Permissions.check(this, permission.READ_EXTERNAL_STORAGE, null, new PermissionHandler() {
            @Override
            public void onGranted() {

                initRecyclerView();
            }

        });
        AdsManager.getInstance().showBanner(adView, null);
        crossPromotionAds = new CrossPromotionAds(this, this);
        crossPromotionAds.getApplicationAd();

    }


    @Override
    public void imageLoaded(@NotNull ArrayList<NodeModel> list) {
        if (list.size() > 0) {
            // Gives an index in [0, size); for size 3, a random value of 0.7 gives 2.1, truncated
            // to 2.
            int random = (int) (Math.random() * list.size());

            NodeModel model = list.get(random);

            if (model.getReference_application_gif_link() != null) {
                final ImageView gifImageView = findViewById(R.id.cp_image_gallery);

                // A tap opens the chosen entry's application link with any app that handles
                // ACTION_VIEW.
                gifImageView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(list.get(random).getReference_application_link()))));

                try {
                    // The GIF is loaded only when CrossPromotionAds.isValidContextForGlide accepts
                    // this activity, and a NullPointerException during the load leaves the view
                    // unchanged.
                    if (CrossPromotionAds.isValidContextForGlide(this)) {

                    Glide.with(this)
                            .load(list.get(random).getReference_application_gif_link())
                            .into(gifImageView);

                    }
                } catch (NullPointerException np) {

                }

            }
        }

    }


    private void initRecyclerView() {

        loadImagesFiles();
        if (fileList!=null) {
            // Two native ads are requested only with more than three images; 4 files give two
            // requests, 3 files give none.
            if (fileList.size() > 3) {
                getBigNativeAd(getString(R.string.Gallery_NAT));
                getBigNativeAd(getString(R.string.Gallery_NAT));

            }
        }

        if (fileList != null&&fileList.size()>0) {

            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            adapter=new ImagesAdapter(this,fileList,adList);
            recyclerView.setAdapter(adapter);

        } else {
            // With no images, a toast appears and the empty-state view is shown in place of the
            // grid.
            Toast.makeText(this,"No Image Found", Toast.LENGTH_SHORT).show();

            findViewById(R.id.tv_emty_state).setVisibility(View.VISIBLE);
        }


    }

    public void loadImagesFiles() {
        File outputFileDir;



        outputFileDir = Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_PICTURES);
        // Images are read from the HairAndEyeColorChanger folder inside the public Pictures
        // directory.
        File file = new File(outputFileDir.getAbsolutePath() + "/HairAndEyeColorChanger");

        //create directory if not exist
        if (!file.exists()) {
            file.mkdirs();
        }

        // listFiles can return null, for example if the folder could not be created, which is why
        // the result is checked below.
        File[] files = file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The match is case-sensitive, so "a.JPG" is skipped.
                return name.endsWith(".jpg");
            }
        });
        if (files!=null) {
            if (files.length > 1)
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        return o1.getName().compareTo(o2.getName());
                    }
                });
            // Files are appended to whatever fileList already holds.
            fileList.addAll(Arrays.asList(files));
        }
    }


    private boolean isImageFile(String filePath) {
        return filePath.endsWith(".jpg");
    }


    private class ImageFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            // Directories pass the filter, and other files pass only with a ".jpg" path suffix.
            if (file.isDirectory()) {
                return true;
            }
            return isImageFile(file.getAbsolutePath());
        }
    }




    private void getBigNativeAd(String id) {

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                Log.d("AdsManager", "onUnifiedNativeAdLoaded: "+adList.size());
                adList.add(unifiedNativeAd);

                // The grid is first refreshed when the second ad arrives, and again for each ad
                // after that.
                if (adList.size() >= 2){
                    adapter.notifyDataSetChanged();
                }
            }
        };
        AdsManager.getInstance().fetchAd(id, listener);
    }

    @Override
    protected void onDestroy() {
        // Ads are destroyed before unbinder.unbind, because unbinding sets adView to null.
        adView.destroy();
        for (UnifiedNativeAd ad : adList)
            ad.destroy();
        unbinder.unbind();
        super.onDestroy();
    }

}
