/*
 * A RecyclerView adapter over its own copy of a list, where a subclass says how each row's binding
 * is inflated and how one item is drawn into it. A row's binding travels in the root view's tag
 * from onCreateViewHolder to onBindViewHolder, so no holder subclass is needed. refreshData swaps
 * the whole contents and redraws every row.
 */
package com.evraria.lib_base.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evraria.lib_base.binding.LayoutBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T, VB extends LayoutBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected final List<T> mData = new ArrayList<>();
    /**
     * Starts as a listener whose default methods do nothing, so it is non-null until
     * setOnListClickListener replaces it.
     */
    protected OnListClickListener<T> mItemClickListener = new OnListClickListener<T>() {
    };

    public BaseRvAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public BaseRvAdapter(Context context, List<T> data) {
        this.context = context;
        mData.addAll(data);
    }

    protected abstract VB getViewBinding(int viewType, LayoutInflater from, ViewGroup parent);

    protected abstract void bindView(VB binding, T entity, int position);

    public void refreshData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnListClickListener(OnListClickListener<T> listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VB binding = getViewBinding(viewType, LayoutInflater.from(context), parent);
        // onBindViewHolder casts this tag back to the binding, so nothing else may set a tag on a
        // row's root.
        binding.getRoot().setTag(binding);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((VB) holder.itemView.getTag(), mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnListClickListener<T> {
        default void itemClick(View view, int position, T data) {
        }

        default boolean onItemLongClick(View view, int position, T data) {
            return false;
        }
    }
}
