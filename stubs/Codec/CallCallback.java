// Stand-in name for the renamed HTTP library's callback.
package Codec;

import java.io.IOException;

public interface CallCallback {

    void onFailure(Call2 call, IOException e);

    void onResponse(Call2 call, Call response) throws IOException;
}
