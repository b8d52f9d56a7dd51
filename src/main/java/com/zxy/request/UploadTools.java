/*
 * Sends multipart uploads of files and form fields through Volley and shows a loading dialog while
 * a request runs. Each public upload method cancels any dialog the instance still shows, opens a
 * new one and hands off to a private committer. The committer builds a MultiPartRequestx, sets a
 * retry policy and queues it with RequestManager. Outcomes reach the ApiCallBack as completed with
 * the body (outer parentheses stripped), failed with 999 for a network error, or failed with -1
 * for bad arguments, and each of these paths cancels the dialog. Request headers come from a
 * static map shared by all instances, filled from HttpUtilsNetWork.cookie when Volley asks for
 * headers.
 */
package com.zxy.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zxy.utils.HttpUtilsNetWork;
import com.zxy.utils.SystemUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance holds one dialog at a time; starting a second upload on the same instance cancels
 * the first dialog but does not cancel the first request.
 */
public class UploadTools {
    /**
     * Taken from the first Set-Cookie header that any upload response carries, and kept after that
     * because it is only assigned while null; being static, it is shared by all instances.
     */
    private static String cookie = null;

    /**
     * Returned as the header map of every request from every instance; the initial capacity of 1
     * fits the single Cookie entry that setSendCookie writes.
     */
    private static Map<String, String> sendHeader = new HashMap<String, String>(1);
    /**
     * Every callback cancels the dialog through this field, so it acts on whichever dialog the
     * instance holds when the callback runs, not necessarily the one opened for that request.
     */
    private ProgressDialog progess;
    private Context context;

    public UploadTools(Context context) {
        this.context = context;
    }

    /**
     * 多文件上传请求
     *
     * @param url
     * @param names
     * @param files
     */
    public void upLoadFiles(String url, String[] names, File[] files, final ApiCallBack apiCallBack) {
        // Cancels a dialog left from an earlier call, so only the newest one stays on screen.
        if (progess != null)
            progess.cancel();
        progess = SystemUtils.createLoadingDialog(context, "");
        // Passes null form fields, so commitFiles sends only the files, pairing names[i] with
        // files[i].
        commitFiles(null, url, names, files, apiCallBack);
    }

    /**
     * 多文件上传请求
     *
     * @param params
     * @param url
     * @param files
     */
    public void upLoadFiles(Map<String, String> params, String url, String[] fileNames, File[] files, final ApiCallBack apiCallBack) {
        if (progess != null)
            progess.cancel();
        progess = SystemUtils.createLoadingDialog(context, "");
        // Same flow as the overload above, but the form fields travel in the same request as the
        // files.
        commitFiles(params, url, fileNames, files, apiCallBack);
    }

    /**
     * 多文件(相同文件名)上传请求(文件路径)
     *
     * @param url
     * @param name
     * @param files 文件路径数组
     */
    public void upLoadFilesWithSameName(String url, String name, String[] files, final ApiCallBack apiCallBack) {
        if (progess != null)
            progess.cancel();
        progess = SystemUtils.createLoadingDialog(context, "");
        // Every path becomes a file under the one part name, and no form fields are sent.
        commitFilesWithPaths(null, url, files, name, apiCallBack);
    }

    /**
     * 多文件(相同文件名)上传请求(文件数组)
     *
     * @param url
     * @param name
     * @param files 文件数组
     */
    public void upLoadFilesWithSameName(String url, String name, File[] files, final ApiCallBack apiCallBack) {
        if (progess != null)
            progess.cancel();
        progess = SystemUtils.createLoadingDialog(context, "");
        commitFilesWithFiles(null, url, files, name, apiCallBack);
    }

    /**
     * 多文件(相同文件名)上传请求(文件数组)带有参数
     *
     * @param params
     * @param url
     * @param name
     * @param files
     */
    public void upLoadFilesWithSameName(Map<String, String> params, String url, String name, File[] files, final ApiCallBack apiCallBack) {
        if (progess != null)
            progess.cancel();
        progess = SystemUtils.createLoadingDialog(context, "");
        // Same as the overload above, except that the form fields are sent along with the files.
        commitFilesWithFiles(params, url, files, name, apiCallBack);
    }

