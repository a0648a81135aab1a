/*
 * Places a string on the system clipboard as plain text when the task is run.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.ClipData;
import android.content.ClipboardManager;

import codec.StringDecoder;

/**
 * 作用：将字符串复制到剪贴板的回调类
 */
class ClipboardCopyTask implements Runnable {
	/**
	 * The text is captured at construction, so the copy happens later on the thread that runs the
	 * task.
	 */
	final String text;
	/**
	 * 构造函数，对类使用的数据进行初始化
	 * @param s - 要复制的字符串文本
	 */
	ClipboardCopyTask(final String s) { text = s; }
	/**
	 * 执行回调的方法
	 */
	public void run() {
		// The service is looked up through impressiveHouCa's context, and the cast requires the
		// decoded name to resolve to a ClipboardManager.
		final ClipboardManager manager = (ClipboardManager)impressiveHouCa.getContext().getSystemService(StringDecoder.decodeSeeded(new byte[]{}, (byte)0xb9, new byte[]{}));
		manager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decodeSeeded(new byte[]{}, (byte)0xb9, new byte[]{}), text));
	}

}
