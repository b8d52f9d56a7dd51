/*
 * Receives a request's result: completed gets the reply text, failed gets a code and a message.
 */
package com.zxy.request;

public interface ApiCallBack {
  public void completed(String data);

  public void failed(int error, String exception);
}
