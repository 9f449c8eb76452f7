package platform.core.module.loader.module;

// The ad loading manager, made once an ad source is loaded.
public class AdLoadManager {

    public static final AdLoadManager instance = new AdLoadManager();

    public static AdLoadManager getInstance() {
        return instance;
    }
}
