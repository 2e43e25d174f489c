/*
 * Keeps device settings in memory: the constructor loads settings.properties, splits its
 * comma-separated ethDevs into the interface list, then runs startRestoreFacSetting so language,
 * zoom and video begin at the file's factory values. Fixed device facts and factory values are
 * read from the file on each call, so a missing or non-numeric facZoom makes getFacZoom throw.
 * Setters only store fields, updateEthDevInfo also marks Ethernet as configured, startUpgrade only
 * logs, and setProperty and getProperty pass straight to SystemProperties.
 */
package android.setting.settingservice;

import android.os.SystemProperties;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the device's settings service behind SettingManager. It keeps what is set; the
 * factory values and the device's own facts come from settings.properties beside it, the logo
 * from logo.png, and system properties from the Android system's properties.
 */
public class SettingService extends SettingInterface.Stub {
    private static final String TAG = "SettingService";

    public static final String ETH_CONN_MODE_DHCP = "dhcp";
    public static final String ETH_CONN_MODE_MANUAL = "manual";
    public static final int ETH_CNT_STATE_DISABLED = 0;
    public static final int ETH_CNT_STATE_ENABLING = 1;
    public static final int ETH_CNT_STATE_ENABLED = 2;
    public static final int ETH_DHCP_STATE_IDLE = 0;
    public static final int ETH_DHCP_STATE_RUNNING = 1;
    public static final String ETH_STATE_CHANGED_ACTION = "android.net.ethernet.ETH_STATE_CHANGED";
    public static final String EXTRA_ETHERNET_STATE = "eth_state";
    public static final int ETHERNET_STATE_DISABLED = 0;
    public static final int ETHERNET_STATE_ENABLED = 1;

    private final Properties mDevice = new Properties();
    private final String[] mEthDevs;
    private String mCurLang;
    private int mZoom;
    private String mVideo;
    private int mWallpaperIndex;
    private String mTimeZone = "";
    private String mPver = "";
    private String mPmname = "";
    private String mStoreid = "";
    private String mEthDns = "";
    private String mEthHwaddr = "";
    private String mEthIpaddr = "";
    private String mEthMode = "";
    private String mEthName = "";
    private String mEthNetmask = "";
    private String mEthRoute = "";
    private boolean mEthConfigured;
    private int mEthState = ETH_CNT_STATE_DISABLED;
    private int mEthConnectingState = ETH_DHCP_STATE_IDLE;

    public SettingService() {
        try (InputStream in = SettingService.class.getResourceAsStream("settings.properties")) {
            mDevice.load(in);
        } catch (IOException ex) {
            throw new IllegalStateException("settings.properties unreadable", ex);
        }
        String devs = mDevice.getProperty("ethDevs", "");
        mEthDevs = devs.isEmpty() ? new String[0] : devs.split(",");
        startRestoreFacSetting();
    }

    public void setCurLang(String lang_str) { mCurLang = lang_str; }
    public String getCurLang() { return mCurLang; }
    public String getDefLang() { return mDevice.getProperty("defLang"); }
    public void setSystemZoom(int value) { mZoom = value; }
    public int getCurZoom() { return mZoom; }
    public void saveSystemZoom(int zoom_value) { mZoom = zoom_value; }
    public int getFacZoom() { return Integer.parseInt(mDevice.getProperty("facZoom")); }
    public void setWallpaperIndex(int index) { mWallpaperIndex = index; }
    public int getWallpaperIndex() { return mWallpaperIndex; }
    public void setSystemVideo(String mode) { mVideo = mode; }
    public String getCurVideo() { return mVideo; }
    public String getTimeZone() { return mTimeZone; }
    public void setTimeZone(String timeZone) { mTimeZone = timeZone; }
    public String getFacVideo() { return mDevice.getProperty("facVideo"); }

    public String getSfVersion() { return mDevice.getProperty("sfVersion"); }
    public String getHwVersion() { return mDevice.getProperty("hwVersion"); }
    public String getOem() { return mDevice.getProperty("oem"); }
    public String getMac() { return mDevice.getProperty("mac"); }
    public String getCPUID() { return mDevice.getProperty("cpuId"); }
    public String getAccessCode() { return mDevice.getProperty("accessCode"); }
    public String getAccessCodeHash() { return mDevice.getProperty("accessCodeHash"); }
    public String getPtype() { return mDevice.getProperty("ptype"); }
    public String getDevName() { return mDevice.getProperty("devName"); }

