package sdk.agent.callback;

// Told what a social agent's request came to (null when no agent could take it).
public interface AgentCallback {

    void closeAd(AgentResult result);
}
