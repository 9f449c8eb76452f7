// Stand-in for the vendor ad SDK's RewardVideoAdActivity: an empty screen that the ad code starts.
package com.miui.zeus.mimo.sdk.ad.reward;

import android.app.Activity;

public class RewardVideoAdActivity extends Activity {
}
