/*
 * Static Gson front shared by every caller for JSON conversion. Every method delegates to one Gson
 * instance held by GsonHolder, which the JVM creates on the first call to create(). JsonCallback
 * reads response bodies through the JsonReader overload, and CityActivity stores and restores its
 * city history through toJson and a TypeToken-based fromJson.
 */
package com.brarano.net;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Gson 转换
 */
public class JsonConvert {

    /**
     * This is the single access point to the shared instance, so a change to the Gson settings in
     * GsonHolder affects every conversion here.
     */
    private static Gson create() {
        return GsonHolder.gson;
    }


    /**
     * This method deserializes the specified Json string into an object of the
     * specified class. It is not suitable to use if the specified class is a generic type since it
     * will not have the generic type information because of the Type Erasure feature of Java.
     * For the cases when the object is of generic type, invoke fromJson(String,Type).
     *
     * @param reader   Json 字符串
     * @param classOfT 用于表示类型的Class对象
     * @return <T>
     * @throws JsonSyntaxException if json is not a valid representation for an object of type
     */
    public static <T> T fromJson(String reader, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, classOfT);
    }


    /**
     * This method deserializes the specified Json string into an object of the specified
     * type. This method is useful if the specified object is a generic type. For non-generic
     * objects, use fromJson(String,Class) instead.
     *
     * @param json      Json 字符串
     * @param typeToken 类型修饰的类
     * @return <T>
     * @throws JsonSyntaxException if json is not a valid representation for an object of type
     */
    public static <T> T fromJson(String json, Type typeToken) {
        // Needed for generic targets such as List<String>, whose element type a Class cannot
        // carry; CityActivity passes a TypeToken type here.
        return create().fromJson(json, typeToken);
    }

    /**
     * Reads the next JSON value from reader and convert it to an object of type typeToken.
     *
     * @param reader    JsonReader
     * @param typeToken 类型修饰的类
     * @return <T>
     * @throws JsonIOException     if there was a problem reading from the reader
     * @throws JsonSyntaxException if json is not a valid representation for an object of type
     */
    public static <T> T fromJson(com.google.gson.stream.JsonReader reader, Type typeToken) throws JsonIOException, JsonSyntaxException {
        // Reads one value and leaves the reader open; JsonCallback closes the response itself
        // after this call.
        return create().fromJson(reader, typeToken);
    }



    /**
     * This method deserializes the Json read from the specified reader into an object of the
     * specified class. It is not suitable to use if the specified class is a generic type since it
     * will not have the generic type information because of the Type Erasure feature of Java.
     * For the cases when the object is of generic type, invoke fromJson(Reader,Type).
     *
     * @param json     Reader
     * @param classOfT 用于表示类型的Class对象
     * @return <T>
     * @throws JsonSyntaxException if json is not a valid representation for an object of type
     * @throws JsonIOException     if there was a problem reading from the reader
     */
    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    /**
     * This method deserializes the Json read from the specified reader into an object of the
     * specified type. This method is useful if the specified object is a generic type. For non-generic
     * objects, use fromJson(Reader,Class) instead.
     *
     * @param json      Reader
     * @param typeToken 类型修饰的类
     * @return <T>
     * @throws JsonIOException     if there was a problem reading from the reader
     * @throws JsonSyntaxException if json is not a valid representation for an object of type
     */
    public static <T> T fromJson(Reader json, Type typeToken) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeToken);
    }

    /**
     * This method serializes the specified object into its equivalent Json representation. This method should be used
     * when the specified object is not a generic type. If the object is of generic type, use toJson(Object, Type) instead.
     *
     * @param object 要序列化的对象
     * @return Json 字符串
     */
    public static String toJson(Object object) {
        // CityActivity uses this to turn its history list into the string kept in preferences.
        return create().toJson(object);
    }

    /**
     * This method serializes the specified object, including those of generic types, into its equivalent Json representation.
     * This method must be used if the specified object is a generic type. For non-generic objects,
     * use toJson(Object) instead.
     *
     * @param src       要序列化的对象
     * @param typeOfSrc 用来序列化的类
     * @return Json 字符串
     */
    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * The static field is initialized when this class is first touched, which is the first
     * create() call, so the Gson is created lazily and only once without explicit locking.
     */
    private static class GsonHolder {
        /**
         * Default Gson settings: no custom adapters, no naming policy, and null fields are not
         * serialized.
         */
        private static Gson gson = new Gson();
    }
}
