/*
 * Shows each drawable id of icons in an item_change_icon row and, on a tap, calls the listener
 * with true and the row's current adapter position. The list size is the array's length, fixed
 * once the adapter is built.
 */
package com.jalrara.app.spbfq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrara.app.spbfq.databinding.ItemChangeIconBinding;
import com.jalrara.app.spbfq.listener.OnItemCheckListener;

/**
 * The disguise icons in rows of item_change_icon; a tap reports the icon's position as checked.
 */
public class ChangeIconAdapter extends RecyclerView.Adapter<ChangeIconAdapter.ViewHolder> {
    private final int[] icons;
    private final OnItemCheckListener checkListener;

    public ChangeIconAdapter(int[] icons, OnItemCheckListener checkListener) {
        this.icons = icons;
        this.checkListener = checkListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        return new ViewHolder(ItemChangeIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.ivChangeIcon.setImageResource(icons[position]);
        // The position is read when the tap happens, so it follows moves; during a removal
        // RecyclerView can report NO_POSITION (-1) here.
        holder.binding.getRoot().setOnClickListener(v -> checkListener.onItemChecked(true, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemChangeIconBinding binding;

        ViewHolder(ItemChangeIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
