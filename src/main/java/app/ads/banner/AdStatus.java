/*
 * Plain holder of public size, text, count and duration fields, with no behaviour.
 */
package app.ads.banner;

public class AdStatus {
    public int width;
    public int height;
    public String tag;
    public String label;
    public int count;
    public int duration;
}
