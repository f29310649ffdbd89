// Stand-in for the Pangle (CSJ) ad SDK activity Stub_SingleTask_Activity_T, named by the app for AutoSize: a plain activity.
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_SingleTask_Activity_T extends android.app.Activity {
}
