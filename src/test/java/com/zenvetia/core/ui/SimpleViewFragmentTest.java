/*
 * Robolectric test for SimpleViewFragment's lazy first load and its load-more trigger.
 * ListFragment counts calls instead of loading, and Rows supplies fixed-height rows plus one
 * header and one footer. The test first toggles visibility, then scrolls a real list, then calls
 * onScroll directly with chosen positions.
 */
package com.zenvetia.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.ui.base.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SimpleViewFragmentTest {

    /**
     * Public and static with a default constructor, as fragments must be so the framework can
     * recreate them. The counters let the test see how often each hook ran.
     */
    public static class ListFragment extends SimpleViewFragment {
        int loads;
        int loadMores;

        @Override
        public void loadData() {
            loads++;
        }

        @Override
        public void loadMore() {
            loadMores++;
        }
    }

    /**
     * Every row is 100 px high, so scroll distance maps to rows: 50 rows take 5000 px.
     */
    static class Rows extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
        final int count;

        Rows(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }

        /**
         * A single header and a single footer, so a two-item adapter holds no rows to page past.
         */
        @Override
        public int getHeaderCount() {
            return 1;
        }

        @Override
        public int getFooterCount() {
            return 1;
        }
    }

    @Test
    public void loadsOnceWhenVisibleAndMoreNearTheEnd() {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            ListFragment fragment = new ListFragment();
            // commitNow attaches the fragment at once, so its view exists for the checks below.
            // Nothing loads yet because the fragment has not been made visible.
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertEquals(0, fragment.loads);
            // Toggling visible, hidden and visible again must load only on the first visible
            // state.
            fragment.setUserVisibleHint(true);
            fragment.setUserVisibleHint(false);
            fragment.setUserVisibleHint(true);
            assertEquals(1, fragment.loads);

            RecyclerView list = fragment.recyclerView.getRefreshableView();
            list.setAdapter(new Rows(50));
            // Idling the looper runs layout; at the top of the list, no load-more is triggered.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, fragment.loadMores);
            // Scrolling by the full 5000 px reaches the end of the list, which must trigger
            // load-more at least once.
            list.scrollBy(0, 50 * 100);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragment.loadMores > 0);

            // Header and footer rows only: nothing to page past. 4 rows left below: load more.
            fragment.loadMores = 0;
            list.setAdapter(new Rows(2));
            fragment.onScroll(fragment.recyclerView, 0, 2, 2, 1);
            assertEquals(0, fragment.loadMores);
            // Across these two near-end positions, only one load-more is counted.
            fragment.onScroll(fragment.recyclerView, 10, 6, 20, 15);
            fragment.onScroll(fragment.recyclerView, 9, 6, 20, 14);
            assertEquals(1, fragment.loadMores);
        }
    }
}
