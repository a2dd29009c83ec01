/*
 * The constructor alone sends the request. A new thread builds a GET URL with sl, tl and q query
 * parameters, reads the "text" field of the JSON reply, and posts either that text or an error
 * message to the main looper. There the listener, if one is set by then, gets one of its two
 * callbacks.
 */
package com.evlato.app.utils;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Translates a text through the translation service; the request starts at once and the answer
 * reaches the listener on the main thread. The service address is the setting "evlato.translate",
 * else the translate path of the app's server.
 */
public class TranslateAPI {

    /**
     * This field is read only when the posted result runs on the main thread. If it is still null
     * at that moment, the result is dropped, so set it right after construction on the main
     * thread.
     */
    private TranslateListener listener;

    public TranslateAPI(final String langFrom, final String langTo, final String text) {
        // The handler is bound to the main looper, so the callbacks run on the main thread
        // whichever thread constructs this object.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String translated = null;
                String error = null;
                try {
                    // The properties are read when each request is made, so changing evlato.server
                    // takes effect for the next translation. HttpUrl.get throws
                    // IllegalArgumentException on a malformed address, which the catch below turns
                    // into a failure. addQueryParameter percent-encodes the text.
                    HttpUrl url = HttpUrl.get(System.getProperty("evlato.translate",
                            System.getProperty("evlato.server", Constants.URL) + "/translate")).newBuilder()
                            .addQueryParameter("sl", langFrom)
                            .addQueryParameter("tl", langTo)
                            .addQueryParameter("q", text)
                            .build();
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    // The body is read before the status check so that an error reply's text can
                    // go into the failure message.
                    String body = response.body().string();
                    if (response.isSuccessful())
                        translated = new JSONObject(body).getString("text");
                    else
                        error = "HTTP " + response.code() + " " + body;
                } catch (IOException | JSONException | IllegalArgumentException e) {
                    // getMessage() can be null, so onFailure may receive null.
                    error = e.getMessage();
                }
                final String result = translated;
                final String failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null)
                            return;
                        // A null translation means failure. A successful reply without a "text"
                        // key makes getString throw JSONException, which is also reported through
                        // onFailure.
                        if (result != null)
                            listener.onSuccess(result);
                        else
                            listener.onFailure(failure);
                    }
                });
            }
        }).start();
    }

    public void setTranslateListener(TranslateListener listener) {
        this.listener = listener;
    }

    public interface TranslateListener {
        void onSuccess(String translatedText);

        void onFailure(String ErrorText);
    }
}
