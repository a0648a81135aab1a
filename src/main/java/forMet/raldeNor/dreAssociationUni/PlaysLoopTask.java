package forMet.raldeNor.dreAssociationUni;

class PlaysLoopTask implements Runnable {

	final String one;
	final String two;
	PlaysLoopTask(String one , String two){
		this.one=one;
		this.two=two;
	}

	@Override
	public void run() {
		drAverIntention.footballPlaysLoop(one,two);
	}
}
