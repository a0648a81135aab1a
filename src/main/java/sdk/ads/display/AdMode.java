package sdk.ads.display;

// How the controllers pick a module: the ranked pairs use the registry's rankings, the others let every module count.
public enum AdMode {
    PRIORITY, SEQUENTIAL, MODE_ONE, MODE_TWO, TwoLists, Tabs, STATE_OFF, STATE_PAUSED, WEIGHTED, RANKED,
    UNRESTRICTED, ALWAYS, ACTIVE, ALL, TRIAL, MODE_THREE, READY
}
