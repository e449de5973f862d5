// Stand-in for the attribution SDK's app data (obfuscated name a_2): a channel code and bind data.
package com.fm.openinstall.f;

public class a_2 {
    private final String channelCode;
    private final String bindData;

    public a_2(String channelCode, String bindData) {
        this.channelCode = channelCode;
        this.bindData = bindData;
    }

    public String a() {
        return channelCode;
    }

    public String b() {
        return bindData;
    }

    @Override
    public String toString() {
        return "channelCode=" + channelCode + ", bindData=" + bindData;
    }
}
