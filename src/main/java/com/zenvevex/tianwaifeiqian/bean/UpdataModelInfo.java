/*
 * Read-only release record with no setters, so its fields can only be filled reflectively, as Gson
 * does; each field name must match its JSON key exactly.
 */
package com.zenvevex.tianwaifeiqian.bean;

/**
 * The release that the update server describes in its "data" field.
 */
public class UpdataModelInfo {

    private String update;
    private String new_version;
    /**
     * In UpdateTest, true makes declining the dialog finish HomeActivity.
     */
    private boolean constraint;
    private String update_log;
    private String apk_file_url;

    public String getUpdate() {
        return update;
    }

    public String getNew_version() {
        return new_version;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public String getApk_file_url() {
        return apk_file_url;
    }
}
