/*
 * Custom view that shows a view-sized window of a larger source bitmap, drawn at its top-left
 * corner. setSourceBitmap stores the source and first shows a full-size copy. pan crops a window
 * that starts at the stored offsets plus the given vertical and horizontal deltas, and only when
 * that whole window lies inside the source. onDraw paints whichever bitmap is current.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class PannableImageView extends View {
    private Bitmap sourceBitmap;
    private Bitmap visibleBitmap;
    private Paint paint = new Paint();
    private int offsetY = 0;
    private int offsetX = 0;


    public PannableImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public PannableImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PannableImageView(Context context) {
        this(context, null);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        // The single-argument createBitmap yields a bitmap of the source's full size, so until a
        // pan succeeds the whole source is drawn from the top-left and clipped by the view bounds.
        this.visibleBitmap = Bitmap.createBitmap(sourceBitmap);
        invalidate();
    }

    public void pan(float f, double d) {
        // Before layout the view size is zero, and with no source there is nothing to crop, so the
        // call does nothing.
        if (getHeight() <= 0 || getWidth() <= 0 || sourceBitmap == null) {
            return;
        }
        LogUtil.logVerbose(StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) -87), StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) -87) + offsetY + StringDecoder.decodeLeading((byte) -87,  new byte[]{},  new byte[]{}) + f + StringDecoder.decodeSeeded( new byte[]{}, (byte) -87,  new byte[]{}) + sourceBitmap.getHeight() + StringDecoder.decodeLeading((byte) -87,  new byte[]{},  new byte[]{}) + getHeight());
        LogUtil.logVerbose(StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) -87), StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) -87) + offsetX + StringDecoder.decodeSeeded( new byte[]{}, (byte) -87,  new byte[]{}) + d + StringDecoder.decodeLeading((byte) -87,  new byte[]{},  new byte[]{}) + sourceBitmap.getWidth() + StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) -87) + getWidth());
        // Keeps the crop inside the source. A 1000-pixel-tall source in a 400-pixel view allows a
        // top edge from 0 to 600, and a pan outside that range is dropped rather than clamped. A
        // source smaller than the view makes the upper bound negative, so every pan is rejected.
        if (offsetY + f < 0 || offsetY + f > this.sourceBitmap.getHeight() - getHeight()) {
            return;
        }
        if (offsetX + d < 0 || offsetX + d > this.sourceBitmap.getWidth() - getWidth()) {
            return;
        }
        // The deltas are truncated to int here, while the bounds checks above used the unrounded
        // values.
        visibleBitmap = Bitmap.createBitmap(this.sourceBitmap, offsetX + (int) d, offsetY + (int) f, getWidth(), getHeight());
        invalidate();
    }

    @Override  
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a source bitmap has been set.
        if (this.visibleBitmap != null) {
            canvas.drawBitmap(this.visibleBitmap, 0, 0, this.paint);
        }
    }


}
