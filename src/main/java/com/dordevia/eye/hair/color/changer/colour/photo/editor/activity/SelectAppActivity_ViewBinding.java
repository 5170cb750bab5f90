/*
 * Wires a SelectAppActivity to its layout. The constructor finds the ad banner and three tappable
 * layouts under a root view, stores the banner on the activity, and sends each tap to one of the
 * activity's click handlers. The three view fields keep the clickable views so that unbind can
 * detach their listeners later. unbind may run only once per binding.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.google.android.gms.ads.AdView;

public class SelectAppActivity_ViewBinding implements Unbinder {
  private SelectAppActivity target;

  private View view7f0900df;

  private View view7f0900f4;

  private View view7f090143;

  @UiThread
  public SelectAppActivity_ViewBinding(SelectAppActivity target) {
    // The decor view is the window's top-level view, so the lookups below search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAppActivity_ViewBinding(final SelectAppActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names this binding in the error raised when the id is not found in the
    // layout.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.eye_color_layout, "method 'onEyeColorClick'");
    view7f0900df = view;
    // The debouncing listener lets a quick burst of taps trigger the handler once rather than
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeColorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hair_color_layout, "method 'onHairColorClick'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHairColorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_creations, "method 'onMyCreationsClick'");
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCreationsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAppActivity target = this.target;
    // After the first unbind the target is null, so a second call fails at once instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so these views no
    // longer keep it alive.
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
  }
}
