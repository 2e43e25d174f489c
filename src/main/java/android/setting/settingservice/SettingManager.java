/*
 * Wraps a SettingInterface passed in at construction and exposes the same system-setting
 * operations, each forwarding its arguments straight to that interface: language, zoom, wallpaper,
 * video mode, time zone, device identity, upgrade and factory reset, named properties, and
 * Ethernet configuration and state. Every forwarded call sits in its own try/catch on Exception. A
 * failure is logged at verbose priority and replaced by a fixed fallback instead of being
 * rethrown. The methods share no state beyond the one service reference, and none depends on
 * another having been called first.
 */
package android.setting.settingservice;

import android.util.Log;

public class SettingManager
{
    /**
     * Log tag used by every catch block below; all failures are written with Log.v, the verbose
     * priority.
     */
    private static final String TAG = "SystemSetting";
    /**
     * Single delegate for every call; final and set only by the constructor. Nothing checks it for
     * null: if null is passed, each call throws NullPointerException inside its try block, the
     * catch logs it, and the method returns its fallback.
     */
    private final SettingInterface mService;

    /**
     * Stores the service as given; the manager holds no other resources and never replaces the
     * reference.
     */
    public SettingManager(SettingInterface service) {
        mService = service;
    }
    /**
     * set system language
     */
    public void setCurLang(String lang_str){
        try {
            // Setters return nothing, so when the delegate throws, the caller gets no signal
            // beyond the log line; the same holds for every void method in this class.
            mService.setCurLang(lang_str);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setCurLang :" + ex.toString());
        }
    }
    /**
     *get system language settings
     */
    public String getCurLang() {
        // The empty string is used only if the delegate throws. If the delegate returns null, null
        // is passed back unchanged, because ret is overwritten without any check. The other String
        // getters built on a local ret follow this pattern.
        String ret = "";
        try {
            ret = mService.getCurLang();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getCurLang :" + ex.toString());
        }
        return ret;
    }
    /**
     *get default language
     */
    public String getDefLang() {
        String ret = "";
        try {
            ret = mService.getDefLang();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getDefLang :" + ex.toString());
        }
        return ret;
    }
    /**
     * set current zoom
     */
    public void setSystemZoom(int value) {
        try {
            // setSystemZoom and saveSystemZoom are separate delegate calls taking the same int;
            // this class adds no link between them and checks no range.
            mService.setSystemZoom(value);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setSystemZoom :" + ex.toString());
        }
    }
    /**
     * get current zoom
     */
    public int getCurZoom() {
        // 95 is returned only when the delegate throws, so a caller cannot tell a failed read from
        // a stored zoom of 95.
        int ret = 95;
        try {
            ret = mService.getCurZoom();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getCurZoom :" + ex.toString());
        }
        return ret;
    }

    /**
     * save zoom value
     */
    public void saveSystemZoom(int zoom_value) {
        try {
            mService.saveSystemZoom(zoom_value);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager saveSystemZoom :" + ex.toString());
        }
    }
    /**
     * get default zoom value
     */
    public int getFacZoom() {
        // Same 95 fallback as getCurZoom, so if both reads fail, current and factory zoom compare
        // equal.
        int ret = 95;
        try {
            ret = mService.getFacZoom();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getFacZoom :" + ex.toString());
        }
        return ret;
    }
    /**
     * set wallpaper index
     */
    public void setWallpaperIndex(int index) {
        // The index is forwarded unchecked; negative or large values reach the delegate as they
        // are.
        try {
            mService.setWallpaperIndex(index);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setWallpaperIndex :" + ex.toString());
        }
    }
    /**
     * get wallpaper index
     */
    public int getWallpaperIndex() {
        // On failure the result is 0, the same value a caller would see for a stored index of 0.
        int ret = 0;
        try {
            ret = mService.getWallpaperIndex();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getWallpaperIndex :" + ex.toString());
        }
        return ret;
    }

    /**
     * @param mode video mode
     */
    public void setSystemVideo(String mode) {
        try {
            // The mode string is forwarded untouched; no validation happens on this side.
            mService.setSystemVideo(mode);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setSystemVideo :" + ex.toString());
        }
    }

