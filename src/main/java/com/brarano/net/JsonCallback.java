/*
 * Signs every outgoing OkGo request and turns the JSON response into the type the caller declares.
 * When a request starts, onStart adds time, nonce, app_ver, device_type and an MD5 sign to its
 * params. convertResponse reads the body through the shared Gson in JsonConvert, checks the
 * success flag of BaseModel results and throws ServerException on a business failure. onError
 * turns network, storage and server failures into short toasts, and error code 102 also opens the
 * login screen. A subclass must give a concrete parameterized type such as
 * BaseModel<CityListModel>, because that type is read back by reflection.
 */
package com.brarano.net;

import com.brarano.model.BaseModel;
import com.brarano.model.SimpleModel;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {//签名
        super.onStart(request);
        // Signing happens here, so an anonymous subclass that overrides onStart has to call
        // super.onStart, as CityActivity does, or the request goes out unsigned.
        sign(request.getParams());
    }

    /**
     * The signature has two parts: a fixed prefix of time, nonce, app_ver, device_type and the
     * secret, then the caller's URL params sorted by key; the MD5 of prefix plus params becomes
     * the sign param.
     */
    private void sign(HttpParams requestParam) {
        StringBuilder sb = new StringBuilder();
        Map<String, String> lst = new HashMap<>();
        // Only the first value of each URL param key is signed, and body params are not part of
        // it.
        for (Map.Entry<String, List<String>> entry : requestParam.urlParamsMap.entrySet()) {
            lst.put(entry.getKey(), entry.getValue().get(0));
        }
        // Sorting by key gives a stable order whatever the insertion order, e.g. params b=2 then
        // a=1 produce ',a:1,b:2'.
        lst = getSortedMapByKey(lst);
        // Each entry starts with a comma so this part joins straight onto the prefix, which ends
        // without one.
        for (Map.Entry<String, String> entry : lst.entrySet()) {
            sb.append(",").append(entry.getKey()).append(":").append(entry.getValue());
        }
        // sb is complete before time, nonce, app_ver and device_type are put, so those four are
        // signed only through the prefix below, not a second time as params.
        String time = TimeUtils.getNowString();
        requestParam.put("time", time);
        // The nonce is the MD5 of the current millis followed by four random digits, e.g. 1000 and
        // '0427' hash the string '10000427'.
        String nouce = MD5Utils.encode(TimeUtils.getNowMills() + get4Random());
        requestParam.put("nonce", nouce);
        requestParam.put("app_ver", AppUtils.getAppVersionName());//版本
        requestParam.put("device_type", "2");//设备类型
        // The prefix reuses the same time, nonce, version and device type values just put into the
        // params, in this fixed order with the secret last.
        StringBuilder s = new StringBuilder();
        s.append("time").append(":").append(time)
                .append(",").append("nonce").append(":").append(nouce)
                .append(",").append("app_ver").append(":").append(AppUtils.getAppVersionName())
                .append(",").append("device_type").append(":").append("2")//设备类型
                .append(",").append("secret").append(":").append("YOUR_SIGN_SECRET");
        // Example: with the single param a=1 the hashed text is the prefix followed by ',a:1'.
        String sign = MD5Utils.encode(s.toString() + sb.toString());
        requestParam.put("sign", sign);
    }

    /**
     * 使用 Map按key进行排序
     */
    private Map<String, String> getSortedMapByKey(Map<String, String> map) {
        // String.compareTo orders by UTF-16 char values, so 'B' sorts before 'a'.
        Map<String, String> sortMap = new TreeMap<String, String>(new Comparator<String>() {
            public int compare(String str1, String str2) {
                return str1.compareTo(str2);
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * Each of the four digits is drawn 0-9 independently, so leading zeros are kept, e.g. '0427'.
     */
    private String get4Random() {
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 4; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    @Override
    public T convertResponse(Response response) {
        // T is read from this object's direct generic superclass, so the callback must be a class
        // that directly extends JsonCallback with a concrete argument, like the anonymous subclass
        // in CityActivity.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // T must itself be parameterized: BaseModel<CityListModel> passes, while a bare class such
        // as String throws here.
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("没有填写泛型参数");
        // For BaseModel<CityListModel>, rawType is BaseModel and typeArgument is CityListModel,
        // which selects the last branch below.
        Type rawType = ((ParameterizedType) type).getRawType();//原始类型
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        // A missing body gives null instead of an exception.
        if (body == null) return null;
        T data = null;
        com.google.gson.stream.JsonReader jsonReader = new JsonReader(body.charStream());
        // Types other than BaseModel are parsed as they are, with no success check.
        if (rawType != BaseModel.class) {
            data = JsonConvert.fromJson(jsonReader, type);
            response.close();
        } else if (typeArgument == Void.class) {//泛型是 仅有 Void的BaseModel
            SimpleModel simpleResponse = JsonConvert.fromJson(jsonReader, SimpleModel.class);
            response.close();
            if (!simpleResponse.isSuccess()) {
                throw new ServerException(simpleResponse.getMsg(), simpleResponse.getError_code());
            } else {
                return (T) simpleResponse.toBaseModel();
            }
        } else {//有数据的BaseModel
            // BaseModel with a payload is parsed with the full generic type, then its success flag
            // decides whether it is returned or thrown as a ServerException that onError displays.
            data = JsonConvert.fromJson(jsonReader, type);
            response.close();
            if (!((BaseModel) data).isSuccess()) {//业务异常
                throw new ServerException(((BaseModel) data).getMsg(), ((BaseModel) data).getError_code());
            }

        }

        return data;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // Each known failure type maps to one toast; exceptions of any other type are only
        // printed.
        Throwable e = response.getException();
        if (e != null) e.printStackTrace();
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ToastUtils.showShort("网络连接失败");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.showShort("网络请求超时");
        } else if (e instanceof HttpException) {
            ToastUtils.showShort("服务器异常");
        } else if (e instanceof StorageException) {
            ToastUtils.showShort("sd卡不存在或无权限");
        }
        //业务异常
        else if (e instanceof ServerException) {
            ToastUtils.showShort(e.getMessage());
            // Error code 102 also opens the login screen after the toast.
            if (102 == ((ServerException) e).getError_code()) {//未登录
                ActivityUtils.startActivity(LoginOrRegisterActivity.class);
            }

        }
    }
}
