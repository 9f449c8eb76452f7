/*
 * An empty implementation of the AdDialogView service type.
 */
package app.core.plugin.prefs;

import app.core.base.service.registry.api.AdDialogView;

public class AssetDownloadCallback implements AdDialogView {
}
