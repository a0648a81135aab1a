/*
 * Samples the memory use of the current process and the device and records it as tab-separated
 * text. collectProcessInfo appends one line per call to the shared logLines list, which is created
 * lazily with a header line first. writeLine appends raw text to a dated file in the app's
 * external files directory; the file is opened on first use and held in logStream. startTracking
 * sets isDebuggable, starts a MessageFlusher and, only when isDebuggable is true, an
 * ActivityPinger.
 */
package forMet.raldeNor.dreAssociationUni.polling;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.util.logging.StringUtils;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProcessMemoryLogger {
    /**
     * Opened lazily by writeLine and reused for every later write; writeLine uses it without
     * synchronization.
     */
    public static FileOutputStream logStream;
    /**
     * Null until collectProcessInfo first finds the current process, which then adds a header line
     * before its first entry.
     */
    public static List<String> logLines;

    /**
     * Set by startTracking and decides whether an ActivityPinger is started.
     */
    static boolean isDebuggable = false;
    /**
     * Cleared only by stopLogging; read through isLoggingEnabled.
     */
    static boolean loggingEnabled = true;
    static boolean errorOccurred = false;

    static final String logTag = "";

    public static void writeLine(Context context, String text) {
        try {
            // Text is written only when the external storage state equals a decoded value;
            // otherwise it is silently dropped.
            if (Environment.getExternalStorageState().equals(StringDecoder.decodeLeading((byte)0x5b, new byte[]{}, new byte[]{}))) {
                if ((logStream == null)) {
                    // If no app-specific directory is available, the resulting exception is caught
                    // below and the text is dropped.
                    File downloadDir = context.getExternalFilesDir(null);
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }
                    // The name is siteGrow's current date plus a decoded suffix and is fixed when
                    // the stream is opened, so writes on later days keep going to the same file
                    // while it stays open.
                    logStream = new FileOutputStream(downloadDir.getCanonicalPath() + File.separator + siteGrow.getCurrentDate() + StringDecoder.decodeSeeded(new byte[]{}, (byte)0x5b, new byte[]{}));
                }
                if (logStream != null) {
                    LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte)0x5b, new byte[]{}) + text);
                    // Bytes use the platform default charset and no line end is added, so callers
                    // must supply their own.
                    logStream.write(text.getBytes());
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
        }
    }

    static boolean isLoggingEnabled() { return loggingEnabled; }

    public static void startTracking(Activity params) {
        // True only when siteGrow.fieldLibe, given a decoded key, returns exactly that same
        // decoded value.
        isDebuggable = StringDecoder.decodeLeading((byte)0x5b, new byte[]{}, new byte[]{}).equals(siteGrow.fieldLibe(StringDecoder.decodeLeading((byte)0x5b, new byte[]{}, new byte[]{})));
        // A new MessageFlusher is started on every call, so calling this twice starts two of them.
        new MessageFlusher(params).start();
        if (isDebuggable) {
            new ActivityPinger(params).start();
        }
    }

    public static String[] readMemoryInfo(Context context) {
        String[] memory = { "", "" };
        // Exceptions from this service lookup are not caught here; only the file read below is
        // guarded.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)0x5b));
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(outInfo);

        //获取可用空间大小
        long availMem = outInfo.availMem;

        //获取总内存空间
        String str1 = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)0x5b);
        String str2;
        long totalMem = 0;

        try {
            // Total memory comes from the first line of a file at a decoded path. The line is
            // split on a decoded separator, and element 1 is parsed as kilobytes and multiplied by
            // 1024; for example "12345" becomes 12641280 bytes.
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            //读取第一行内存信息
            str2 = localBufferedReader.readLine();
            //截取数字
            str2 = str2.split(StringDecoder.decodeLeading((byte)0x5b, new byte[]{}, new byte[]{}))[1];
            totalMem = Long.parseLong(str2) * 1024;
            localBufferedReader.close();
        } catch (Exception e) {
            // If the file is missing or the line does not parse, totalMem stays 0 and is formatted
            // as a zero size.
            LogUtil.logDebug(logTag, e.getMessage());
        }

        //转换为合适的大小
        memory[0] = StringUtils.formatFileSize(totalMem);
        memory[1] = StringUtils.formatFileSize(availMem);
        return memory;
    }

    public static void onActivityCreated(Activity t, Bundle obj) {
        startTracking(t);
    }

    /**
     * Synchronized, so two calls cannot interleave the lazy creation of logLines with their
     * appends. The memInfo and type arguments are copied into the line unchanged.
     */
    public static synchronized void collectProcessInfo(Context ctxt, String memInfo, String type) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) ctxt.getSystemService(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)0x5b));
            List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

            Iterator<ActivityManager.RunningAppProcessInfo> it = procList.iterator();

            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo proc = it.next();
                // Only the entry whose pid matches the current process produces a line; if none
                // matches, nothing is recorded.
                if (proc.pid == pid) {
                    String procName = proc.processName;

                    Debug.MemoryInfo[] arrMemoryInfo = activityManager.getProcessMemoryInfo(new int[] { pid });
                    //getTotalPss返回KB
                    int mem = arrMemoryInfo[0].getTotalPss();
                    //转换为byte
                    String memStr = StringUtils.formatFileSize(mem * 1024);

                    int uid = proc.uid;

                    String[] arrayInfo = readMemoryInfo(ctxt);

                    String memTotal = "";
                    String memAvailable = "";

                    if (arrayInfo != null && arrayInfo.length == 2) {
                        memTotal = arrayInfo[0];
                        memAvailable = arrayInfo[1];
                    }

                    // Normalises the formatted size by the decoded suffix it contains. One case
                    // strips the suffix and keeps the number. One strips it and multiplies an
                    // integer by 1024, so "3" becomes "3072". One divides a float by 1024. A
                    // number with a decimal part makes Integer.valueOf throw, and the outer catch
                    // then drops the whole sample.
                    if (memStr.contains(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)0x5b))) {
                        memStr = memStr.replaceAll(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)0x5b), "");
                    }

                    else if (memStr.contains(StringDecoder.decodeSeeded(new byte[]{}, (byte)0x5b, new byte[]{}))) {
                        String str = memStr.replaceAll(StringDecoder.decodeSeeded(new byte[]{}, (byte)0x5b, new byte[]{}), "");
                        memStr = "" + Integer.valueOf(str) * 1024;
                    }

                    else if (memStr.contains(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)0x5b))) {
                        String str = memStr.replaceAll(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)0x5b), "");
                        memStr = "" + Float.valueOf(str) / 1024;
                    }

                    // The header is added only when the list is created, so it precedes every
                    // entry added here.
                    if (ProcessMemoryLogger.logLines == null) {
                        String line = StringDecoder.decodeSeeded(new byte[]{}, (byte)0x5b, new byte[]{});
                        ProcessMemoryLogger.logLines = new ArrayList<>();
                        ProcessMemoryLogger.logLines.add(line);
                    }

                    //把log信息放到内存中
                    String message =
                            siteGrow.getCurrentDate() + "\t" +
                                    Build.MODEL + "\t" +
                                    siteGrow.comingHun() + "\t" +
                                    procName + "\t" +
                                    pid + "\t" +
                                    memInfo + "\t" +
                                    uid + "\t" +
                                    memTotal + "\t" +
                                    memAvailable + "\t" +
                                    memStr + "\t" +
                                    type + "\n";

                    // Lines are only buffered in memory here; this method never writes them to the
                    // file.
                    if (ProcessMemoryLogger.logLines != null) {
                        ProcessMemoryLogger.logLines.add(message);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
        }
    }

    public static void closeStream() {
        if (logStream != null) {
            try {
                // logStream is not reset to null after closing, so later writeLine calls fail
                // inside its catch instead of opening a new file.
                logStream.close();
            } catch (Exception e) {
                LogUtil.logDebug(logTag, e.getMessage());
            }
        }
    }

    public static void stopLogging() {
        loggingEnabled = false;
        closeStream();
    }

    /**
     * Uses the same process lookup as collectProcessInfo but returns only the formatted PSS. It
     * returns an empty string when no entry matches or any step throws.
     */
    public static String getProcessMemory(Context ctxt) {
        String result = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) ctxt.getSystemService(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)0x5b));
            List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

            Iterator<ActivityManager.RunningAppProcessInfo> it = procList.iterator();

            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo proc = it.next();
                if (proc.pid == pid) {
                    Debug.MemoryInfo[] arrMemoryInfo = activityManager.getProcessMemoryInfo(new int[] { pid });
                    //getTotalPss返回KB
                    int mem = arrMemoryInfo[0].getTotalPss();
                    //转换为byte
                    result = StringUtils.formatFileSize(mem * 1024);
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
        }

        return result;
    }
}
