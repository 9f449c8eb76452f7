// Stand-in for the browser SDK's page: an empty screen started with the page settings.
package com.browser;

import android.app.Activity;

public class WebBrowserActivity extends Activity {
}
