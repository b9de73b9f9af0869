/*
 * Sends HTTP requests through HttpURLConnection: a GET returning text, a conditional GET returning
 * bytes with their modification date, a POST with a streamed body, and a GET that ignores the
 * body. Each method opens its own connection, adds optional headers pairwise and reads the
 * response through StreamReader. In its finally block it disconnects and closes any stream it
 * opened. Failures are logged or printed, and callers see null rather than an exception.
 */
package com.vc.utils.network;

import android.util.Log;
import android.util.Pair;

import com.vc.app.App;
import com.vc.data.struct.DatedData;
import com.vc.utils.log.TraceHelper;
import com.vc.utils.stream.StreamReader;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtils {
    private final static String TAG = "HttpUtils";

    /**
     *
     * @param strUrl String : URL for connect
     * @return String : String from HTTPGET
     */
    public static String executeStringHttpRequest(String strUrl) {
        if (strUrl == null) return null;
        // Passes null header arrays, so setHeaders adds nothing.
        return executeStringHttpRequest(strUrl, null, null);
    }

    private static String executeStringHttpRequest(String strUrl, String[] key, String[] value) {
        URL url = null;
        try {
            url = new URL(strUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL has already been printed, so the caller just gets null.
        if(url == null) return null;
        return getStringFromHttpGetRequest(url, key, value);
    }

    /**
     *
     * @param strUrl String : URL for connect
     * @param timestamInMilis long : data is loaded only if it was modified after this timestamp
     * @param maxContentLength long : data is not loaded if its content length is bigger
     * @return DatedData bytes from HTTPGET with  timestamp if it was modified or null if not
     */
    public static DatedData executeDatedDataHttpRequest(String strUrl, long timestamInMilis, long maxContentLength) {
        if (strUrl == null) return null;
        DatedData ret = null;
        URL url;
        HttpURLConnection connection = null;
        InputStream iStream = null;
        try {
            url = new URL(strUrl);

            connection = (HttpURLConnection) url.openConnection();
            // Asking for the length connects and reads the headers; an unknown length is -1, so it
            // always passes the size check.
            long contentLength = connection.getContentLength();
            // Returning here still runs the finally block, which disconnects.
            if(contentLength > maxContentLength) return null;
            // With no Last-Modified header this is 0, so for any timestamp of 0 or more nothing is
            // downloaded. Example: timestamp 1000 and a header worth 2000 ms gives DatedData(2000,
            // body).
            long dateModified = connection.getLastModified();

            if (dateModified > timestamInMilis) {
                iStream = connection.getInputStream();
                byte[] r = StreamReader.streamToBytes(iStream);
                ret = new DatedData(dateModified, r);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return ret;
    }
    private static  String getStringFromHttpGetRequest(URL url, String[] key,  String[] value) {
        // In debug builds the URL is traced with the caller's frame and thread.
        if (App.getConfig().isDebug) TraceHelper.print("uri = " + url);
        HttpURLConnection connection = null;
        InputStream iStream = null;
        String ret = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(THIRTY_SECONDS);
            // Headers must be set before getInputStream connects.
            setHeaders(key, value, connection);
            iStream = connection.getInputStream();
            // On an error status getInputStream throws; the error is logged and null is returned.
            ret = StreamReader.stringFromStream(iStream);
        } catch (IOException e) {
            Log.e(TAG, "getStringFromHttpGetRequest: ", e);
        } finally {
            StreamReader.closeStream(iStream);
            if(connection != null) {
                connection.disconnect();
            }
        }
        return ret;
    }
    /**
     * Headers are added only when both arrays are given. Values pair with keys by index, so value
     * needs at least key.length entries. A repeated key keeps the last value.
     */
    private static void setHeaders(String[] key, String[] value, HttpURLConnection connection) {
        if (key != null && value != null) {
            for(int i = 0; i < key.length; i++) {
                connection.setRequestProperty(key[i], value[i]);
            }
        }
    }
    private static void httpGetRequest(URL url,String[] key,  String[] value) {
        if (App.getConfig().isDebug) TraceHelper.print("uri = " + url);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(THIRTY_SECONDS);
            setHeaders(key, value, connection);
            // Reading the status sends the request and waits for the reply; the body is never
            // read.
            connection.getResponseCode();
        } catch (IOException e) {
            Log.e(TAG, "httpGetRequest: ", e);
        } finally {
            if(connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns response from server
     *
     * @param strUrl      String : URL for connect
     * @param keys        Array String keys for add to HTTPPOST header
     * @param values      Array String values for add to HTTPPOST header
     * @param inputStream data for POST
     * @return Pair : response code and response message of HTTPPOST, response body from server (empty if not successful), or null on error
     */
    public static Pair<Pair<Integer, String>, String> executeHttpPostRequest(String strUrl,
        String[] keys, String[] values, InputStream inputStream)
    {
        HttpURLConnection connection = null;
        InputStream iStream = null;
        DataOutputStream oStream = null;
        Pair<Pair<Integer, String>, String> ret = null;

        try {
            URL url = new URL(strUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(THIRTY_SECONDS);

            setHeaders(keys, values, connection);

            // Output mode and the method must be set before getOutputStream, because that call
            // connects.
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");

            oStream = new DataOutputStream(connection.getOutputStream());
            StreamReader.copyStream(inputStream, oStream);
            oStream.flush();
            // The body must be complete before getResponseCode, which ends the upload and reads
            // the reply.
            oStream.close();

            int responseCode = connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();

            // Codes 1 to 299 count as success and their body is read; a 404 keeps its code and
            // message with an empty body, and -1 (unparseable reply) falls to the else branch too.
            if (responseCode > 0 && responseCode < 300) {
                iStream = connection.getInputStream();
                String output = StreamReader.stringFromStream(iStream);
                ret = new Pair<>(new Pair<>(responseCode, responseMessage), output);
            } else {
                ret = new Pair<>(new Pair<>(responseCode, responseMessage), "");
            }
        } catch (IOException e) {
            // A null or malformed URL also lands here, as MalformedURLException is an IOException,
            // leaving ret null.
            Log.e(TAG, "executeHttpPostRequest: ", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            StreamReader.closeStream(oStream);
            StreamReader.closeStream(iStream);
        }
        return ret;
    }

    /**
     * Fires a GET and discards the result; a malformed or null URL is printed and nothing is sent.
     */
    public static void executeHttpRequest(String strUrl) {
        URL url = null;
        try {
            url = new URL(strUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if(url != null) {
            httpGetRequest(url, null, null);
        }
    }
    /**
     * Connect timeout in milliseconds, used by every request except the dated download.
     */
    private static final int THIRTY_SECONDS = 30000;
}
