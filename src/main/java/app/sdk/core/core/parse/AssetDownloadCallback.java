/*
 * The constructor takes an attribute map and keeps none of it, so instances hold no state.
 */
package app.sdk.core.core.parse;

import java.util.HashMap;

public class AssetDownloadCallback {

    public AssetDownloadCallback(HashMap<String, String> map) {

    }

}
