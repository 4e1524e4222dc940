/*
 * Binds each path of a list to a grid cell: image files get a bitmap decoded from the file, and
 * any other file gets a video thumbnail. A cell shows its check mark when its slot in a boolean
 * array is set. Taps go back through the OnItemClickListener given to the constructor, carrying
 * the holder's current adapter position. setAllSelected fills the whole array and redraws every
 * cell.
 */
package com.norromex.easyfoldersecurity.Adapters;

import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norromex.easyfoldersecurity.Filter.ImageFileFilter;
import com.norromex.easyfoldersecurity.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The grid of photos or videos: a thumbnail for each file, marked when selected.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> paths;
    /**
     * Sized from the list at construction and indexed by the same positions as paths, so both must
     * hold the same number of entries.
     */
    private final boolean[] selected;
    private final OnItemClickListener listener;

    public GridAdapter(List<String> paths, OnItemClickListener listener) {
        this.paths = paths;
        this.selected = new boolean[paths.size()];
        this.listener = listener;
    }

    public void setAllSelected(boolean value) {
        Arrays.fill(selected, value);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String path = paths.get(position);
        // Paths the ImageFileFilter accepts are decoded as full images; every other path is
        // treated as a video and gets a MINI_KIND frame from ThumbnailUtils.
        holder.thumbnail.setImageBitmap(new ImageFileFilter().accept(new File(path)) ? BitmapFactory.decodeFile(path)
                : ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
        holder.check.setVisibility(selected[position] ? View.VISIBLE : View.GONE);
        // The position is read when the click happens, not captured at bind time, so it stays
        // right if the holder moves.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final ImageView check;

        Holder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            check = itemView.findViewById(R.id.check);
        }
    }
}
