/*
 * Confirm dialog created only through Builder.build(). The builder is kept, not copied, and its
 * values are read into dialog_base's views in onCreate, which Android runs on the first show. So a
 * builder change made after build() but before show() still appears.
 */
package com.zenvetia.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.R;

/**
 * 通用确认框：标题、内容、取消和确定两个按钮；确定先执行监听再关闭
 */
public class BaseDialog extends Dialog {
    private final Builder builder;

    private BaseDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base);
        ((TextView) findViewById(R.id.dialog_base_title)).setText(builder.title);
        ((TextView) findViewById(R.id.dialog_base_message)).setText(builder.message);
        TextView negative = findViewById(R.id.dialog_base_negative);
        // Unset texts are null, which TextView shows as empty text.
        negative.setText(builder.negativeText);
        // The cancel button only dismisses; it runs no listener.
        negative.setOnClickListener(v -> dismiss());
        TextView positive = findViewById(R.id.dialog_base_positive);
        positive.setText(builder.positiveText);
        positive.setOnClickListener(v -> {
            // With no listener set, the confirm button just dismisses.
            if (builder.positiveClickListener != null) {
                builder.positiveClickListener.onClick(v);
            }
            // dismiss runs after the listener, so the listener sees the dialog still showing.
            dismiss();
        });
    }

    /**
     * Each setter stores one value and returns this for chaining, e.g. new
     * Builder(ctx).setTitle(t).setPositiveText(p).build().
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        private View.OnClickListener positiveClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveClickListener(View.OnClickListener listener) {
            this.positiveClickListener = listener;
            return this;
        }

        public BaseDialog build() {
            return new BaseDialog(this);
        }
    }
}
