package sdk.agent.callback;

import java.util.HashMap;

// What a social agent answers: its values and a message.
public class AgentResult {

    public final HashMap<String, String> values = new HashMap<>();
    public String message;

    public AgentResult(String message) {
        this.message = message;
    }

    // Copies the answer's values into the given map.
    public void closeAd(HashMap<String, String> map) {
        map.putAll(values);
    }

    public String enabled() {
        return message;
    }
}
