package app.data.db.log.extras;

import java.util.HashMap;

// Extra values that go along with each attribution report.
public class AdExtras {

    public static final AdExtras instance = new AdExtras();

    public HashMap<String, String> extra = new HashMap<>();

    public static AdExtras getInstance() {
        return instance;
    }
}
