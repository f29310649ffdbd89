// Stand-in for the Pangle (ss) download library activity JumpKllkActivity, named by the app for AutoSize: a plain activity.
package com.ss.android.downloadlib.activity;

public class JumpKllkActivity extends android.app.Activity {
}
