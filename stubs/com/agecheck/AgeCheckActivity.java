// Stand-in for the age-check SDK's screen: an empty screen.
package com.agecheck;

import android.app.Activity;

public class AgeCheckActivity extends Activity {
}
