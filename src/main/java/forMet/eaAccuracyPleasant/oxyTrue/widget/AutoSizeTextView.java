/*
 * Shrinks the font of a text view once, so that its text fits the view's width across its allowed
 * lines, and never goes below 11dp. All the work happens in onDraw. On the first draw where
 * non-empty text overflows, it measures the text with the view's paint, scales the stored size by
 * width over measured width and applies that size in pixels. A positive scale factor then marks
 * the shrink as done, so later draws only reapply the stored size.
 */
package forMet.eaAccuracyPleasant.oxyTrue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.helpers.ScreenHelper;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 *抽成一个可复用的类 来 进行适配 改变textsize的大小
 */
public class AutoSizeTextView extends AppCompatTextView {


    private TextPaint textPaint;
    /**
     * Stays -1 until a shrink has been computed; any positive value makes onDraw skip measuring
     * and only reapply originalTextSize.
     */
    private float scaleFactor = -1f;

    /**
     * Null until it is captured from the paint; after a shrink it holds the reduced pixel size
     * rather than the starting one.
     */
    private Float originalTextSize;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor captures the paint and the starting size; the other two leave them
     * null for onDraw to fill in on the first draw.
     */
    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint = getPaint();
        originalTextSize = textPaint.getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scaleFactor > 0) {
            // Reapplies the stored shrunk size before each later draw.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
        super.onDraw(canvas);
        if (scaleFactor > 0) {
            return;
        }

        if (textPaint == null || originalTextSize == null) {
            textPaint = getPaint();
            originalTextSize = textPaint.getTextSize();
            if (textPaint == null) {
                return;
            }
        }


        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 52), StringDecoder.decodeLeading((byte) 52, new byte[]{}, new byte[]{}) + getText() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 52) + getTextSize() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 52) + this.toString());

        if (!TextUtils.isEmpty(getText())) {
            /**
             * 这里 lineCount = -1时, 就是 1
             */
            float textDesiredWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), textPaint);
            // A maxLines of -1 is treated as a single line, so the room available is the view
            // width times this count.
            int lineCount = getMaxLines() == -1 ? 1 : getMaxLines();

            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 52), StringDecoder.decodeSeeded(new byte[]{}, (byte) 52, new byte[]{}) + textDesiredWidth + StringDecoder.decodeLeading((byte) 52, new byte[]{}, new byte[]{}) + lineCount + StringDecoder.decodeSeeded(new byte[]{}, (byte) 52, new byte[]{}) + getWidth());
            // Shrink the text size when the text does not fit, but never below 11dp
            if (textDesiredWidth > (getWidth() - 10) * (float) lineCount) {
                // Example: width 200px, one line, and text that measures 300px. Since 300 > 190,
                // the factor is 200/300 ≈ 0.67 and a 30px size becomes 20px. The factor uses the
                // full width, not width minus 10.
                scaleFactor = (getWidth() * (float) lineCount) / textDesiredWidth;
                originalTextSize = originalTextSize * scaleFactor;
                if (originalTextSize < ScreenHelper.dpToPx(getContext(), 11.0F)) {
                    originalTextSize = (float) ScreenHelper.dpToPx(getContext(), 11.0F);
                }
            }
            // This runs even when the text fits. The scale factor then stays -1, so the
            // measurement repeats on every draw.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }

    }
}
