/*
 * Builds the eye colour preview from the step three points and a retina image from the assets.
 * onCreate reads the points and the colour sets from eye_colors.json, then shows the first image
 * of the first set. Both a colour tapped in the dialog and a move of the blend bar go through
 * applyColor, which rebuilds both scaled retinas and hands them, with the photo, to the home view.
 * The blend lives in shared preferences, and the last asset path lives in fields, so a redraw
 * needs no arguments from the bar.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.adapter.ColorsAdapter;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBinding;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.manager.AdsManager;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.ColorImages;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.PointsModel;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.JsonUtils;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The eye colour editor: HomeActivity.userImage with a retina image laid into each eye, clipped to
 * the outline from step three. The bottom bar picks the colour and the colour set, sets the
 * blend, saves and shares.
 */
public class EyeColorHomeActivity extends AppCompatActivity {
    private ActivityEyeColorHomeBinding binding;
    /**
     * Serialized point data from the "step_three" extra; applyColor reads both eye radii from it,
     * so it must be present.
     */
    private PointsModel pointsModel;
    private List<ColorImages> colorSets;
    /**
     * Index into colorSets of the set the dialog shows; onMode advances it.
     */
    private int colorSetIndex;
    /**
     * The folder and file of the retina now shown, kept so that a blend change can reload the same
     * image.
     */
    private String resourcePath, filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_eye_color_home);
        binding.setHandlers(new MyClickHandlers());

        pointsModel = (PointsModel) getIntent().getSerializableExtra("step_three");
        colorSets = new Gson().fromJson(JsonUtils.readJsonFromAssets(this, "eye_colors.json"),
                new TypeToken<List<ColorImages>>() {
                }.getType());

        binding.imgBack.setOnClickListener(view -> finish());

        // The stored blend is restored before the listener is attached, so this setProgress
        // neither writes it back nor calls applyColor before any colour is set.
        binding.seekBarBlend.setProgress(SharedPrefHelper.readInteger(this, getString(R.string.blend_progress), 100));
        binding.seekBarBlend.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stored first because applyColor reads the blend from preferences, not from the
                // bar.
                SharedPrefHelper.writeInteger(EyeColorHomeActivity.this, getString(R.string.blend_progress), progress);
                applyColor(resourcePath, filePath);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        if (Utils.isNetworkAvailable(this) && !SharedPrefHelper.readBoolean(this, "IS_GO_PREMIUM"))
            AdsManager.getInstance().showBanner(binding.adView, null);

        // Assumes eye_colors.json holds at least one set with at least one image.
        ColorImages firstSet = colorSets.get(0);
        applyColor(firstSet.getResourcePath(), firstSet.getImages().get(0).getFilePath());
    }

    /**
     * Lays the retina image resourcePath/filePath into both eyes, each scaled to the diameter set
     * in step two, with the stored blend as its opacity.
     */
    private void applyColor(String resourcePath, String filePath) {
        this.resourcePath = resourcePath;
        this.filePath = filePath;
        Bitmap retina;
        try (InputStream in = getAssets().open(resourcePath + "/" + filePath)) {
            retina = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            // If the image cannot be opened, the preview keeps its previous retinas.
            return;
        }
        // Blend percent to an 8-bit alpha with integer division: 100 gives 255, 50 gives 12750 /
        // 100 = 127, and 0 gives 0.
        int alpha = SharedPrefHelper.readInteger(this, getString(R.string.blend_progress), 100) * 255 / 100;
        binding.homeView.setData(pointsModel, HomeActivity.userImage,
                scaleRetina(retina, pointsModel.getRadiusLeftEye(), alpha),
                scaleRetina(retina, pointsModel.getRadiusRightEye(), alpha));
        binding.homeView.invalidate();
    }

    private Bitmap scaleRetina(Bitmap retina, float radius, int alpha) {
        // Squares the retina to the eye's diameter: a radius of 30.3 gives round(60.6) = 61 px. A
        // radius under 0.25 would round to 0, so the floor of 1 px keeps createBitmap from
        // rejecting a zero size.
        int diameter = Math.max(1, Math.round(radius * 2));
        Bitmap scaled = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        // A null source rect stretches the whole retina into the square, and the paint's alpha
        // bakes the blend into the scaled bitmap.
        new Canvas(scaled).drawBitmap(retina, null, new Rect(0, 0, diameter, diameter), paint);
        return scaled;
    }

    private void showColorsDialog() {
        Dialog dialog = new Dialog(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // A tap in the four-column grid applies that image and closes the dialog.
        recyclerView.setAdapter(new ColorsAdapter(this, colorSets.get(colorSetIndex), new ArrayList<>(),
                (resourcePath, filePath) -> {
                    applyColor(resourcePath, filePath);
                    dialog.dismiss();
                }));
        dialog.setContentView(recyclerView);
        dialog.show();
    }

    /**
     * The bottom bar's handlers, which the binding sets on its buttons.
     */
    public class MyClickHandlers {

        public void onColor(View view) {
            showColorsDialog();
        }

        public void onMode(View view) {
            // Steps to the next set before showing it: with three sets, index 2 wraps to 0.
            colorSetIndex = (colorSetIndex + 1) % colorSets.size();
            showColorsDialog();
        }

        public void onBlend(View view) {
            binding.blendOptions.setVisibility(binding.blendOptions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        public void onSave(View view) {
            File file = Utils.newPictureFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The home view's current bitmap is saved as a JPEG at quality 100.
                binding.homeView.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
                Toast.makeText(EyeColorHomeActivity.this, "Image saved", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(EyeColorHomeActivity.this, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
            // The interstitial is requested after the save attempt, whether it succeeded or
            // failed.
            if (Utils.isNetworkAvailable(EyeColorHomeActivity.this) && !SharedPrefHelper.readBoolean(EyeColorHomeActivity.this, "IS_GO_PREMIUM"))
                AdsManager.getInstance().showInterstitialAd(getString(R.string.Eye_Color_Int_Edit_Save));
        }

        public void onShare(View view) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // The shared image is a PNG copy of the same bitmap, exposed as a content Uri.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.getLocalBitmapUri(binding.homeView.getBitmap(), EyeColorHomeActivity.this));
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
    }
}
