/*
 * Keeps sign-in values in memory: each setter stores a field that its getter returns, starting
 * empty or zero, while server URLs and the version are read from login.properties, loaded in the
 * constructor, with "" for a missing key.
 */
package android.login.loginservice;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the system image's sign-in service behind LoginManager. It keeps every value that
 * is set; the server addresses and the version come from login.properties beside it.
 */
public class LoginService extends LoginInterface.Stub {
    private final Properties mSettings = new Properties();
    private String mLoginState = "";
    private String mUsrAccount = "";
    private int mPageType;
    private String mAppstoreId = "";
    private String mBalance = "";
    private String mAuthStatus = "";
    private String mAuthType = "";
    private String mAuthMessage = "";

    public LoginService() {
        try (InputStream in = LoginService.class.getResourceAsStream("login.properties")) {
            mSettings.load(in);
        } catch (IOException ex) {
            throw new IllegalStateException("login.properties unreadable", ex);
        }
    }

    public String getASUrl() { return getServerUrl("AS"); }
    public String getBIUrl() { return getServerUrl("BI"); }
    public String getUCUrl() { return getServerUrl("UC"); }
    public String getSTUrl() { return getServerUrl("ST"); }
    public String getBOSSUrl() { return getServerUrl("BOSS"); }
    public String getVOIPUrl() { return getServerUrl("VOIP"); }

    /** An unknown name answers "". */
    public String getServerUrl(String serverName) {
        return mSettings.getProperty(serverName, "");
    }

    public String getVersion() { return mSettings.getProperty("version", ""); }

    public void setLoginState(String state) { mLoginState = state; }
    public String getLoginState() { return mLoginState; }
    public void setUsrAccount(String account) { mUsrAccount = account; }
    public String getUsrAccount() { return mUsrAccount; }
    public void setPageType(int type) { mPageType = type; }
    public int getPageType() { return mPageType; }
    public void setAppstoreId(String id) { mAppstoreId = id; }
    public String getAppstoreId() { return mAppstoreId; }
    public void setBalance(String balance) { mBalance = balance; }
    public String getBalance() { return mBalance; }
    public void setAuthStatus(String authStatus) { mAuthStatus = authStatus; }
    public String getAuthStatus() { return mAuthStatus; }
    public void setAuthType(String authType) { mAuthType = authType; }
    public String getAuthType() { return mAuthType; }
    public void setAuthMessage(String authMessage) { mAuthMessage = authMessage; }
    public String getAuthMessage() { return mAuthMessage; }

    /** The current user account and its login state. */
    public UserInfo getUserInfo() {
        return new UserInfo(mUsrAccount, mLoginState);
    }
}
