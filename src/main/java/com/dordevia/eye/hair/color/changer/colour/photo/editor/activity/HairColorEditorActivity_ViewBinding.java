/*
 * Wires the hair colour editor's views and handlers into its activity, following the ButterKnife
 * pattern. The constructor looks up seventeen views into the activity's fields and attaches
 * listeners to seven layouts. unbind() then clears all of them. Each lookup fails at once if the
 * id is missing or the view has the wrong class, and the quoted description is used in that error.
 * Six layouts route taps through debouncing click listeners to the activity's handlers. The
 * compare layout forwards raw touch events instead. The instance keeps the target and the seven
 * listener views so unbind() can detach exactly what was attached.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class HairColorEditorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
   */
  private HairColorEditorActivity target;

  /**
   * Each listener view is kept so that unbind() can remove the listener set on it.
   */
  private View zoomLayoutView;

  private View brushLayoutView;

  private View colorLayoutView;

  private View eraserLayoutView;

  private View saveLayoutView;

  private View helpTipIconView;

  private View compareLayoutView;

  @UiThread
  public HairColorEditorActivity_ViewBinding(HairColorEditorActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint check is silenced for the touch listener set on the compare layout below.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public HairColorEditorActivity_ViewBinding(final HairColorEditorActivity target,
      View source) {
    this.target = target;

    // Reused to hold each listener view in turn before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that message.
    target.photoEditorView = Utils.findRequiredViewAsType(source, R.id.photo_editor_view, "field 'photoEditorView'", PhotoEditorView.class);
    target.sizeSeekbar = Utils.findRequiredViewAsType(source, R.id.size_seekbar, "field 'sizeSeekbar'", AppCompatSeekBar.class);
    target.opacitySeekbar = Utils.findRequiredViewAsType(source, R.id.brush_opacity, "field 'opacitySeekbar'", AppCompatSeekBar.class);
    target.zoomIcon = Utils.findRequiredViewAsType(source, R.id.zoom_icon, "field 'zoomIcon'", AppCompatImageView.class);
    target.zoomText = Utils.findRequiredViewAsType(source, R.id.zoom_text, "field 'zoomText'", TextView.class);
    target.brushIcon = Utils.findRequiredViewAsType(source, R.id.brush_icon, "field 'brushIcon'", AppCompatImageView.class);
    target.brushText = Utils.findRequiredViewAsType(source, R.id.brush_text, "field 'brushText'", TextView.class);
    target.eraserIcon = Utils.findRequiredViewAsType(source, R.id.eraser_icon, "field 'eraserIcon'", AppCompatImageView.class);
    target.eraserText = Utils.findRequiredViewAsType(source, R.id.eraser_text, "field 'eraserText'", TextView.class);
    target.colorIcon = Utils.findRequiredViewAsType(source, R.id.color_icon, "field 'colorIcon'", AppCompatImageView.class);
    target.colorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'colorText'", TextView.class);
    target.compareIcon = Utils.findRequiredViewAsType(source, R.id.compare_icon, "field 'compareIcon'", AppCompatImageView.class);
    target.compareText = Utils.findRequiredViewAsType(source, R.id.compare_text, "field 'compareText'", TextView.class);
    target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.colors_recycler_view, "field 'colorRecyclerView'", RecyclerView.class);
    target.colorsLayout = Utils.findRequiredViewAsType(source, R.id.colors_layout, "field 'colorsLayout'", LinearLayout.class);
    target.opacityText = Utils.findRequiredViewAsType(source, R.id.opacity_text, "field 'opacityText'", TextView.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.size_text, "field 'sizeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zoom_layout, "method 'onZoomClick'");
    zoomLayoutView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks across these listeners, so a quick
    // double tap reaches onZoomClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brush_layout, "method 'onBrushClick'");
    brushLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.color_layout, "method 'onColorClick'");
    colorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.eraser_layout, "method 'onEraserClick'");
    eraserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEraserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_layout, "method 'onSaveClick'");
    saveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_tip_icon, "method 'onHelpTipClick'");
    helpTipIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpTipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compare, "method 'onCompareClick'");
    compareLayoutView = view;
    // Unlike the click listeners, a touch listener receives each MotionEvent (down, move, up), and
    // the value onCompareClick returns decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onCompareClick(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be reached
    // through it.
    HairColorEditorActivity target = this.target;
    // A second call finds target null and throws, so unbind() may run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.photoEditorView = null;
    target.sizeSeekbar = null;
    target.opacitySeekbar = null;
    target.zoomIcon = null;
    target.zoomText = null;
    target.brushIcon = null;
    target.brushText = null;
    target.eraserIcon = null;
    target.eraserText = null;
    target.colorIcon = null;
    target.colorText = null;
    target.compareIcon = null;
    target.compareText = null;
    target.colorRecyclerView = null;
    target.colorsLayout = null;
    target.opacityText = null;
    target.sizeText = null;

    // Each listener is removed before its reference is dropped, so the views stop holding handlers
    // that point back at the activity.
    zoomLayoutView.setOnClickListener(null);
    zoomLayoutView = null;
    brushLayoutView.setOnClickListener(null);
    brushLayoutView = null;
    colorLayoutView.setOnClickListener(null);
    colorLayoutView = null;
    eraserLayoutView.setOnClickListener(null);
    eraserLayoutView = null;
    saveLayoutView.setOnClickListener(null);
    saveLayoutView = null;
    helpTipIconView.setOnClickListener(null);
    helpTipIconView = null;
    // The compare layout held a touch listener rather than a click listener, so the touch listener
    // is what gets cleared.
    compareLayoutView.setOnTouchListener(null);
    compareLayoutView = null;
  }
}