    /**
     * 多文件(相同文件名)上传请求(文件路径)带有参数
     *
     * @param params 参数
     * @param url
     * @param paths  文件路径数组
     * @param name   文件名
     */
    private void commitFilesWithPaths(Map<String, String> params, String url, String[] paths, String name, final ApiCallBack apiCallBack) {
        // With null paths the call still goes on, with no name and no list, so
        // commitFilesAndParams reports failed(-1) unless params were given.
        if (paths != null) {
            ArrayList<File> files = new ArrayList<File>();
            Map<String, File> Files = new HashMap<String, File>();
            for (int i = 0; i < paths.length; i++) {
                Files.put(name, new File(paths[i]));
                files.add(new File(paths[i]));
            }
            commitFilesAndParams(url, params, name, files, apiCallBack);
        } else {
            commitFilesAndParams(url, params, null, null, apiCallBack);
        }
    }

    /**
     * 多文件(相同文件名)上传请求(文件数组)带有参数
     *
     * @param params 参数
     * @param url
     * @param files  文件数组
     * @param name   文件名
     */
    private void commitFilesWithFiles(Map<String, String> params, String url, File[] files, String name, final ApiCallBack apiCallBack) {
        if (files != null) {
            // Copied into a list because commitFilesAndParams takes a List; a null array goes to
            // the else branch and is handled the same way as null paths.
            ArrayList<File> file_array = new ArrayList<File>();
            for (int i = 0; i < files.length; i++) {
                file_array.add(files[i]);
            }
            commitFilesAndParams(url, params, name, file_array, apiCallBack);
        } else {
            commitFilesAndParams(url, params, null, null, apiCallBack);
        }
    }

