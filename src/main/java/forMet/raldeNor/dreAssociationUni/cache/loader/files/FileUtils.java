/*
 * Static helpers that walk directory trees to gather file lists and copy single files or whole
 * directories byte by byte. collectFiles recurses and appends to a static list shared by every
 * caller, so results pile up across calls unless collectFilesFresh clears it first. listAllFiles
 * instead walks breadth-first with its own local lists. Both copy methods stream each file in
 * fixed-size chunks. On any exception they print a decoded message and log the exception text
 * under TAG instead of throwing.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.files;

import android.os.Environment;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

public class FileUtils {
    private static final String TAG = StringDecoder.decodeLeading((byte) 44, new byte[] {}, new byte[] {});
        
    /**
     * Shared by all calls to collectFiles and never cleared by it, so a second call returns the
     * earlier entries plus the new ones.
     */
    private static ArrayList<File> fileList = new ArrayList<>();
    
	/**
	 * Empties the shared list before walking, so the result holds only files under filePath. The
	 * caller receives the same static object, which the next call clears again.
	 */
	public static ArrayList<File> collectFilesFresh(String filePath) {
		fileList.clear();
		return collectFiles(filePath);
	}

	/**
	 * Breadth-first walk: subdirectories go to the back of a queue and are expanded in order,
	 * while plain files are printed and collected. A queued directory whose listing is null is
	 * skipped.
	 */
	public static LinkedList<File> listAllFiles(String dirPath)
	{
		LinkedList<File> queLinkedList = new LinkedList<File>();
		LinkedList<File> found = new LinkedList<File>();

		File dirFile = new File(dirPath);

		File files[] = dirFile.listFiles();

		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				queLinkedList.add(files[i]);
			} else {
				System.out.println(files[i].getAbsolutePath());
				found.add(files[i]);
			}

		}

		while (!queLinkedList.isEmpty()) {
			File file = queLinkedList.removeFirst();
			if (file.isDirectory()) {
				File files2[] = file.listFiles();
				if (files2 == null) {
					continue;
				}
				for (int i = 0; i < files2.length; i++) {
					if (files2[i].isDirectory()) {
						queLinkedList.add(files2[i]);
					} else {
						System.out.println(files2[i].getAbsolutePath());
						found.add(files2[i]);
					}
				}
			} else {
				System.out.println(file.getAbsolutePath());
			}
		}

		return found;
    }
    
    /**
     * Copies src into dst under the external storage root, named newPrefix plus the source's
     * extension. Nothing happens unless the storage state equals the decoded string and src
     * exists.
     */
    public static void copyToExternalStorage(String src, String dst, String newPrefix) {
		try {
			if (Environment.getExternalStorageState().equals(StringDecoder.decodeSeeded(new byte[] {}, (byte) 44, new byte[] {}))) {
				File dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + dst); // 휴대폰의 외부 저장매체 경로에 파일을 저장한다
				// mkdirs also creates missing parent levels; its result is not checked, so a
				// failure only shows when the output stream opens.
				if (!dir.exists()) {
					dir.mkdirs();
				}

				File srcFile = new File(src);
				// newPrefix -- new prefix without extension
				String extFilename = srcFile.getName();
				// The extension runs from the last occurrence of the decoded delimiter and keeps
				// the delimiter itself. When the name lacks it, lastIndexOf gives -1, substring
				// throws, and the outer catch logs it without copying.
				int pos = extFilename.lastIndexOf(StringDecoder.decodeSeeded(new byte[] {}, (byte) 44, new byte[] {}));
				extFilename = extFilename.substring(pos, extFilename.length());
				String dstname = newPrefix + extFilename;

				if (srcFile.exists()) // 복사할 파일이 있는지 검사
				{
					InputStream in = new FileInputStream(srcFile.getCanonicalPath());
					FileOutputStream out = new FileOutputStream(dir.getCanonicalPath() + File.separator + dstname);

					byte[] buffer = new byte[1444];
					int i = 0;
					int read;
					// Writes only the count actually read from each chunk of up to 1444 bytes; i
					// is a running byte total printed after every chunk.
					while ((read = in.read(buffer)) != -1) {
						i += read;
						System.out.println(i);
						out.write(buffer, 0, read);
					}
					in.close();
					out.close();
				}
			}
		} catch (Exception e) {
			System.out.println(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 44));
			LogUtil.logDebug(TAG, e.getMessage());
		}

	}
    
    /**
     * Depth-first recursion that adds plain files to the shared list. Returns null when dirPath
     * cannot be listed, but recursive calls ignore their return value, so an unlistable
     * subdirectory is simply skipped.
     */
    public static ArrayList<File> collectFiles(String dirPath) {
		if (fileList == null) {
			fileList = new ArrayList<>();
		}

		File files[] = null;
		File dirFile = new File(dirPath);
		files = dirFile.listFiles();
		if (files == null) {
			return null;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				collectFiles(files[i].getAbsolutePath());
			} else {
				fileList.add(files[i]);
			}

		}

		return fileList;
    }
    
    /**
     * Recursively mirrors sourcePath into targetPath. Files are streamed in 5 KB chunks, and
     * subdirectories recurse with the decoded string joining the child name onto both paths.
     */
    @SuppressWarnings("resource")
    public static void copyDirectory(String sourcePath, String targetPath) {
		int BUFFER_SIZE = 5 * 1024;
		try {
			File targetDir = new File(targetPath);
			targetDir.mkdirs();

			String[] str = (new File(sourcePath)).list();
            for (int i = 0; i < str.length; i++) {
                
                File file;
               // Avoids doubling the separator when sourcePath already ends with one.
               if (sourcePath.endsWith(File.separator)) {
                   file = new File(sourcePath + str[i]);
               } else {
                   file = new File(sourcePath + File.separator + str[i]);
               }
               
               if (file.isFile()) {
					FileInputStream fileInputStream = new FileInputStream(file);
					FileOutputStream fileOutputStream = new FileOutputStream(targetPath + StringDecoder.decodeSeeded(new byte[] {}, (byte) 44, new byte[] {}) + (file.getName()).toString());
					byte[] buffer = new byte[BUFFER_SIZE];
					int byteread = 0;
					while ((byteread = fileInputStream.read(buffer)) != -1) {
						fileOutputStream.write(buffer, 0, byteread);
					}
					fileOutputStream.flush();
					fileOutputStream.close();
					fileInputStream.close();
				}

               if (file.isDirectory()) {
					copyDirectory(sourcePath + StringDecoder.decodeSeeded(new byte[] {}, (byte) 44, new byte[] {}) + str[i], targetPath + StringDecoder.decodeSeeded(new byte[] {}, (byte) 44, new byte[] {}) + str[i]);
               }
               
			}
		} catch (Exception e) {
			System.out.println(StringDecoder.decodeLeading((byte) 44, new byte[] {}, new byte[] {}));
			LogUtil.logDebug(TAG, e.getMessage());
		}
    }
}
