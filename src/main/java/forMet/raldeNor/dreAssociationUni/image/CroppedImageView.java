/*
 * Shows a photo from a file path in a zoomable view with a border drawn over it, turned upright by
 * its EXIF orientation. The constructor stacks the two child views and gives both the same inset
 * in pixels. setImagePath reads the orientation, decodes the file, rotates the bitmap and passes
 * it to the zoom view. captureVisibleBitmap hands back whatever part of the image the zoom view
 * currently shows.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.FileInputStream;

public class CroppedImageView extends RelativeLayout {
	
    /**
     * Starts as a value in dp. The constructor turns it into pixels, and setImagePadding only
     * overwrites the field afterwards without passing it on to the children.
     */
    private int padding = 20;
	private ZoomImageView zoomImage;
    private BorderView border;
	
	public CroppedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		zoomImage = new ZoomImageView(context);
        border = new BorderView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The zoom view is added before the border because RelativeLayout draws children in the
		// order they were added, so the border is painted on top of the image.
		addView(zoomImage, params);
        addView(border, params);
        // Converts dp to pixels. For example, 20 dp on a screen with density 2.0 becomes 40 px.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics() );
        zoomImage.setImagePadding(padding);
        border.setInset(padding);
	}

	/**
	 * Returns null for a null input. Otherwise it builds a new filtered bitmap through the matrix;
	 * a 90 or 270 degree turn swaps width and height, so a 400x300 image becomes 300x400.
	 */
	private static Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
		if (null == bitmap) return null;
		Matrix matrix = new Matrix();
		matrix.postRotate(rotation);
		Bitmap retVal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		return retVal;
	}

	/**
	 * Maps the three rotate orientations to 90, 180 or 270 degrees. An empty path, any other tag
	 * value (including flips) and any read error all give 0.
	 */
	private static int getExifRotation(String imgPath) {
		if (TextUtils.isEmpty(imgPath)) {
			return 0;
		}
		try {
			ExifInterface exif = new ExifInterface(imgPath);
			int result = exif.getAttributeInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) 59, new byte[]{}),
					ExifInterface.ORIENTATION_NORMAL);
			if (result == ExifInterface.ORIENTATION_ROTATE_90) {
				return 90;
			} else if (result == ExifInterface.ORIENTATION_ROTATE_180) {
				return 180;
			} else if (result == ExifInterface.ORIENTATION_ROTATE_270) {
				return 270;
			}
		} catch (Exception e) {
		}
		return 0;
	}
	private String logTag = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59);
	/**
	 * Any failure while reading or decoding is logged, bitmap stays null, and the view keeps the
	 * image it already had.
	 */
	public void setImagePath(String path, boolean landscape) {
		
		Bitmap bitmap = null;
		
		try {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 59,new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 59, new byte[]{}) + path);
			int rotation = getExifRotation(path);
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 59,new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 59,new byte[]{}, new byte[]{}) + rotation);
			try (FileInputStream fis = new FileInputStream(path)) {
                LogUtil.logDebug(StringDecoder.decodeLeading((byte) 59,new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 59, new byte[]{}));
				// Decoding through the stream's file descriptor returns null for data it cannot
				// decode, and in that case nothing is passed to the zoom view.
				Bitmap tmp = BitmapFactory.decodeFileDescriptor(fis.getFD());
				if(tmp != null)
				{
                    if(rotation != 0)
                    {
                        bitmap = rotateBitmap(tmp, rotation);
                    }
                    else
                    {
                        bitmap = rotateBitmap(tmp, 0);
                    }
                }
			}
		} catch (Exception e) {
            try {
                LogUtil.logDebug(logTag, e.getMessage());
            } catch (Exception logError) {
                LogUtil.logDebug(logTag, logError.getMessage());
                return;
            }
		}
		try
		{
			// Only a successfully decoded bitmap replaces the current image.
			if(bitmap != null)
				zoomImage.setImageBitmap(bitmap);
		}
		catch(Exception e)
		{
            LogUtil.logDebug(logTag, e.getMessage());
		}

	}

    public void setImagePadding(int padding) {
        this.padding = padding;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The cropping itself is done by the zoom view, using its own current zoom and pan.
     */
    public Bitmap captureVisibleBitmap() {
        return this.zoomImage.captureVisibleBitmap();
    }
}
