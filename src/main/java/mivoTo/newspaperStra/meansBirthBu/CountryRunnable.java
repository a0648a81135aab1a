/*
 * Captures a region string and level and passes both to SoundPlayer.setRegion when the runnable is
 * executed.
 */
package mivoTo.newspaperStra.meansBirthBu;

class CountryRunnable implements Runnable
{
    final  String region;
    final  int level;
    
    CountryRunnable(String region, int level) {
        this.region = region;
        this.level = level;
    }
    
    public void run()
    {
        SoundPlayer.setRegion(this.region, this.level);
    }
}
