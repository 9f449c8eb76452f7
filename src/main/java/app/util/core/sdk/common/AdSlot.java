package app.util.core.sdk.common;

import java.util.Date;

// The clock the ad records are dated by.
public class AdSlot {

    public static final AdSlot instance = new AdSlot();

    public static AdSlot getInstance() {
        return instance;
    }

    public Date getDate() {
        return new Date();
    }
}
