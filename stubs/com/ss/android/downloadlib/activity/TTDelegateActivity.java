// Stand-in for the Pangle (ss) download library activity TTDelegateActivity, named by the app for AutoSize: a plain activity.
package com.ss.android.downloadlib.activity;

public class TTDelegateActivity extends android.app.Activity {
}
