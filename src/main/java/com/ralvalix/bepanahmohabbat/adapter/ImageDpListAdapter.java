package com.ralvalix.bepanahmohabbat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvalix.bepanahmohabbat.R;
import com.ralvalix.bepanahmohabbat.utils.MyApplication;

import java.util.ArrayList;

/**
 * Grid cells: an image loaded from each URL, and for each "ad" entry a placeholder cell that
 * stands in for an ad network's banner.
 */
public class ImageDpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_AD = 1;

    Context context;
    ArrayList<String> list;

    public ImageDpListAdapter(Context context, ArrayList<String> list, MyApplication app) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return "ad".equals(list.get(position)) ? TYPE_AD : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_AD ? R.layout.snehal_item_ad : R.layout.snehal_item_image_dp;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            Glide.with(context).load(list.get(position)).into((ImageView) holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