    /**
     * get current video mode
     */
    public String getCurVideo() {
        String ret = "";
        try {
            ret = mService.getCurVideo();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getCurVideo :" + ex.toString());
        }
        return ret;
    }
    /**
     * get current time zone
     */
    public String  getTimeZone() {
        // The string is passed back exactly as the delegate produced it; no parsing happens here,
        // and setTimeZone likewise forwards its argument untouched.
        String ret = "";
        try {
            ret = mService.getTimeZone();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getTimeZone :" + ex.toString());
        }
        return ret;
    }
    /**
     * set current time zone
     */
    public void setTimeZone(String timeZone) {
        try {
            mService.setTimeZone(timeZone);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setTimeZone :" + ex.toString());
        }
    }

    /**
     * get factory default video mode
     */
    public String getFacVideo() {
        // Like getCurVideo, this falls back to the empty string. If both reads fail, a comparison
        // of current against factory mode finds them equal.
        String ret = "";
        try {
            ret = mService.getFacVideo();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getFacVideo :" + ex.toString());
        }
        return ret;
    }

    /**
     * get system software version
     */
    public String getSfVersion() {
        // This and the identity getters after it (hardware version, oem, mac, cpu id, access code
        // and its hash) each return the empty string when the delegate throws. An empty result
        // therefore cannot be told apart from an empty value.
        String ret = "";
        try {
            ret = mService.getSfVersion();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getSfVersion :" + ex.toString());
        }
        return ret;
    }

    /**
     * get system hardware version
     */
    public String getHwVersion() {
        String ret = "";
        try {
            ret = mService.getHwVersion();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getHwVersion :" + ex.toString());
        }
        return ret;
    }

    /**
     * get system oem
     */
    public String getOem() {
        String ret = "";
        try {
            ret = mService.getOem();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getOem :" + ex.toString());
        }
        return ret;
    }

    /**
     * get system mac
     */
    public String getMac() {
        String ret = "";
        try {
            ret = mService.getMac();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getMac :" + ex.toString());
        }
        return ret;
    }

    /**
     * get cpu id
     */
    public String getCPUID() {
        String ret = "";
        try {
            ret = mService.getCPUID();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getCPUID :" + ex.toString());
        }
        return ret;
    }

    /**
     * get access code
     */
    public String getAccessCode() {
        String ret = "";
        try {
            ret = mService.getAccessCode();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getAccessCode :" + ex.toString());
        }
        return ret;
    }

    /**
     * get access hash code
     */
    public String getAccessCodeHash() {
        String ret = "";
        try {
            ret = mService.getAccessCodeHash();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getAccessCodeHash :" + ex.toString());
        }
        return ret;
    }

    /**
     * get logo
     */
    public byte[] getLogoByte() {
        // The array is whatever the delegate returns. null means either a failed call or a null
        // from the delegate, so callers must check for it before reading from it.
        byte[] ret = null;
        try {
            ret = mService.getLogoByte();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getLogoByte :" + ex.toString());
        }
        return ret;
    }

    /**
     * start upgrade from the given file
     */
    public void startUpgrade(String upgradeFilePath) {
        try {
            // The path goes to the delegate unchecked. An exception here is only logged, so the
            // caller cannot tell a rejected start from an accepted one.
            mService.startUpgrade(upgradeFilePath);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager startUpgrade :" + ex.toString());
        }
    }

    /**
     * start restore factory setting
     */
    public void startRestoreFacSetting() {
        try {
            // No arguments and no result; any exception from the delegate is logged and dropped.
            mService.startRestoreFacSetting();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager startRestoreFacSetting :" + ex.toString());
        }
    }

    /*
        * set pver
        */
    public void setPver(String pver) {
        try {
            // The value is forwarded unchanged. There is no trimming or null check on this side;
            // the same goes for setPmname and setStoreid.
            mService.setPver(pver);
            } catch (Exception ex) {
            Log.v(TAG, "SettingManager setPver :" + ex.toString());
        }
    }

