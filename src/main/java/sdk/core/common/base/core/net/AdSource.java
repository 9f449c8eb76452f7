package sdk.core.common.base.core.net;

// An ad that is shown once the player's real name and age allow it.
public interface AdSource {

    void show();
}
