/*
 * Reuses VideoAdapter's binding for a list of Album items and rebinds only the cover tap, which
 * opens PhotoViewActivity with the album's cover Uri as the intent data.
 */
package com.jalrara.app.spbfq.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jalrara.app.spbfq.activity.PhotoViewActivity;
import com.jalrara.app.spbfq.bean.Album;

import java.util.List;

/**
 * VideoAdapter for photos: a cover tap opens PhotoViewActivity instead of the video screen.
 */
public class AlbumAdapter extends VideoAdapter {
    private Context context;
    private List<Album> albumList;

    public AlbumAdapter(Context context, List<Album> albumList) {
        super(context, albumList);
        this.context = context;
        this.albumList = albumList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // super binds first so that the listener set below replaces any listener it put on
        // ivCover.
        super.onBindViewHolder(viewHolder, i);
        // The album is looked up by the position given at bind time, not at tap time.
        Album album = albumList.get(i);
        viewHolder.ivCover.setOnClickListener(v -> {
            Intent intent = new Intent(context, PhotoViewActivity.class);
            intent.setData(album.getCoverUri());
            context.startActivity(intent);
        });
    }
}
