/*
 * Captures all six arguments of a SoundPlayer.play call when constructed and makes that exact call
 * when run. Path, channel, priority, looping, volume and mute setting are therefore fixed at
 * creation, even if the caller's values change before the runnable executes.
 */
package mivoTo.newspaperStra.meansBirthBu;

class PlayRunnable implements Runnable
{
    final  String path;
    final  int channel;
    final  int priority;
    final  boolean looping;
    final  float volume;
    final  boolean muted;
    
    PlayRunnable(String path, int channel, int priority, boolean looping, float volume, boolean muted) {
        this.path = path;
        this.channel = channel;
        this.priority = priority;
        this.looping = looping;
        this.volume = volume;
        this.muted = muted;
    }
    
    public void run()
    {
        SoundPlayer.play(this.path, this.channel, this.priority, this.looping, this.volume, this.muted);
    }
}
