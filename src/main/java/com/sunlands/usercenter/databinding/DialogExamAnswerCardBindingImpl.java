/*
 * Keeps the background of a layout's root LinearLayout in step with a DayNightModel variable.
 * Dirty bits record what changed: setModel, onFieldChange and invalidateAll set bits and ask for a
 * rebind. executeBindings later clears the bits and applies the colour.
 */
package com.sunlands.usercenter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import app.R;
import com.sunlands.usercenter.BR;
import com.sunlands.usercenter.questionbank.baseview.DayNightModel;

/** Binds the root's background to model.isNightMode (night 2e303b, day white). */
public class DialogExamAnswerCardBindingImpl extends DialogExamAnswerCardBinding {
    @NonNull private final LinearLayout mboundView0;
    // 0x1 model.isNightMode, 0x2 model, 0x4 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogExamAnswerCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DialogExamAnswerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        // Setting only 0x4 is enough, because executeBindings rebinds when any of the three low
        // bits is set. The constructor calls this, so the first pass always runs.
        synchronized (this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) { setModel((DayNightModel) variable); return true; }
        return false;
    }

    @Override public void setModel(@Nullable DayNightModel model) {
        this.mModel = model;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Local field 0 is the isNightMode LiveData registered in executeBindings. A change on it sets
     * 0x1, and returning true makes the binding schedule a rebind. Other field ids are ignored.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    @Override protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a change made during binding sets fresh
        // bits for another pass.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        DayNightModel model = mModel;
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> modelIsNightMode = model != null ? model.isNightMode() : null;
            updateLiveDataRegistration(0, modelIsNightMode);
            // A null model or an unset value unboxes to false, so the day colour stays until the
            // flag is true.
            boolean night = safeUnbox(modelIsNightMode != null ? modelIsNightMode.getValue() : null);
            this.mboundView0.setBackgroundColor(getColorFromResource(mboundView0,
                    night ? R.color.color_value_2e303b : R.color.white));
        }
    }
}
