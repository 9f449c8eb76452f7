package app.bitmap.cache.core.http;

// The HTTP client's timeouts, in seconds.
public class AppHolder {

    public long connectTimeout = 15;
    public long readTimeout = 15;
    public long writeTimeout = 15;
}
