package app.plugin.init.prefs;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.device.info.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.common.base.net.HttpClient;
import sdk.core.common.base.net.HttpResponse;
import sdk.core.common.base.task.BackgroundTask;
import sdk.core.common.base.task.TaskExecutor;
import sdk.core.common.base.util.ParamEncoder;

// The game's account server, which registers a player's real name: a GET to the account server
// (as the device's real-name query goes), answered off the main thread with the server's code and message.
public class AppHolder {

    public static final AppHolder instance = new AppHolder();

    /** The registration request last sent. */
    public String request;

    public static AppHolder startTime() {
        return instance;
    }

    public void register(String account, String password, String idNumber, final ResultCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put(HexDecryptUtils.decrypt(new byte[]{}, 41), account);
            object.put(Base64DecryptUtils.decrypt(new byte[]{}, 57), password);
            object.put(HexDecryptUtils.decrypt(new byte[]{}, 88), idNumber);
        } catch (JSONException e) { }
        final String url = request = DeviceInfo.buildUrl(com.melvodor.RealNameChecker.HOST, Base64DecryptUtils.decrypt(new byte[]{}, 66))
                + ParamEncoder.encode(object.toString());
        TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void doInBackground() {
                int code = -1;
                String message = "";
                HttpResponse response = new HttpClient().get(url, "");
                if (response != null && response.getStatusCode() == 200) {
                    try {
                        JSONObject json = new JSONObject(response.getBody());
                        code = json.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 140));
                        message = json.optString(HexDecryptUtils.decrypt(new byte[]{}, 201));
                    } catch (JSONException e) { }
                }
                callback.onResult(code, message, 0);
            }
        });
    }

    public interface ResultCallback {

        void onResult(int code, String message, int status);
    }
}
