// Stand-in name for the renamed HTTP library's call: hands on to an OkHttp call.
package Codec;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

public class Call2 {

    private final okhttp3.Call call;

    Call2(okhttp3.Call call) {
        this.call = call;
    }

    public Call execute() throws IOException {
        return new Call(call.execute());
    }

    public void enqueue(final CallCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(Call2.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, Response response) throws IOException {
                callback.onResponse(Call2.this, new Call(response));
            }
        });
    }
}
