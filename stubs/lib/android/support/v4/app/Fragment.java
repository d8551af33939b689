/*
 * Stand-in for the support library's Fragment, which no registry here serves: Glide 3.7.0 names
 * it, and this app never creates one.
 */
package android.support.v4.app;

public class Fragment {
}
