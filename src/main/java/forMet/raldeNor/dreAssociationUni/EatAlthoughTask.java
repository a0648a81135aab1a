/*
 * Runnable that captures a speech text and an integer flag and, when run, passes both to
 * drAverIntention.eatAlthough on whichever thread executes it.
 */
package forMet.raldeNor.dreAssociationUni;

class EatAlthoughTask implements Runnable {

	final String speechText;
	final int startListeningEvenWithoutTagsImmediately;
	EatAlthoughTask(String speechText , int startListeningEvenWithoutTagsImmediately){
		this.speechText=speechText;
		this.startListeningEvenWithoutTagsImmediately=startListeningEvenWithoutTagsImmediately;
	}

	@Override
	public void run() {
		drAverIntention.eatAlthough(speechText,startListeningEvenWithoutTagsImmediately);
	}

}
