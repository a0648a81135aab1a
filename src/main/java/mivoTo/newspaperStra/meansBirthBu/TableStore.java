/*
 * Keeps one shared SQLite handle and a table suffix in static fields and runs small queries on it:
 * reading a row by position, looking up a value by key, counting, inserting and clearing. open
 * must succeed before any other call, and each query is built from decoded text joined around
 * suffix. Every query method catches any exception, logs its message under logTag and falls back
 * to a default result, so failures, including calls made before open, show up only in the debug
 * log.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class TableStore {

	private static DatabaseHelper helper;
	/**
	 * Stored by open and only read back through getTableName; the queries use suffix instead.
	 */
	private static String tableName = "";
	private static SQLiteDatabase database;
	/**
	 * Spliced into the text of every query between its decoded fixed parts.
	 */
	static String suffix = "";
	static final String logTag = "mivoTo.newspaperStra.meansBirthBu.holdsWriterWar";

	static String getTableName() {
		return tableName;
	}

	static final private int DATABASE_VERSION = 1;

	public static String readRowAt(int index) {
		String _data = null;
		try {
			String qry = StringDecoder.decodeLeading(
					(byte) 82,
					new byte[]{},
					new byte[]{}) + suffix + StringDecoder.decodeTrailing(

							new byte[]{},
							new byte[]{},
							(byte) 82);
			Cursor c = database.rawQuery(qry, null);
			// An index outside 0..row count-1 returns null without reading. Otherwise the cursor
			// is walked until counter reaches index, so with five rows, index 2 skips rows 0 and 1
			// and returns row 2's column.
			if (index >= 0 && index < c.getCount()) {
				int counter = 0;
				while (c.moveToNext()) {
					if (counter == index) {
						_data = c.getString(c.getColumnIndex(StringDecoder
								.decodeLeading(
										(byte) 82,
										new byte[]{},
										new byte[]{})));
						break;
					}
					counter += 1;
				}
				c.close();
			}
			return _data;
		} catch (Exception ex) {
			LogUtil.logDebug(logTag, ex.getMessage());
		}
		return _data;
	}

	public static void clearTable() {
		try {
			String qry = StringDecoder.decodeLeading(
					(byte) 82,
					new byte[]{},
					new byte[]{})
					+ suffix;
			database.execSQL(qry);
		} catch (Exception ex) {
			LogUtil.logDebug(logTag, ex.getMessage());
		}
	}

	public static boolean open(String tableName, String suffix) {
		// Without an activity context nothing changes and false is returned, so earlier state
		// stays in use.
		if (prCourtsCom.getActivityContext() != null) {
			TableStore.tableName = tableName;
			TableStore.suffix = suffix;
			helper = new DatabaseHelper(
					prCourtsCom.getActivityContext());
			// Replaces any earlier helper and handle without closing them.
			database = helper.getWritableDatabase();
			return true;
		}
		return false;
	}

	public static void insertPair(String key, String value) {
		try {
			String qry = StringDecoder.decodeSeeded(
					new byte[]{},
					(byte) 82,
					new byte[]{})

					+ suffix

					+ StringDecoder.decodeSeeded(
							new byte[]{},
							(byte) 82,
							new byte[]{});
			// key and value are bound, in that order, to the statement's placeholders rather than
			// joined into its text.
			database.execSQL(qry, new Object[] { key, value });
		} catch (Exception ex) {
			LogUtil.logDebug(logTag, ex.getMessage());
		}
	}

	public static String findValue(String key) {
		String _data = null;
		try {
			String qry = StringDecoder.decodeSeeded(
					new byte[]{},
					(byte) 82,
					new byte[]{})

					+ suffix

					+ StringDecoder.decodeLeading(
							(byte) 82,
							new byte[]{},
							new byte[]{});
			Cursor c = database.rawQuery(qry, new String[] { key });
			while (c.moveToNext()) {
				// A second row makes it log and stop, so only the first row's value is kept.
				if (_data != null) {
					LogUtil.logDebug(logTag, StringDecoder.decodeTrailing(
									new byte[]{},
									new byte[]{},
									(byte) 82));
					break;
				}
				_data = c.getString(c.getColumnIndex(
						StringDecoder.decodeLeading(
								(byte) 82,
								new byte[]{},
								new byte[]{})));
			}
			c.close();
		} catch (Exception ex) {
			LogUtil.logDebug(logTag, ex.getMessage());
		}
		// A missing key, a null column or a failure all come back as an empty string, never null.
		if (_data == null)
			_data = "";
		return _data;
	}

	public static void closeDatabase() {
		// Does nothing if open never succeeded; the field keeps the closed handle afterwards.
		if (database != null) {
			database.close();
		}
	}

	public static int count() {
		int i = 0;
		try {
			String qry = StringDecoder.decodeSeeded(
					new byte[]{},
					(byte) 82,
					new byte[]{})

					+ suffix;
			Cursor c = database.rawQuery(qry, null);
			// Reads one int from the first row only; no row or a failure leaves 0.
			if (c.moveToNext()) {
				i = c.getInt(c
						.getColumnIndex(StringDecoder.decodeLeading(
								(byte) 82,
								new byte[]{},
								new byte[]{})));
			}
			c.close();
		} catch (Exception ex) {
			LogUtil.logDebug(logTag, ex.getMessage());
		}
		return i;
	}

	public static void insertValue(String value) {
		try {
			String qry = StringDecoder.decodeLeading(
					(byte) 82,
					new byte[]{},
					new byte[]{})
					+ suffix
					+ StringDecoder.decodeLeading(
							(byte) 82,
							new byte[]{},
							new byte[]{});
			// The single value is bound to the statement's placeholder.
			database.execSQL(qry, new Object[] { value });
		} catch (Exception ex) {
			LogUtil.logDebug(logTag, ex.getMessage());
		}
	}
}
