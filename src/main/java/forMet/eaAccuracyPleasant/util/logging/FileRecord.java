package forMet.eaAccuracyPleasant.util.logging;

class FileRecord
{
	FileRecord(long timestamp, int count, String path, String name) {
		this.timestamp = timestamp;
		this.count = count;
		this.path = path;
		this.name = name;
	}

	long timestamp;
	int count;
	String path;
	String name;
}
