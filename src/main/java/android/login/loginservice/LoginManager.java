/*
 * Wraps a LoginInterface service so callers can read and write login values without handling
 * RemoteException: server URLs, login state, account, page type, app store id, balance, auth
 * fields and user info. Each method forwards one call to the held service and keeps nothing
 * itself. When the remote call fails, string getters return an empty string, getPageType returns 0
 * and getUserInfo returns null. Setters drop the value on failure without telling the caller.
 */
package android.login.loginservice;

import android.os.RemoteException;

public class LoginManager {

    /**
     * Set once in the constructor and used by every method. Only RemoteException is caught, so a
     * null service makes each call throw NullPointerException.
     */
    private final LoginInterface mService;

    public LoginManager(LoginInterface service) {
        mService = service;
    }

    public String getASUrl() {
        try {
            return mService.getASUrl();
        } catch (RemoteException ex) {
            // Every string getter here returns the same empty string on a failed remote call, so
            // callers cannot tell a failure from an empty value sent back by the service.
            return "";
        }
    }

    public String getBIUrl() {
        try {
            return mService.getBIUrl();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public String getUCUrl() {
        try {
            return mService.getUCUrl();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public String getSTUrl() {
        try {
            return mService.getSTUrl();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public String getBOSSUrl() {
        try {
            return mService.getBOSSUrl();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public String getVOIPUrl() {
        try {
            return mService.getVOIPUrl();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public void setLoginState(String state) {
        try {
            // The exception is swallowed, so the caller gets no sign that the state was not
            // stored.
            mService.setLoginState(state);
        } catch (RemoteException ex) {
        }
    }

    public String getLoginState() {
        try {
            return mService.getLoginState();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public void setUsrAccount(String account) {
        try {
            mService.setUsrAccount(account);
        } catch (RemoteException ex) {
        }
    }

    public String getUsrAccount() {
        try {
            return mService.getUsrAccount();
        } catch (RemoteException ex) {
            return "";
        }
    }

    /**
     * Unlike the fixed getters above, this one picks the server by the given name, which is passed
     * through unchanged.
     */
    public String getServerUrl(String serverName) {
        try {
            return mService.getServerUrl(serverName);
        } catch (RemoteException ex) {
            return "";
        }
    }

    public String getVersion() {
        try {
            return mService.getVersion();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public void setPageType(int type) {
        try {
            mService.setPageType(type);
        } catch (RemoteException ex) {
        }
    }

    public int getPageType() {
        try {
            return mService.getPageType();
        } catch (RemoteException ex) {
            // Returning 0 on failure means a failed call cannot be told apart from a stored page
            // type of 0.
            return 0;
        }
    }

    public void setAppstoreId(String id) {
        try {
            mService.setAppstoreId(id);
        } catch (RemoteException ex) {
        }
    }

    public String getAppstoreId() {
        try {
            return mService.getAppstoreId();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public void setBalance(String balance) {
        try {
            mService.setBalance(balance);
        } catch (RemoteException ex) {
        }
    }


    public String getBalance() {
        try {
            return mService.getBalance();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public void setAuthStatus(String authStatus) {
        try {
            mService.setAuthStatus(authStatus);
        } catch (RemoteException ex) {
        }
    }

    public String getAuthStatus() {
        try {
            return mService.getAuthStatus();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public void setAuthType(String authType) {
        try {
            mService.setAuthType(authType);
        } catch (RemoteException ex) {
        }
    }

    public String getAuthType() {
        try {
            return mService.getAuthType();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public void setAuthMessage(String authMessage) {
        try {
            mService.setAuthMessage(authMessage);
        } catch (RemoteException ex) {
        }
    }

    public String getAuthMessage() {
        try {
            return mService.getAuthMessage();
        } catch (RemoteException ex) {
            return "";
        }
    }

    public UserInfo getUserInfo() {
        try {
            return mService.getUserInfo();
        } catch (RemoteException ex) {
            // Null rather than an empty UserInfo, so callers must null-check the result before
            // reading its fields.
            return null;
        }
    }
}
