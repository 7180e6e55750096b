/*
 * Abstract binding for the exam answer card layout, holding the DayNightModel field that
 * subclasses set through setModel. inflate and bind both go through data binding with the layout
 * id, which reaches the module mapper that creates DialogExamAnswerCardBindingImpl.
 */
package com.sunlands.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;
import com.sunlands.usercenter.questionbank.baseview.DayNightModel;

/** Hand-written stand-in for the generated binding of res/layout/dialog_exam_answer_card.xml. */
public abstract class DialogExamAnswerCardBinding extends ViewDataBinding {
    @Nullable protected DayNightModel mModel;

    protected DialogExamAnswerCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(@Nullable DayNightModel model);

    @Nullable public DayNightModel getModel() { return mModel; }

    @NonNull
    public static DialogExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_exam_answer_card, root, attachToRoot);
    }

    public static DialogExamAnswerCardBinding bind(@NonNull View view) {
        // The cast holds because the mapper creates only DialogExamAnswerCardBindingImpl for this
        // layout. A view without the expected tag makes the mapper throw instead.
        return (DialogExamAnswerCardBinding) bind(null, view, R.layout.dialog_exam_answer_card);
    }
}