    public byte[] getLogoByte() {
        try (InputStream in = SettingService.class.getResourceAsStream("logo.png")) {
            return in.readAllBytes();
        } catch (IOException ex) {
            throw new IllegalStateException("logo.png unreadable", ex);
        }
    }

    /** The device is not rebuilt here: the upgrade is only logged. */
    public void startUpgrade(String upgradeFilePath) {
        Log.i(TAG, "startUpgrade " + upgradeFilePath);
    }

    public void startRestoreFacSetting() {
        mCurLang = getDefLang();
        mZoom = getFacZoom();
        mVideo = getFacVideo();
    }

    public void setPver(String pver) { mPver = pver; }
    public String getPver() { return mPver; }
    public void setPmname(String pmname) { mPmname = pmname; }
    public String getPmname() { return mPmname; }
    public void setStoreid(String storeid) { mStoreid = storeid; }
    public String getStoreid() { return mStoreid; }

    public void setProperty(String name, String value) { SystemProperties.set(name, value); }
    public String getProperty(String key) { return SystemProperties.get(key); }

    public String getEthInfoDns() { return mEthDns; }
    public String getEthInfoHwaddr() { return mEthHwaddr; }
    public String getEthInfoIpaddr() { return mEthIpaddr; }
    public String getEthInfoMode() { return mEthMode; }
    public String getEthInfoName() { return mEthName; }
    public String getEthInfoNetmask() { return mEthNetmask; }
    public String getEthInfoRoute() { return mEthRoute; }
    public void setEthInfoDns(String dns) { mEthDns = dns; }
    public void setEthInfoHwaddr(String hwaddr) { mEthHwaddr = hwaddr; }
    public void setEthInfoIpaddr(String ipaddr) { mEthIpaddr = ipaddr; }
    public void setEthInfoMode(String mode) { mEthMode = mode; }
    public void setEthInfoName(String ifname) { mEthName = ifname; }
    public void setEthInfoNetmask(String netmask) { mEthNetmask = netmask; }
    public void setEthInfoRoute(String route) { mEthRoute = route; }

    public boolean getEthMagHWConnected() {
        return Boolean.parseBoolean(mDevice.getProperty("ethHwConnected"));
    }

    public String getEthMagMode() { return mEthMode; }
    public String getETH_CONN_MODE_DHCP() { return ETH_CONN_MODE_DHCP; }
    public String getETH_CONN_MODE_MANUAL() { return ETH_CONN_MODE_MANUAL; }

    public int getEthMagState() { return mEthState; }

    public void setEthMagState(boolean event) {
        mEthState = event ? ETH_CNT_STATE_ENABLED : ETH_CNT_STATE_DISABLED;
    }

    public int getETH_CNT_STATE_ENABLED() { return ETH_CNT_STATE_ENABLED; }
    public int getETH_CNT_STATE_ENABLING() { return ETH_CNT_STATE_ENABLING; }
    public int getETH_CNT_STATE_DISABLED() { return ETH_CNT_STATE_DISABLED; }
    public int getEthConnectingState() { return mEthConnectingState; }
    public int getETH_DHCP_STATE_RUNNING() { return ETH_DHCP_STATE_RUNNING; }
    public void setEthConnectingState(int state) { mEthConnectingState = state; }
    public int getETH_DHCP_STATE_IDLE() { return ETH_DHCP_STATE_IDLE; }
    public boolean getDevsIsEmpty() { return mEthDevs.length == 0; }
    public String getDevsName(int index) { return mEthDevs[index]; }

    public void updateEthDevInfo(String mode, String ipAddress, String routeAddr, String dnsAddr, String netMask) {
        mEthMode = mode;
        mEthIpaddr = ipAddress;
        mEthRoute = routeAddr;
        mEthDns = dnsAddr;
        mEthNetmask = netMask;
        mEthConfigured = true;
    }

    public boolean isEthConfigured() { return mEthConfigured; }
    public String getETH_STATE_CHANGED_ACTION() { return ETH_STATE_CHANGED_ACTION; }
    public String getEXTRA_ETHERNET_STATE() { return EXTRA_ETHERNET_STATE; }
    public int getETHERNET_STATE_DISABLED() { return ETHERNET_STATE_DISABLED; }
    public int getETHERNET_STATE_ENABLED() { return ETHERNET_STATE_ENABLED; }
}
