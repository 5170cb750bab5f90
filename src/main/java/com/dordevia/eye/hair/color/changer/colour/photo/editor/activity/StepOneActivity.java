/*
 * First step of eye selection. Once the shared HomeActivity.userImage exists, ViewOne receives the
 * image after layout. On "next", the points the user placed are read back and used to set the
 * global Constants.SCALE_FACTOR, then passed as the "step_one" extra to StepTwoActivity. Without
 * an image the activity finishes at once. A banner shows when online and not premium, and tip
 * dialog 1 opens unless the user turned it off.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.Constants;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.customView.ViewOne;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.manager.AdsManager;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.PointsModel;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.Utils;
import com.google.android.gms.ads.AdView;

public class StepOneActivity extends AppCompatActivity {

    private ViewOne selectEye;
    private PointsModel userSelectedPoints;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_one);
        context = this;
        // userImage is static state set outside this screen. If it is null there is nothing to
        // mark, so the screen closes.
        if (HomeActivity.userImage != null) {
            initEye();
        } else {
            finish();
        }


        findViewById(R.id.btn_next_step).setOnClickListener(view -> {
            if (HomeActivity.userImage != null) {
                // The points must be stored in the field before updateScaleFactor reads them.
                userSelectedPoints = selectEye.getUserSelectedPoints();
                updateScaleFactor();
                Intent intent = new Intent(StepOneActivity.this, StepTwoActivity.class);
                intent.putExtra("step_one", selectEye.getUserSelectedPoints());
                startActivity(intent);
            } else {
                Toast.makeText(context, "Select image first", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        findViewById(R.id.iv_tip).setOnClickListener(view -> {
            Utils.showTipDialog(context, 1);
        });

        Constants.isShowAd = true;

        // The banner loads only when the network is reachable and the "IS_GO_PREMIUM" preference
        // is false.
        if (Utils.isNetworkAvailable(this) && !SharedPrefHelper.readBoolean(this, "IS_GO_PREMIUM")) {
            AdView adView = findViewById(R.id.ad_view);
            AdsManager.getInstance().showBanner(adView, null);
        }

        // The tip opens on every creation until the "DONT_SHOW_TIPS_1" preference becomes true.
        if (!SharedPrefHelper.readBoolean(context, "DONT_SHOW_TIPS_1")) {
            Utils.showTipDialog(context, 1);
        }

    }

    // Scale factor is the image width relative to twice the distance between the eye centers
    private void updateScaleFactor() {

        double dist = dist(new PointF(userSelectedPoints.getCenterPosLeftEyeX(), userSelectedPoints.getCenterPosLeftEyeY()),
                new PointF(userSelectedPoints.getCenterPosRightEyeX(), userSelectedPoints.getCenterPosRightEyeY()));

        // For example, width 1000 and eye centers 250 apart give 1000 / 250 * 2 = 8.0. If both
        // centers coincide, dist is 0 and the double division yields Infinity.
        Constants.SCALE_FACTOR = (float) ((HomeActivity.userImage.getWidth()/dist)*2);

    }

    private double dist(PointF p, PointF p2) {
        // Plain Euclidean distance between the two points.
        return Math.sqrt(Math.pow(p.x - p2.x, 2) + Math.pow(p.y - p2.y, 2));
    }

    private void initEye() {
        selectEye = findViewById(R.id.select_eye);
        selectEye.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so setData runs once,
                        // after ViewOne has been measured and has a size.
                        selectEye.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        selectEye.setData(HomeActivity.userImage);
                    }
                });
    }

    /**
     * The interstitial is requested only when the network is reachable. The unit id goes straight
     * to the AdsManager singleton.
     */
    public void showInterstitialAd(String addUnitId) {
        if (Utils.isNetworkAvailable(this)) {
            AdsManager.getInstance().showInterstitialAd(addUnitId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
