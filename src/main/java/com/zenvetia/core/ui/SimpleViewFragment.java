/*
 * A base fragment that shows one PostRecyclerView and calls loadData only once three things are
 * true: the user-visible hint is set, onActivityCreated has run, and no load has happened yet.
 * Both callbacks set their flag and then call tryLoad, so the load can begin in either order. The
 * same recycler view is kept for the fragment's whole life and reused each time its view is
 * recreated. Scroll callbacks ask for more data near the end of the list.
 */
package com.zenvetia.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zenvetia.core.PostRecyclerView;
import com.zenvetia.core.ui.base.BaseFragment;
import com.zenvetia.core.ui.base.BaseRecyclerAdapter;

import app.common.core.RId;
import app.common.core.RLayout;

public abstract class SimpleViewFragment extends BaseFragment implements PostRecyclerView.OnScrollListener {

    /**
     * 页面是否对用户可见
     */
    public boolean visible;

    /**
     * 页面是否已经创建
     */
    public boolean created;

    /**
     * 页面是否已经加载过了
     */
    public boolean loaded;

    /**
     * 公共RecyclerView
     */
    public PostRecyclerView recyclerView;

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 加载更多
     */
    public abstract void loadMore();

    @ColorInt
    public int getBackgroundColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void onScroll(PostRecyclerView recyclerView, int first, int visibleCount, int totalCount, int lastVisiblePosition) {
        RecyclerView.Adapter adapter = recyclerView.getRefreshableView().getAdapter();
        if (adapter == null) {
            return;
        }
        BaseRecyclerAdapter bAdapter = (BaseRecyclerAdapter) adapter;
        // If the adapter holds only header and footer items, the list has no data, so no load-more
        // is requested.
        if (totalCount <= bAdapter.getHeaderCount() + bAdapter.getFooterCount()) {
            // 没有数据
            return;
        }
        // Example: totalCount 20, first 12, visibleCount 4 gives 20-12-4=4, which is below 5, so
        // loadMore runs. This fires on every qualifying scroll callback, so it can run many times
        // in a row.
        if ((totalCount - first - visibleCount) < 5) {
            // 当可见位置处于距离最后位置5个位置以内加载更多
            loadMore();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        tryLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only the first time. Later view recreations return the same instance, so the
        // list keeps its adapter and scroll state.
        if (recyclerView == null) {
            View root = inflater.inflate(RLayout.fragment_simple_view_single_recycler_view, container, false);
            PostRecyclerView postRecyclerView = root.findViewById(RId.recyclerView);
            postRecyclerView.setBackgroundColor(getBackgroundColor());
            postRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
            postRecyclerView.setOnScrollListener(this);
            recyclerView = postRecyclerView;
        }
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching lets the next onCreateView hand the same view to a new container. A view that
        // still has a parent cannot be added to another one.
        ViewParent parent = recyclerView != null ? recyclerView.getParent() : null;
        if (parent != null) {
            ((ViewGroup) parent).removeView(recyclerView);
        }
    }

    public final void tryLoad() {
        // loaded is set only after loadData returns. If loadData throws, a later callback will try
        // the load again.
        boolean load = visible && created && !loaded;
        if (load) {
            loadData();
            loaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        tryLoad();
    }
}
