package com.mitanix.dimelosdk.utilities;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.dimelosdk.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The quick gallery strip: the device's latest pictures; a tap selects or unselects one.
 */
public class GalleryCursorAdapter extends RecyclerView.Adapter<GalleryCursorAdapter.GalleryViewHolder> {

    public interface GalleryCursorListener {
        void onSelected(Object imageData);

        void onUnselected(Object imageData, boolean forAttachment);
    }

    private final List<Uri> mImages = new ArrayList<>();
    private final Set<Uri> mSelected = new HashSet<>();
    private GalleryCursorListener mListener;

    void setImages(List<Uri> images) {
        mImages.clear();
        mImages.addAll(images);
        mSelected.retainAll(images);
    }

    void setListener(GalleryCursorListener listener) {
        mListener = listener;
    }

    /**
     * Clears the selection; the listener hears each picture as unselected for an attachment.
     */
    void unselectAll() {
        for (Uri uri : new ArrayList<>(mSelected)) {
            mSelected.remove(uri);
            if (mListener != null) {
                mListener.onUnselected(uri, true);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_gallery_linear, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        final Uri uri = mImages.get(position);
        holder.image.setImageURI(uri);
        holder.itemView.setSelected(mSelected.contains(uri));
        holder.check.setVisibility(mSelected.contains(uri) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (mSelected.remove(uri)) {
                if (mListener != null) mListener.onUnselected(uri, false);
            } else {
                mSelected.add(uri);
                if (mListener != null) mListener.onSelected(uri);
            }
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class GalleryViewHolder extends RecyclerView.ViewHolder {
        final AppCompatImageView image;
        final View check;

        GalleryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);
            check = itemView.findViewById(R.id.validate_image_view);
        }
    }
}
