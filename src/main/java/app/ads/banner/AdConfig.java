package app.ads.banner;

public class AdConfig {

    private double price;

    private String url;
    private String iconUrl;
    private String description;
    private String body;
    private String creative;

    private String format;
    private String mediaUrl;

    private String network;

    private String adId;
    private String ctaText;
    private String placement;
    private String landingUrl;
    private long timestamp;
    private int priority;
    private int retryCount;
    private String title;

    /**
     * @param price the price to set
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * @param newNetwork the network to set
     */
    public void setNetwork(String newNetwork) {
        network = newNetwork;
    }

    /**
     * @return the adId
     */
    public String getAdId() {
        return adId;
    }

    /**
     * @param retryCount the retryCount to set
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return the ctaText
     */
    public String getCtaText() {
        return ctaText;
    }

    /**
     * @param priority the priority to set
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * @return the mediaUrl
     */
    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * @param newId the adId to set
     */
    public void setAdId(String newId) {
        adId = newId;
    }

    /**
     * @return the iconUrl
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param format the format to set
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * @param mediaUrl the mediaUrl to set
     */
    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /**
     * @return the creative
     */
    public String getCreative() {
        return creative;
    }

    /**
     * @return the body
     */
    public String getBody() {
        return body;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param ctaText the ctaText to set
     */
    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    /**
     * @param iconUrl the iconUrl to set
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * @param creative the creative to set
     */
    public void setCreative(String creative) {
        this.creative = creative;
    }

    /**
     * @return the format
     */
    public String getFormat() {
        return format;
    }

    /**
     * @param body the body to set
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * @return the retryCount
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * @param name the title to set
     */
    public void setTitle(String name) {
        this.title = name;
    }

    /**
     * @return the priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @return the price
     */
    public double getPrice() {
        return price;
    }

    /**
     * @param landingUrl the landingUrl to set
     */
    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    /**
     * @param placement the placement to set
     */
    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the network
     */
    public String getNetwork() {
        return network;
    }

    /**
     * @return the placement
     */
    public String getPlacement() {
        return placement;
    }

    /**
     * @return the landingUrl
     */
    public String getLandingUrl() {
        return landingUrl;
    }
}
