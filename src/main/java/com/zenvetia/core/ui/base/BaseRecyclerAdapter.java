package com.zenvetia.core.ui.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of SimpleViewFragment's list; subclasses with header or footer rows report their counts.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public int getHeaderCount() {
        return 0;
    }

    public int getFooterCount() {
        return 0;
    }
}
