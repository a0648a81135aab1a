package sdk.ads.display;

// One scoring stage for StageSelector: its label, how a module is scored and what is done with the winner.
public class StageEntry {
    public String label;
    public ProductMapper mapper;
    public NoopAdConsumer handler;
}
