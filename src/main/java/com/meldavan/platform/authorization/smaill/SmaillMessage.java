/*
 * Plain holder for one short message: a phone number and the message text, both strings, with no
 * format or null checks.
 */
package com.meldavan.platform.authorization.smaill;

/**
 * 短信发送bean
 */
public class SmaillMessage {

    private String phoneNumber;

    private String messageInfo;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }
}
