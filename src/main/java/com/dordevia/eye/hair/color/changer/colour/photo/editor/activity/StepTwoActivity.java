/*
 * Second step of eye selection. It takes the PointsModel from the "step_one" extra and shows each
 * eye in a ViewTwo centered on that eye's step-one point. On "next" it writes each view's radius
 * and adjusted center back into the model. It then sends the model as "step_two" to
 * StepThreeActivity, with a Bundle holding both views' clip Rects. Both back paths set
 * Constants.isShowAd before leaving, and tip dialog 2 opens unless the user turned it off.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.Constants;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.customView.ViewTwo;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.manager.AdsManager;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.PointsModel;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.Utils;

public class StepTwoActivity extends AppCompatActivity {
    private PointsModel pointsModel;
    private ViewTwo selectEyeLeft, selectEyeRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_two);
        // This must run before the layout listeners fire, because they read pointsModel.
        getIntentData();

        selectEyeLeft = findViewById(R.id.select_eye_left);

        selectEyeLeft.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself so each view gets setData exactly once,
                        // after it has been measured.
                        selectEyeLeft.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        selectEyeLeft.setData(HomeActivity.userImage, pointsModel.getCenterPosLeftEyeX(), pointsModel.getCenterPosLeftEyeY());
                    }
                });
        selectEyeRight = findViewById(R.id.select_eye_right);
        selectEyeRight.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        selectEyeRight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        selectEyeRight.setData(HomeActivity.userImage, pointsModel.getCenterPosRightEyeX(), pointsModel.getCenterPosRightEyeY());
                    }
                });

        findViewById(R.id.btn_next_step).setOnClickListener(view -> {
            Intent intent = new Intent(StepTwoActivity.this, StepThreeActivity.class);
            // Radius and center are read from the views at tap time, so any adjustments the user
            // made here replace the step-one centers.
            pointsModel.setRadiusLeftEye(selectEyeLeft.getRadius());
            pointsModel.setRadiusRightEye(selectEyeRight.getRadius());

            pointsModel.setCenterPosLeftEyeX(selectEyeLeft.getCenterPoints().x);
            pointsModel.setCenterPosLeftEyeY(selectEyeLeft.getCenterPoints().y);
            pointsModel.setCenterPosRightEyeX(selectEyeRight.getCenterPoints().x);
            pointsModel.setCenterPosRightEyeY(selectEyeRight.getCenterPoints().y);
            intent.putExtra("step_two", pointsModel);
            // The clip rects travel in a nested Bundle under "bundle" with the keys "left_clip"
            // and "right_clip". StepThreeActivity reads them back with the same keys.
            Bundle bundle = new Bundle();
            bundle.putParcelable("left_clip", selectEyeLeft.getClipPoints());
            bundle.putParcelable("right_clip", selectEyeRight.getClipPoints());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            // The toolbar back button sets the same flag as the system back in onBackPressed, so
            // both exits behave alike.
            Constants.isShowAd = true;
            finish();
        });

        findViewById(R.id.iv_tip).setOnClickListener(view -> {
            Utils.showTipDialog(StepTwoActivity.this, 2);
        });

        // The tip opens on each creation until the "DONT_SHOW_TIPS_2" preference becomes true.
        if (!SharedPrefHelper.readBoolean(this, "DONT_SHOW_TIPS_2")) {
            Utils.showTipDialog(StepTwoActivity.this, 2);
        }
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

    private void getIntentData() {
        Intent intent = getIntent();
        // If the "step_one" extra is missing, pointsModel stays null.
        if (intent.getExtras() != null && intent.getExtras().containsKey("step_one")) {
            pointsModel = (PointsModel) intent.getSerializableExtra("step_one");

        }
    }

    @Override
    public void onBackPressed() {
        // The flag is set before the superclass call finishes this activity.
        Constants.isShowAd = true;
        super.onBackPressed();
    }
}