    /**
     * get pver
     */
    public String  getPver() {
        String ret = "";
        try {
            ret =  mService.getPver();
            } catch (Exception ex) {
            Log.v(TAG, "SettingManager getPver :" + ex.toString());
        }
        return ret;
    }

    /*
        * set pmname
        */
    public void setPmname(String pmname) {
        try {
            mService.setPmname(pmname);
            } catch (Exception ex) {
            Log.v(TAG, "SettingManager setPmname :" + ex.toString());
        }
    }

    /**
     * get pmname
     */
    public String  getPmname() {
        String ret = "";
        try {
            ret =  mService.getPmname();
            } catch (Exception ex) {
            Log.v(TAG, "SettingManager getPmname :" + ex.toString());
        }
        return ret;
    }

    /*
        * set storeid
        */
    public void setStoreid(String  storeid) {
        try {
            mService.setStoreid(storeid);
            } catch (Exception ex) {
            Log.v(TAG, "SettingManager setStoreid :" + ex.toString());
        }
    }

    /**
     * get storeid
     */
    public String  getStoreid() {
        String ret = "";
        try {
            ret =  mService.getStoreid();
            } catch (Exception ex) {
            Log.v(TAG, "SettingManager getStoreid :" + ex.toString());
        }
        return ret;
    }

    /**
     * get ptype
     */
    public String getPtype() {
        // This and getDevName can only be read through this class: unlike pver, pmname and
        // storeid, no setter exists for them here.
        String ret = "";
        try {
            ret = mService.getPtype();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getPtype :" + ex.toString());
        }
        return ret;
    }

    /**
     * get dev name
     */
    public String getDevName() {
        String ret = "";
        try {
            ret = mService.getDevName();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getDevName :" + ex.toString());
        }
        return ret;
    }
    /*
    * set system property
    */
    public void setProperty(String name, String value) {
        try {
            // Name and value are forwarded in that order; nothing here checks either for null or
            // empty.
            mService.setProperty(name, value);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setProperty :" + ex.toString());
        }
    }
    /**
     * get system property
     */
    public String getProperty(String key) {
        // The only getter whose fallback is the string "0" rather than the empty string, so a
        // caller parsing the result as a number still gets a parseable value when the delegate
        // throws. If the delegate returns null, that null is returned instead.
        String ret = "0";
        try {
            ret = mService.getProperty(key);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getProperty :" + ex.toString());
        }
        return ret;
    }

    /**
     * Each getEthInfo* method reads one Ethernet setting as a string and falls back to the empty
     * string when the delegate throws.
     */
    public String getEthInfoDns() {
        String ret = "";
        try {
            ret = mService.getEthInfoDns();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEthInfoDns :" + ex.toString());
        }
        return ret;
    }

    public String getEthInfoHwaddr() {
        String ret = "";
        try {
            ret = mService.getEthInfoHwaddr();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEthInfoHwaddr :" + ex.toString());
        }
        return ret;
    }

    public String getEthInfoIpaddr() {
        String ret = "";
        try {
            ret = mService.getEthInfoIpaddr();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEthInfoIpaddr :" + ex.toString());
        }
        return ret;
    }

    public String getEthInfoMode() {
        String ret = "";
        try {
            ret = mService.getEthInfoMode();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEthInfoMode :" + ex.toString());
        }
        return ret;
    }

    public String getEthInfoName() {
        String ret = "";
        try {
            ret = mService.getEthInfoName();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEthInfoName :" + ex.toString());
        }
        return ret;
    }

    public String getEthInfoNetmask() {
        String ret = "";
        try {
            ret = mService.getEthInfoNetmask();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEthInfoNetmask :" + ex.toString());
        }
        return ret;
    }

    public String getEthInfoRoute() {
        String ret = "";
        try {
            ret = mService.getEthInfoRoute();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEthInfoRoute :" + ex.toString());
        }
        return ret;
    }

    /**
     * Each setEthInfo* method writes one field through the delegate on its own; updateEthDevInfo
     * instead hands over several fields in a single call.
     */
    public void setEthInfoDns(String dns) {
        try {
            mService.setEthInfoDns(dns);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setEthInfoDns :" + ex.toString());
        }
    }

