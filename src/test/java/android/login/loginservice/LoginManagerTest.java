/*
 * Drives LoginManager against the LoginService stub, then against a service whose every call
 * fails, to check that values round-trip, that server addresses come from properties, and what
 * falls back when calls fail.
 */
package android.login.loginservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void keepsLoginValuesAndReadsServers() {
        LoginManager manager = new LoginManager(new LoginService());
        manager.setLoginState("online");
        manager.setUsrAccount("alice");
        manager.setPageType(3);
        manager.setAppstoreId("store-7");
        manager.setBalance("12.50");
        manager.setAuthStatus("ok");
        manager.setAuthType("password");
        manager.setAuthMessage("welcome");

        assertEquals("online", manager.getLoginState());
        assertEquals(3, manager.getPageType());
        assertEquals("store-7", manager.getAppstoreId());
        assertEquals("12.50", manager.getBalance());
        assertEquals("ok", manager.getAuthStatus());
        assertEquals("password", manager.getAuthType());
        assertEquals("welcome", manager.getAuthMessage());
        UserInfo info = manager.getUserInfo();
        assertEquals("alice", info.getUserId());
        assertEquals("online", info.getUserStatus());

        // This address is read by the stub from login.properties; it is not built by LoginManager.
        assertEquals("http://localhost:8080/boss", manager.getBOSSUrl());
        // The named VOIP getter and the generic lookup by name must agree.
        assertEquals(manager.getVOIPUrl(), manager.getServerUrl("VOIP"));
        // An unknown server name yields an empty string, not null.
        assertEquals("", manager.getServerUrl("nothing"));
        assertEquals("1.0.0", manager.getVersion());
    }

    @Test
    public void userInfoCrossesParcel() {
        Parcel parcel = Parcel.obtain();
        new UserInfo("bob", "offline").writeToParcel(parcel, 0);
        // Rewinding to position 0 makes createFromParcel read what writeToParcel just wrote;
        // without it, reading would start past the data.
        parcel.setDataPosition(0);
        UserInfo read = UserInfo.CREATOR.createFromParcel(parcel);
        assertEquals("bob", read.getUserId());
        assertEquals("offline", read.getUserStatus());
        parcel.recycle();
    }

    @Test
    public void failingServiceAnswersFallbacks() {
        // The proxy throws RemoteException from every interface method, so each LoginManager call
        // meets a dead service.
        LoginInterface failing = (LoginInterface) Proxy.newProxyInstance(
                LoginInterface.class.getClassLoader(), new Class<?>[] {LoginInterface.class},
                (proxy, method, args) -> {
                    throw new RemoteException("service gone");
                });
        LoginManager manager = new LoginManager(failing);
        manager.setUsrAccount("carol");
        // The failed setter is absorbed, and the string getter falls back to an empty string.
        assertEquals("", manager.getUsrAccount());
        assertEquals("", manager.getASUrl());
        // The fallbacks depend on type: 0 for int results and null for the UserInfo object.
        assertEquals(0, manager.getPageType());
        assertNull(manager.getUserInfo());
    }
}
