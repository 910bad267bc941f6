/*
 * Sends a WeChat payment request built from an XML payload of flat elements. The constructor
 * creates the IWXAPI and parses the payload once to capture the appid. sendPayRequest parses it
 * again into a PayReq, registers that app id and sends the request. If parsing fails, nothing is
 * sent.
 */
package com.normero.wopin.module.order.pay.utils;

import android.app.Activity;
import android.util.Log;
import android.util.Xml;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class WeChatPay {

    private String appId = "";
    private IWXAPI api = null;
    private String payInfo = "";

    /**
     * The IWXAPI is created with a null app id; registration with the id read from the payload
     * happens later, in sendPayRequest.
     */
    public WeChatPay(String payInfo, Activity context) {
        api = WXAPIFactory.createWXAPI(context, null);
        this.payInfo = payInfo;
        loadAppId(payInfo);
    }

    private void loadAppId(final String payInfo) {
        Map<String, String> map = parseXml(payInfo);
        if (map != null) {
            // appId stays "" when parsing fails, and becomes null when the payload has no appid
            // element.
            appId = map.get("appid");
        }
    }

    private PayReq buildPayReq(String payInfo) {
        Map<String, String> map = parseXml(payInfo);
        if (map != null) {
            PayReq req = new PayReq();
            req.appId = map.get("appid");
            req.partnerId = map.get("partnerid");
            req.prepayId = map.get("prepayid");
            req.packageValue = map.get("package");
            req.nonceStr = map.get("noncestr");
            req.timeStamp = map.get("timestamp");
            req.sign = map.get("sign");
            return req;
        }
        return null;
    }

    /**
     * Flattens one level of elements into name-to-text pairs and skips the root "xml" tag, so
     * "<xml><appid>a</appid><sign>s</sign></xml>" gives {appid=a, sign=s}. A repeated tag keeps
     * its last value. Any parser error, including an element with child elements (nextText rejects
     * those), is logged and gives null.
     */
    public Map<String, String> parseXml(String xml) {
        try {
            Map<String, String> map = new HashMap<>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events, but it is only used in the START_TAG case.
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(name)) {
                            // nextText leaves the parser on the matching end tag, so the next()
                            // below moves on to the following element.
                            map.put(name, parser.nextText());
                        }
                        break;
                    default:
                        break;
                }
                event = parser.next();
            }
            return map;
        } catch (Exception e) {
            Log.e("XmlError", e.toString());
            return null;
        }
    }

    public void sendPayRequest() {

        PayReq request = buildPayReq(payInfo);

        // The app is registered with the payload's appid right before each send; when the payload
        // could not be parsed, neither call is made.
        if (api != null && request != null) {
            api.registerApp(appId);
            api.sendReq(request);
        }
    }
}
