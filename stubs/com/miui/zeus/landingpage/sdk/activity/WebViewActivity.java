// Stand-in for the vendor landing-page SDK's web page: an empty screen that links open in.
package com.miui.zeus.landingpage.sdk.activity;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
