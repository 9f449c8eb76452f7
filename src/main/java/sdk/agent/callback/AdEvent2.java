package sdk.agent.callback;

// Told the WeChat app id once it is known.
public interface AdEvent2 {

    void closeAd(String appid);
}
