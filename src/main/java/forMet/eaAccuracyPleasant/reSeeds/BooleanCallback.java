package forMet.eaAccuracyPleasant.reSeeds;

public interface BooleanCallback {
    void onResult(boolean result);
}
