/*
 * Routes GET and POST requests through one shared static AsyncHttpClient. Each request sends an
 * Authorization header and uses a 20000 ms timeout. Callers can attach or clear a persistent
 * cookie store, and a separate helper reports whether the device has a connected network.
 */
package com.fendetra.gobus.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

public class RestClient {

	private static final String AUTHORIZATION_TOKEN = "YOUR_AUTHORIZATION_TOKEN";
	/**
	 * Shared by every caller, so the headers, timeout and cookie store set on it persist across
	 * requests until changed.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		// Set on every call rather than once, because cleanCookie removes all headers and the next
		// request must carry Authorization again.
		client.addHeader("Authorization", AUTHORIZATION_TOKEN);
    	client.setTimeout(20000);
		client.get(url, params, responseHandler);
	}

	public static void get(String url, AsyncHttpResponseHandler responseHandler) {
		client.addHeader("Authorization", AUTHORIZATION_TOKEN);
    	client.setTimeout(20000);
		client.get(url, responseHandler);
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.addHeader("Authorization", AUTHORIZATION_TOKEN);
    	client.setTimeout(20000);
		client.post(url, params, responseHandler);
	}

	public static void post(String url, AsyncHttpResponseHandler responseHandler) {
		client.addHeader("Authorization", AUTHORIZATION_TOKEN);
    	client.setTimeout(20000);
		client.post(url, responseHandler);
	}

	public static void setCookie(PersistentCookieStore cook) {
	    client.setCookieStore(cook);
	}

	public static void cleanCookie() {
        // Clears every header, including Authorization; the next request adds back only
        // Authorization.
        client.removeAllHeaders();
        client.setCookieStore(null);
	}

	/**
	 * 当前是否能联网
	 */
	public static boolean networkActive(Context context) {
		ConnectivityManager connMng = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    	if (connMng != null) {
	    	NetworkInfo info = connMng.getActiveNetworkInfo();
	    	// True only when an active network exists, reports connected and is in state
	    	// CONNECTED; with no active network the result is false.
	    	return info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED;
    	}
    	return false;
    }
}
