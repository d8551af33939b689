/*
 * Stand-in for the support library's FragmentActivity, which no registry here serves: Glide 3.7.0
 * checks for it, and this app's screens are plain Activities.
 */
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
