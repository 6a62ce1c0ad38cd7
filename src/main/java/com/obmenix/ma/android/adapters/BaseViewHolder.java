package com.obmenix.ma.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder whose @BindView fields and @OnClick methods are bound on construction; subclasses
 * fill the row in {@link #bind(Object)}.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binding runs in the base constructor, so subclass fields are set before the subclass
        // constructor body runs.
        ButterKnife.bind(this, itemView);
    }

    /**
     * This is package-private, so every holder subclass must live in this package.
     */
    abstract void bind(T item);
}
