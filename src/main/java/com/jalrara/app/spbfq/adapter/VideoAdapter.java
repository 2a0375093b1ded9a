/*
 * Binds a list of Album entries to item views, each with a cover image, a name and a checkbox.
 * Checkbox changes are reported by item position to an OnItemCheckListener. A tap on the cover
 * opens VideoViewActivity, with the album's cover Uri as the intent data. The adapter never writes
 * the check state back to the Album itself, so the listener is what keeps that state in step.
 */
package com.jalrara.app.spbfq.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.activity.VideoViewActivity;
import com.jalrara.app.spbfq.bean.Album;
import com.jalrara.app.spbfq.listener.OnItemCheckListener;
import com.jalrara.app.spbfq.utils.GlideUtil;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private Context context;
    private List<Album> albumList;
    /**
     * Must be set before any checkbox is toggled, since onCheckedChanged calls it without a null
     * check.
     */
    private OnItemCheckListener checkListener;

    public VideoAdapter(Context context, List<Album> albumList) {
        this.context = context;
        this.albumList = albumList;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        checkListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies the item layout's params, and
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_local_photo, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Album album = albumList.get(position);
        GlideUtil.loadNormalImage(context, album.getCoverUri(), viewHolder.ivCover);
        viewHolder.tvAlbumName.setText(album.getName());
        // Clearing the listener first stops a recycled holder's previous listener from firing for
        // the old item when setChecked restores this item's state.
        viewHolder.cbChecked.setOnCheckedChangeListener(null);
        // The shown state comes from Album.isChecked, so the listener must update that field or
        // the check is lost when the row is rebound.
        viewHolder.cbChecked.setChecked(album.isChecked);
        viewHolder.cbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the position this row was bound with, not the Album object.
                checkListener.onItemChecked(isChecked, position);
            }
        });

        viewHolder.ivCover.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoViewActivity.class);
                // The cover Uri is used as the Uri of the video to play.
                intent.setData(album.getCoverUri());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // albumList must be non-null; an empty list shows no rows.
        return albumList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvAlbumName;
        CheckBox cbChecked;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_photo_cover);
            tvAlbumName = itemView.findViewById(R.id.tv_photo_name);
            cbChecked = itemView.findViewById(R.id.cb_local_photo);
        }
    }
}
