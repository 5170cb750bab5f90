/*
 * Third step of eye selection. It reads the PointsModel and two clip Rects sent by
 * StepTwoActivity, then shows each eye in its own ViewThree built from that eye's center, radius
 * and clip. On "finish" it copies each eye's four outline points (top, bottom, right, left) into
 * the model and sends it as "step_three" to EyeColorHomeActivity. getIntentData must run before
 * the layout callbacks, because they dereference pointsModel and the clips.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.customView.ViewThree;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.manager.AdsManager;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.EyePointsModel;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.PointsModel;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.RetinaPosition;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.Utils;

public class StepThreeActivity extends AppCompatActivity {

    private ViewThree leftEyeView, rightEyeView;
    private PointsModel pointsModel;
    private Rect leftClip, rightClip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_three);
        // An interstitial is requested each time this screen is created, as long as the network is
        // reachable.
        showInterstitialAd(getResources().getString(R.string.Eye_Color_Int_Edit_Save));

        // This must come before the listeners below are registered, since they read pointsModel,
        // leftClip and rightClip.
        getIntentData();
        leftEyeView = findViewById(R.id.select_eye_left);
        leftEyeView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first layout pass so setData runs once, after the view
                        // has its size.
                        leftEyeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The left view uses the left eye's center and radius as adjusted in step
                        // two, plus the left clip rect.
                        RetinaPosition retinaPosition = new RetinaPosition(pointsModel.getCenterPosLeftEyeX(),
                                pointsModel.getCenterPosLeftEyeY(), pointsModel.getRadiusLeftEye());
                        retinaPosition.setClipPoints(leftClip);
                        leftEyeView.setData(HomeActivity.userImage, retinaPosition);
                    }
                });
        rightEyeView = findViewById(R.id.select_eye_right);
        rightEyeView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The same one-shot pattern as the left view, using the right eye's
                        // center, radius and clip.
                        rightEyeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        RetinaPosition retinaPosition = new RetinaPosition(pointsModel.getCenterPosRightEyeX(),
                                pointsModel.getCenterPosRightEyeY(), pointsModel.getRadiusRightEye());
                        retinaPosition.setClipPoints(rightClip);
                        rightEyeView.setData(HomeActivity.userImage, retinaPosition);
                    }
                });

        findViewById(R.id.btn_finish).setOnClickListener(view -> {
            Intent intent = new Intent(StepThreeActivity.this, EyeColorHomeActivity.class);
            // Each view reports its outline as an EyePointsModel. Each setter takes the X values
            // as top, bottom, right, left, then the Y values in the same order, so the argument
            // order must match.
            EyePointsModel leftEyePoints = leftEyeView.getData();
            EyePointsModel rightEyePoints = rightEyeView.getData();
            pointsModel.setRightEyePoints(rightEyePoints.getEyeTopX(), rightEyePoints.getEyeBottomX(), rightEyePoints.getEyeRightX()
                    , rightEyePoints.getEyeLeftX(), rightEyePoints.getEyeTopY(),
                    rightEyePoints.getEyeBottomY(), rightEyePoints.getEyeRightY(), rightEyePoints.getEyeLeftY());
            pointsModel.setLeftEyePoints(leftEyePoints.getEyeTopX(), leftEyePoints.getEyeBottomX(), leftEyePoints.getEyeRightX()
                    , leftEyePoints.getEyeLeftX(), leftEyePoints.getEyeTopY(),
                    leftEyePoints.getEyeBottomY(), leftEyePoints.getEyeRightY(), leftEyePoints.getEyeLeftY());
            // The same model object is sent on, so it still carries the centers and radii from
            // earlier steps along with the new outline points.
            intent.putExtra("step_three", pointsModel);
            startActivity(intent);
        });

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        findViewById(R.id.iv_tip).setOnClickListener(view -> {
            Utils.showTipDialog(StepThreeActivity.this, 3);
        });

        // The tip opens on each creation until the "DONT_SHOW_TIPS_3" preference becomes true.
        if (!SharedPrefHelper.readBoolean(this, "DONT_SHOW_TIPS_3")) {
            Utils.showTipDialog(StepThreeActivity.this, 3);
        }
    }

    public void showInterstitialAd(String addUnitId) {
        if (Utils.isNetworkAvailable(this)) {
            AdsManager.getInstance().showInterstitialAd(addUnitId);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // The clip bundle is read only when "step_two" is present. The "bundle" extra is expected
        // to arrive with it, as StepTwoActivity sends both together.
        if (intent.getExtras() != null && intent.getExtras().containsKey("step_two")) {
            pointsModel = (PointsModel) intent.getSerializableExtra("step_two");
            Bundle bundle = getIntent().getParcelableExtra("bundle");
            // The keys match those StepTwoActivity uses when it fills the bundle.
            leftClip = bundle.getParcelable("left_clip");
            rightClip = bundle.getParcelable("right_clip");
        }
    }

}
