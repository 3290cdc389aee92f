// Stand-in for Youbora lib6's Options: the account and content data reported with each view.
package com.npaw.youbora.lib6.plugin;

import android.os.Bundle;

public class Options {
    private String accountCode;
    private Boolean httpSecure = true;
    private Bundle contentMetadata = new Bundle();
    private String contentResource;
    private String contentTitle;
    private String contentId;
    private Boolean contentIsLive;
    private String username;
    private String appName;
    private String contentCustomDimension1;
    private String contentCustomDimension2;
    private String contentCustomDimension3;
    private String contentCustomDimension4;
    private Boolean deviceIsAnonymous = false;

    public String getAccountCode() { return accountCode; }

    public void setAccountCode(String accountCode) { this.accountCode = accountCode; }

    public Boolean getHttpSecure() { return httpSecure; }

    public void setHttpSecure(Boolean httpSecure) { this.httpSecure = httpSecure; }

    /**
     * The bundle can only be set here; the library's Options also offers getContentMetadata to
     * read it back.
     */
    public void setContentMetadata(Bundle contentMetadata) { this.contentMetadata = contentMetadata; }

    public String getContentResource() { return contentResource; }

    public void setContentResource(String contentResource) { this.contentResource = contentResource; }

    public String getContentTitle() { return contentTitle; }

    public void setContentTitle(String contentTitle) { this.contentTitle = contentTitle; }

    public String getContentId() { return contentId; }

    public void setContentId(String contentId) { this.contentId = contentId; }

    public Boolean getContentIsLive() { return contentIsLive; }

    public void setContentIsLive(Boolean contentIsLive) { this.contentIsLive = contentIsLive; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getAppName() { return appName; }

    public void setAppName(String appName) { this.appName = appName; }

    public String getContentCustomDimension1() { return contentCustomDimension1; }

    public void setContentCustomDimension1(String value) { contentCustomDimension1 = value; }

    public String getContentCustomDimension2() { return contentCustomDimension2; }

    public void setContentCustomDimension2(String value) { contentCustomDimension2 = value; }

    public String getContentCustomDimension3() { return contentCustomDimension3; }

    public void setContentCustomDimension3(String value) { contentCustomDimension3 = value; }

    public String getContentCustomDimension4() { return contentCustomDimension4; }

    public void setContentCustomDimension4(String value) { contentCustomDimension4 = value; }

    public Boolean getDeviceIsAnonymous() { return deviceIsAnonymous; }

    public void setDeviceIsAnonymous(Boolean deviceIsAnonymous) { this.deviceIsAnonymous = deviceIsAnonymous; }
}
