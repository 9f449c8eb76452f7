package app.core.services.tracking.ads.store;

// A store of the month's paid amount that the host may hand in (AdsManager.instance).
public interface AmountStore {

    int getLimit(int amount);

    int loadAmount();
}
