/*
 * Reads the cross_promotion node of the Firebase Realtime Database once and passes its children,
 * each mapped to a NodeModel, to the listener given at construction. The static check tells
 * whether a context can still take a Glide load.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.cpa;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.annotations.NotNull;

import java.util.ArrayList;

/**
 * Reads the promoted apps from the Firebase Realtime Database and hands them to the screen.
 */
public class CrossPromotionAds {

    public interface LoadImageListener {
        void imageLoaded(@NotNull ArrayList<NodeModel> arrayList);
    }

    private final Context context;
    private final LoadImageListener listener;

    public CrossPromotionAds(Context context, LoadImageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getApplicationAd() {
        // A single-value listener reads the node once, so later changes in the database are not
        // delivered.
        FirebaseDatabase.getInstance().getReference("cross_promotion").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NotNull DataSnapshot dataSnapshot) {
                ArrayList<NodeModel> list = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren())
                    list.add(child.getValue(NodeModel.class));
                // An empty node gives an empty list.
                listener.imageLoaded(list);
            }

            @Override
            public void onCancelled(@NotNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Glide must not load into an activity that is finishing or destroyed.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        // A non-Activity context only has to be non-null. A null context also fails the instanceof
        // test above and lands here, giving false.
        return context != null;
    }
}
