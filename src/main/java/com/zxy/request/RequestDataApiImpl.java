/*
 * Builds Volley requests for bare POSTs, form-encoded POSTs and multipart uploads, and hands each
 * one to the shared RequestManager queue. Each request decodes its reply as UTF-8, and successful
 * replies go through a responseSuccess overload. That overload trims wrapping parentheses, calls
 * the ApiCallBack and cancels the loading dialog. The instance keeps one cookie, taken from the
 * first response that carries Set-Cookie, and one header map that attaches it to later bare and
 * multipart requests. requestResult and upLoadFile are the public entry points: they may open a
 * loading dialog first, then delegate to execute or commitFileAndParams.
 */
package com.zxy.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.zxy.utils.SystemUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestDataApiImpl implements RequestDataApi {

  boolean showDialog = true;
  /**
   * One loading dialog shared by all requests on this instance. Each new dialog replaces the
   * reference, and whichever request ends next cancels the dialog stored at that moment.
   */
  private ProgressDialog progess;
  /**
   * Stays null until a response carries Set-Cookie. After that it is kept for the life of this
   * object and never replaced.
   */
  private String cookie = null;

  private Context context;

  /**
   * The same map is reused by every request. getHeaders returns this instance after putting the
   * current cookie into it.
   */
  private Map<String, String> sendHeader = new HashMap<String, String>(1);

  public RequestDataApiImpl(Context context) {
    // The context is used for Toasts, for loading dialogs and, on the first queued task, for
    // creating the Volley queue.
    this.context = context;
  }

  /**
   * Handle files given by their paths to Server
   */
  private void commitFilesWithPaths(String url, String[] filesPaths,
                                    final String fParamsName, final ApiCallBack apiCallBack) {

    // A null path array sends nothing and never calls apiCallBack.
    if (filesPaths != null) {
      ArrayList<File> files = new ArrayList<File>();
      Map<String, File> Files = new HashMap<String, File>();
      for (int i = 0; i < filesPaths.length; i++) {
        Files.put(fParamsName, new File(filesPaths[i]));
        files.add(new File(filesPaths[i]));
      }
      // Every file goes out under the same part name fParamsName, with no text parameters.
      commitFilesAndParams(url, null, fParamsName, files, apiCallBack);
    }
  }

  /**
   * Handle files and parameters to Server
   */
  private void commitFileAndParams(String url,
                                   final Map<String, String> allParams, final String filename, File file,
                                   final ApiCallBack apiCallBack) {

    // The request is built if params or file is present. With both null, nothing is queued and the
    // callback is never called.
    if (allParams != null || file != null) {
      MultiPartRequestx request = new MultiPartRequestx(url,
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  // This error path always shows the Toast, unlike execute, where showError
                  // decides. Failures report code 999 with Volley's message.
                  Toast.makeText(context, "网络连接故障，请稍候重试", Toast.LENGTH_SHORT).show();
                  apiCallBack.failed(999, error.getMessage());
                  if (progess != null)
                    progess.cancel();
                }
              }, new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
          responseSuccess(apiCallBack, response);
        }
      }, filename, file, allParams
      ) {
        @Override
        protected Response<String> parseNetworkResponse(
                NetworkResponse response) {
          Map<String, String> responseHeaders = response.headers;
          // Only the first Set-Cookie seen is kept, and later responses cannot replace it. If a
          // response has no such header, the field stays null and the next response is checked.
          cookie = cookie == null ? responseHeaders.get("Set-Cookie")
                  : cookie;
          String data = null;
          try {
            // UTF-8 is always supported by the JVM, so data is not expected to stay null here.
            data = new String(response.data, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          // Cache metadata for the response comes from its headers, through HttpHeaderParser.
          return Response.success(data,
                  HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
          // The header is refreshed just before sending, so a cookie captured after this request
          // was built, by another request, is still attached.
          setSendCookie(cookie);
          return sendHeader;
        }
      };
      if (request != null) {
        // The first attempt has a 20000 ms timeout and one retry is allowed. DefaultRetryPolicy
        // adds timeout × multiplier on retry, so the retry waits 20000 + 20000 × 1.0 = 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000, 1,
                1.0f));
        RequestManager.getInstance().addTask(context, request);
      }
    }
  }

  /**
   * Handle files and parameters to Server
   */
  private void commitFilesAndParams(String url, final Map<String, String> allParams, String filename, List<File> files, final ApiCallBack apiCallBack) {
    // The guard is the same as in the single-file version. The request is built with null text
    // parameters, so allParams only affects this check.
    if (allParams != null || files != null) {
      MultiPartRequestx request = new MultiPartRequestx(url,
              new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                }
              }, new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {

          responseSuccess(apiCallBack, response);

        }
      }, filename, files, null
      ) {
        @Override
        protected Response<String> parseNetworkResponse(
                NetworkResponse response) {
          Map<String, String> responseHeaders = response.headers;
          // The cookie is captured the same way as in the single-file request: the first one wins.
          cookie = cookie == null ? responseHeaders.get("Set-Cookie")
                  : cookie;

          String data = null;
          try {
            data = new String(response.data, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          return Response.success(data,
                  HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
          setSendCookie(cookie);
          return sendHeader;
        }
      };
      if (request != null) {
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000, 1,
                1.0f));
        try {
          // The shared header map is passed to MultiPartStack.createMultiPartRequest before
          // queueing. If that throws AuthFailureError, the error is only printed and the request
          // is still queued.
          MultiPartStack.createMultiPartRequest(request, sendHeader);
        } catch (AuthFailureError e) {
          e.printStackTrace();
        }
        RequestManager.getInstance().addTask(context, request);
      }
    }
  }

  /**
   * Add Cookie to the message header
   *
   * @param cookie
   */
  public void setSendCookie(String cookie) {
    // A null cookie is stored as a null value under "Cookie", since HashMap accepts null values.
    this.sendHeader.put("Cookie", cookie);
  }

  /**
   * Implementation of Network Access
   *
   * @param url
   * @param allParams
   * @param bodyParams
   * @param showError
   * @param apiCallBack
   */
  public void execute(String url, final Map<String, String> allParams,
                      final JSONObject bodyParams, final boolean showError,
                      final ApiCallBack apiCallBack) {

    // A non-null bodyParams selects a form POST whose reply must be JSON. Otherwise a bare POST
    // carrying the cookie header is sent, and its text is passed on unparsed.
    if (bodyParams != null) {
      StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
              new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                  try {
                    // Parsing into a JSONObject checks the reply. A body that is not JSON, such as
                    // plain text, throws and is reported as failed(999) instead of completed.
                    JSONObject myJsonObject = new JSONObject(response);
                    responseSuccess(apiCallBack, myJsonObject);
                  } catch (JSONException e) {
                    e.printStackTrace();
                    apiCallBack.failed(999, e.getMessage());
                    if (progess != null)
                      progess.cancel();
                  }
                }
              }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // showError only controls the Toast; apiCallBack.failed runs either way.
          if (showError)
            Toast.makeText(context, "网络连接故障，请稍候重试", Toast.LENGTH_SHORT)
                    .show();
          apiCallBack.failed(999, error.getMessage());
          if (progess != null)
            progess.cancel();
        }
      }

      ) {
        @Override
        protected Response<String> parseNetworkResponse(
                NetworkResponse response) {
          Map<String, String> responseHeaders = response.headers;
          // This branch records the cookie but has no getHeaders override, so it sends no Cookie
          // header itself.
          cookie = cookie == null ? responseHeaders.get("Set-Cookie")
                  : cookie;
          String data = null;
          try {
            data = new String(response.data, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          return Response.success(data,
                  HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
          // The JSON body becomes a String map through SystemUtils.parseJSON2Map, and Volley
          // form-encodes that map into the POST body.
          Map<String, String> requestBody = SystemUtils
                  .parseJSON2Map(bodyParams);
          return requestBody;
        }

        @Override
        public RetryPolicy getRetryPolicy() {
          // Returns a fresh policy with the same 20000 ms, one-retry settings as the one set
          // further down.
          RetryPolicy retryPolicy = new DefaultRetryPolicy(20000, 1, 1.0f);
          return retryPolicy;
        }
      };
      if (stringRequest != null) {
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000, 1,
                1.0f));
        RequestManager.getInstance().addTask(context, stringRequest);
      }
    } else {

      // Bare POST with no body parameters: the only thing sent besides the URL is the cookie
      // header.
      StringRequest mStringRequest = new StringRequest(Request.Method.POST,
              url, new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
          responseSuccess(apiCallBack, response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // With showError set, the error message is also printed to standard out.
          if (showError) {
            Toast.makeText(context, "网络连接故障，请稍候重试", Toast.LENGTH_SHORT)
                    .show();

            System.out.println(error.getMessage());
            System.out.println(error.getLocalizedMessage());

          }
          apiCallBack.failed(999, error.getMessage());
          if (progess != null)
            progess.cancel();
        }
      }

      ) {
        @Override
        protected Response<String> parseNetworkResponse(
                NetworkResponse response) {
          Map<String, String> responseHeaders = response.headers;
          cookie = cookie == null ? responseHeaders.get("Set-Cookie")
                  : cookie;
          String data = null;
          try {
            data = new String(response.data, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          return Response.success(data,
                  HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
          setSendCookie(cookie);
          return sendHeader;
        }
      }

              ;
      if (mStringRequest != null) {
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000, 1,
                1.0f));
        RequestManager.getInstance().addTask(context, mStringRequest);
      }
    }

  }

  /**
   * Deal with service data
   *
   * @param apiCallBack
   * @param response
   */
  private void responseSuccess(final ApiCallBack apiCallBack,
                               String response) {
    // The full reply is logged to standard out before any trimming.
    System.out.println("response=" + response);
    // Strips only a pair of parentheses around the whole reply: ({"a":"(x)"}) becomes {"a":"(x)"}.
    String data = response;
    if (data.startsWith("(") && data.endsWith(")"))
      data = data.substring(1, data.length() - 1);
    // The dialog is cancelled only after completed returns, so if the callback throws, the dialog
    // stays open.
    apiCallBack.completed(data);
    if (progess != null)
      progess.cancel();
  }

  private void responseSuccess(final ApiCallBack apiCallBack,
                               JSONObject response) {
    // The parsed object is serialized again, so the callback receives compact JSON rather than the
    // server's original spacing.
    String data = response.toString();
    if (data.startsWith("(") && data.endsWith(")"))
      data = data.substring(1, data.length() - 1);
    apiCallBack.completed(data);
    if (progess != null)
      progess.cancel();
  }

  /**
   * Get Registration Code
   */
  public void getRegistCode(String phone, ApiCallBack apiCallBack) {

  }

  /**
   * Send a request to the given url with a loading dialog
   */
  public void requestResult(String url, ApiCallBack apiCallBack) {
    // Opens a loading dialog, then sends a bare POST with showError false. The dialog is cancelled
    // on success and on failure.
    progess = SystemUtils.createLoadingDialog(context, "");
    execute(url, null, null, false, apiCallBack);
  }

  /**
   * Send a request to the given url, optionally with a loading dialog
   */
  public void requestResult(String url, ApiCallBack apiCallBack,
                            boolean showProgress) {
    // Without showProgress no new dialog is made. A dialog still held in progess from an earlier
    // call is cancelled when this request ends.
    if (showProgress)
      progess = SystemUtils.createLoadingDialog(context, "");
    execute(url, null, null, false, apiCallBack);
  }

  /**
   * Upload a single file to the given url
   */
  public void upLoadFile(String url, String name, File file,
                         ApiCallBack apiCallBack) {
    // The file is uploaded under part name name with no text parameters. A null file queues
    // nothing, so neither the callback nor the dialog's cancel runs.
    progess = SystemUtils.createLoadingDialog(context, "");

    commitFileAndParams(url, null, name, file, apiCallBack);
  }

}
