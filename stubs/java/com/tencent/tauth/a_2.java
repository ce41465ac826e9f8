// Stand-in for the QQ SDK's IRequestListener (obfuscated com.tencent.tauth.a_2): one a(...) overload per callback.
package com.tencent.tauth;

import com.tencent.open.d.e;
import com.tencent.open.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each IRequestListener callback defaults to its matching a(...) overload, so an implementation
 * that supplies only the a methods answers to both sets of names.
 */
public interface a_2 extends IRequestListener {
    void a(JSONObject response);

    void a(IOException e);

    void a(MalformedURLException e);

    void a(JSONException e);

    void a(ConnectTimeoutException e);

    void a(SocketTimeoutException e);

    void a(e.b ex);

    void a(e.e_2 ex);

    void a(Exception e);

    @Override
    default void onComplete(JSONObject response) {
        a(response);
    }

    @Override
    default void onIOException(IOException e) {
        a(e);
    }

    @Override
    default void onMalformedURLException(MalformedURLException e) {
        a(e);
    }

    @Override
    default void onJSONException(JSONException e) {
        a(e);
    }

    @Override
    default void onConnectTimeoutException(ConnectTimeoutException e) {
        a(e);
    }

    @Override
    default void onSocketTimeoutException(SocketTimeoutException e) {
        a(e);
    }

    @Override
    default void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException ex) {
        a((e.b) ex);
    }

    @Override
    default void onHttpStatusException(HttpUtils.HttpStatusException ex) {
        a((e.e_2) ex);
    }

    @Override
    default void onUnknowException(Exception e) {
        a(e);
    }
}
