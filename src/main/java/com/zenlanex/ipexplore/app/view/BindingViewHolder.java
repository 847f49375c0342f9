/*
 * Holds a view binding for a RecyclerView row and uses the binding's root view as the item view.
 */
package com.zenlanex.ipexplore.app.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public VB binding;

    public BindingViewHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding=binding;
    }


    /**
     * Reads the context from the root view, so no separate context field is needed.
     */
    public Context getContext(){
        return binding.getRoot().getContext();
    }
}
