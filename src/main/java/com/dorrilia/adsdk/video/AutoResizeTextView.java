package com.dorrilia.adsdk.video;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shrinks the text in 2-pixel steps from the original size, capped by maxTextSize, down to
 * minTextSize until it fits. At the minimum it can add an ellipsis.
 */
public class AutoResizeTextView extends TextView {

    // Interface for resize notifications
    public interface OnResizeListener {
        public void onTextResize(TextView textView, float oldSize, float newSize);
    }

    private static final String mEllipsis = "...";

    /**
     * Pixels, since the value is applied through paint.setTextSize.
     */
    public static final float MIN_TEXT_SIZE = 20;

    // Line spacing multiplier
    private float mSpacingMult = 1.0f;

    // Additional line spacing
    private float mSpacingAdd = 0.0f;

    // Add ellipsis to text that overflows at the smallest text size
    private boolean mAddEllipsis = true;

    // Default constructor override
    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    // Default text size
    private float originalTextSize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Constructor
    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The largest size the fitting loop starts from; each setTextSize override refreshes it.
        originalTextSize = getTextSize();
    }

    // Whether the text size must be recomputed on the next layout
    private boolean needsResize = false;

    public boolean getAddEllipsis() {
        return mAddEllipsis;
    }

    // Maximum text size (pixels), 0 for no limit
    private float maxTextSize = 0;

    public float getMaxTextSize() {
        return maxTextSize;
    }

    private float minTextSize = MIN_TEXT_SIZE;

    public float getMinTextSize() {
        return minTextSize;
    }

    private static final Canvas measureCanvas = new Canvas();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed || needsResize) {
            int widthLimit = (r - l - getCompoundPaddingLeft()
                    - getCompoundPaddingRight());
            int heightLimit = (b - t - getCompoundPaddingBottom() - getCompoundPaddingTop());
            CharSequence text = getText();
            // Do not resize if the view does not have dimensions or there is no
            // text
            if (text != null && text.length() != 0 && heightLimit > 0 && widthLimit > 0
                    && originalTextSize != 0) {

                float oldTextSize = getPaint().getTextSize();
                // A maxTextSize of 0 means no cap.
                float fittingSize = maxTextSize > 0 ? Math.min(originalTextSize, maxTextSize) : originalTextSize;
                int textHeight = 0;
                // Reduce the font size until the text fits the TextView
                do {
                    TextPaint paint = getPaint();
                    paint.setTextSize(fittingSize);
                    StaticLayout layout = new StaticLayout(text, paint, widthLimit,
                            Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);

                    layout.draw(measureCanvas);
                    textHeight = layout.getHeight();
                    // Example: 25 shrinks to 23, then 21, then is clamped to 20; the loop ends
                    // once the text fits or the minimum is reached.
                    if(textHeight > heightLimit && fittingSize > minTextSize){
                        fittingSize = Math.max(fittingSize - 2, minTextSize);
                    }else{
                        break;
                    }
                } while (true);

                // If we had reached our minimum text size and still don't fit, append an ellipsis
                if (mAddEllipsis && fittingSize == minTextSize && textHeight > heightLimit) {
                    // Draw using a static layout
                    StaticLayout layout = new StaticLayout(text, getPaint(), widthLimit,
                            Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, false);
                    layout.draw(measureCanvas);
                    if (layout.getLineCount() > 0) {
                        // Minus 1 keeps the last line that ends above the height limit; below 0 no
                        // line fits, so the text is cleared.
                        int lastLine = layout.getLineForVertical(heightLimit) - 1;
                        if(lastLine < 0){
                            setText("");
                        }else{
                            int start = layout.getLineStart(lastLine);
                            int end = layout.getLineEnd(lastLine);
                            float lineWidth = layout.getLineWidth(lastLine);
                            float ellipseWidth = getPaint().measureText(mEllipsis);
                            // Trim characters off until we have enough room to draw the ellipsis
                            while (widthLimit < lineWidth + ellipseWidth) {
                                --end;
                                lineWidth = getPaint().measureText(text.subSequence(start, end + 1).toString());
                            }
                            // setText calls onTextChanged. That resets the size to the original,
                            // sets maxTextSize to it and marks a resize, so the next layout refits
                            // the shortened text.
                            setText(text.subSequence(0, end) + mEllipsis);
                        }
                    }
                }

                // Apply the fitted size and reapply the line spacing
                getPaint().setTextSize(fittingSize);
                setLineSpacing(mSpacingAdd, mSpacingMult);

                if (resizeListener != null) {
                    resizeListener.onTextResize(this, oldTextSize, fittingSize);
                }

                // Reset force resize flag
                needsResize = false;
            }
        }
        // Fire the layout
        super.onLayout(changed, l, t, r, b);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a real size change forces a refit on the next layout.
        if (w != oldw || h != oldh ) {
            needsResize = true;
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
            final int before, final int after) {
        // Any text change restarts fitting from the original size and replaces an earlier
        // setMaxTextSize value. TextView's constructor sets text before originalTextSize is
        // known, so the size it gives stays untouched then.
        needsResize = true;
        if (originalTextSize == 0)
            return;
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        maxTextSize = originalTextSize;
    }

    // Set flag to add ellipsis to fitted text
    public void setAddEllipsis(boolean addEllipsis) {
        mAddEllipsis = addEllipsis;
    }

    // Override the set line spacing to update our internal reference values
    @Override
    public void setLineSpacing(float add, float mult) {
        // Copies are kept because StaticLayout measuring needs the same spacing.
        super.setLineSpacing(add, mult);
        mSpacingMult = mult;
        mSpacingAdd = add;
    }

    // Set the max text size (pixels)
    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        // requestLayout does not set needsResize, so a refit happens only if the bounds or text
        // also change.
        requestLayout();
        invalidate();
    }

    private OnResizeListener resizeListener;

    // Set the lower text size limit and invalidate the view
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    // Set the resize listener
    public void setOnResizeListener(OnResizeListener listener) {
        resizeListener = listener;
    }

    /**
     * Override the set text size to update our internal reference values
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        originalTextSize = getTextSize();
    }

    // Override the set text size to update our internal reference values
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originalTextSize = getTextSize();
    }
}
