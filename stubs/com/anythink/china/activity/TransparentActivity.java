// Stand-in for the TopOn (AnyThink) China SDK's TransparentActivity: a plain activity.
package com.anythink.china.activity;

import android.app.Activity;

public class TransparentActivity extends Activity {
}
