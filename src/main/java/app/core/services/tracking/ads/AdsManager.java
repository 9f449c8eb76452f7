/*
 * Holds the AmountStore that the host may set; it is null until set.
 */
package app.core.services.tracking.ads;

import app.core.services.tracking.ads.store.AmountStore;

public class AdsManager {

    public static AmountStore instance;
}
