/*
 * Packs files and directory trees into a ZIP archive, and extracts entries from an archive to
 * disk, either all of them or only those whose name contains a given string. The compress methods
 * open one buffered ZipOutputStream and pass each input to addToZip, which recurses through
 * directories and builds entry paths as it goes. Entry names and extraction paths go through a
 * byte round trip between two charsets named by StringDecoder. Both extraction methods resolve
 * each target canonically and skip any entry that would land outside the destination directory.
 */
package forMet.particularDetermine.dreAssociationUni.bxoqas.storage.files;

import codec.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * ZIP 文件解压压缩工具类
 *
 */
@SuppressWarnings("unused")
public class ZipUtils {

    /**
     * One mebibyte, used for the stream buffers and for every copy array; each call allocates its
     * own array, so no buffer is shared between calls.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    /**
     * Each element becomes a top-level entry because the prefix is empty, so a directory "docs"
     * yields entries named "docs" plus the separator plus each child's name.
     */
    public static void compress(Collection<File> files,File zipFile) throws IOException{
        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));
        for (File resFile:files) {
            addToZip(resFile,zipOutputStream,"");
        }
        // close finishes the last entry and writes the central directory; without it the output is
        // not a readable ZIP.
        zipOutputStream.close();
    }

    public static void compress(Collection<File> files,File zipFile,String comment) throws IOException {
        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));
        for (File resFile:files) {
            addToZip(resFile,zipOutputStream,"");
        }
        // The comment is written with the central directory, so it has to be set before close.
        zipOutputStream.setComment(comment);
        zipOutputStream.close();
    }

    /**
     * 获取ZipEntry名称
     *
     * @param zipEntry ZipEntry
     * @return 字符串
     */
    public static String getEntryName(ZipEntry zipEntry) throws UnsupportedEncodingException {
        // Encodes the name with the charset from the first StringDecoder call and decodes the
        // bytes with the second, so non-ASCII characters come out reinterpreted whenever the two
        // charsets differ.
        return new String(zipEntry.getName().getBytes(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)57)),StringDecoder.decodeSeeded(new byte[]{},(byte)57,new byte[]{}));
    }

    /**
     * 获取ZipEntry注释
     *
     * @param zipEntry ZipEntry
     * @return 字符串
     */
    public static String getEntryComment(ZipEntry zipEntry) throws UnsupportedEncodingException {
        // A null comment is returned as null before getBytes is reached; otherwise it gets the
        // same round trip as getEntryName.
        return zipEntry.getComment() == null ? null : new String(zipEntry.getComment().getBytes(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)57)), StringDecoder.decodeSeeded(new byte[]{},(byte)57,new byte[]{}));
    }

    /**
     * 解压文件
     *
     * @param zipFile  需要解压的zip文件
     * @param descDir  待解压的目录
     */
    public static void unzip(File zipFile, String descDir) throws IOException {
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        // The trailing separator stops a sibling from passing the prefix check: with destination
        // "/out", the path "/out2/a" does not start with "/out/".
        String destPath = pathFile.getCanonicalPath() + File.separator;
        // try-with-resources closes the ZipFile even if an entry fails; the per-entry streams are
        // closed by hand below.
        try (ZipFile zip = new ZipFile(zipFile)) {
            for (Enumeration<?> entries = zip.entries(); entries.hasMoreElements();) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                InputStream in = zip.getInputStream(entry);
                // The raw entry name is joined to descDir exactly as given; only the check below
                // uses the canonical form.
                String outPath = descDir + File.separator + entry.getName();
                // The round trip runs in the opposite order from getEntryName: the seeded charset
                // encodes and the trailing one decodes.
                outPath = new String(outPath.getBytes(StringDecoder.decodeSeeded(new byte[]{},(byte)57,new byte[]{})),StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)57));
                File file = new File(outPath);
                // 跳过会写到目标目录之外的条目（如名称中含 ../）
                if (!file.getCanonicalPath().startsWith(destPath)) {
                    // Closes the entry stream before skipping, so a rejected entry does not keep
                    // its stream open until the archive closes.
                    in.close();
                    continue;
                }
                //判断路径是否存在,不存在则创建文件路径
                if (!file.exists()) {
                    File fileParent = file.getParentFile();
                    if(!fileParent.exists()){
                        fileParent.mkdirs();
                    }
                    file.createNewFile();
                }
                // Opening the stream truncates any existing file, so an entry overwrites what is
                // already on disk.
                OutputStream out = new FileOutputStream(file);
                byte[] buff = new byte[BUFFER_SIZE];
                int len;
                // Copies in chunks of up to BUFFER_SIZE and stops when read returns 0 or -1.
                while ((len = in.read(buff)) > 0) {
                    out.write(buff, 0, len);
                }
                in.close();
                out.close();
            }
        }
    }

    /**
     * path holds the prefix built up from parent directories; a blank prefix adds no separator, so
     * path "docs" with file "a.txt" gives "docs" plus the separator plus "a.txt". A directory gets
     * no entry of its own, so an empty directory is not stored.
     */
    private static void addToZip(File resFile,ZipOutputStream zipOutputStream,String path) throws IOException{
        String pathName=path+(path.trim().length()==0? "":File.separator)+resFile.getName();
        // The converted name is used both as the entry name and as the prefix passed to children.
        pathName = new String(pathName.getBytes(StringDecoder.decodeSeeded(new byte[]{},(byte)57,new byte[]{})),StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)57));
        if(resFile.isDirectory()){
            // Entry order follows whatever order listFiles returns.
            File[] files=resFile.listFiles();
            for (File value : files) {
                addToZip(value, zipOutputStream, pathName);
            }
        }else{
            byte[] buffer=new byte[BUFFER_SIZE];
            BufferedInputStream bufferedInputStream=new BufferedInputStream(new FileInputStream(resFile),BUFFER_SIZE);
            // Bytes written after putNextEntry belong to this entry until closeEntry is called.
            zipOutputStream.putNextEntry(new ZipEntry(pathName));
            int realLength;
            while ((realLength=bufferedInputStream.read(buffer))!=-1){
                zipOutputStream.write(buffer,0,realLength);
            }
            bufferedInputStream.close();
            zipOutputStream.flush();
            // closeEntry completes this entry's data and sizes so that the next putNextEntry
            // starts a fresh entry.
            zipOutputStream.closeEntry();
        }
    }

    /**
     * 获取压缩文件中的文件
     *
     * @param zipFile  需要读取的文件
     * @param descDir  存放位置
     * @param regex    过滤字符串，名称包含该字符串的条目被解压
     * @return 解压出来的文件
     */
    public static ArrayList<File> unzipMatching(File zipFile,String descDir,String regex)throws IOException{
        // Collects every file written, in entry order.
        ArrayList<File> list=new ArrayList<>();
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdir();
        }
        String destPath = pathFile.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipFile)) {
            for (Enumeration<?> entries = zip.entries(); entries.hasMoreElements();) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String zipEntryName = entry.getName();
                // contains is a literal substring test, not a pattern match: "a.b" matches only
                // names that contain exactly "a.b", and an empty string matches every entry.
                if (zipEntryName.contains(regex)) {
                    InputStream in = zip.getInputStream(entry);
                    String outPath = descDir + File.separator + entry.getName();
                    outPath = new String(outPath.getBytes(StringDecoder.decodeSeeded(new byte[]{},(byte)57,new byte[]{})),StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)57));
                    File file = new File(outPath);
                    // 跳过会写到目标目录之外的条目（如名称中含 ../）
                    if (!file.getCanonicalPath().startsWith(destPath)) {
                        in.close();
                        continue;
                    }
                    //判断路径是否存在,不存在则创建文件路径
                    if (!file.exists()) {
                        File fileParent = file.getParentFile();
                        if (!fileParent.exists()) {
                            fileParent.mkdirs();
                        }
                        file.createNewFile();
                    }
                    // The file is recorded before its content is copied; if copying throws, the
                    // exception propagates and no list is returned.
                    list.add(file);
                    //写出文件内容
                    OutputStream out = new FileOutputStream(file);
                    byte[] buff = new byte[BUFFER_SIZE];
                    int len;
                    while ((len = in.read(buff)) > 0) {
                        out.write(buff, 0, len);
                    }
                    in.close();
                    out.close();
                }
            }
        }
        return list;
    }

    /**
     * 获取Zip文件中所有ZipEntry的entryName
     */
    public static ArrayList<String> getEntryNames(File zipFile) throws IOException {
        ArrayList<String> list=new ArrayList<>();
        for(Enumeration<?> enumeration = getEntries(zipFile);enumeration.hasMoreElements();){
            ZipEntry zipEntry=(ZipEntry) enumeration.nextElement();
            // Each name passes through getEntryName and then through the same round trip a second
            // time.
            list.add(new String(getEntryName(zipEntry).getBytes(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)57)), StringDecoder.decodeSeeded(new byte[]{},(byte)57,new byte[]{})));
        }
        return list;
    }

    /**
     * 获取Zip文件中所有ZipEntry
     */
    public static Enumeration<?> getEntries(File zipFile) throws IOException{
        try (ZipFile zf=new ZipFile(zipFile)) {
            // The entries are copied into a list before the ZipFile closes, so the returned
            // Enumeration can still be walked, but the archive can no longer be read through them.
            return Collections.enumeration(Collections.list(zf.entries()));
        }
    }

}
