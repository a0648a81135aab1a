/*
 * File and stream helpers. saveBitmap, writeBytesIfAbsent and copyFile release their streams
 * through closeQuietly in a finally block, which rethrows a failing close as an unchecked
 * exception. readFileToString and readAssetAsString pass their open stream to readStreamAsString,
 * which closes it. Directory paths come from getAppDir, which resolves under the app context from
 * LogUtil.getAppContext() and creates the category folder; getAppDirPath and getOrCreateFile build
 * on it.
 */
package forMet.eaAccuracyPleasant.util.logging;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import codec.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public final class FileUtils {

	public static boolean saveBitmap(Bitmap bitmap, String file) {
		if (bitmap == null)
			return false;
		BufferedOutputStream stream = null;
		try {
			// Output goes through an 8192-byte buffer. PNG is lossless, so Android ignores the
			// quality value 70.
			stream = new BufferedOutputStream(new FileOutputStream(file), 8192);
			return bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);
		} catch (FileNotFoundException ex) {
			// An unopenable target, such as one with a missing parent directory, yields false
			// instead of throwing.
			return false;
		} finally {
			closeQuietly(stream);
		}
	}

	public static void writeBytesIfAbsent(byte[] data, String dir, String fileName) {
		// The mkdirs result is ignored. If dir cannot be created, createNewFile below throws and
		// the failure surfaces as a RuntimeException.
		new File(dir).mkdirs();

		File file = new File(dir, fileName);
		InputStream input = new ByteArrayInputStream(data);
		// An existing file is left untouched even when its content differs from data.
		if (!file.exists()) {
			OutputStream outputStream = null;
			try {
				file.createNewFile();
				outputStream = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				int numRead;
				while (-1 != (numRead = input.read(buf)))
				{
					outputStream.write(buf, 0, numRead);
				}
				outputStream.flush();
			} catch (Exception ex) {
				throw new RuntimeException(FileUtils.class.getClass().getName(), ex);
			} finally {
				closeQuietly(input, outputStream);
			}
		}
	}

	public static String readStreamAsString(InputStream input) {
		if (input == null) {
			return null;
		}
		StringBuilder sb = null;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(input));
			sb = new StringBuilder();
			String line;
			// readLine strips line terminators and lines are joined with no separator, so "a\nb"
			// comes back as "ab".
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception ex) {
			// ignore
		} finally {
			// This closes the caller's stream, so the caller must not reuse it.
			closeQuietly(input);
		}
		// A read error partway through is swallowed, and the lines gathered so far are returned.
		return sb == null ? null : sb.toString();
	}

	public static boolean hasExpectedExternalStorageState() {
		// True only when the current external storage state exactly equals the decoded value.
		return StringDecoder.decode(new byte[]{},(byte)-13,
				new byte[]{}).equals(Environment.getExternalStorageState());
	}

	public static String getAppDirPath(String category)
	{
		return getAppDir(category).getAbsolutePath();
	}

	public static File getOrCreateFile(String category, String fileName) {
		File file = new File(getAppDirPath(category), fileName);
		try {
			// createNewFile leaves an existing file as it is. An IOException is swallowed, so the
			// File is returned even if it was never created.
			file.createNewFile();
		} catch (IOException e) {
		}
		return file;
	}

	public static void closeQuietly(Closeable... closeables) {
		// A null array and null entries are skipped. An IOException from any close is rethrown
		// unchecked and ends the loop, so closeables after it are not closed.
		if (closeables != null && closeables.length > 0) {
			for (Closeable closeable : closeables) {
				if (closeable != null) {
					try {
						closeable.close();
					} catch (IOException ex) {
						throw new RuntimeException(FileUtils.class.getClass().getName(), ex);
					}
				}
			}
		}
	}

	public static void copyChannel(FileInputStream fis, FileOutputStream fos) throws IOException {
		FileChannel sourceChannel = fis.getChannel();
		FileChannel targetChannel = fos.getChannel();
		// Copies from position 0 up to the source size at the time of the call. The channels are
		// not closed here; closing the owning streams closes them.
		sourceChannel.transferTo(0, sourceChannel.size(), targetChannel);
	}

	public static final byte[] readBytes(InputStream input) 
	{
		if (input == null) return null;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buf = new byte[100];
		int ret;
		try 
		{
			while (true)
			{
				// read returns -1 at end of stream, and a 0 return also ends the loop. An
				// IOException is swallowed, the bytes read so far are returned, and the stream is
				// not closed.
				if (0 >= (ret = input.read(buf, 0, 100)))
				{
					break;
				}
				else
				{
					outputStream.write(buf, 0, ret);
				}
			}
		} 
		catch (IOException e) 
		{
		}
		return outputStream.toByteArray();
	}

	public static void copyFile(File srcFile, File destFile) {
		// A null or missing source, or a null destination, makes this return silently without
		// copying.
		if (srcFile != null
				&& srcFile.exists()
				&& destFile != null) {

			FileInputStream inStream = null;
			FileOutputStream outStream = null;
			try {
				if (!destFile.exists())
					destFile.createNewFile();

				inStream = new FileInputStream(srcFile);
				// Opening the output stream truncates an existing destFile before the copy.
				outStream = new FileOutputStream(destFile);
				copyChannel(inStream, outStream);

			} catch (Exception ex) {
				throw new RuntimeException(FileUtils.class.getClass().getName(), ex);
			} finally {
				closeQuietly(inStream, outStream);
			}
		}
	}

	@SuppressLint("NewApi")
	public static File getFileFromUri(Activity activity, Uri uri) {
		Cursor cursor;
		String path;
		// Below Honeycomb the deprecated managedQuery is used. From Honeycomb on, calling
		// loadInBackground directly runs the query on the calling thread. In both branches
		// getColumnIndexOrThrow throws IllegalArgumentException if the decoded column is absent.
		if (DeviceCheckUtils.getSdkVersion() < Build.VERSION_CODES.HONEYCOMB) {
			// 3.0 以下
			cursor = activity.managedQuery(uri, new String[] {}, null, null, null);
			int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(
					new byte[]{},(byte)-13,new byte[]{}));
			cursor.moveToFirst();
			path = cursor.getString(columnIndex);
		} else {
			// 3.0 及以上
			String[] filePathColumn = { };
			CursorLoader cursorLoader = new CursorLoader(activity, uri, filePathColumn, null, null, null);
			cursor = cursorLoader.loadInBackground();
			int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(
					new byte[]{},(byte)-13,new byte[]{}));
			cursor.moveToFirst();
			path = cursor.getString(columnIndex);
		}
		return new File(path);
	}

	public static File getAppDir(String category)
	{
		// getExternalFilesDir(null) returns null when shared storage is unavailable, and the
		// internal files dir is used in its place. For example, category "logs" resolves to
		// <filesDir>/logs, and getAbsolutePath drops the trailing separator.
		File externalDir = LogUtil.getAppContext().getExternalFilesDir(null);
		String cleanCacheDir = (externalDir != null ? externalDir : LogUtil.getAppContext().getFilesDir()).getAbsolutePath();
		String imageDir = cleanCacheDir + File.separator + category + File.separator;
		File image = new File(imageDir);
		image.mkdirs();
		return image;
	}

	public static String readFileToString(String filePath) {
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(filePath);
		} catch (Exception ex) {
			// A missing or unreadable file becomes a RuntimeException whose message carries the
			// class name and the path. The original exception is not attached as the cause.
			throw new RuntimeException(FileUtils.class.getName() +
					StringDecoder.decode((byte)-13,new byte[]{},new byte[]{}) + filePath +
					StringDecoder.decode((byte)-13,new byte[]{},new byte[]{}));
		}

		return readStreamAsString(inputStream);
	}

	public static String readAssetAsString(Context context, String path) {
		InputStream inputStream = null;
		try {
			// path is relative to the APK's assets root.
			inputStream = context.getResources().getAssets().open(path);
		} catch (Exception ex) {
			throw new RuntimeException(FileUtils.class.getName() +
					StringDecoder.decode((byte)-13,new byte[]{},new byte[]{}) + path +
					StringDecoder.decode((byte)-13,new byte[]{},new byte[]{}));

		}

		return readStreamAsString(inputStream);
	}

}
