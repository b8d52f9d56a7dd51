/*
 * Worker thread for one data model that reports results either to a Handler as a Message or, when
 * there is no Handler, as a broadcast Intent. The constructors only store the URL, handler,
 * context, model code and optional upload arrays. run and ParseData switch on dataType but have
 * only a default case. The private pass-data helpers wrap ParseData's result under KEYWORD_DATA
 * and choose between the Handler and the broadcast.
 */
package com.zxy.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.Serializable;

public class RequestDataThread extends Thread {

    /**
     * The Message.what codes are 811 for success, 812 for failure and 813 for error. The ACTION_
     * strings are the matching broadcast actions.
     */
    public static final int GETDATA_SUCCESSD = 811;
    public static final String ACTION_GETDATA_SUCCESSD = "ACTION_GETDATA_SUCCESSD";
    public static final String ACTION_GETDATA_FAILED = "ACTION_GETDATA_FAILED";
    public static final String ACTION_GETDATA_ERROR = "ACTION_GETDATA_ERROR";
    public static final String KEYWORD_DATA = "data";
    public static final String KEYWORD_ERROR = "error";
    public static final int GETDATA_FAILED = 812;
    public static final int GETDATA_ERROR = 813;
    /**
     * The caller picks one of these dataType values; it selects the case in run and ParseData.
     */
    public static final int DATA_MODEL_LOGIN = 0;
    public static final int DATA_MODEL_GOODS = 1;
    public static final int DATA_MODEL_USER = 2;
    public static final int DATA_MODEL_CITY = 3;
    public static final int DATA_MODEL_CUSTOMIZECONFIG = 4;
    public static final int DATA_MODEL_SCORE_GOODS = 5;
    public static final int DATA_MODEL_REQUEST_SERVER_CONFIRM = 6;
    public static final int DATA_MODEL_COMMIT_DINGDAN = 7;
    public static final int DATA_MODEL_REQUEST_SERVER__WITH_CHINESE_SIMPLE = 8;
    public static final int DATA_MODEL_GET_SIMPLE_STRING_RESULT = 9;
    public static final int DATA_MODEL_RESET_PASSWORD = 10;
    Context context;
    File[] files;
    String[] fileNames;
    String[] names;
    String[] values;
    private String URL;
    private int dataType;
    private Handler handler;

    public RequestDataThread(String url, Handler handler, Context ctx, int dataType) {
        context = ctx;
        URL = url;
        this.handler = handler;
        this.dataType = dataType;
    }

    /**
     * files, fileNames, names and values are stored as given, with no length check between the
     * paired arrays.
     */
    public RequestDataThread(String url, Handler handler, Context ctx, int dataType, File[] files, String[] fileNames, String[] names, String[] values) {
        URL = url;
        this.handler = handler;
        this.context = ctx;
        this.dataType = dataType;
        this.files = files;
        this.fileNames = fileNames;
        this.names = names;
        this.values = values;
    }

    public RequestDataThread(String url, Handler handler, Context ctx, int dataType, String[] names, String[] values) {
        // Only this constructor trims the URL, and a null url throws here.
        URL = url.trim();
        this.handler = handler;
        this.context = ctx;
        this.dataType = dataType;
        this.names = names;
        this.values = values;
    }

    private Object ParseData(String jsonString) {
        Object res = null;

        // With only a default case, every dataType leaves res null, so the KEYWORD_DATA entries
        // carry null.
        switch (dataType) {

            default:
                break;
        }

        return res;
    }


    @Override
    public void run() {
        // The thread was created without a Runnable, so super.run has nothing to call.
        super.run();
        switch (dataType) {

            default:

                break;

        }
        // The context reference is dropped when run ends, so any helper that broadcasts through it
        // must run before this point.
        context = null;

    }


    private void returnSimpleStringResult(String res) {
        Bundle bd = new Bundle();
        // Stores the raw text under "data", the same key as KEYWORD_DATA, with what = 811. handler
        // must be non-null here because there is no broadcast fallback.
        bd.putString("data", res);
        Message msg = new Message();
        msg.setData(bd);
        msg.what = GETDATA_SUCCESSD;
        handler.sendMessage(msg);
    }

    private void loginPassData(String res) {

        // This is a plain substring test. Any reply containing "true", for example {"ok":true},
        // counts as success, and any other reply sends nothing.
        if (res.contains("true")) {
            Bundle bd = new Bundle();
            bd.putSerializable(KEYWORD_DATA, (Serializable) ParseData(res));
            // With a Handler present, the bundle goes out as a Message. Otherwise it is broadcast
            // with the success action, which needs context to still be set.
            if (handler != null) {//存在消息handler的时候这样传递数据
                Message msg = new Message();
                msg.setData(bd);
                msg.what = GETDATA_SUCCESSD;
                handler.sendMessage(msg);
            } else {//不存在消息handler的时候这样传递数据
                Intent intent = new Intent();
                intent.putExtras(bd);
                intent.setAction(ACTION_GETDATA_SUCCESSD);
                context.sendBroadcast(intent);
            }

        }
    }

    private void defaultPassData(String res) {
        // A reply containing both that literal and "false" is dropped without any message.
        if (res.contains("未登录") && res.contains("false")) {
        } else if (res == null || res.length() < 6) {
        } else if (res.contains("succ")) {
            if (res.contains("true")) {

                Bundle bd = new Bundle();
                bd.putSerializable(KEYWORD_DATA, (Serializable) ParseData(res));

                if (handler != null) {
                    Message msg = new Message();
                    msg.setData(bd);
                    msg.what = GETDATA_SUCCESSD;
                    handler.sendMessage(msg);
                } else {
                    Intent intent = new Intent();
                    intent.putExtras(bd);
                    intent.setAction(ACTION_GETDATA_SUCCESSD);
                    context.sendBroadcast(intent);
                }

            } else {
                Bundle bd = new Bundle();
            }
        } else {

            Bundle bd = new Bundle();
            if (res != null) {
                // Any exception while the bundle is filled or sent is swallowed, so the receiver
                // gets no message.
                try {
                    bd.putSerializable(KEYWORD_DATA, (Serializable) ParseData(res));
                    // Only this path adds dataType to the bundle and delays the Handler message by
                    // 100 ms.
                    bd.putInt("dataType", dataType);
                    if (handler != null) {
                        Message msg = new Message();
                        msg.setData(bd);
                        msg.what = GETDATA_SUCCESSD;
                        handler.sendMessageDelayed(msg, 100);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(ACTION_GETDATA_SUCCESSD);
                        intent.putExtras(bd);
                        context.sendBroadcast(intent);
                    }

                } catch (Exception e) {
                }
            }
        }

    }

}
