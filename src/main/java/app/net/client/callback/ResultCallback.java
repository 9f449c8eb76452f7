/*
 * Callback contract that hands an implementer a ClientConfig together with one Article.
 */
package app.net.client.callback;

import app.net.client.model.Article;
import app.net.client.model.ClientConfig;

public interface ResultCallback {
    void onResult(ClientConfig clientConfig, Article article);
}
