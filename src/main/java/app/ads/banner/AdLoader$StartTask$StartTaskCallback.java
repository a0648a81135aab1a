package app.ads.banner;

class AdLoader$StartTask$StartTaskCallback implements Runnable {
    final AdLoader$StartTask this$0;

    AdLoader$StartTask$StartTaskCallback(AdLoader$StartTask this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        this$0.this$0.runWithCallback(this$0.stateKey, this$0.stateValue);
    }
}
