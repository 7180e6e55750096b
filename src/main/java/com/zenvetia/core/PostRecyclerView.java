/*
 * Pull-to-refresh list whose refreshable view is a RecyclerView with a vertical
 * LinearLayoutManager. createRefreshableView installs one RecyclerView scroll listener. On each
 * onScrolled call, that listener reads the visible range from the same manager and forwards it to
 * the OnScrollListener set through setOnScrollListener, or does nothing while none is set.
 */
package com.zenvetia.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A vertical RecyclerView list that reports its visible range to an OnScrollListener as it scrolls.
 */
public class PostRecyclerView extends PullToRefreshBase<RecyclerView> {

    public interface OnScrollListener {
        void onScroll(PostRecyclerView recyclerView, int first, int visibleCount, int totalCount, int lastVisiblePosition);
    }

    /**
     * Null until setOnScrollListener is called; setting it again replaces the previous listener.
     */
    private OnScrollListener onScrollListener;

    public PostRecyclerView(Context context) {
        super(context);
    }

    public PostRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        list.setLayoutManager(manager);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (onScrollListener == null) {
                    return;
                }
                int first = manager.findFirstVisibleItemPosition();
                int last = manager.findLastVisibleItemPosition();
                // Example: first visible 3 and last visible 7 give visibleCount 5 (7 - 3 + 1).
                // totalCount is the manager's item count.
                onScrollListener.onScroll(PostRecyclerView.this, first, last - first + 1, manager.getItemCount(), last);
            }
        });
        return list;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }
}
