/*
 * Plain data holder pairing an integer code with an UpdataModelInfo payload, read and written only
 * through its getters and setters.
 */
package com.zenvevex.tianwaifeiqian.bean;

public class UpdataModel {

    private int code;
    private UpdataModelInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UpdataModelInfo getData() {
        return data;
    }

    public void setData(UpdataModelInfo data) {
        this.data = data;
    }
}
