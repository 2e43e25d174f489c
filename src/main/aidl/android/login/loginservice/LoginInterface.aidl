package android.login.loginservice;

import android.login.loginservice.UserInfo;

/** The sign-in service behind LoginManager. */
interface LoginInterface {
    String getASUrl();
    String getBIUrl();
    String getUCUrl();
    String getSTUrl();
    String getBOSSUrl();
    String getVOIPUrl();
    void setLoginState(String state);
    String getLoginState();
    void setUsrAccount(String account);
    String getUsrAccount();
    String getServerUrl(String serverName);
    String getVersion();
    void setPageType(int type);
    int getPageType();
    void setAppstoreId(String id);
    String getAppstoreId();
    void setBalance(String balance);
    String getBalance();
    void setAuthStatus(String authStatus);
    String getAuthStatus();
    void setAuthType(String authType);
    String getAuthType();
    void setAuthMessage(String authMessage);
    String getAuthMessage();
    UserInfo getUserInfo();
}
