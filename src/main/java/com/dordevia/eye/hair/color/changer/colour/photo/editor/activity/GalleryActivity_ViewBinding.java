/*
 * Wires GalleryActivity's view fields to views in its layout, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup requires the view to
 * exist with the expected type, and otherwise fails with the quoted field name. unbind may run
 * only once per binding.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.google.android.gms.ads.AdView;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // The decor view is used as the root, so views anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.images_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noCardSaved = Utils.findRequiredViewAsType(source, R.id.no_images, "field 'noCardSaved'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'back'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbinding.
    target.recyclerView = null;
    target.noCardSaved = null;
    target.back = null;
    target.adView = null;
  }
}
