/*
 * Maps this module's one data-binding layout to its binding class, and translates binding ids and
 * layout tags to and from names. getDataBinder answers only for dialog_exam_answer_card and
 * returns null otherwise, which lets a merged mapper try its other mappers. The static tables are
 * filled when the class loads, and the nested lookup classes load on first use.
 */
package com.sunlands.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.R;
import com.sunlands.usercenter.databinding.DialogExamAnswerCardBindingImpl;
import java.util.HashMap;

/** The app's mapper, as the data-binding compiler would write it. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_DIALOGEXAMANSWERCARD = 1;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exam_answer_card, LAYOUT_DIALOGEXAMANSWERCARD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for unknown ids, so any layout not in the table falls
        // through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
            if (localizedLayoutId == LAYOUT_DIALOGEXAMANSWERCARD) {
                // The root's tag must equal "layout/dialog_exam_answer_card_0". A missing tag
                // throws RuntimeException, and any other tag throws IllegalArgumentException.
                if ("layout/dialog_exam_answer_card_0".equals(tag)) return new DialogExamAnswerCardBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for dialog_exam_answer_card is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // no <merge> data-binding layouts
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        if (tag == null) return 0;
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // 0 gives "_all", 1 gives "model", and any other id gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);
        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.model, "model");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);
        static {
            sKeys.put("layout/dialog_exam_answer_card_0", R.layout.dialog_exam_answer_card);
        }
    }
}
