// Stand-in name for the renamed HTTP library's media type: hands on to OkHttp.
package Codec;

import okhttp3.MediaType;

public class MediaTypes {

    final MediaType type;

    MediaTypes(MediaType type) {
        this.type = type;
    }

    public static MediaTypes parse(String type) {
        return new MediaTypes(MediaType.parse(type));
    }
}
