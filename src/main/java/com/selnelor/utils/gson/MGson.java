package com.selnelor.utils.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * json转换统一工具类
 */

public class MGson {

    /**
     * Reading HolderClass.instance here is what first builds the shared Gson, so nothing is
     * created until the first call.
     */
    public static Gson getInstance() {
        return HolderClass.instance;
    }

    /**
     * Builds the app-wide Gson with its own adapters for String and the five numeric types, in
     * both primitive and boxed forms. It also adds a reflective factory and a collection factory
     * built from the instanceCreators map that GsonBuilder keeps privately. Both
     * ConstructorConstructor objects therefore wrap the very same map the builder uses.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Gson newGson() {
        GsonBuilder gb = new GsonBuilder();
        Class<? extends GsonBuilder> gbClass = gb.getClass();
        try {
            // The map is taken from GsonBuilder's private field by reflection, because the builder
            // has no public getter for it.
            Field instanceCreatorField = gbClass.getDeclaredField("instanceCreators");
            instanceCreatorField.setAccessible(true);
            final Map<Type, InstanceCreator<?>> instanceCreators = (Map<Type, InstanceCreator<?>>) instanceCreatorField.get(gb);
            gb.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, GsonTools.stringTypeAdapter()));
            // Each numeric type passes a different integer to GsonTools.numberAdapter, and each
            // factory covers both the primitive and the boxed class.
            gb.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, GsonTools.numberAdapter(0)));
            gb.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, GsonTools.numberAdapter(1)));
            gb.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, GsonTools.numberAdapter(2)));
            gb.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, GsonTools.numberAdapter(3)));
            gb.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, GsonTools.numberAdapter(4)));
            gb.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(
                    new ConstructorConstructor(instanceCreators), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
            gb.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(instanceCreators)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return gb.create();
    }

    //此处使用一个内部类来维护单例
    private static class HolderClass {
        /**
         * The JVM initialises this class once, on first access and under its own class-init lock.
         * That makes newGson run a single time even when several threads call getInstance
         * together.
         */
        private final static Gson instance = newGson();
    }
}
