/*
 * Callback contract that receives two int values together through onPairReady.
 */
package mivoTo.newspaperStra.meansBirthBu;

public abstract interface PairCallback
{
  public abstract void onPairReady(int first, int second);
}
