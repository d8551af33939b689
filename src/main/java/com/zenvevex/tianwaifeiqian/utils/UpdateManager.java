/*
 * Asks the server whether a newer build exists and, if so, shows a download dialog through
 * AllenVersionChecker. checkUpdate posts a form to the update endpoint asynchronously and parses
 * the JSON reply with GsonUtils. The dialog appears only when the reply has code 0, a data object
 * whose update field is "Yes", and a new_version above the installed version code. The dialog is
 * built on the UI thread of the HomeActivity passed to the constructor, and the constraint flag
 * chooses between the forced and the optional path.
 */
package com.zenvevex.tianwaifeiqian.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.zenvevex.tianwaifeiqian.activity.HomeActivity;
import com.zenvevex.tianwaifeiqian.base.Url;
import com.zenvevex.tianwaifeiqian.bean.UpdataModel;
import com.zenvevex.tianwaifeiqian.bean.UpdataModelInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    /* 上下文 */
    private HomeActivity mContext;

    public UpdateManager(HomeActivity context) {
        this.mContext = context;
    }

    public void checkUpdate(Context activity) {
        final String url = Url.BaseUrl+"app/dc_update";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder()
                .add("key", "1") // 请求参数，key-value形式 自己接口要传的参数
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // enqueue runs the callback on an OkHttp worker thread, so the dialog code below has to be
        // posted back with runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the whole reply is kept in this string for
                // logging and parsing.
                String string = response.body().string();
                Log.e(TAG, string);
                final UpdataModel updataModel= GsonUtils.GsonToBean(string,UpdataModel.class);
                // Guards against a reply that did not parse or has no data, so such a reply shows
                // nothing instead of failing later.
                final UpdataModelInfo updataModelInfo = updataModel == null ? null : updataModel.getData();
                if(updataModel!=null&&updataModel.getCode()==0&&updataModelInfo!=null&&"Yes".equals(updataModelInfo.getUpdate())){
                    // new_version must be an integer string, because "1.2" would make
                    // Integer.valueOf throw; with server 12 and installed 11 the dialog shows, but
                    // with 11 or lower nothing happens.
                    if(Integer.valueOf(updataModelInfo.getNew_version())>VersionUtil.getVersionCode(mContext)){
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both paths show the same dialog, and only the forced one closes
                                // the activity when the library asks for a forced update.
                                if(updataModelInfo.isConstraint()){
                                    qiangzhiupdata(updataModelInfo);
                                }else {
                                    updata(updataModelInfo);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /* 获取packageinfo */
    private static PackageInfo getPackageInfo(Context context) {
        // Returns null when the lookup throws for any reason, so callers must handle a null
        // result.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /* 版本比较 */
    protected boolean isUpdate(String newVersion) {
        // Parses as a double so decimals compare against the integer code, for example "12.5"
        // against installed 12 gives true, while "12.0" gives false.
        Double newVersion_double = Double.parseDouble(newVersion);
        int version = VersionUtil.getVersionCode(mContext);
        if (newVersion_double > version) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据数据进行下载更新操作 强制更新
     */
    private void qiangzhiupdata(UpdataModelInfo updataModelInfo) {
        String update_log=updataModelInfo.getUpdate_log();
        // Each "&"-separated piece goes on its own line, so "Fix A&Fix B" becomes "Fix A\nFix
        // B\n", ending with a newline.
        String[] arr =update_log.split("&");
        String update_log2="";
        for (int i=0;i<arr.length;i++){
            update_log2+=arr[i]+"\n";
        }
        Log.e(TAG, updataModelInfo.getApk_file_url());
        AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create().setDownloadUrl(updataModelInfo.getApk_file_url())
                                .setTitle(	"有新版本需要更新")
                                .setContent(update_log2)
                )
                .setForceRedownload(true)
                .setForceUpdateListener(new ForceUpdateListener() {
                    @Override
                    public void onShouldForceUpdate() {
                        // Closing the activity keeps the app from being used without updating.
                        mContext.finish();
                    }
                })
                .executeMission(mContext);
    }

    /**
     * 根据数据进行下载更新操作
     */
    private void updata(UpdataModelInfo updataModelInfo) {
        String update_log=updataModelInfo.getUpdate_log();
        String[] arr =update_log.split("&");
        String update_log2="";
        for (int i=0;i<arr.length;i++){
            update_log2+=arr[i]+"\n";
        }
        Log.e(TAG, updataModelInfo.getApk_file_url());
        // Same dialog as the forced path but with no ForceUpdateListener, so dismissing it leaves
        // the activity open.
        AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create().setDownloadUrl(updataModelInfo.getApk_file_url())
                                .setTitle(	"有新版本需要更新")
                                .setContent(update_log2)
                )
                .setForceRedownload(true)
                .executeMission(mContext);
    }


}
