// Stand-in for the Pangle (CSJ) ad SDK activity Stub_Standard_Landscape_Activity, named by the app for AutoSize: a plain activity.
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_Standard_Landscape_Activity extends android.app.Activity {
}
