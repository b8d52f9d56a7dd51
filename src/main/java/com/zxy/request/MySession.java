/*
 * Keeps one lazily created login session for the whole process, with the user id, name, password
 * and token mirrored in four SharedPreferences entries. initialize must run with the preferences
 * before login, logout, getToken or isLogin, because those methods use the stored prefs object.
 * login and logout overwrite all four fields and commit them at once. getToken reads the token
 * back from the preferences, not from the field.
 */
package com.zxy.request;

import android.content.SharedPreferences;

public class MySession {
  private SharedPreferences prefs;
  String userId = null;
  String userName = null;
  String password = null;
  String token = null;

  private static MySession instance = null;


  public static synchronized MySession getInstance() {
    if (instance == null)
      instance = new MySession();
    return instance;
  }

  public void login(String userId, String userName, String password, String token) {
    this.userId = userId;
    this.userName = userName;
    this.password = password;
    this.token = token;

    saveToPreference();
  }

  /**
   * clear session info
   */
  public void logout() {
    userId = null;
    userName = null;
    password = null;
    token = null;
    saveToPreference();
  }

  /**
   * save account info to preference
   */
  private synchronized void saveToPreference() {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("fun.session.hotelId", userId);
    editor.putString("fun.session.userName", userName);
    editor.putString("fun.session.password", password);
    editor.putString("fun.session.token", token);
    // commit writes synchronously. putString with a null value removes the key, so after logout
    // getToken returns its "" default and isLogin is false.
    editor.commit();
  }

  public boolean isLogin() {
    // getToken falls back to "", so a token that is missing, cleared or empty all count as logged
    // out.
    if (getToken() == null || "".equals(getToken())) {
      return false;
    }
    return true;
  }

  /**
   * load account info from preference
   */
  public synchronized void initialize(SharedPreferences prefs) {
    this.prefs = prefs;
    // The user id is loaded from the same key that saveToPreference writes it to, so the two
    // methods must keep matching key names.
    userId = prefs.getString("fun.session.hotelId", null);
    userName = prefs.getString("fun.session.userName", null);
    password = prefs.getString("fun.session.password", null);
    token = prefs.getString("fun.session.token", null);
  }

  public String getUserName() {
    return userName;
  }

  public String getToken() {
    String myToken = prefs.getString("fun.session.token", "");
    return myToken;
  }

  public String getpassword() {
    return this.password;
  }

  public String getUserId() {
    return this.userId;
  }
}
