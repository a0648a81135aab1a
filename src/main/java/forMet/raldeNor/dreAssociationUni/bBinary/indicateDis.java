/*
 * Routes image and file picks back to native code through straLi. onActivityResult dispatches on
 * the request code. Camera results use the stored cameraPath. Gallery results resolve the returned
 * URI through DocumentsContract and content-resolver queries. File results read a path from an
 * intent extra and also have that file indexed by the media scanner. On a successful result, each
 * route hands native code a non-null path, empty when nothing resolved. Static helpers also decode
 * downscaled bitmaps and recompress image files in place as JPEG.
 */
package forMet.raldeNor.dreAssociationUni.bBinary;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.drAverIntention;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class indicateDis {
   private static final String TAG;
   public static final String externalStorageAuthority;
   /**
    * Holds the last path passed to straLi. It is reset to "" instead of null before every native
    * call.
    */
   public static String selectedPath;
   private static int maxWidth;
   private static int maxHeight;
   /**
    * These request codes must match the literal case values in onActivityResult, since the switch
    * does not reference the constants.
    */
   public static final int REQUEST_FILE = 3011;
   public static final int REQUEST_CAMERA = 10110;
   public static final int REQUEST_GALLERY = 20110;
   /**
    * Read when the camera request returns, so it must be set before the capture is launched.
    */
   public static String cameraPath;
   public static Uri pendingUri;

   static {
      TAG = "indicateDis";
      externalStorageAuthority = drAverIntention.storageSuffix + StringDecoder.decodeSeeded(new byte[]{}, (byte)68, new byte[]{});
      maxWidth = 100;
      maxHeight = 100;
      selectedPath = "";
      cameraPath = "";
   }

   /**
    * Decodes in two passes: the first reads bounds only, and the second decodes pixels with
    * inSampleSize set to the larger of the width and height ratios, truncated to int. For example,
    * a 4000x3000 image with a 1000x1000 target gives ratios 4.0 and 3.0, so inSampleSize is 4. If
    * the image already fits, both ratios stay 0 and BitmapFactory treats 0 as 1, which means full
    * size. Any exception is logged and returns null.
    */
   public static Bitmap decodeScaledBitmap(String uri, int width, int height) {
      try {
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         options.inPreferredConfig = Bitmap.Config.ARGB_8888;
         BitmapFactory.decodeFile(uri, options);
         int imageWidth = options.outWidth;
         int imageHeight = options.outHeight;
         float scaleByWidth = 0.0F;
         float scaleByHeight = 0.0F;
         float bestScale = 0.0F;
         // Ratios are computed only when at least one dimension exceeds the target; otherwise they
         // stay at 0.
         if (imageWidth > width || imageHeight > height) {
            scaleByWidth = (float)imageWidth / (float)width;
            scaleByHeight = (float)imageHeight / (float)height;
            LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte)68, new byte[]{}) + imageWidth);
            LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte)68, new byte[]{}) + imageHeight);
            LogUtil.logDebug(TAG, StringDecoder.decodeLeading((byte)68, new byte[]{}, new byte[]{}) + width);
            LogUtil.logDebug(TAG, StringDecoder.decodeLeading((byte)68, new byte[]{}, new byte[]{}) + height);
         }

         options.inJustDecodeBounds = false;
         bestScale = Math.max(scaleByWidth, scaleByHeight);
         LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)68) + scaleByWidth);
         LogUtil.logDebug(TAG, StringDecoder.decodeLeading((byte)68, new byte[]{}, new byte[]{}) + scaleByHeight);
         options.inSampleSize = (int)bestScale;
         LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte)68, new byte[]{}) + bestScale);
         return (Bitmap)(new WeakReference<>(BitmapFactory.decodeFile(uri, options))).get();
      } catch (Exception e) {
         LogUtil.logDebug(TAG, e.getMessage());
         return null;
      }
   }

   public static void onImageSelected(Uri uri) {
   }

   public static void onLayoutChanged(int top, int left) {
   }

   public static void onSizeChanged(int h, int oldh) {
   }

   // Hands the selected file path over to native code.
   public static native void straLi(String path);

   /**
    * A null path becomes "" so the native side always receives a string. isCamera does not change
    * what is sent.
    */
   public static void onImageSelected(String selectedFilePath, boolean isCamera) {
      selectedPath = selectedFilePath == null ? "" : selectedFilePath;
      straLi(selectedPath);
   }

   public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   /**
    * Reads bounds, derives a sample size from the longer side divided by 10, decodes, and
    * overwrites the same file with JPEG bytes at the given quality (0–100). For example, 4000x3000
    * gives 4000/10 = 400, then 401 after the +1. A square image matches neither branch and ends at
    * 2.
    */
   public static void compressImageFile(String filePath, int quality) {
      BitmapFactory.Options opts = new BitmapFactory.Options();
      opts.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(filePath, opts);
      opts.inJustDecodeBounds = false;
      int outWidth = opts.outWidth;
      int outHeight = opts.outHeight;
      int inSampleSize = 1;
      float q = 10.0F;
      if (outWidth > outHeight && (float)outWidth > q) {
         inSampleSize = (int)((float)outWidth / q);
      } else if (outWidth < outHeight && (float)outHeight > q) {
         inSampleSize = (int)((float)outHeight / q);
      }

      // The +1 makes the requested sample size at least 2, so the decode is always asked to shrink
      // the image.
      opts.inSampleSize = inSampleSize + 1;
      opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
      opts.inPurgeable = true;
      opts.inInputShareable = true;
      Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // Compression runs outside the try, so a file that fails to decode propagates an exception
      // to the caller.
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

      try {
         // The original file is replaced by JPEG data whatever its previous format was.
         FileOutputStream fos = new FileOutputStream(new File(filePath));
         fos.write(baos.toByteArray());
         fos.flush();
         fos.close();
      } catch (Exception e) {
         LogUtil.logDebug(TAG, e.getMessage());
      }

   }

   /**
    * Queries the current activity's content resolver with an optional selection and reads one
    * column from the first row. It returns "" when there is no cursor, no row, or an exception.
    */
   private static String queryFilePath(Uri contentUri, String conditions) {
      Context context = drAverIntention.getCurrentActivity();
      String selectedFilePath = "";

      try {
         Cursor cursor = context.getContentResolver().query(contentUri, null, conditions, null, null);
         if (cursor != null) {
            if (cursor.moveToFirst()) {
               selectedFilePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeSeeded(new byte[]{}, (byte)68, new byte[]{})));
            }

            cursor.close();
         }
      } catch (Exception e) {
         LogUtil.logDebug(TAG, e.getMessage());
      }

      return selectedFilePath;
   }

   // Creates the file below the given base path if missing and lets the media scanner index it.
   public static void ensureFileExists(Context context, String basePath) {
      // Creates the file only when absent. An existing file is neither modified nor rescanned, and
      // creation errors are logged and swallowed.
      File file = new File(basePath + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)68));
      if (!file.exists()) {
         try {
            file.createNewFile();
            new FileScanner(context, file);
         } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
         }
      }
   }

   /**
    * Resolves the intent's URI with no selection, so it yields "" when the provider returns no
    * row.
    */
   private static String getFilePathFromUri(Intent data) {
      Uri uri = data.getData();
      LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)68) + uri.getPath());
      return queryFilePath(uri, null);
   }

   @TargetApi(19)
   private static String getDocumentPath(Intent data) {
      Activity activity = drAverIntention.getCurrentActivity();
      Uri uri = data.getData();
      LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte)68, new byte[]{}) + uri.toString());
      if (DocumentsContract.isDocumentUri(activity, uri)) {
         String docId = DocumentsContract.getDocumentId(uri);
         String id;
         if (StringDecoder.decodeSeeded(new byte[]{}, (byte)68, new byte[]{}).equals(uri.getAuthority())) {
            // The id must contain the separator. Otherwise index 1 is out of bounds, the exception
            // reaches onActivityResult's outer catch, and native code is not notified.
            id = docId.split(StringDecoder.decodeLeading((byte)68, new byte[]{}, new byte[]{}))[1];
            String selectConditions = StringDecoder.decodeSeeded(new byte[]{}, (byte)68, new byte[]{}) + id;
            return queryFilePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selectConditions);
         }

         if (StringDecoder.decodeLeading((byte)68, new byte[]{}, new byte[]{}).equals(uri.getAuthority())) {
            id = StringDecoder.decodeLeading((byte)68, new byte[]{}, new byte[]{});
            // A non-numeric document id makes Long.valueOf throw NumberFormatException, with the
            // same outcome as a malformed split.
            Uri contentUri = ContentUris.withAppendedId(Uri.parse(id), Long.valueOf(docId));
            return queryFilePath(contentUri, null);
         }
      } else {
         if (StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)68).equalsIgnoreCase(uri.getScheme())) {
            return queryFilePath(uri, null);
         }

         if (StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)68).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
         }
      }

      return null;
   }

   /**
    * Acts only on resultCode -1 (Activity.RESULT_OK). Cancellations and other codes leave native
    * code unnotified. Unknown request codes fall through the switch untouched.
    */
   public static void onActivityResult(int requestCode, int resultCode, Intent data) {
      Activity activity = drAverIntention.getCurrentActivity();

      try {
         LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte)68, new byte[]{}) + resultCode);
         switch(requestCode) {
         case 10110:
            if (resultCode == -1) {
               try {
                  LogUtil.logDebug(TAG, StringDecoder.decodeLeading((byte)68, new byte[]{}, new byte[]{}) + cameraPath);
                  onImageSelected(cameraPath, true);
               } catch (Exception e) {
                  LogUtil.logDebug(TAG, e.getMessage());
               }
            }
            break;
         case 20110:
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)68));
            if (resultCode == -1) {
               String selectedFilePath = getDocumentPath(data);
               LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte)68, new byte[]{}) + selectedFilePath);
               onImageSelected(selectedFilePath, false);
            }
            break;
         case 3011:
            if (resultCode == -1) {
               // A missing extra gives null. new File(null) then throws NullPointerException,
               // which is caught below, and the path is reset to "" before the native call.
               selectedPath = data.getStringExtra(StringDecoder.decodeLeading((byte)68, new byte[]{}, new byte[]{}));
               LogUtil.logDebug(TAG, selectedPath);

               try {
                  File file = new File(selectedPath);
                  // Indexing the chosen file makes it visible to media queries from other apps.
                  new FileScanner(activity, file);
               } catch (Exception e) {
                  LogUtil.logDebug(TAG, e.getMessage());
               }

               if (selectedPath == null) {
                  selectedPath = "";
               }

               straLi(selectedPath);
            }
         }
      } catch (Exception e) {
         LogUtil.logDebug(TAG, e.getMessage());
      }

   }

   public static void cleanup() {
   }
}
