/*
 * Turns each Retrofit response body into the requested type T by first reading it as a
 * ResultResponse envelope and checking its status code. On "200" it returns either the envelope
 * itself, when T is ResultResponse, or the envelope's "data" field parsed into T. Any other status
 * is thrown as a ResultException from convert. For "oa_600007" the whole raw body becomes the
 * exception message, so ResultException can parse its data field.
 */
package com.bradeza.mengjie.home.utils.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradeza.mengjie.home.model.ResultResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;
    private Type resultType;


    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
        resultType = new TypeToken<ResultResponse>() {
        }.getType();
    }

    //是(retrofit)对每个http请求结果进行判断，成功的进行解析，失败的直接抛出一个异常，
    // 在(RxJava)每个notify的错误回调中通过强转判断处理
    @Override
    public T convert(ResponseBody value) throws IOException {
        T result;
        // The body is read into a string once and reused for both parses below, because an OkHttp
        // ResponseBody can only be consumed once.
        String response = value.string();
        ResultResponse resultResponse = gson.fromJson(response, ResultResponse.class);
        if (resultResponse.getStatusCode().equals("200")) {
            if (resultType.equals(type)) {
                result = (T) resultResponse;
            } else {
                String data = "";
                try {
                    data = new JSONObject(response).getString("data");
                } catch (JSONException e) {
                    // On a missing key or bad JSON the error is only printed, and the empty string
                    // is handed on to Gson.
                    e.printStackTrace();
                }
                result = gson.fromJson(data, type);
            }
        } else if (resultResponse.getStatusCode().equals("oa_600007")) {
            throw new ResultException(resultResponse.getStatusCode(), response);
        } else {
            throw new ResultException(resultResponse.getStatusCode(), resultResponse.getDescription());
        }
        return result;
    }

}
