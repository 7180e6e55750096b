/*
 * Renders question HTML into a TextView, turns each blank-placeholder img tag into an underlined
 * BlankPlaceholderSpan, and lets the user fill blanks through one EditText laid over the tapped
 * blank. setHtml rebuilds the spans list, and touch handling, highlighting and answer collection
 * all address blanks by their position in that list. In editable mode a tap first saves the
 * EditText's text into the previously selected blank, then moves and sizes the EditText over the
 * new blank and opens the keyboard. In read-only mode a tap only changes the highlight and
 * notifies the callback. Images come either from inline base64 data or through Picasso, and their
 * width is capped at the screen width minus 72 dp.
 */
package app.exam.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import app.util.AccountUtils;
import app.util.DisplayUtils;
import app.util.CollectionUtils;
import app.resources.color.ColorResources;
import app.listener.SelectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

public class BlankEditor {

    public TextView textView;//显示html文本的控件
    public EditText editText;//填空时输入文字控件

    public Context context;

    public KeyboardUtils keyboard = new KeyboardUtils();
    public SelectionListener callback;

    /**
     * Blanks in document order; each span's index equals its position here, because setHtml
     * assigns indexes from 0 in the order it adds them.
     */
    public List<BlankPlaceholderSpan> spans = new ArrayList<>();

    /**
     * Created on the first getSpanRect call and reused afterwards, so every call returns this same
     * object with new values.
     */
    public RectF spanRect;
    public int ascent;//字体上坡度（ascent）
    public int descent;//字体下坡度（descent）

    /**
     * -1 means no blank has been selected yet; updateSpan ignores out-of-range indexes, so the
     * first tap has nothing to save.
     */
    public int selectedIndex = -1;

    /**
     * The blank drawn in highlight colours and the one setSpanText writes into; null when nothing
     * is highlighted.
     */
    public BlankPlaceholderSpan selectedSpan;

    public BlankEditor(Context context, TextView textView, EditText editText) {

        this.textView = textView;
        this.editText = editText;
        this.context = context;
    }

    public List<BlankPlaceholderSpan> getSpans() {
        return spans;
    }

