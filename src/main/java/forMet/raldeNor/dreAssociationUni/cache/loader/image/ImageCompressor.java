/*
 * Shrinks an image file to fit a maximum width and height, corrects its EXIF orientation, and
 * writes it as a quality-100 JPEG into an output directory. It returns the new file's absolute
 * path, or null on failure. compressImage first decodes only the bounds and passes them to
 * calculateSampleSize, which calls computeSampleSize and rounds the result. It then decodes the
 * pixels at that factor. readExifOrientation turns the EXIF tag into degrees and a mirror flag,
 * which become a Matrix applied before saveBitmap writes the file.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ImageCompressor extends ImageProcessor
{
    private static final String TAG = StringDecoder.decodeLeading((byte) 73, new byte[] {}, new byte[] {});
    private int maxWidth;
    private int maxHeight;
    /**
     * Output directory, created on demand by compressImage.
     */
    private File dir;

    public ImageCompressor(File outDir, int width, int height) {
        dir = outDir;
        maxWidth = width;
        maxHeight = height;
    }

    /**
     * lowerBound is the smallest factor that keeps the pixel count within maxNumOfPixels.
     * upperBound is the largest factor that keeps both sides at least minSideLength, and -1
     * disables either limit. E.g. 4000x3000 with minSide 600 and maxPixels 480000 gives lowerBound
     * ceil(sqrt(25))=5 and upperBound min(6,5)=5, so 5 is returned.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
 
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
 
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }
 
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Falls back to zero degrees and no mirroring when the file cannot be read or the tag holds an
     * unlisted value. The tag name is the decoded string, and a missing tag counts as normal.
     */
    private static ExifOrientation readExifOrientation(String filePath) {
        ExifOrientation exifOrientation = new ExifOrientation();
        try {
            boolean valid = true;
            boolean mirrored = false;
            int degrees = 0;

            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(
                StringDecoder.decodeLeading((byte) 73, new byte[] {}, new byte[] {}),
                ExifInterface.ORIENTATION_NORMAL
            );
            switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;

            // Flipped cases are stored as a horizontal mirror plus a rotation; e.g. a vertical
            // flip is a horizontal mirror followed by 180 degrees.
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                mirrored = true;
                break;

            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                degrees = 180;
                mirrored = true;
                break;

            case ExifInterface.ORIENTATION_TRANSPOSE:
                degrees = 270;
                mirrored = true;
                break;

            case ExifInterface.ORIENTATION_TRANSVERSE:
                degrees = 90;
                mirrored = true;
                break;

            case ExifInterface.ORIENTATION_NORMAL:
                break;

            default:
                valid = false;
            }

            if (valid) {
                exifOrientation = new ExifOrientation(degrees, mirrored);
            }
        } catch (IOException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        }
        return exifOrientation;
    }

    /**
     * Returns compress's result, or false if the stream cannot be opened. The finally block closes
     * the stream on both paths, including the early return.
     */
    private static boolean saveBitmap(Bitmap bitmap, File file) {
        boolean saved = true;
        FileOutputStream out = null;
        try {
            try {
                out = new FileOutputStream(file);
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                LogUtil.logDebug(TAG, e.getMessage());
                saved = false;
                return saved;
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.logDebug(TAG, e.getMessage());
                }
            }
        }
        return saved;
    }

    public String compressImage(String filePath) {
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir, generateFileName());

            // read only the image bounds first
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            bmpFactoryOptions.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight without
            // allocating pixels.
            BitmapFactory.decodeFile(filePath, bmpFactoryOptions);
            // The shorter limit is the minimum side and the product is the pixel budget. E.g.
            // 800x600 limits on a 4000x3000 source give 600 and 480000, factor 5, rounded to 8, so
            // the decode comes out at 500x375.
            int sampleSize = ImageCompressor.calculateSampleSize(bmpFactoryOptions, Math.min(maxWidth, maxHeight), maxWidth*maxHeight);
    
            bmpFactoryOptions.inJustDecodeBounds = false;
            bmpFactoryOptions.inSampleSize = sampleSize;
            Bitmap adjustBmp = BitmapFactory.decodeFile(filePath, bmpFactoryOptions);
            ExifOrientation eo = readExifOrientation(filePath);

            if (eo.degrees != 0 || eo.mirrored) {
                Matrix matrix = new Matrix();

                // Post-concatenation applies the mirror first and the rotation after it, matching
                // how readExifOrientation splits flipped cases.
                if (eo.mirrored) {
                    matrix.postScale(-1, 1);
                }

                if (eo.degrees != 0) {
                    matrix.postRotate(eo.degrees);
                }

                try {
                    Bitmap tmp = Bitmap.createBitmap(adjustBmp, 0, 0, adjustBmp.getWidth(), adjustBmp.getHeight(), matrix, true);    // Rotate bitmap.
                    // createBitmap can hand back the same instance, so the source is recycled only
                    // when a new bitmap was returned.
                    if (adjustBmp != tmp) {
                        adjustBmp.recycle();
                        adjustBmp = tmp;
                    }
                } catch (OutOfMemoryError e) {
                    LogUtil.logDebug(TAG, e.getMessage());
                }
            }

            boolean saved = saveBitmap(adjustBmp, file);
    
            if (adjustBmp != null && !adjustBmp.isRecycled())
                adjustBmp.recycle();

            return saved ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            return null;
        }
	}

    /**
     * Current milliseconds, then the decoded string, then a random number from 0 to 999.
     */
    protected String generateFileName() {
        return System.currentTimeMillis() + StringDecoder.decodeLeading((byte) 73, new byte[] {}, new byte[] {}) + (new Random()).nextInt(1000);
    }

	@Override
	public String process(String filePath) {
		return compressImage(filePath);
    }
    
    /**
     * Rounds the factor up: values up to 8 go to the next power of two, larger ones to the next
     * multiple of 8. E.g. 3 becomes 4, 5 becomes 8, and 10 becomes (10+7)/8*8 = 16.
     */
    public static int calculateSampleSize(BitmapFactory.Options option, int targetSize, int maxImageSize)
	{
		int sampleSize = computeSampleSize(option, targetSize, maxImageSize);

		if (sampleSize <= 8) {
			int mSampleSize = 1;
			while (mSampleSize < sampleSize) {
				mSampleSize <<= 1;
			}
			return mSampleSize;
		} else {
			return (sampleSize + 7) / 8 * 8;
		}
	}
}
