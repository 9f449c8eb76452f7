package com.xiaomi.gamecenter.sdk;

// A game's OAuth sign-in provider, for whom the SDK starts.
public interface MiOauthProvider {
}
