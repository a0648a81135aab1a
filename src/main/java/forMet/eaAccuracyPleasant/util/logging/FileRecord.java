/*
 * Holds one log entry's timestamp, level, tag and message in mutable package-private fields.
 */
package forMet.eaAccuracyPleasant.util.logging;

class FileRecord
{
	FileRecord(long timestamp, int level, String tag, String message) {
		this.timestamp = timestamp;
		this.level = level;
		this.tag = tag;
		this.message = message;
	}

	long timestamp;
	int level;
	String tag;
	String message;
}
