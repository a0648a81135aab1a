/*
 * Holds a minimum and a maximum that both start at -1; score returns the minimum and weight
 * returns the maximum, each unboxed.
 */
package sdk.ads.display;

public class AdScore {
    private Double minValue = -1D;
    private Double maxValue = -1D;

    public Double getMaxValue() {
        return maxValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public Double getMinValue() {
        return minValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public double score() {
        return minValue;
    }

    public double weight() {
        return maxValue;
    }
}
