package forMet.eaAccuracyPleasant.util.logging;

class FileRecord
{
	FileRecord(long sizeBytes, int count, String path, String name) {
		this.sizeBytes = sizeBytes;
		this.count = count;
		this.path = path;
		this.name = name;
	}

	long sizeBytes;
	int count;
	String path;
	String name;
}