    /**
     * 带有进度条的表单内容及文件提交
     *
     * @param allParams
     * @param url
     * @param names
     * @param files
     */
    private void commitFiles(Map<String, String> allParams, String url, String[] names, File[] files, final ApiCallBack apiCallBack) {
        // Names and files must both be present and of equal length; for example, names {"a","b"}
        // with a single file fails here with -1 and no request is made.
        if (names != null && files != null && names.length == files.length) {
            MultiPartRequestx request = new MultiPartRequestx(url, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Shows a fixed network-failure toast before the callback; 999 marks any
                    // Volley error, and the message passed on is whatever the error carries,
                    // possibly null.
                    Toast.makeText(context, "网络连接故障，请稍候重试",
                            Toast.LENGTH_SHORT).show();
                    apiCallBack.failed(999, volleyError.getMessage());
                    if (progess != null)
                        progess.cancel();
                }
            }, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    responseSuccess(apiCallBack, response);
                }
            }, names, files, allParams) {
                // Runs on a Volley worker thread before delivery; it decodes the body as UTF-8 and
                // attaches the cache headers parsed from the response.
                @Override
                protected Response<String> parseNetworkResponse(
                        NetworkResponse response) {
                    Map<String, String> responseHeaders = response.headers;
//                    取出服务器段传过来的Cookie
                    cookie = (cookie == null) ? responseHeaders.get("Set-Cookie") : cookie;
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
                public Map<String, String> getHeaders()
                        throws AuthFailureError {
                    // Volley calls this while building the request, so the Cookie header carries
                    // the value of HttpUtilsNetWork.cookie at send time rather than this class's
                    // cookie field.
                    setSendCookie(HttpUtilsNetWork.cookie);
                    return sendHeader;
                }


            };

            if (request != null) {
                // The first attempt times out after 20000 ms and one retry is allowed; Volley
                // grows the timeout by timeout × 1.0, so the retry waits up to 40000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f
                ));
                RequestManager.getInstance().addTask(context, request);
            }
        } else {
            // Bad arguments are reported at once as -1, and the dialog opened by the caller is
            // cancelled here because no request will do it.
            apiCallBack.failed(-1, "上传参数错误");
            if (progess != null)
                progess.cancel();
        }

    }

    /**
     * 带有进度条的表单内容及文件提交
     *
     * @param url
     * @param allParams
     * @param fileName
     * @param file
     */
    private void commitFileAndParams(String url, Map<String, String> allParams, String fileName, File file, final ApiCallBack apiCallBack) {
        // A request goes out when either form fields or a file is given; with both null the method
        // returns without a request or a callback.
        if (allParams != null || file != null) {
            MultiPartRequestx request = new MultiPartRequestx(url, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Toast.makeText(context, "网络连接故障，请稍候重试",
                            Toast.LENGTH_SHORT).show();
                    apiCallBack.failed(999, volleyError.getMessage());
                    if (progess != null)
                        progess.cancel();
                }
            }, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    responseSuccess(apiCallBack, response);
                }
            }, fileName, file, allParams) {
                @Override
                protected Response<String> parseNetworkResponse(
                        NetworkResponse response) {
                    Map<String, String> responseHeaders = response.headers;
//                    取出服务器段传过来的Cookie
                    cookie = (cookie == null) ? responseHeaders.get("Set-Cookie") : cookie;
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
                public Map<String, String> getHeaders()
                        throws AuthFailureError {
                    setSendCookie(HttpUtilsNetWork.cookie);
                    return sendHeader;
                }


            };

            if (request != null) {
                request.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f
                ));
                RequestManager.getInstance().addTask(context, request);
            }
        }

    }

    /**
     * 提交文本内容和文件
     *
     * @param url
     * @param paramMap
     * @param fileName
     * @param fileList
     */
    private void commitFilesAndParams(String url, Map<String, String> paramMap, String fileName, List<File> fileList, final ApiCallBack apiCallBack) {
        // Either form fields or a file list is enough to send; every file in the list goes under
        // the same part name.
        if (paramMap != null || fileList != null) {
            MultiPartRequestx request = new MultiPartRequestx(url,
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(context, "网络连接故障，请稍候重试",
                                    Toast.LENGTH_SHORT).show();
                            apiCallBack.failed(999, error.getMessage());
                            if (progess != null)
                                progess.cancel();
                        }
                    }, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    responseSuccess(apiCallBack, response);
                }
            }, fileName, fileList, paramMap) {
                @Override
                protected Response<String> parseNetworkResponse(
                        NetworkResponse response) {
                    Map<String, String> responseHeaders = response.headers;
//                    取出服务器段传过来的Cookie
                    cookie = (cookie == null) ? responseHeaders.get("Set-Cookie") : cookie;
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
                public Map<String, String> getHeaders()
                        throws AuthFailureError {
                    setSendCookie(HttpUtilsNetWork.cookie);
                    return sendHeader;
                }

            };

            if (request != null) {
                request.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f
                ));

                try {
                    // Only this committer passes the request and the shared header map to
                    // MultiPartStack before queueing; an AuthFailureError there is printed and the
                    // request is still queued.
                    MultiPartStack.createMultiPartRequest(request, sendHeader);
                } catch (AuthFailureError e) {
                    e.printStackTrace();
                }
                RequestManager.getInstance().addTask(context, request);
            }
        } else {
            apiCallBack.failed(-1, "上传参数错误");
            if (progess != null)
                progess.cancel();
        }
    }

    /**
     * Writes into the static map, so the value set here is what every instance sends with its next
     * request.
     */
    public void setSendCookie(String key) {
        sendHeader.put("Cookie", key);
    }

    /**
     * Removes one pair of outer parentheses; for example, "({\"ok\":1})" becomes "{\"ok\":1}" and
     * "()" becomes an empty string, while other bodies pass through unchanged. It then completes
     * the callback and cancels the dialog.
     */
    private void responseSuccess(ApiCallBack apiCallBack, String response) {
        String data = response;
        if (data.startsWith("(") && data.endsWith(")"))
            data = data.substring(1, data.length() - 1);
        apiCallBack.completed(data);
        if (progess != null)
            progess.cancel();
    }
}
