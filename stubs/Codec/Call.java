// Stand-in name for the renamed HTTP library's response: hands on to an OkHttp response.
package Codec;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class Call {

    private final Response response;

    Call(Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public ResponseBody body() {
        return response.body();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
