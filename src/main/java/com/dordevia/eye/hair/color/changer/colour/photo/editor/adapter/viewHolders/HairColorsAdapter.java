/*
 * Shows hair color swatches loaded from the haircolors asset folder, one per HairColorsListModel,
 * and gives the row whose index equals selectedPosition a different background. A tap only reports
 * the row index to the HairColorClickListenerInterface. The selection changes only through
 * setSelectedPosition, and the highlight moves only when rows are rebound. subSelectedPosition is
 * stored and exposed but plays no part in binding.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.adapter.viewHolders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.interfaces.HairColorClickListenerInterface;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.HairColorsListModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class HairColorsAdapter extends RecyclerView.Adapter<HairColorsAdapter.myHolder> {

    private Context context;
    private List<HairColorsListModel> mDataColors;
    private HairColorClickListenerInterface clickListener;
    private int selectedPosition;
    private int subSelectedPosition;

    public HairColorsAdapter(Context c, List<HairColorsListModel> data,
                             HairColorClickListenerInterface listenerInterface) {
        this.context = c;
        this.mDataColors = data;
        this.clickListener = listenerInterface;
        // Index 2 starts highlighted, so the initial highlight appears only when the list has at
        // least three entries.
        this.selectedPosition = 2;
        this.subSelectedPosition = 0;

    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hair_color_item, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {
        holder.bindData();
    }


    class myHolder extends RecyclerView.ViewHolder {
        ImageView image;

        myHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }

        public void bindData() {

            int position = getAdapterPosition();


            try {

                // A file path "brown.png" opens the asset "haircolors/brown.png".
                String imagePath = "haircolors/" + mDataColors.get(position).getFilePath();

                InputStream stream = context.getAssets().open(imagePath);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();

                // Both branches set a background, so a recycled row that was highlighted is reset
                // when it is bound to another index.
                if (selectedPosition != position)
                    image.setBackgroundResource(R.drawable.color_item_bg);
                else
                    image.setBackgroundResource(R.drawable.color_item_selected_bg);

                image.setImageDrawable(drawable);

            } catch (IOException e) {
                // A missing asset returns before the click listener below is set, so that row
                // keeps whatever listener its recycled view already had, or none.
                return;
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the index captured at bind time; the listener decides what a tap
                    // does to the selection.
                    clickListener.onClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mDataColors != null) {
            return mDataColors.size();
        } else {
            return 0;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Nothing is redrawn here; backgrounds change only when rows are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSubSelectedPosition() {
        return subSelectedPosition;
    }

    public void setSubSelectedPosition(int subSelectedPosition) {
        this.subSelectedPosition = subSelectedPosition;
    }
}
