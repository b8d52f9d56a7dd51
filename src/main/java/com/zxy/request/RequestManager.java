package com.zxy.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * @ClassName: RequestManager
 * @Description: Requestqueue  管理类
 */
public class RequestManager {

    /**
     * @Fields instance : the instance
     */
    static RequestManager instance;

    /** @Fields requestQueue : queue */
    private RequestQueue requestQueue;

    /**
     *
     *<p>Title: getInstance</p>
     *<p>Description: get instance</p>
     */
    public static RequestManager getInstance() {
        if (instance == null)
            instance = new RequestManager();
        return instance;
    }

    /**
     *
     *<p>Title: addTask</p>
     *<p>Description: to queue </p>
     *@param mContext
     *@param request
     */
    public synchronized void addTask(Context mContext, Request request) {
        // A null request is ignored.
        if (instance != null && request != null) {

            if (requestQueue == null) {
                // The queue is built once, from the first caller's context; contexts passed later
                // are not used for it.
                requestQueue = Volley.newRequestQueue(mContext);
            }
            requestQueue.add(request);
        }

    }

}
