// Stand-in for the attribution SDK's app data: a channel code and bind data.
package com.fm.openinstall.model;

public class AppData {
    private final String channelCode;
    private final String bindData;

    public AppData(String channelCode, String bindData) {
        this.channelCode = channelCode;
        this.bindData = bindData;
    }

    public String getChannel() {
        return channelCode;
    }

    public String getData() {
        return bindData;
    }

    @Override
    public String toString() {
        return "channelCode=" + channelCode + ", bindData=" + bindData;
    }
}
