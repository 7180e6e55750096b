/*
 * Draws a fill-in blank in place of one character: a fixed-width slot with the answer text centred
 * and shortened with an ellipsis, above an underline. BlankEditor sets its text, colours and
 * index, and both its touch and its click entry points pass that index to the SpanClickListener.
 */
package app.exam.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import app.util.DisplayUtils;

public class BlankPlaceholderSpan extends ReplacementSpan {

    public final Context context;

    public String text = "";

    public int textColor;
    public int underlineColor;

    /**
     * Replaced in the constructor by 100 passed through DisplayUtils.dpToPx. getSize reports it,
     * so a blank takes the same room whatever its text.
     */
    public int width = 100;
    /**
     * Own paint, sized to the host text, so setting its colour and stroke leaves the paint of the
     * surrounding text unchanged.
     */
    public final Paint paint;

    public boolean selected;

    public int index = 0;
    public SpanClickListener listener;

    public BlankPlaceholderSpan(Context context, int textColor, int underlineColor, float textSize) {
        this.context = context;
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(textSize);

        this.textColor = textColor;
        this.underlineColor = underlineColor;

        width = (int) DisplayUtils.dpToPx(context, width);
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The text is cut to fit the width and then centred: 40 px of text in a 200 px blank starts 80
     * px after x. The text sits 1 dp above the baseline, and the underline, 1 dp thick, lies 2 dp
     * above the bottom of the given paint's font.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        float textDrawMarginBottom = DisplayUtils.dpToPx(context, 1f);

        CharSequence placeholder = TextUtils.ellipsize(this.text, (TextPaint) this.paint, width, TextUtils.TruncateAt.END);
        int textWidth = (int) this.paint.measureText(placeholder, 0, placeholder.length());

        int paddingStart = (width - textWidth) / 2;
        this.paint.setColor(textColor);
        canvas.drawText(placeholder, 0, placeholder.length(), x + paddingStart, y - textDrawMarginBottom, this.paint);


        this.paint.setColor(underlineColor);
        this.paint.setStrokeWidth(textDrawMarginBottom);
        float underlineY = fontMetrics.bottom + y - textDrawMarginBottom * 2;
        canvas.drawLine(x, underlineY, x + width, underlineY, this.paint);
    }

    /**
     * Leaves fmi unchanged, so the line height follows the surrounding text.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        return width;
    }

    public void setText(String text){
        this.text = text;
    }

    /**
     * Takes a colour resource id and resolves it; the constructor takes resolved colours instead.
     */
    public void setTextColor(@ColorRes int color) {
        this.textColor = context.getResources().getColor(color);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOnSpanClickListener(SpanClickListener spanClickListener){
        this.listener = spanClickListener;
    }

    public void setUnderlineColor(@ColorRes int color) {
        this.underlineColor = context.getResources().getColor(color);
    }

    public interface SpanClickListener {
        void onSpanClick(TextView textView, int position, BlankPlaceholderSpan span);
    }

    public void setData(Object data){
    }

    // 点击条目填空时回调
    public void onTouch(TextView widget, Spannable spanText, boolean touch, int x, int y, int line, int off) {
        // 通过回调 替换 span 文字
        if (listener!=null)
            listener.onSpanClick(widget, index,this);
    }

    /**
     * Same path as a tap, so code can select this blank.
     */
    public void performClick(TextView textView) {
        if (listener!=null){
            listener.onSpanClick(textView, index,this);
        }
    }
}
