/*
 * Stand-in for the version-check library's ForceUpdateListener (no registry serves it): called
 * when a forced update is declined.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
