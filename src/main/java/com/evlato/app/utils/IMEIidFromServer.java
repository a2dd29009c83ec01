/*
 * Ensures the app has a unique id stored under USER_IMEI, asking the server for one only when none
 * is stored yet. Callers set a GetUniqueId listener with getUniqueId(), which returns the same
 * object for chaining, then call build(); the listener hears success or a failure message, either
 * at once or after the asynchronous request completes.
 */
package com.evlato.app.utils;

import android.content.Context;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IMEIidFromServer {

    private Context context;
    public GetUniqueId getUniqueId;

    public IMEIidFromServer(Context context) {
        this.context = context;
    }

    public IMEIidFromServer getUniqueId(GetUniqueId getUniqueId) {
        this.getUniqueId = getUniqueId;
        return this;
    }


    public void build() {
        String imei = StoreUserData.getString(context, Constants.USER_IMEI);

        // A stored non-empty id ends the work immediately, so after one success later builds make
        // no request.
        if (imei.length() > 0) {
            if (getUniqueId != null) {
                getUniqueId.success();
            }
            return;
        }

        Utils.callApi().fetchUniqueId().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit returns a null body for an unsuccessful HTTP status, and getString
                    // throws if result, uniqueId or msg is missing; both end in the catch below
                    // and report fail.
                    String string = new String(response.body().bytes());
                    JSONObject object = new JSONObject(string);
                    String result = object.getString("result");
                    String uniqueId = object.getString("uniqueId");
                    String msg = object.getString("msg");
                    // Any letter case of true counts as success; the id is saved before the
                    // listener is told, so a build started from success finds it.
                    if (result.toLowerCase().equals("true")) {
                        LogTag.e("uniqueId ::: " + uniqueId);
                        StoreUserData.setString(context, Constants.USER_IMEI, uniqueId);

                        if (getUniqueId != null) {
                            getUniqueId.success();
                        }
                    } else {
                        if (getUniqueId != null) {
                            getUniqueId.fail(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogTag.e("Exception :: " + e.getMessage());
                    if (getUniqueId != null) {
                        getUniqueId.fail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getUniqueId != null) {
                    getUniqueId.fail(t.getMessage());
                }
            }
        });
    }

    public interface GetUniqueId {
        void success();

        void fail(String msg);
    }
}
