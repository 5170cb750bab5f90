/*
 * Shows color swatch images read from the app's assets, one row per entry in the ColorImages image
 * list. The constructor caches that list from the model, and getItemCount sizes the adapter from
 * it. For each row, bindData builds the asset path as the model's resource path joined by "/" to
 * the entry's file path, loads the drawable, and sets a click that hands the same two path parts
 * to the ClickListenerInterface. Every position uses one view type and one layout.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.interfaces.ClickListenerInterface;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.ColorImages;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.Images;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ColorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<UnifiedNativeAd> adsList;
    /**
     * Supplies the folder prefix shared by every asset path and every click callback.
     */
    private ColorImages mData;
    private List<Images> mDataImages;
    private ClickListenerInterface clickListener;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int THEME_ITEM_VIEW_TYPE = 0;
    private int adInterval = 13;

    public ColorsAdapter(Context c, ColorImages data,
                         List<UnifiedNativeAd> unifiedNativeAds, ClickListenerInterface listenerInterface) {
        this.context = c;
        this.mData = data;
        // The image list is read once here, so a null data argument throws NullPointerException
        // during construction.
        this.mDataImages = mData.getImages();
        this.adsList = unifiedNativeAds;
        this.clickListener = listenerInterface;
    }

    @Override
    public int getItemViewType(int position) {
        // Always the item type, so onCreateViewHolder inflates color_item for every row and the
        // cast to myHolder in onBindViewHolder holds.
        return THEME_ITEM_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        myHolder themeHolder = (myHolder) holder;
        themeHolder.bindData();
    }

    class myHolder extends RecyclerView.ViewHolder {
        ImageView image;

        myHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }

        public void bindData() {

            // The position is read at bind time and captured by the click listener below, so a
            // click reports the entry that was at this index when the row was bound.
            int position = getAdapterPosition();

            try {
                // With resource path "colors" and file path "a.png", the asset opened is
                // "colors/a.png".
                String imagePath = mData.getResourcePath() + "/" + mDataImages.get(position).getFilePath();

                InputStream stream = context.getAssets().open(imagePath);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                image.setImageDrawable(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(mData.getResourcePath(), mDataImages.get(position).getFilePath());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows instead of throwing.
        if (mDataImages != null && mDataImages.size() > 0) {
            return mDataImages.size();
        } else {
            return 0;
        }
    }
}
