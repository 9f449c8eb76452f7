package sdk.core.common.common.config;

// The account module's switches as the host configures them: the age check and the verified-device prompt.
public class RemoteConfig {

    public static final RemoteConfig instance = new RemoteConfig();

    public boolean ageCheckEnabled;
    public boolean verified;

    public static RemoteConfig getInstance() {
        return instance;
    }

    public boolean isAgeCheckEnabled() {
        return ageCheckEnabled;
    }

    public boolean isVerified() {
        return verified;
    }
}
