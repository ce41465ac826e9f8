/*
 * Carries one analytics event through the upload path. The constructor fills module, sub-module,
 * operation code and up to ten extend texts, and the other fields are set one by one afterwards.
 * androidId, brand, model, androidLevel, versionCode, packageName and sign have setters only, so
 * nothing in this class reads them back. fromDb marks an event that came from storage rather than
 * from a fresh call, and toString prints only the identity of the event.
 */
package com.hf.gameApp.db;

/**
 * One analytics event. The columns of UPLOAD_INFO keep the events whose upload failed; the device
 * and app fields are filled by HfUploader before each upload and are sent, not stored.
 */
public class UploadInfo {
    /**
     * Boxed, so a new event has no id until one is set.
     */
    private Long id;
    /**
     * moduleId and subModuleId each pair with a name; nothing here checks that an id matches its
     * name.
     */
    private int moduleId;
    private String moduleName;
    private int subModuleId;
    private String subModuleName;
    private int optCode;
    private String prePageName;
    private String nowPageName;
    /**
     * 0 until setOptTime is called, because the constructor does not fill it.
     */
    private long optTime;
    /**
     * The constructor leaves this null as well.
     */
    private String uid;
    /**
     * extend1 to extend10 are free text slots, filled in order from the constructor's varargs.
     */
    private String extend1;
    private String extend2;
    private String extend3;
    private String extend4;
    private String extend5;
    private String extend6;
    private String extend7;
    private String extend8;
    private String extend9;
    private String extend10;
    private String imei;
    private String androidId;
    private String mac;
    private String brand;
    private String model;
    private int androidLevel;
    private int versionCode;
    private String version;
    private String packageName;
    private int channel;
    private String platformType;
    private String type;
    private String ip;
    private String appId;
    private String appToken;
    /**
     * Set only; this class has no getter for it.
     */
    private String sign;
    /**
     * Set on events read back from the database; not sent.
     */
    private transient boolean fromDb;

    /**
     * Used when reading rows back: all fields start at their defaults, and the extend texts are
     * null.
     */
    public UploadInfo() {
    }

    /**
     * Module, sub-module and operation of the event; the texts after them go to extend1, extend2, ...
     */
    public UploadInfo(int moduleId, String moduleName, int subModuleId, String subModuleName, int optCode, String... extend) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.subModuleId = subModuleId;
        this.subModuleName = subModuleName;
        this.optCode = optCode;
        // A fixed array of ten, so missing texts stay null and extra ones are dropped. With extend
        // ["a","b"], extend1 is "a", extend2 is "b" and extend3 to extend10 are null; with twelve
        // texts, the last two are lost.
        String[] values = new String[10];
        // If the caller passes a null array explicitly, extend.length throws a
        // NullPointerException; calling with no texts gives an empty array and copies nothing.
        System.arraycopy(extend, 0, values, 0, Math.min(extend.length, values.length));
        this.extend1 = values[0];
        this.extend2 = values[1];
        this.extend3 = values[2];
        this.extend4 = values[3];
        this.extend5 = values[4];
        this.extend6 = values[5];
        this.extend7 = values[6];
        this.extend8 = values[7];
        this.extend9 = values[8];
        this.extend10 = values[9];
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getSubModuleId() {
        return subModuleId;
    }

    public void setSubModuleId(int subModuleId) {
        this.subModuleId = subModuleId;
    }

    public String getSubModuleName() {
        return subModuleName;
    }

    public void setSubModuleName(String subModuleName) {
        this.subModuleName = subModuleName;
    }

    public int getOptCode() {
        return optCode;
    }

    public void setOptCode(int optCode) {
        this.optCode = optCode;
    }

    public String getPrePageName() {
        return prePageName;
    }

    public void setPrePageName(String prePageName) {
        this.prePageName = prePageName;
    }

    public String getNowPageName() {
        return nowPageName;
    }

    public void setNowPageName(String nowPageName) {
        this.nowPageName = nowPageName;
    }

    public long getOptTime() {
        return optTime;
    }

    public void setOptTime(long optTime) {
        this.optTime = optTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public String getExtend3() {
        return extend3;
    }

    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }

    public String getExtend4() {
        return extend4;
    }

    public void setExtend4(String extend4) {
        this.extend4 = extend4;
    }

    public String getExtend5() {
        return extend5;
    }

    public void setExtend5(String extend5) {
        this.extend5 = extend5;
    }

    public String getExtend6() {
        return extend6;
    }

    public void setExtend6(String extend6) {
        this.extend6 = extend6;
    }

    public String getExtend7() {
        return extend7;
    }

    public void setExtend7(String extend7) {
        this.extend7 = extend7;
    }

    public String getExtend8() {
        return extend8;
    }

    public void setExtend8(String extend8) {
        this.extend8 = extend8;
    }

    public String getExtend9() {
        return extend9;
    }

    public void setExtend9(String extend9) {
        this.extend9 = extend9;
    }

    public String getExtend10() {
        return extend10;
    }

    public void setExtend10(String extend10) {
        this.extend10 = extend10;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setAndroidLevel(int androidLevel) {
        this.androidLevel = androidLevel;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isFromDb() {
        return fromDb;
    }

    public void setFromDb(boolean fromDb) {
        this.fromDb = fromDb;
    }

    /**
     * Lists only id, module, sub-module, operation, time and uid; the extend texts and the device
     * fields do not appear.
     */
    @Override
    public String toString() {
        return "UploadInfo{id=" + id + ", moduleId=" + moduleId + ", moduleName=" + moduleName
                + ", subModuleId=" + subModuleId + ", subModuleName=" + subModuleName + ", optCode=" + optCode
                + ", optTime=" + optTime + ", uid=" + uid + "}";
    }
}
