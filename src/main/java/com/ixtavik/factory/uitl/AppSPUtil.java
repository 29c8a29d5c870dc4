/*
 * Stores and reads values in one private SharedPreferences file and hashes each caller key with
 * SecurityHelper.md5Hash16 before use. Strings are encrypted with the shared KEY and IV on write
 * and decrypted on read, while ints and booleans are stored as they are. Objects are serialized by
 * Gson to JSON and then take the encrypted string path. Every write uses commit(), which writes
 * synchronously before returning.
 */
package com.ixtavik.factory.uitl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixtavik.factory.FactoryApplication;

/**
 * SharedPreferences工具类
 */
public class AppSPUtil {

    /**
     * Every string write and read uses these public, non-final statics, so a value can only be
     * read back with the same KEY and IV it was written with.
     */
    public static String KEY = "YOUR_KEY";
    public static String IV = "YOUR_IV_";

    /**
     * 添加字符串对象
     */
    public static void addToSP(String dataKey, String dataValues) {
        String keyMd5 = SecurityHelper.md5Hash16(dataKey);
        // If encryption throws, encrypteSPStr returns an empty string, and that is what gets
        // stored, replacing any earlier value.
        String encrypted = encrypteSPStr(dataValues);
        SharedPreferences sharedPreferences = FactoryApplication.getInstances()
                .getSharedPreferences("SP_GLOBAL_NAME_CCB", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(keyMd5, encrypted).commit();
    }

    /**
     * 添加int对象
     */
    public static void addToSP(String dataKey, int dataValues) {
        // Int and boolean values are stored unencrypted; only strings are encrypted.
        String keyMd5 = SecurityHelper.md5Hash16(dataKey);
        SharedPreferences sharedPreferences = FactoryApplication.getInstances()
                .getSharedPreferences("SP_GLOBAL_NAME_CCB", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(keyMd5, dataValues).commit();
    }

    /**
     * 添加布尔值对象
     */
    public static void addToSP(String dataKey, boolean dataValues) {
        String keyMd5 = SecurityHelper.md5Hash16(dataKey);
        SharedPreferences sharedPreferences = FactoryApplication.getInstances()
                .getSharedPreferences("SP_GLOBAL_NAME_CCB", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(keyMd5, dataValues).commit();
    }

    /**
     * 获取字符串对象(取不到时为空字符串)
     */
    public static String getStringSP(String dataKey) {
        String keyMd5 = SecurityHelper.md5Hash16(dataKey);
        SharedPreferences sharedPreferences = FactoryApplication.getInstances()
                .getSharedPreferences("SP_GLOBAL_NAME_CCB", Context.MODE_PRIVATE);
        // The missing-key default goes through decrypteSPStr like a stored value, and an empty
        // string comes back if decryption throws.
        String dataValues = sharedPreferences.getString(keyMd5, "");
        return decrypteSPStr(dataValues);
    }

    /**
     * 获取int对象，如果取不到，则返回某个默认值
     *
     * @param defaultValue 取不到时返回默认值
     */
    public static int getIntSP(String dataKey, int defaultValue) {
        String keyMd5 = SecurityHelper.md5Hash16(dataKey);
        SharedPreferences sharedPreferences = FactoryApplication.getInstances()
                .getSharedPreferences("SP_GLOBAL_NAME_CCB", Context.MODE_PRIVATE);
        // The hashed key is the same for every type, so reading with getIntSP a key that was
        // written as a string makes SharedPreferences throw ClassCastException.
        return sharedPreferences.getInt(keyMd5, defaultValue);
    }

    /**
     * 获取布尔值对象
     *
     * @param defaultValue 取不到时返回默认值
     */
    public static boolean getBoolSP(String dataKey, boolean defaultValue) {
        String keyMd5 = SecurityHelper.md5Hash16(dataKey);
        SharedPreferences sharedPreferences = FactoryApplication.getInstances()
                .getSharedPreferences("SP_GLOBAL_NAME_CCB", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(keyMd5, defaultValue);
    }

    /**
     * 移除单个SP对象
     */
    public static void removeSP(String dataKey) {
        String keyMd5 = SecurityHelper.md5Hash16(dataKey);
        SharedPreferences sharedPreferences = FactoryApplication.getInstances()
                .getSharedPreferences("SP_GLOBAL_NAME_CCB", Context.MODE_PRIVATE);
        // Removes the entry whatever type was stored under the hashed key.
        sharedPreferences.edit().remove(keyMd5).commit();
    }

    /**
     * 添加对象(所有基于json而生成对象的数据序列化)
     */
    public static <T> void addSpData(String dataKey, T t) {
        // A null object writes nothing, so any earlier value for the key is kept.
        if (t != null) {
            Gson gson = new Gson();
            String json = gson.toJson(t);
            if (!AppUtils.isNullOrEmpty(json)) {
                AppSPUtil.addToSP(dataKey, json);
            }
        }
    }

    /**
     * 获取对象(所有基于json而生成对象的数据反序列化)
     */
    public static <T> T getSpData(String dataKey, Class<T> clazz) {
        String json = AppSPUtil.getStringSP(dataKey);
        // Returns null when nothing usable comes back; otherwise Gson parses the JSON and throws
        // JsonSyntaxException if it is malformed.
        if (AppUtils.isNullOrEmpty(json)) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, clazz);
        }

    }

    public static String encrypteSPStr(String values) {
        String encrypted = "";
        // Any exception from SecurityHelper.encrypt is swallowed and an empty string is returned;
        // decrypteSPStr below does the same.
        try {
            encrypted = SecurityHelper.encrypt(values, KEY, IV);
        } catch (Exception e) {
        }
        return encrypted;
    }

    public static String decrypteSPStr(String values) {
        String decrypted = "";
        try {
            decrypted = SecurityHelper.decrypt(values, KEY, IV);
        } catch (Exception e) {
        }
        return decrypted;
    }

}
