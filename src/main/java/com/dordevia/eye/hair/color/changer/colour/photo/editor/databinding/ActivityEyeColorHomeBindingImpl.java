/*
 * Concrete binding that maps the inflated layout into the base class fields and attaches five
 * bottom buttons to the click handler object. mapBindings fills a 19-slot array: slot 0 is the
 * root, slots 1 to 5 are the tagged buttons, and slots 6 to 18 come from the id table below.
 * mDirtyFlags records what changed: setHandlers and invalidateAll set bits and request a rebind,
 * and executeBindings later takes and clears the flags, then reassigns the listeners. Each button
 * gets a small reusable listener object that forwards its click to one handler method.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.activity.EyeColorHomeActivity;

public class ActivityEyeColorHomeBindingImpl extends ActivityEyeColorHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.home_view, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.navigation, 11);
        sViewsWithIds.put(R.id.bottom_navigation, 12);
        sViewsWithIds.put(R.id.blend_options, 13);
        sViewsWithIds.put(R.id.top_view, 14);
        sViewsWithIds.put(R.id.blend_title, 15);
        sViewsWithIds.put(R.id.seekBar_blend, 16);
        sViewsWithIds.put(R.id.bottom_view, 17);
        sViewsWithIds.put(R.id.ad_view, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl.OnClickListenerImpl mHandlersOnBlendAndroidViewViewOnClickListener;
    /**
     * One listener field per button, kept across rebinds; each stays null until the first bind
     * with non-null handlers.
     */
    private com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl.OnClickListenerImpl1 mHandlersOnShareAndroidViewViewOnClickListener;
    private com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl.OnClickListenerImpl2 mHandlersOnColorAndroidViewViewOnClickListener;
    private com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl.OnClickListenerImpl3 mHandlersOnModeAndroidViewViewOnClickListener;
    private com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl.OnClickListenerImpl4 mHandlersOnSaveAndroidViewViewOnClickListener;

    public ActivityEyeColorHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views under root into 19 slots, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x1 means the handlers changed and 0x2 means a full rebind; the initial -1 sets every
     * bit until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    private ActivityEyeColorHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices pair each view with its base-class parameter, and a slot that mapBindings
        // left null is passed on as null rather than cast; the local field count is 0 because no
        // observable fields are watched.
        super(bindingComponent, root, 0,bindings[18]==null?null:(com.google.android.gms.ads.AdView) bindings[18]
            ,bindings[6]==null?null:(com.google.android.material.appbar.AppBarLayout) bindings[6]


            ,  bindings[13]==null?null:
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]

            ,   bindings[15]==null?null:(android.widget.TextView) bindings[15]
            ,      bindings[12]==null?null:(android.widget.RadioGroup) bindings[12]



            , bindings[17]==null?null:(android.view.View) bindings[17]
            , bindings[3]==null?null:(android.widget.RadioButton) bindings[3]

            , bindings[1]==null?null:(android.widget.RadioButton) bindings[1]


            , bindings[2]==null?null:(android.widget.RadioButton) bindings[2]

            , bindings[4]==null?null:(android.widget.RadioButton) bindings[4]

            , bindings[5]==null?null:(android.widget.RadioButton) bindings[5]

            , bindings[9]==null?null:(com.dordevia.eye.hair.color.changer.colour.photo.editor.customView.HomeView) bindings[9]

            , bindings[7]==null?null:(android.widget.ImageView) bindings[7]

            , bindings[11]==null?null:(android.widget.LinearLayout) bindings[11]

            , bindings[16]==null?null:(android.widget.SeekBar) bindings[16]

            , bindings[14]==null?null:(android.view.View) bindings[14]

            , bindings[8]==null?null:(android.widget.TextView) bindings[8]
            , bindings[10]==null?null:(android.view.View) bindings[10]

            );

        // Clears the binding tags that let mapBindings locate these buttons and the root.
        btnBlend.setTag(null);
        btnColor.setTag(null);
        btnMode.setTag(null);
        btnSave.setTag(null);
        btnShare.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Marks the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Forwards a blend button click to the handlers' onBlend; setValue returns null for null
     * handlers, so the button is then given no listener at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EyeColorHomeActivity.MyClickHandlers value;
        public com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl.OnClickListenerImpl setValue(EyeColorHomeActivity.MyClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBlend(arg0);
        }
    }
    /**
     * Share button forwarder, with the same setValue contract as OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EyeColorHomeActivity.MyClickHandlers value;
        public com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl.OnClickListenerImpl1 setValue(EyeColorHomeActivity.MyClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShare(arg0);
        }
    }
    /**
     * Colour button forwarder, with the same setValue contract.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private EyeColorHomeActivity.MyClickHandlers value;
        public com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl.OnClickListenerImpl2 setValue(EyeColorHomeActivity.MyClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onColor(arg0);
        }
    }
    /**
     * Mode button forwarder, with the same setValue contract.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private EyeColorHomeActivity.MyClickHandlers value;
        public com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl.OnClickListenerImpl3 setValue(EyeColorHomeActivity.MyClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMode(arg0);
        }
    }
    /**
     * Save button forwarder, with the same setValue contract.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private EyeColorHomeActivity.MyClickHandlers value;
        public com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl.OnClickListenerImpl4 setValue(EyeColorHomeActivity.MyClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSave(arg0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so a pending 0x1 bit is dropped, but 0x2 alone still
            // passes the 0x3 checks in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the handlers variable, the same id setHandlers passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (1 == variableId) {
            setHandlers((EyeColorHomeActivity.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setHandlers(@Nullable EyeColorHomeActivity.MyClickHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the handlers property changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets in one locked step, so changes made while binding set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        EyeColorHomeActivity.MyClickHandlers Handlers = mHandlers;
        OnClickListenerImpl handlersOnBlend = null;
        OnClickListenerImpl1 handlersOnShare = null;
        OnClickListenerImpl2 handlersOnColor = null;
        OnClickListenerImpl3 handlersOnMode = null;
        OnClickListenerImpl4 handlersOnSave = null;

        // Either bit counts: 0x1 after setHandlers, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0 && Handlers != null) {
            // cached listener instances are reused and pointed at the current handlers
            if (mHandlersOnBlendAndroidViewViewOnClickListener == null) {
                mHandlersOnBlendAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlersOnBlend = mHandlersOnBlendAndroidViewViewOnClickListener.setValue(Handlers);
            if (mHandlersOnShareAndroidViewViewOnClickListener == null) {
                mHandlersOnShareAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            handlersOnShare = mHandlersOnShareAndroidViewViewOnClickListener.setValue(Handlers);
            if (mHandlersOnColorAndroidViewViewOnClickListener == null) {
                mHandlersOnColorAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            handlersOnColor = mHandlersOnColorAndroidViewViewOnClickListener.setValue(Handlers);
            if (mHandlersOnModeAndroidViewViewOnClickListener == null) {
                mHandlersOnModeAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            handlersOnMode = mHandlersOnModeAndroidViewViewOnClickListener.setValue(Handlers);
            if (mHandlersOnSaveAndroidViewViewOnClickListener == null) {
                mHandlersOnSaveAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            handlersOnSave = mHandlersOnSaveAndroidViewViewOnClickListener.setValue(Handlers);
        }

        // Runs even when the handlers are null, so clearing them removes all five listeners; e.g.
        // setHandlers(null) sets bit 0x1, the block above is skipped, and each button receives
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBlend.setOnClickListener(handlersOnBlend);
            this.btnColor.setOnClickListener(handlersOnColor);
            this.btnMode.setOnClickListener(handlersOnMode);
            this.btnSave.setOnClickListener(handlersOnSave);
            this.btnShare.setOnClickListener(handlersOnShare);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



}
