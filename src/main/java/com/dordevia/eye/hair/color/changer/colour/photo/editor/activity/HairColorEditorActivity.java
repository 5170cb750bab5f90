/*
 * Lets the user paint a hair colour over the shared photo with the photo editor library's brush,
 * erase it, and save the result. onCreate binds the views, loads the colours from
 * haircolors/colors.json into a horizontal swatch row, and wires the size and opacity bars to the
 * editor. It ends in brush mode with the selected swatch's colour. A swatch tap or the brush
 * button paints and the eraser button erases. The zoom toggle drives a magnifier from touches on
 * the drawing layer, and compare hides that layer while it is pressed.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.adapter.viewHolders.HairColorsAdapter;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.interfaces.HairColorClickListenerInterface;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.manager.AdsManager;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.HairColorsListModel;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.JsonUtils;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import ja.burhanrashid52.photoeditor.MagnificationBrushView;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Paints a hair colour with a brush over HomeActivity.userImage, and saves the result.
 */
public class HairColorEditorActivity extends AppCompatActivity implements HairColorClickListenerInterface {
    @BindView(R.id.photo_editor_view)
    PhotoEditorView photoEditorView;
    @BindView(R.id.size_seekbar)
    AppCompatSeekBar sizeSeekbar;
    @BindView(R.id.brush_opacity)
    AppCompatSeekBar opacitySeekbar;
    @BindView(R.id.zoom_icon)
    AppCompatImageView zoomIcon;
    @BindView(R.id.zoom_text)
    TextView zoomText;
    @BindView(R.id.brush_icon)
    AppCompatImageView brushIcon;
    @BindView(R.id.brush_text)
    TextView brushText;
    @BindView(R.id.eraser_icon)
    AppCompatImageView eraserIcon;
    @BindView(R.id.eraser_text)
    TextView eraserText;
    @BindView(R.id.color_icon)
    AppCompatImageView colorIcon;
    @BindView(R.id.color_text)
    TextView colorText;
    @BindView(R.id.compare_icon)
    AppCompatImageView compareIcon;
    @BindView(R.id.compare_text)
    TextView compareText;
    @BindView(R.id.colors_recycler_view)
    RecyclerView colorRecyclerView;
    @BindView(R.id.colors_layout)
    LinearLayout colorsLayout;
    @BindView(R.id.opacity_text)
    TextView opacityText;
    @BindView(R.id.size_text)
    TextView sizeText;

