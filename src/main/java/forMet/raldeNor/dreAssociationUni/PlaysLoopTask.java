/*
 * Runnable that captures a class name and a method name and passes them to
 * drAverIntention.footballPlaysLoop when run.
 */
package forMet.raldeNor.dreAssociationUni;

class PlaysLoopTask implements Runnable {

	final String className;
	final String methodName;
	PlaysLoopTask(String className , String methodName){
		this.className=className;
		this.methodName=methodName;
	}

	@Override
	public void run() {
		drAverIntention.footballPlaysLoop(className,methodName);
	}
}
