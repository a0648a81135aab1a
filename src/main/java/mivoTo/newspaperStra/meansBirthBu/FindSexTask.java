package mivoTo.newspaperStra.meansBirthBu;

class FindSexTask implements Runnable {
	final restaurantCos owner;
	final int type;
	final int size;
	final String name;
	final byte[] payload;
	FindSexTask(restaurantCos cos, int i, int i1, String s, byte[] bs) {
		owner = cos;
		type = i;
		size = i1;
		name = s;
		payload = bs;
	}

	public void run() {
		owner.findSex(owner.handle, type, size, name, payload);
	}
}
