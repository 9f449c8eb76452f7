// Stand-in for the vendor ad SDK's internal helpers (mimo.internal): its background executor.
package mimo.internal.core.base.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheHelper {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
