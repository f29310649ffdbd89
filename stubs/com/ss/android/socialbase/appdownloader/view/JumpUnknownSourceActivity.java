// Stand-in for the Pangle (ss) download library activity JumpUnknownSourceActivity, named by the app for AutoSize: a plain activity.
package com.ss.android.socialbase.appdownloader.view;

public class JumpUnknownSourceActivity extends android.app.Activity {
}
