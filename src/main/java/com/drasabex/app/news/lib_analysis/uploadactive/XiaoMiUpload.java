/*
 * Builds and posts one activation or retention conversion report. The constructor runs
 * UploadInfo.genInfo() once, which gathers device identifiers, time, local IP and user agent into
 * a URL query. It signs that query with a message digest, XOR-encodes and Base64-encodes the
 * signed string, and puts a request URL plus common fields into a JSON body that getBody() hands
 * to the BasePostService pipeline. parserJson() turns the server's JSON reply into an integer
 * return code, which UploadBehaviorjryyImpl counts as success only when it is 0.
 */
package com.drasabex.app.news.lib_analysis.uploadactive;

import android.text.TextUtils;

import com.drasabex.app.news.lib_analysis.entity.UniqueId;
import com.drasabex.app.news.lib_analysis.network.BasePostService;
import com.drasabex.app.news.lib_analysis.network.NetException;
import com.drasabex.app.news.lib_analysis.network.RequestApi;
import com.drasabex.app.news.lib_base.utils.AppChannel;
import com.drasabex.app.news.lib_base.utils.BuildHolder;
import com.drasabex.app.news.lib_base.utils.DeviceUtils;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaoMiUpload extends BasePostService<Integer> {
    private static String TAG =  "";
    String body;
    /**
     * The body is computed once here, so the conversion time, timestamp, IP and user agent are
     * fixed when the object is created, not when post() runs. A RuntimeException from genInfo()
     * escapes this constructor, and UploadBehaviorjryyImpl catches only NetException.
     */
    public XiaoMiUpload(int dataType, UniqueId uniqueId) {
        UploadInfo uploadInfo = new UploadInfo();
        body = uploadInfo.genInfo(uniqueId,dataType);
    }

    @Override
    protected String makeUrl() {
        return "";
    }

    @Override
    protected String getBody() {
        KLog.d(TAG, "getBody: " + body);
        return body;
    }



    /**
     * Returns null for headers and query, so everything this request carries is in the body built
     * by genInfo().
     */
    @Override
    protected List<NameValuePair> getHeaders() {
        return null;
    }

    @Override
    protected List<NameValuePair> getQuery() {
        return null;
    }

    /**
     * A failed request yields -1 instead of throwing, and so does a reply without the field,
     * because optInt falls back to -1. Only unparsable JSON in a successful reply raises
     * NetException with code 5.
     */
    @Override
    protected Integer parserJson(RequestApi.RequestResult requestResult) throws NetException {
        if (requestResult.success) {
            try {
                JSONObject json = new JSONObject(requestResult.resultJsonString);
                return json.optInt("", -1);
            } catch (JSONException e) {
                throw new NetException(5);
            }
        }
        return -1;
    }

    /**
     * genInfo() fills most of these fields in place and leaves each intermediate string (query,
     * signed input, signature, encoded data, URL) in a public field, where it can be read after
     * the call.
     */
    public static class UploadInfo {
        String imei = "";
        String oaid = "";
        String ua = "Dalvik/2.1.0 (Linux; U; Android 11; M2012K11AC Build/RKQ1.200826.002)";
        /**
         * Resolved once through AppServer.map() when the class loads; genInfo() appends PATH to
         * it.
         */
        private static final String HOST = com.drasabex.app.news.spgtx.ui.http.model.AppServer.map("http://trail.e.mi.com");
        private static final String PATH = "/global/log";

        private long adId; //可选
        String clientIp = "";
        /**
         * Epoch milliseconds taken when this UploadInfo is created; it is added to the query only
         * when positive.
         */
        long convTime = (new Date()).getTime();
        String convType = "APP_ACTIVE_NEW";
        long appId = 0L;
        int customerId = 0;
        String signKey = "";
        String encryptKey = "";
        public String finalInfo;
        public String queryString;
        public String property;
        public String signature;
        public String baseData;
        public String finalUrl;

        /**
         * Appends query parameters in a fixed order (imei, oaid, conv_time, client_ip, user agent,
         * adId). Each value is URL-encoded and skipped when empty or not positive. Only internal
         * types 1 and 4 get a signed, encoded URL, but every type gets the common JSON fields. Any
         * exception, encoding failures included, is rethrown wrapped in a RuntimeException.
         */
        public String genInfo(UniqueId uniqueId, int dataType) {
            JSONObject data = new JSONObject();
            List<String> queryParams = new ArrayList<>();

            try {
                // imei
                oaid = uniqueId.getOaid();
                imei = uniqueId.getImei();
                // TextUtils.isEmpty treats null as empty, so a device without this identifier
                // simply leaves it out.
                if (!TextUtils.isEmpty(imei)){
                    data.put("imei",imei);
                    queryParams.add("imei" + "=" +  URLEncoder.encode(imei, "UTF-8"));
                }

                // oaid
                if (!TextUtils.isEmpty(oaid)) {
                    data.put("", oaid);
                    queryParams.add("oaid" + "=" + URLEncoder.encode(oaid, "UTF-8"));
                }
                // conv_time
                if (convTime > 0L) {
                    queryParams.add("conv_time" + "=" + URLEncoder.encode(String.valueOf(convTime), "UTF-8"));
                }

                // clientip
                clientIp = DeviceUtils.getlocalIp();
                KLog.d(TAG, "clientIp: " + clientIp);
                if (!TextUtils.isEmpty(clientIp)) {
                    queryParams.add("client_ip" + "=" + URLEncoder.encode(clientIp, "UTF-8"));

                }

                // ua
                ua = DeviceUtils.getDefaultUserAgent();
                KLog.d(TAG, "" + ua);
                if (!TextUtils.isEmpty(ua)) {
                    queryParams.add("" + URLEncoder.encode(ua, "UTF-8"));

                }

                if (adId > 0L) {
                    queryParams.add("" + URLEncoder.encode(String.valueOf(adId), "UTF-8"));

                }

                // customerId
                if(AppChannel.getChannel().equals("xiaomiads")){
                    customerId = 0;
                    // dataType
                    if (getDataType(dataType) == 1){
                        signKey = "";
                        encryptKey = "";
                        convType = "APP_ACTIVE_NEW";
                    }
                    if (getDataType(dataType) == 4){
                        signKey = "";
                        encryptKey = "";
                        convType = "APP_RETENTION";
                    }

                }else {
                    customerId = 0;
                    // dataType
                    if (getDataType(dataType) == 1){
                        signKey = "";
                        encryptKey = "";
                        convType = "APP_ACTIVE_NEW";
                    }
                    if (getDataType(dataType) == 4){
                        signKey = "";
                        encryptKey = "";
                        convType = "APP_RETENTION";
                    }
                }

                // finalUrl

                if (getDataType(dataType) == 1 || getDataType(dataType) == 4){
                    KLog.d(TAG, "appId: " + appId);
                    KLog.d(TAG, "customerId: " + customerId);
                    data.put("dataType",getDataType(dataType));

                    // Parameters are joined in insertion order, and the signature covers this
                    // exact string, so changing the order or the encoding of any value changes the
                    // signature.
                    queryString = String.join("&", queryParams);
                    KLog.d(TAG, "queryString: " + queryString);
                    // The signed input is the sign key, an ampersand, then the whole query
                    // URL-encoded a second time, so each & inside it becomes %26.
                    property = signKey + "&" + URLEncoder.encode(queryString,"UTF-8");
                    KLog.d(TAG, "property: " + property);

                    signature = getMd5Digest(property);
                    KLog.d(TAG, "signature: " + signature);

                    // The signature becomes a plain sign parameter at the end before the combined
                    // string is encoded with encryptKey.
                    baseData = queryString + "&sign=" + signature;
                    KLog.d(TAG, "baseData: " + baseData);
                    finalInfo = encrypt(baseData, encryptKey);
                    KLog.d(TAG, "finalInfo: " + finalInfo);

                    // appId, the encoded info, the conversion type and the customer id are each
                    // URL-encoded into the query of the final request URL.
                    finalUrl = HOST + PATH + "?" + "appId=" + URLEncoder.encode(String.valueOf(appId), "UTF-8") + "&info=" +
                            URLEncoder.encode(finalInfo, "UTF-8") + "&conv_type=" + URLEncoder.encode(convType, "UTF-8") +
                            "&customer_id=" + URLEncoder.encode(String.valueOf(customerId), "UTF-8");
                    data.put("finalUrl", finalUrl);
                }


                // Written for every data type. dataType is put several times, and JSONObject.put
                // keeps only the last value for a key, so one entry remains.
                data.put("timestamp", System.currentTimeMillis());
                data.put("pkg", BuildHolder.INSTANCE.getAPPLICATION_ID());
                data.put("dataType",getDataType(dataType));
                data.put("channel", getChannel());
                data.put("type", 0);
                data.put("appType", 1);
                data.put("dataType", getDataType(dataType));

                return data.toString();
            }catch (Exception e){
                throw new RuntimeException(e);
            }
        }


        public static String encrypt(String content, String password) {
            // 加密唤起的消息体
            KLog.d(TAG, "encrypt: " + content);

            try {
                // 如果待加密的内容或密钥为空，则返回null
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(password)) {
                    return null;
                }

                // 将待加密的字符串和密钥转换为字符数组
                char[] contentArray = content.toCharArray();
                char[] passwordArray = password.toCharArray();
                int contentLength = contentArray.length;
                int passwordLength = passwordArray.length;
                byte[] resultBytes = new byte[contentLength];

                // 将内容字符串中的字符逐一异或密钥字符串中的字符（密钥字符串循环使用），并将结果存储在一个字节数组中
                for (int i = 0; i < contentLength; i++) {
                    // The key index wraps with i % passwordLength: a 5-character content with a
                    // 3-character key uses key positions 0,1,2,0,1. The mask keeps only the low 8
                    // bits, so a character above 0xFF loses its high bits.
                    byte encryptedByte = (byte)((contentArray[i] ^ passwordArray[i % passwordLength]) & 0xFF);
                    resultBytes[i] = encryptedByte;
                }

                // 将字节数组编码为Base64格式的字符串，并做字符替换
                String encodedResult = new String(Base64.encodeBase64(resultBytes), StandardCharsets.UTF_8);
                encodedResult = encodedResult.replaceAll("", "");
                encodedResult = encodedResult.replaceAll("", "");

                // 返回加密结果
                return encodedResult;
            } catch (Exception e) {
                // 如果出现异常，则返回null
                return null;
            }
        }

        public static String getMd5Digest(String rawData) {
            // 此方法用于计算指定字符串的摘要
            try {
                MessageDigest md = MessageDigest.getInstance("");
                // 将原始数据转换为字节数组并计算消息摘要
                md.update(rawData.getBytes("UTF-8"));
                byte[] digest = md.digest();
                // 将消息摘要转换为BigInteger对象，并格式化输出
                BigInteger bigInt = new BigInteger(1, digest);
                return String.format("", bigInt);
            } catch (Exception e) {
                // 如果计算过程中抛出异常，则返回空字符串
                return "";
            }
        }

        /**
         * Tests run top to bottom and stop at the first equal string; "vivo" gives 4 and
         * "huaweiads" gives 7, and any unlisted channel gives 0. The result goes into the JSON
         * body as channel.
         */
        private int getChannel(){
            // 根据不同的渠道标识返回对应的整型数值
            if (AppChannel.getChannel().equals("oppo")){
                return 1;
            }else if (AppChannel.getChannel().equals("")) {
                return 2;
            }else if (AppChannel.getChannel().equals("oppoads")) {
                return 3;
            }else if (AppChannel.getChannel().equals("vivo")) {
                return 4;
            }else if (AppChannel.getChannel().equals("vivoads")) {
                return 5;
            }else if (AppChannel.getChannel().equals("")) {
                return 6;
            }else if (AppChannel.getChannel().equals("huaweiads")) {
                return 7;
            }else if (AppChannel.getChannel().equals("lenovo")) {
                return 8;
            }else if (AppChannel.getChannel().equals("xiaomiads")) {
                return 9;
            }else  {
                return 0;
            }
        }

        /**
         * Translates UploadBehaviorjryyImpl data types into this endpoint's codes: 1 stays 1, 2
         * becomes 4, and 4 through 8 become 9 through 13 (NEXT_3_DAY 4 gives 9). Every other
         * value, system active 101 included, falls through to 101.
         */
        private int getDataType(int type){
            if(type == UploadBehaviorjryyImpl.DATA_TYPE_CUSTOM_ACTIVE){
                return 1;
            }
            if(type == UploadBehaviorjryyImpl.DATA_TYPE_CUSTOM_ACTIVE_NEXT_DAY){
                return 4;
            }
            if(type == UploadBehaviorjryyImpl.DATA_TYPE_CUSTOM_ACTIVE_NEXT_3_DAY){
                return 9;
            }
            if(type == UploadBehaviorjryyImpl.DATA_TYPE_CUSTOM_ACTIVE_NEXT_4_DAY){
                return 10;
            }
            if(type == UploadBehaviorjryyImpl.DATA_TYPE_CUSTOM_ACTIVE_NEXT_5_DAY){
                return 11;
            }
            if(type == UploadBehaviorjryyImpl.DATA_TYPE_CUSTOM_ACTIVE_NEXT_6_DAY){
                return 12;
            }
            if(type == UploadBehaviorjryyImpl.DATA_TYPE_CUSTOM_ACTIVE_NEXT_7_DAY){
                return 13;
            }
            return 101;
        }
    }
}
