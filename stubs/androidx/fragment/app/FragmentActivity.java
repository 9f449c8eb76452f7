// Stand-in for androidx.fragment's FragmentActivity (the AAR cannot be used here): a plain Activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
