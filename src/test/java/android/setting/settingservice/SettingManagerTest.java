/*
 * Runs SettingManager against the SettingService stub for stored values, factory restore, system
 * properties and ethernet state, then with a null service to pin down the fallback each getter
 * returns.
 */
package android.setting.settingservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingManagerTest {

    @Test
    public void keepsSettingsAndRestoresFactoryValues() {
        SettingManager manager = new SettingManager(new SettingService());
        manager.setCurLang("fr_FR");
        manager.saveSystemZoom(90);
        manager.setSystemVideo("720p50hz");
        manager.setWallpaperIndex(4);
        manager.setTimeZone("Europe/Paris");
        manager.setStoreid("s1");
        assertEquals("fr_FR", manager.getCurLang());
        assertEquals(90, manager.getCurZoom());
        assertEquals("720p50hz", manager.getCurVideo());
        assertEquals(4, manager.getWallpaperIndex());
        assertEquals("Europe/Paris", manager.getTimeZone());
        assertEquals("s1", manager.getStoreid());
        // The expected hash is the fixed value in the stub's settings.properties; it is compared,
        // not computed.
        assertEquals("670b14728ad9902aecba32e22fa4f6bd", manager.getAccessCodeHash());
        // 0x89 is the first byte of the PNG signature, which shows that the logo bytes really came
        // from logo.png.
        assertEquals((byte) 0x89, manager.getLogoByte()[0]);

        // A restore resets only language, zoom and video; the other values set above are not
        // checked afterwards.
        manager.startRestoreFacSetting();
        assertEquals(manager.getDefLang(), manager.getCurLang());
        assertEquals(manager.getFacZoom(), manager.getCurZoom());
        assertEquals(manager.getFacVideo(), manager.getCurVideo());

        // This round trip goes through SystemProperties, not through fields kept by the service.
        manager.setProperty("persist.addon.test", "on");
        assertEquals("on", manager.getProperty("persist.addon.test"));
    }

    @Test
    public void updatesEthernet() {
        SettingManager manager = new SettingManager(new SettingService());
        // Ethernet starts unconfigured until updateEthDevInfo is called.
        assertFalse(manager.isEthConfigured());
        manager.updateEthDevInfo(manager.getETH_CONN_MODE_MANUAL(), "127.0.0.2", "127.0.0.1",
                "127.0.0.53", "255.0.0.0");
        assertTrue(manager.isEthConfigured());
        assertEquals("manual", manager.getEthInfoMode());
        assertEquals("127.0.0.2", manager.getEthInfoIpaddr());
        assertEquals("127.0.0.1", manager.getEthInfoRoute());
        assertEquals("127.0.0.53", manager.getEthInfoDns());
        assertEquals("255.0.0.0", manager.getEthInfoNetmask());

        // true maps to the ENABLED connection state.
        manager.setEthMagState(true);
        assertEquals(manager.getETH_CNT_STATE_ENABLED(), manager.getEthMagState());
        manager.setEthConnectingState(manager.getETH_DHCP_STATE_RUNNING());
        assertEquals(manager.getETH_DHCP_STATE_RUNNING(), manager.getEthConnectingState());
        // The device list comes from the ethDevs entry in settings.properties, and its first name
        // is eth0.
        assertFalse(manager.getDevsIsEmpty());
        assertEquals("eth0", manager.getDevsName(0));
    }

    @Test
    public void nullServiceAnswersFallbacks() {
        // With no service, every call falls back rather than throwing, and the fallback depends on
        // the getter.
        SettingManager manager = new SettingManager(null);
        manager.setCurLang("de_DE");
        assertEquals("", manager.getCurLang());
        // Zoom falls back to 95 for both the current and the factory value, not to 0 or -1.
        assertEquals(95, manager.getCurZoom());
        assertEquals(95, manager.getFacZoom());
        // A property lookup with no service answers "0", while the logo and the action name give
        // null and the int states give -1.
        assertEquals("0", manager.getProperty("any"));
        assertNull(manager.getLogoByte());
        assertEquals(-1, manager.getEthMagState());
        assertEquals(-1, manager.getETHERNET_STATE_ENABLED());
        assertNull(manager.getETH_STATE_CHANGED_ACTION());
    }
}
