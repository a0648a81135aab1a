/*
 * Opens a version-1 SQLite database whose file name comes from TableStore.getTableName(). On first
 * creation it runs one SQL statement built from a decoded prefix, TableStore.suffix and a decoded
 * tail. On a version change it only logs.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
        super(context, TableStore.getTableName(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The statement is assembled when onCreate runs, so TableStore.suffix is read at that
        // moment and must already hold its value.
        database.execSQL(
            StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 112) +
            TableStore.suffix +
            StringDecoder.decodeLeading((byte) 112, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // No schema change is applied here, so raising the version passed to the constructor
        // leaves the existing table as it was; only the old and new version numbers are logged.
        LogUtil.logError(
            TableStore.logTag,
            StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 112) +
            oldVersion +
            StringDecoder.decodeSeeded(new byte[]{}, (byte) 112, new byte[]{}) +
            newVersion +
            StringDecoder.decodeLeading((byte) 112, new byte[]{}, new byte[]{}));
    }
}
