/*
 * Lists image files, showing each file's decoded bitmap and name, and opens a full-screen dialog
 * for the tapped file with close, share, delete and open actions. The adapter works on the
 * caller's File list directly: delete removes the file on disk and from that list, then refreshes
 * every row. Share, delete and open each dismiss the dialog first. When Utils reports a network
 * and the IS_GO_PREMIUM preference is false, they then ask the AdsManager singleton for an
 * interstitial. The constructor replaces the process-wide StrictMode VM policy, so the change
 * reaches the whole app and not only this adapter.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.manager.AdsManager;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.Utils;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Holds the same list reference the caller passed in, so the delete action changes the
     * caller's list too.
     */
    List<File> fileList;
    List<UnifiedNativeAd> adsList;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int THEME_ITEM_VIEW_TYPE = 0;
    private int adInterval = 5;

    public ImagesAdapter(Activity activity, List<File> fileList,
                         List<UnifiedNativeAd> adsList) {
        this.adsList = adsList;
        this.activity = activity;
        this.fileList = fileList;

        // Empty VM policy so file URIs can be handed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so every row inflates image_item and the cast to MyHolder
        // holds.
        return THEME_ITEM_VIEW_TYPE;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        return new MyHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyHolder itemHolder = (MyHolder) holder;

        // Decodes the whole file without sampling options on every bind; if the file cannot be
        // decoded, decodeFile returns null and the image view is cleared.
        Bitmap bm = BitmapFactory.decodeFile(fileList.get(position).getAbsolutePath());


        itemHolder.savedCardImage.setImageBitmap(bm);

        // The lambda keeps this bound index for the dialog, which is why the RecyclerView lint
        // warning on the position parameter is suppressed.
        itemHolder.itemView.setOnClickListener(v -> showShareDeleteDialog(position));

        itemHolder.fileName.setText(fileList.get(position).getName());
    }


    class MyHolder extends RecyclerView.ViewHolder {
        AppCompatImageView savedCardImage;
        TextView fileName;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            savedCardImage = itemView.findViewById(R.id.saved_image);
            fileName = itemView.findViewById(R.id.file_name);

        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        if (fileList != null && fileList.size() > 0) {
            return fileList.size();
        } else {
            return 0;
        }
    }

    /**
     * Builds a new Dialog on each tap, sized to match the parent, with a transparent window
     * background so only the layout's own views show. The bitmap decoded here is shown in the
     * dialog and reused by the share action.
     */
    private void showShareDeleteDialog(int position) {


        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.gallery_share_dialog_layout);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        AppCompatImageView selectedImage = dialog.findViewById(R.id.image);
        Bitmap bitmap = BitmapFactory.decodeFile(fileList.get(position).getAbsolutePath());
        selectedImage.setImageBitmap(bitmap);

        dialog.findViewById(R.id.close_dialog).setOnClickListener(v -> dialog.dismiss());

        dialog.findViewById(R.id.share_gallery_image).setOnClickListener(v -> {
            dialog.dismiss();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // The shared stream URI comes from Utils.getLocalBitmapUri, given the decoded bitmap
            // rather than the File itself.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.getLocalBitmapUri(bitmap, activity));
            activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));

            // The ad request comes right after startActivity, so it runs while the chooser opens;
            // premium users and devices without a network skip it.
            if (Utils.isNetworkAvailable(activity) && !SharedPrefHelper.readBoolean(activity, "IS_GO_PREMIUM")) {
                AdsManager.getInstance().showInterstitialAd(activity.getString(R.string.Eye_Color_Int_Main_Menu));
            }
        });


        dialog.findViewById(R.id.delete_gallery_image).setOnClickListener(v -> {
            dialog.dismiss();

            // Builds a companion file name by swapping front_card for back_card, so
            // front_card_12.jpg gives back_card_12.jpg, and deletes that name in
            // DCIM/EyeColorChanger. A name without front_card stays unchanged.
            String backFile = fileList.get(position).getName().replace("front_card", "back_card");
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/EyeColorChanger/";
            File eraseBackFile = new File(folderPath + backFile);
            // The boolean results of both deletes are ignored, so the entry leaves the list even
            // if a file stays on disk.
            eraseBackFile.delete();
            fileList.get(position).delete();
            fileList.remove(position);
            // Rebinding every row also refreshes the indexes captured by each row's click lambda,
            // which shift after the removal.
            notifyDataSetChanged();
            if (Utils.isNetworkAvailable(activity) && !SharedPrefHelper.readBoolean(activity, "IS_GO_PREMIUM")) {
                AdsManager.getInstance().showInterstitialAd(activity.getString(R.string.Eye_Color_Int_Main_Menu));
            }

        });

        dialog.findViewById(R.id.open_gallery_image).setOnClickListener(v -> {
            dialog.dismiss();
            File imageFile = fileList.get(position);

            Uri photoURI;
            // From API 24 the file is passed through FileProvider with the authority
            // "<package>.frame.provider", which must match a declared provider. Older versions
            // pass a file:// URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName() + ".frame.provider",
                        imageFile);
            } else {
                photoURI = Uri.fromFile(imageFile);
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(photoURI, "image/*");
            // Grants the viewer app read access to the URI, which a FileProvider content URI needs
            // before another app can open it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            if (Utils.isNetworkAvailable(activity) && !SharedPrefHelper.readBoolean(activity, "IS_GO_PREMIUM")) {
                AdsManager.getInstance().showInterstitialAd(activity.getString(R.string.Eye_Color_Int_Main_Menu));
            }
        });

        dialog.show();

    }


}
