/*
 * A FrameLayout that caps its measure specs at a maximum width and height read from the
 * MaxSizeFrameLayout styleable attributes. Only the two-argument constructor, the one layout
 * inflation uses, reads these limits. The other constructors leave both limits at 0, which means
 * no cap.
 */
package forMet.eaAccuracyPleasant.oxyTrue.widget;

import res.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class MaxSizeFrameLayout extends FrameLayout {
    private int maxWidth;
    private int maxHeight;

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public MaxSizeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes missing from the XML default to 0. recycle returns the TypedArray to a shared
        // pool, so it must not be read afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeFrameLayout);
        maxWidth = typedArray.getDimensionPixelOffset(R.styleable.MaxSizeFrameLayout_maxWidth, 0);
        maxHeight = typedArray.getDimensionPixelOffset(R.styleable.MaxSizeFrameLayout_maxHeight, 0);
        typedArray.recycle();
    }

    /**
     * Caps the measured width and height at the configured maximums (a value of 0 means no limit).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int finalWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int finalWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int finalHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int finalHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only the size is replaced and the parent's mode is kept. For example, an AT_MOST 500px
        // spec with maxWidth 300px becomes AT_MOST 300px, and an EXACTLY spec becomes EXACTLY the
        // cap. Specs at or below the cap pass through unchanged, including UNSPECIFIED specs that
        // usually carry size 0.
        if (finalWidthSize > maxWidth && maxWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, finalWidthMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        if (finalHeightSize > maxHeight && maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, finalHeightMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }

        // The capped specs reach super.onMeasure, which measures the children and sets the final
        // dimensions, replacing whatever setMeasuredDimension recorded above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
