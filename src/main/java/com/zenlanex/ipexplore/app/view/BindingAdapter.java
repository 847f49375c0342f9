/*
 * Base adapter whose holders must be BindingViewHolder instances; it adds no behavior of its own.
 */
package com.zenlanex.ipexplore.app.view;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingAdapter<Holder extends BindingViewHolder> extends RecyclerView.Adapter<Holder> {

}
