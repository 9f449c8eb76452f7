package app.plugin.init.prefs;

import com.device.info.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.common.base.net.HttpClient;
import sdk.core.common.base.net.HttpResponse;
import sdk.core.common.base.task.BackgroundTask;
import sdk.core.common.base.task.TaskExecutor;
import sdk.core.common.base.util.Logger2;
import sdk.core.common.base.util.ParamEncoder;

// The game's account server, which registers a player's real name: a GET to the account server
// (as the device's real-name query goes), answered off the main thread with the server's code and message.
public class AppHolder {

    public static final AppHolder instance = new AppHolder();

    public static AppHolder startTime() {
        return instance;
    }

    public void register(String account, String password, String idNumber, final ResultCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("account", account);
            object.put("password", password);
            object.put("id_number", idNumber);
        } catch (JSONException e) { }
        final String url = DeviceInfo.buildUrl(com.melvodor.RealNameChecker.HOST, "/register?data=")
                + ParamEncoder.encode(object.toString());
        Logger2.e("AppHolder", "register " + url);
        TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void doInBackground() {
                int code = -1;
                String message = "";
                HttpResponse response = new HttpClient().get(url, "");
                if (response != null && response.getStatusCode() == 200) {
                    try {
                        JSONObject json = new JSONObject(response.getBody());
                        code = json.getInt("code");
                        message = json.optString("message");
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
