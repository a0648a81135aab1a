/*
 * Custom view that masks everything outside a centered square and outlines that square. The
 * square's side is the view width minus twice the inset, and it is centered vertically again on
 * every draw. The mask fill color comes from a decoded string, and the outline uses borderColor.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import codec.StringDecoder;

public class BorderView extends View {
    private int borderColor = Color.parseColor(StringDecoder.decodeLeading((byte) 95, new byte[0], new byte[0]));
    private int innerSize;
    private int innerTop;
    private int inset;
    private Paint paint;
    private int strokeWidth = 1;

    public BorderView(Context context) {
        this(context, null);
    }

    public BorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Converts one density-independent pixel to device pixels, so the outline keeps the same
        // physical thickness on any screen.
        this.strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    /**
     * Nothing here redraws the view, so a new inset appears only on the next onDraw.
     */
    public void setInset(int inset) {
        this.inset = inset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fill everything around a centered square, then outline the square
        this.innerSize = getWidth() - (this.inset * 2);
        // Example: a 1080x1920 view with inset 90 gives innerSize 900 and innerTop (1920 - 900) /
        // 2 = 510.
        this.innerTop = (getHeight() - this.innerSize) / 2;
        this.paint.setColor(Color.parseColor(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 95)));
        this.paint.setStyle(Paint.Style.FILL);
        // The left and right strips span the full height, and the top and bottom strips fit
        // between them, so no area is painted twice.
        canvas.drawRect(0.0f, 0.0f, (float) this.inset, (float) getHeight(), this.paint);
        canvas.drawRect((float) (getWidth() - this.inset), 0.0f, (float) getWidth(), (float) getHeight(), this.paint);
        canvas.drawRect((float) this.inset, 0.0f, (float) (getWidth() - this.inset), (float) this.innerTop, this.paint);
        canvas.drawRect((float) this.inset, (float) (getHeight() - this.innerTop), (float) (getWidth() - this.inset), (float) getHeight(), this.paint);
        this.paint.setColor(this.borderColor);
        this.paint.setStrokeWidth((float) this.strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect((float) this.inset, (float) this.innerTop, (float) (getWidth() - this.inset), (float) (getHeight() - this.innerTop), this.paint);
    }
}