    public void setEthInfoHwaddr(String hwaddr) {
        try {
            mService.setEthInfoHwaddr(hwaddr);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setEthInfoHwaddr :" + ex.toString());
        }
    }

    public void setEthInfoIpaddr(String ipaddr) {
        try {
            mService.setEthInfoIpaddr(ipaddr);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setEthInfoIpaddr :" + ex.toString());
        }
    }

    public void setEthInfoMode(String mode) {
        try {
            mService.setEthInfoMode(mode);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setEthInfoMode :" + ex.toString());
        }
    }

    public void setEthInfoName(String ifname) {
        try {
            mService.setEthInfoName(ifname);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setEthInfoName :" + ex.toString());
        }
    }

    public void setEthInfoNetmask(String netmask) {
        try {
            mService.setEthInfoNetmask(netmask);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setEthInfoNetmask :" + ex.toString());
        }
    }

    public void setEthInfoRoute(String route) {
        try {
            mService.setEthInfoRoute(route);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager setEthInfoRoute :" + ex.toString());
        }
    }

    public boolean getEthMagHWConnected(){
        // false on failure, so a failed query reads the same as a delegate answer of false.
        boolean ret = false;
        try {
            ret = mService.getEthMagHWConnected();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEthMagHWConnected :" + ex.toString());
        }
        return ret;
    }

    public String getEthMagMode(){
        String ret = "";
        try {
            ret = mService.getEthMagMode();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEthMagMode :" + ex.toString());
        }
        return ret;
    }

    /**
     * The mode strings come from the delegate at call time rather than from constants held here.
     * If getEthMagMode and this getter both throw, each returns the empty string, and an equality
     * test between them succeeds.
     */
    public String getETH_CONN_MODE_DHCP(){
        String ret = "";
        try {
            ret = mService.getETH_CONN_MODE_DHCP();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getETH_CONN_MODE_DHCP :" + ex.toString());
        }
        return ret;
    }

    public String getETH_CONN_MODE_MANUAL(){
        String ret = "";
        try {
            ret = mService.getETH_CONN_MODE_MANUAL();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getETH_CONN_MODE_MANUAL :" + ex.toString());
        }
        return ret;
    }

    public int getEthMagState(){
        // -1 is the failure value for this and every ETH_CNT_STATE getter. If the state read and
        // getETH_CNT_STATE_ENABLED both fail, each returns -1, and a caller's equality check
        // reports the state as enabled.
        int ret = -1;
        try {
            ret = mService.getEthMagState();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEthMagState :" + ex.toString());
        }
        return ret;
    }

    /**
     * Takes a boolean while getEthMagState returns an int, so the value written and the value read
     * back have different types on this side.
     */
    public void setEthMagState(boolean event){
        try {
         mService.setEthMagState(event);
        } catch (Exception ex) {
         Log.v(TAG, "SettingManager setEthMagState :" + ex.toString());
        }
    }
    /**
     * State constants are fetched from the delegate on each call instead of being cached in
     * fields. Each comparison costs a delegate call and can fail on its own.
     */
    public int getETH_CNT_STATE_ENABLED(){
        int ret = -1;
        try {
            ret = mService.getETH_CNT_STATE_ENABLED();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getETH_CNT_STATE_ENABLED :" + ex.toString());
        }
        return ret;
    }

    public int getETH_CNT_STATE_ENABLING(){
        int ret = -1;
        try {
            ret = mService.getETH_CNT_STATE_ENABLING();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getETH_CNT_STATE_ENABLING :" + ex.toString());
        }
        return ret;
    }