    /**
     * Maps a press or release to a character offset and hands it to the blank covering that
     * offset, passing a flag that tells the two apart.
     */
    public LinkMovementMethod linkMovementMethod = new LinkMovementMethod() {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable spanText, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing the padding and
                // adding the scroll offset.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range at off returns the spans that cover that offset, and each
                // blank covers exactly one character.
                BlankPlaceholderSpan[] link = spanText.getSpans(off, off, BlankPlaceholderSpan.class);

                // Touches outside any blank are reported as unhandled and do not reach
                // LinkMovementMethod's own handling.
                if (link.length == 0) return false;


                if (action == MotionEvent.ACTION_UP) {
                    link[0].onTouch(widget, spanText, false, x, y, line, off);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    link[0].onTouch(widget, spanText, true, x, y, line, off);
                }

                return true;
            }
            return false;
        }
    };


    /**
     * Reads editable when it is called, so setEditable has to rebuild the listeners of existing
     * blanks for a change to take effect.
     */
    public final BlankPlaceholderSpan.SpanClickListener createSpanClickListener() {
        BlankPlaceholderSpan.SpanClickListener spanClickListener;

        if (editable) {
            spanClickListener = new BlankPlaceholderSpan.SpanClickListener() {

                @Override
                public void onSpanClick(TextView textView, int position, BlankPlaceholderSpan span) {
                    // Saves the typed text into the blank selected before this tap. It must run
                    // before selectedIndex is reassigned, otherwise the text would be stored in
                    // the newly tapped blank.
                    updateSpan(editText.getText().toString(), null, selectedIndex);

                    selectedIndex = position;
                    // Loads the tapped blank's stored answer into the shared EditText and puts the
                    // cursor at its end.
                    editText.setText(TextUtils.isEmpty(span.getText()) ? "" : span.getText());
                    editText.setSelection(span.getText().length());
                    positionEditText(getSpanRect(span));

                    selectSpan(position);

                    if (callback != null) {
                        callback.onSelect(position);
                    }
                }
            };
        } else {
            spanClickListener = new BlankPlaceholderSpan.SpanClickListener() {
                @Override
                public void onSpanClick(TextView textView, int position, BlankPlaceholderSpan span) {
                    selectedIndex = position;

                    selectSpan(position);

                    // 回调选择题目渲染 xml 答题卡
                    if (callback != null) {
                        callback.onSelect(position);
                    }
                }
            };
        }
        return spanClickListener;
    }

    /**
     * Picks one of four colour pairs, highlighted or not and night or day; within each pair the
     * span's own selected flag decides the text colour. Colour resource ids are passed here, and
     * the span resolves them.
     */
    public final void updateSpanColors() {
        boolean isNightMode = AccountUtils.isNightMode(context);
        for (BlankPlaceholderSpan span : spans) {
            int underlineColor;
            int textColor;

            if (span == selectedSpan) {
                if (isNightMode) {
                    underlineColor = ColorResources.color_value_9d483e;
                    textColor = span.isSelected() ? ColorResources.color_value_9d483e : ColorResources.color_value_t20_ffffff;
                } else {
                    underlineColor = ColorResources.color_value_ff7767;
                    textColor = span.isSelected() ? ColorResources.color_value_ff7767 : ColorResources.color_value_33323232;
                }
            } else {
                if (isNightMode) {
                    underlineColor = ColorResources.color_value_t50_ffffff;
                    textColor = span.isSelected() ? ColorResources.color_value_t50_ffffff : ColorResources.color_value_t20_ffffff;
                } else {
                    underlineColor = ColorResources.color_value_000000;
                    textColor = span.isSelected() ? ColorResources.color_value_000000 : ColorResources.color_value_33323232;
                }
            }
            span.setUnderlineColor(underlineColor);
            span.setTextColor(textColor);
        }

        // Blanks take their colours only when they are drawn, so a redraw is needed.
        textView.invalidate();
    }


    public void setHtml(@NonNull String body) {
        textView.setMovementMethod(linkMovementMethod);
        // A new text starts with only its own blanks and none selected.
        spans.clear();
        selectedSpan = null;
        selectedIndex = -1;

        // Removes the space after "<" so that Html.fromHtml parses the text as an img tag.
        if (body.contains("< img"))
            body = body.replaceAll("< img","<img");

        // Each placeholder img becomes an edit tag between non-breaking spaces, and the tag
        // handler turns that tag into a blank. Duplicate identical tags are all replaced by the
        // first replace call.
        List<String> blankTags = findBlankTags(body, "img");
        if (!CollectionUtils.isEmpty(blankTags)) {
            for (String item : blankTags) {
                body = body.replace(item, "&nbsp;<edit>&nbsp;");
            }
        }
        Html.TagHandler tagHandler = new Html.TagHandler() {

            // Counts edit tags in parse order, so blank indexes run 0, 1, 2… and match their
            // positions in spans.
            int index = 0;

            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                if (tag.equalsIgnoreCase("edit")) {
                    if (opening) {
                        int textColor;
                        int underlineColor;
                        // The starting colours are resolved to colour values here, because the
                        // span constructor takes colour values while its setters take resource
                        // ids.
                        boolean isNightMode = AccountUtils.isNightMode(context);
                        if (isNightMode) {
                            textColor = context.getResources().getColor(ColorResources.color_value_t50_ffffff);
                            underlineColor = context.getResources().getColor(ColorResources.color_value_t50_ffffff);
                        } else {
                            textColor = context.getResources().getColor(ColorResources.color_value_33323232);
                            underlineColor = context.getResources().getColor(ColorResources.color_value_000000);
                        }
                        BlankPlaceholderSpan blankPlaceholderSpan = new BlankPlaceholderSpan(context, textColor, underlineColor, textView.getTextSize());
                        blankPlaceholderSpan.setOnSpanClickListener(createSpanClickListener());
                        blankPlaceholderSpan.setText("");
                        blankPlaceholderSpan.setIndex(index++);
                        BlankEditor.this.spans.add(blankPlaceholderSpan);
                        // Covers the one character just emitted, the leading &nbsp;;
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at its edges outside it.
                        output.setSpan(blankPlaceholderSpan, output.length() - 1, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        };

        Spanned spanned;
        // API 24 and above need a mode flag; older versions only have the legacy overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT, imageGetter, tagHandler);
        } else {
            spanned = Html.fromHtml(body, imageGetter, tagHandler);
        }
        if (spanned != null) {
            // One newline is trimmed from a result that ends in two, so "text\n\n" becomes
            // "text\n". A null result leaves the old text in place.
            if (spanned.toString().endsWith("\n\n")) {
                spanned = (Spanned) spanned.subSequence(0, spanned.length() - 1);
                textView.setText(spanned);
            } else {
                textView.setText(spanned);
            }
        }
    }

    /**
     * Writes into the highlighted blank, and does nothing while none is highlighted.
     */
    public final void setSpanText(String text) {
        if (selectedSpan != null)
            selectedSpan.setText(text);
    }

    /**
     * Returns every full opening tag with the given name that contains __blank__placeholder, in
     * document order with duplicates, and an empty list for empty input. Case is ignored, and at
     * least one attribute is required, so "<img>" does not match but <IMG
     * class="__blank__placeholder"> does.
     */
    public static List<String> findBlankTags(String html, String tag) {

        List<String> tags = new ArrayList<>();
        if (TextUtils.isEmpty(html) || TextUtils.isEmpty(tag)) {
            return tags;
        }
        String tagRegexp = "<\\s*" + tag + "\\s+([^>]+)\\s*>";
        Pattern tagRegex = Pattern.compile(tagRegexp, Pattern.CASE_INSENSITIVE);
        Matcher tagMatcher = tagRegex.matcher(html);

        while (tagMatcher.find()) {
            String match = tagMatcher.group();
            if (!TextUtils.isEmpty(match)) {
                if (match.contains("__blank__placeholder")) {
                    tags.add(match);
                }
            }
        }
        return tags;
    }

    /**
     * Positions at or beyond the end of spans are ignored and keep the previous highlight.
     */
    public final void selectSpan(int position) {
        if (spans.isEmpty() || position >= spans.size()) {
            return;
        }
        selectedSpan = spans.get(position);
        updateSpanColors();
    }

    /**
     * 获取填空答案
     *
     * @return List<String>
     */
    @Nullable
    public List<String> getBlankAnswers() {
        // Returns null when there is no EditText or it has no text.
        if (editText == null || editText.getText() == null) {
            return null;
        }

        List<String> answers = new ArrayList<>();
        boolean hasAnswer = false;

        // Copies the text being typed into the highlighted blank first, so the current input is
        // included.
        setSpanText(editText.getText().toString());

        if (!spans.isEmpty()) {
            for (int i = 0; i < spans.size(); i++) {
                if (spans.get(i) != null) {
                    answers.add(spans.get(i).getText());
                }
            }
        }

        // One entry is returned per non-null blank, in order, but only if at least one answer is
        // non-empty: ["", "x"] is returned, while ["", ""] gives null.
        for (String answer : answers) {
            hasAnswer |= !TextUtils.isEmpty(answer);
        }
        return hasAnswer ? answers : null;
    }

    /**
     * Only removes the highlight; selectedIndex is kept, so the next tap still saves the
     * EditText's text into that blank.
     */
    public final void clearSelection() {
        selectedSpan = null;
        updateSpanColors();
    }

    /**
     * 作答填空问题后 更新答案
     */
    public final void updateSpan(String content, Object data, int selectedIndex) {

        // The index must lie within 0..size-1; otherwise nothing is stored.
        if (textView == null || spans.isEmpty()) {
            return;
        }
        if (selectedIndex < 0 || selectedIndex > (spans.size() - 1)) {
            return;
        }
        BlankPlaceholderSpan blankSpan = spans.get(selectedIndex);
        blankSpan.setText(content);
        blankSpan.setData(data);

        textView.invalidate();
    }

    /**
     * Gives the blank's box in layout coordinates. The horizontal edges come from its start and
     * end offsets, and the vertical edges from the start line's baseline plus the font ascent,
     * which is negative, and the descent.
     */
    public final RectF getSpanRect(BlankPlaceholderSpan span) {
        Layout layout = textView.getLayout();
        Spannable spannable = (Spannable) textView.getText();

        int start = spannable.getSpanStart(span);
        int end = spannable.getSpanEnd(span);

        // Before the text is laid out there is nothing to measure, so an empty rect is returned.
        if (layout == null) {
            return new RectF();
        }

        int startLine = layout.getLineForOffset(start);
        int endLine = layout.getLineForOffset(end);

        // Font metrics are read once, when the shared rect is first created.
        if (spanRect == null) {
            spanRect = new RectF();
            Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
            ascent = (int) fontMetrics.ascent;
            descent = (int) fontMetrics.descent;
        }
        //最外层，表示该span左右坐标
        spanRect.left = layout.getPrimaryHorizontal(start);
        spanRect.right = layout.getSecondaryHorizontal(end);

        //表示某一行的基线
        int startLineBaseLine = layout.getLineBaseline(startLine);

        //存储该span的上下边界坐标
        spanRect.top = startLineBaseLine + ascent;
        spanRect.bottom = startLineBaseLine + descent;

        return spanRect;
    }

    /**
     * Selects a blank from code by running its click listener just as a tap would; index must be a
     * valid position in spans.
     */
    public void bindSpanTextView(int index) {
        BlankPlaceholderSpan span = spans.get(index);
        span.performClick(textView);
    }

    /**
     * 应用指定 rectF 初始化输入框 位置 和 宽高
     */
    public final void positionEditText(RectF rectF) {
        // The cast requires RelativeLayout parameters. The rect's size becomes the EditText's
        // size, and its left and top become the margins.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
        layoutParams.width = (int) (rectF.right - rectF.left);
        layoutParams.height = (int) (rectF.bottom - rectF.top);
        layoutParams.leftMargin = (int) rectF.left;
        layoutParams.topMargin = (int) rectF.top;
        editText.setLayoutParams(layoutParams);
        editText.setFocusable(true);
        editText.requestFocus();

        toggleEditFocus(true, editText);
    }

    /**
     * Exceptions from keyboard handling are caught and printed. When opening with no view,
     * keyboard.onViewClick is called instead.
     */
    public final void toggleEditFocus(boolean open, View view) {
        try {
            if (open) {
                if (view != null) {
                    KeyboardUtils.toggleSoftInput(true, view);
                } else {
                    keyboard.onViewClick(null);
                }
            } else {
                KeyboardUtils.toggleSoftInput(false, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * base64 sources are decoded in place. Any other source gets an ImagePlaceholderDrawable,
     * handed to Picasso with the source; it draws nothing until setDrawable receives an image.
     */
    public Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            // With no context, no drawable is returned for the image.
            if (context == null) return null;

            // Sources containing ";base64" are treated as data URIs and decoded at once, so they
            // already have their size when the text is first laid out.
            if (source.contains(";base64")) {
                Bitmap bitmap = decodeBase64(source);

                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                resizeImage(drawable);

                return drawable;
            }

            ImagePlaceholderDrawable drawable = new ImagePlaceholderDrawable();
            Picasso.with(context)
                    .load(source)
                    .into(drawable);
            return drawable;
        }

    };

    /**
     * Decodes the part after the first comma, as in a data URI. With no comma, indexOf gives -1,
     * so the whole string is decoded. Returns null if decoding fails.
     */
    public final Bitmap decodeBase64(String source) {
        Bitmap bitmap = null;
        try {
            byte[] decode = Base64.decode(source.substring(source.indexOf(",") + 1),
                    Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Acts both as the Picasso target and as the drawable placed in the text. Picasso's
     * placeholder, loaded bitmap or error drawable all go through setDrawable, which ignores null,
     * and draw paints the current image within these bounds.
     */
    public class ImagePlaceholderDrawable extends BitmapDrawable implements Target {
        public Drawable drawable;

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            setDrawable(placeHolderDrawable);
        }

        /**
         * 加载完成
         *
         * @param bitmap 图片
         * @param from   图片由哪种方式加载
         */
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            setDrawable(errorDrawable);
        }

        public void setDrawable(@Nullable Drawable drawable) {
            if (drawable != null) {
                this.drawable = drawable;
                resizeToFit();
            }
        }

        /**
         * Nothing is drawn until an image has arrived.
         */
        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                resizeToFit();
                drawable.draw(canvas);
            }

        }

        /**
         * The width is the intrinsic width passed through dpToPx and capped at the screen width
         * minus 72 dp, and the height keeps the intrinsic aspect ratio. Example: 1200 px on a 1080
         * px screen at density 2 (padding 144) gives a width of 936, and a 2:1 image gets a height
         * of 468.
         */
        public final void resizeToFit() {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int width = Math.round(DisplayUtils.dpToPx(context, intrinsicWidth));

            int height = drawable.getIntrinsicHeight();
            // 宽高比按图片原始尺寸计算
            float ratio = (float) intrinsicWidth / (float) height;

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36 * 2, metrics);

            width = Math.min(metrics.widthPixels - padding, width);

            height = (int) ((float) width / ratio);
            // Resetting the TextView's text makes it lay out around the new size. Skipping this
            // when the bounds are unchanged keeps calls from draw from repeating it.
            if (getBounds().right != width ||
                    getBounds().bottom != height
            ) {
                setBounds(0, 0, width, height);
                drawable.setBounds(0, 0, width, height);
                CharSequence text = textView.getText();
                textView.setText(text);
            }
        }
    }

    /**
     * Same sizing as resizeToFit, applied directly to the bounds of a decoded base64 image.
     */
    public final void resizeImage(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int width = Math.round(DisplayUtils.dpToPx(context, intrinsicWidth));

        int height = drawable.getIntrinsicHeight();
        // 宽高比按图片原始尺寸计算
        float ratio = (float) intrinsicWidth / (float) height;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36 * 2, metrics);

        width = Math.min(metrics.widthPixels - padding, width);

        height = (int) ((float) width / ratio);
        if (drawable.getBounds().right != width ||
                drawable.getBounds().bottom != height
        ) {
            drawable.setBounds(0, 0, width, height);
            textView.setText(textView.getText());
        }
    }

    public void setCallback(SelectionListener callback) {
        this.callback = callback;
    }

    /**
     * Read by createSpanClickListener; blanks created by setHtml use the value it has at that
     * time.
     */
    public boolean editable = true;

    /**
     * Hides the EditText in read-only mode and swaps the tap behaviour of every existing blank.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        editText.setVisibility(editable ? View.VISIBLE : View.GONE);
        for (BlankPlaceholderSpan span : getSpans()) {
            span.setOnSpanClickListener(createSpanClickListener());
        }
    }
}
