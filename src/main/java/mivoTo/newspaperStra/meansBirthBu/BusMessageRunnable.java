package mivoTo.newspaperStra.meansBirthBu;

class BusMessageRunnable implements Runnable {
    final SearchPresenter presenter;
    final String message;

    BusMessageRunnable(SearchPresenter searchPresenter, String text) {
        this.presenter = searchPresenter;
        this.message = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        SearchPresenter.dispatchBus(this.message);
    }
}
