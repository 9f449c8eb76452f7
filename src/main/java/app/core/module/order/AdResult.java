package app.core.module.order;

import app.net.client.model.Article;

// A stored order as the game reads it; its code is the order id.
public class AdResult extends Article {

    public String getOrderId() {
        return getCode();
    }
}
