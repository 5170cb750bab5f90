/*
 * Declares the binding for the eye colour home layout: one public field per view that has an id,
 * plus the bindable handlers object whose methods the buttons call on click. Each static inflate
 * and bind method resolves to that layout's resource and returns an instance of the concrete
 * subclass, which fills the fields and wires the listeners.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.activity.EyeColorHomeActivity;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.customView.HomeView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityEyeColorHomeBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout blendOptions;

  @NonNull
  public final TextView blendTitle;

  @NonNull
  public final RadioGroup bottomNavigation;

  @NonNull
  public final View bottomView;

  @NonNull
  public final RadioButton btnBlend;

  @NonNull
  public final RadioButton btnColor;

  @NonNull
  public final RadioButton btnMode;

  @NonNull
  public final RadioButton btnSave;

  @NonNull
  public final RadioButton btnShare;

  @NonNull
  public final HomeView homeView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final SeekBar seekBarBlend;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Click handler object; the subclass's setHandlers stores it here and marks the bindings dirty.
   */
  @Bindable
  protected EyeColorHomeActivity.MyClickHandlers mHandlers;

  /**
   * Receives views already found and cast by the subclass; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ActivityEyeColorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppBarLayout appBarLayout, ConstraintLayout blendOptions,
      TextView blendTitle, RadioGroup bottomNavigation, View bottomView, RadioButton btnBlend,
      RadioButton btnColor, RadioButton btnMode, RadioButton btnSave, RadioButton btnShare,
      HomeView homeView, ImageView imgBack, LinearLayout navigation, SeekBar seekBarBlend,
      View topView, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.blendOptions = blendOptions;
    this.blendTitle = blendTitle;
    this.bottomNavigation = bottomNavigation;
    this.bottomView = bottomView;
    this.btnBlend = btnBlend;
    this.btnColor = btnColor;
    this.btnMode = btnMode;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.homeView = homeView;
    this.imgBack = imgBack;
    this.navigation = navigation;
    this.seekBarBlend = seekBarBlend;
    this.topView = topView;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Implemented by the subclass to store the handlers and schedule a rebind that re-attaches the
   * five button listeners.
   */
  public abstract void setHandlers(@Nullable EyeColorHomeActivity.MyClickHandlers handlers);

  @Nullable
  public EyeColorHomeActivity.MyClickHandlers getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActivityEyeColorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app's default binding component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEyeColorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root's layout params are not taken from any
    // container.
    return ViewDataBinding.<ActivityEyeColorHomeBinding>inflateInternal(inflater, R.layout.activity_eye_color_home, null, false, component);
  }

  @NonNull
  public static ActivityEyeColorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root for layout params and adds the view to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEyeColorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEyeColorHomeBinding>inflateInternal(inflater, R.layout.activity_eye_color_home, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityEyeColorHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEyeColorHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns a general binding type.
    return (ActivityEyeColorHomeBinding)bind(component, view, R.layout.activity_eye_color_home);
  }
}