    public int getETH_CNT_STATE_DISABLED(){
        int ret = -1;
        try {
            ret = mService.getETH_CNT_STATE_DISABLED();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getETH_CNT_STATE_DISABLED :" + ex.toString());
        }
        return ret;
    }
    /**
     * Same -1 fallback as the DHCP state getters. If this read and getETH_DHCP_STATE_RUNNING both
     * fail, they compare equal.
     */
    public int getEthConnectingState(){
        int ret = -1;
        try {
            ret = mService.getEthConnectingState();
        } catch (Exception ex) {
         Log.v(TAG, "SettingManager getEthConnectingState :" + ex.toString());
        }
        return ret;
    }
    public int getETH_DHCP_STATE_RUNNING(){
        int ret = -1;
        try {
            ret = mService.getETH_DHCP_STATE_RUNNING();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getETH_DHCP_STATE_RUNNING :" + ex.toString());
        }
        return ret;
    }
    /**
     * Any int is forwarded, including a -1 taken from a failed getter; no range check is made
     * here.
     */
    public void setEthConnectingState(int state){
        try {
        mService.setEthConnectingState(state);
        } catch (Exception ex) {
        Log.v(TAG, "SettingManager setEthConnectingState :" + ex.toString());
        }
    }

    public int getETH_DHCP_STATE_IDLE(){
        int ret = -1;
        try {
            ret = mService.getETH_DHCP_STATE_IDLE();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getETH_DHCP_STATE_IDLE :" + ex.toString());
        }
        return ret;
    }
    public boolean getDevsIsEmpty(){
        // false on failure, so a device list that could not be queried looks non-empty. A caller
        // that goes on to call getDevsName gets the empty string if that call also fails.
        boolean ret = false;
        try {
            ret = mService.getDevsIsEmpty();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getDevsIsEmpty :" + ex.toString());
        }
        return ret;
    }

    public String getDevsName(int index){
        String ret = "";
        try {
            // The index goes to the delegate unchecked. If an out-of-range index makes the
            // delegate throw, the caller sees the empty string.
            ret = mService.getDevsName(index);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getDevsName :" + ex.toString());
        }
        return ret;
    }

    public void updateEthDevInfo(String mode, String ipAddress, String routeAddr, String dnsAddr, String netMask){
        try {
            // Five Strings are forwarded in one call in the order mode, ip, route, dns, netmask.
            // Swapping two of them still compiles, so callers must keep this order themselves.
            mService.updateEthDevInfo(mode, ipAddress, routeAddr, dnsAddr, netMask);
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager updateEthDevInfo :" + ex.toString());
        }
    }

    public boolean isEthConfigured(){
        // false on failure, so a failed query is indistinguishable from the delegate reporting
        // that nothing is configured.
        boolean ret = false;
        try {
            ret = mService.isEthConfigured();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager isEthConfigured :" + ex.toString());
        }
        return ret;
    }

    /**
     * Unlike the other getters, this one falls back to null rather than an empty string.
     */
    public String getETH_STATE_CHANGED_ACTION(){
        try {
        // The return sits inside the try, so no local default is needed; the catch alone supplies
        // the fallback.
        return mService.getETH_STATE_CHANGED_ACTION();
        } catch (Exception ex) {
             Log.v(TAG, "SettingManager getETH_STATE_CHANGED_ACTION :" + ex.toString());
             return null;
        }
    }
    /**
     * Returns null on failure, the same as getETH_STATE_CHANGED_ACTION.
     */
    public String getEXTRA_ETHERNET_STATE(){
        try {
        // Callers must check the result for null before using it, since a delegate failure
        // produces null rather than an empty string.
        return mService.getEXTRA_ETHERNET_STATE();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getEXTRA_ETHERNET_STATE :" + ex.toString());
            return null;
        }
    }

    /**
     * Returns -1 on failure, like the int getters above.
     */
    public int getETHERNET_STATE_DISABLED(){
        try {
            // The value comes straight from the delegate on each call; only the catch branch
            // supplies -1.
            return mService.getETHERNET_STATE_DISABLED();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getETHERNET_STATE_DISABLED :" + ex.toString());
            return -1;
        }
    }

    /**
     * Returns -1 on failure. If getETHERNET_STATE_DISABLED also failed, both
     * return -1 and compare equal.
     */
    public int getETHERNET_STATE_ENABLED(){
        try {
            return mService.getETHERNET_STATE_ENABLED();
        } catch (Exception ex) {
            Log.v(TAG, "SettingManager getETHERNET_STATE_ENABLED :" + ex.toString());
            return -1;
        }
    }
}