    /**
     * Kept after build because its drawingView is the layer that the touch and compare handlers
     * reach.
     */
    private PhotoEditor.Builder photoEditorBuilder;
    private PhotoEditor photoEditor;
    private MagnificationBrushView magnificationView;
    private List<HairColorsListModel> hairColors;
    private HairColorsAdapter colorsAdapter;
    /**
     * Whether touches on the photo also move the magnifier; flipped by onZoomClick.
     */
    private boolean isZoomOn;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair_color_editor);
        ButterKnife.bind(this);
        // Without a photo there is nothing to paint, so the screen closes before the editor is
        // built.
        if (HomeActivity.userImage == null) {
            finish();
            return;
        }
        photoEditorView.getSource().setImageBitmap(HomeActivity.userImage);
        photoEditorBuilder = new PhotoEditor.Builder(this, photoEditorView);
        photoEditor = photoEditorBuilder.build();
        magnificationView = findViewById(R.id.magnification_view);

        // Each entry's color string is later parsed with Color.parseColor.
        hairColors = new Gson().fromJson(JsonUtils.readJsonFromAssets(this, "haircolors/colors.json"),
                new TypeToken<List<HairColorsListModel>>() {
                }.getType());
        colorsAdapter = new HairColorsAdapter(this, hairColors, this);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorRecyclerView.setAdapter(colorsAdapter);

        sizeSeekbar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                photoEditor.setBrushSize(progress);
                sizeText.setText(String.valueOf(progress));
            }
        });
        opacitySeekbar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                photoEditor.setOpacity(progress);
                opacityText.setText(String.valueOf(progress));
            }
        });
        // The listeners fire only on changes, so the bars' starting values are pushed to the
        // editor and to the labels once here.
        photoEditor.setBrushSize(sizeSeekbar.getProgress());
        sizeText.setText(String.valueOf(sizeSeekbar.getProgress()));
        photoEditor.setOpacity(opacitySeekbar.getProgress());
        opacityText.setText(String.valueOf(opacitySeekbar.getProgress()));

        // The magnifier follows the finger on the photo while zoom is on; the touch still paints.
        photoEditorBuilder.drawingView.setOnTouchListener((view, event) -> {
            if (isZoomOn) {
                // Moves the finger position from drawing-view coordinates to the magnifier's
                // through both views' screen positions: x 100 in a view at screen x 20, with the
                // magnifier at screen x 50, gives 100 + 20 - 50 = 70.
                int[] touched = new int[2], magnifier = new int[2];
                view.getLocationOnScreen(touched);
                magnificationView.getLocationOnScreen(magnifier);
                int action = event.getActionMasked();
                // The third argument is true while the finger is down or moving, and false once it
                // lifts or the gesture is cancelled.
                magnificationView.onTouchChanges(event.getX() + touched[0] - magnifier[0],
                        event.getY() + touched[1] - magnifier[1],
                        action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL, 0);
            }
            // Returning false leaves the event to the drawing view, so the stroke is painted as
            // well as magnified.
            return false;
        });

        // Must come after the adapter is set, since it reads the selected swatch's colour through
        // colorsAdapter.
        onBrushClick();
        // As on the eye steps, the tip opens by itself until "DONT_SHOW_TIPS_4" is stored.
        if (!SharedPrefHelper.readBoolean(this, "DONT_SHOW_TIPS_4"))
            Utils.showTipDialog(this, 4);
    }

    private int selectedColor() {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        return Color.parseColor(hairColors.get(colorsAdapter.getSelectedPosition()).getColor());
    }

    private void selectBrushOrEraser(boolean brush) {
        brushIcon.setSelected(brush);
        brushText.setSelected(brush);
        eraserIcon.setSelected(!brush);
        eraserText.setSelected(!brush);
    }

    @Override
    public void onClick(int position) {
        // The whole list is refreshed so that the old and new swatches both redraw their selection
        // state. The brush is then applied with the new colour, and its button is highlighted
        // again.
        colorsAdapter.setSelectedPosition(position);
        colorsAdapter.notifyDataSetChanged();
        onBrushClick();
    }

    @OnClick(R.id.brush_layout)
    void onBrushClick() {
        photoEditor.setBrushDrawingMode(true);
        photoEditor.setBrushColor(selectedColor());
        selectBrushOrEraser(true);
    }

    @OnClick(R.id.eraser_layout)
    void onEraserClick() {
        photoEditor.brushEraser();
        selectBrushOrEraser(false);
    }

    @OnClick(R.id.color_layout)
    void onColorClick() {
        // The colour button stays highlighted while the swatch panel is open.
        boolean show = colorsLayout.getVisibility() != View.VISIBLE;
        colorsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        colorIcon.setSelected(show);
        colorText.setSelected(show);
    }

    @OnClick(R.id.zoom_layout)
    void onZoomClick() {
        // Turning zoom on loads the photo into the magnifier. Turning it off sends the same lifted
        // state an ACTION_UP sends, at position 0, 0.
        isZoomOn = !isZoomOn;
        if (isZoomOn)
            magnificationView.resetShader(HomeActivity.userImage);
        else
            magnificationView.onTouchChanges(0, 0, false, 0);
        zoomIcon.setSelected(isZoomOn);
        zoomText.setSelected(isZoomOn);
    }

    /**
     * While pressed, the painted layer is hidden so that the original photo shows.
     */
    @OnTouch(R.id.ll_compare)
    boolean onCompareClick(MotionEvent event) {
        int action = event.getActionMasked();
        // Only down, up and cancel change visibility; move events leave the layer hidden.
        if (action == MotionEvent.ACTION_DOWN)
            photoEditorBuilder.drawingView.setVisibility(View.INVISIBLE);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            photoEditorBuilder.drawingView.setVisibility(View.VISIBLE);
        // The compare button stays highlighted from the press until the finger lifts or the
        // gesture is cancelled.
        compareIcon.setSelected(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        compareText.setSelected(compareIcon.isSelected());
        // Consuming every event keeps the rest of the press coming to this handler.
        return true;
    }

    @OnClick(R.id.save_layout)
    void onSaveClick() {
        // The save reports through the listener, so the toasts show its outcome; the ad request
        // below does not wait for it.
        photoEditor.saveAsFile(Utils.newPictureFile().getAbsolutePath(), new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {
                Toast.makeText(HairColorEditorActivity.this, "Image saved", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                Toast.makeText(HairColorEditorActivity.this, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        });
        if (Utils.isNetworkAvailable(this) && !SharedPrefHelper.readBoolean(this, "IS_GO_PREMIUM"))
            AdsManager.getInstance().showInterstitialAd(getString(R.string.Eye_Color_Int_Edit_Save));
    }

    @OnClick(R.id.help_tip_icon)
    void onHelpTipClick() {
        Utils.showTipDialog(this, 4);
    }

    /**
     * Fills in the two unused callbacks, so each bar's listener only has to write
     * onProgressChanged.
     */
    private abstract static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
