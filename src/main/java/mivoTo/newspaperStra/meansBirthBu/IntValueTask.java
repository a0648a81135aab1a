/*
 * Hands a stored int to varyDee.applyValue when run.
 */
package mivoTo.newspaperStra.meansBirthBu;

class IntValueTask implements Runnable {
	final int value;
	IntValueTask(int i) { value = i; }

	public void run() { varyDee.applyValue(value); }
}
