package app.bitmap.cache.DensityUtils;

import android.content.Context;
import android.widget.Toast;

public class HttpResponse {

    /**
     * 提示
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
