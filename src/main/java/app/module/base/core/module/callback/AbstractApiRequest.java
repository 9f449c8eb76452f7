package app.module.base.core.module.callback;

// Told when the ad-cache module has its ads in.
public interface AbstractApiRequest {

    void onFinish();
}
