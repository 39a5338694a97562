/*
 * Builds one shared Gson whose String and numeric values go through GsonTools adapters and whose
 * objects and collections go through custom reflective and collection factories. The holder class
 * defers creation to the first getInstance call, and newGson wires everything onto a GsonBuilder
 * before creating it.
 */
package com.selnelor.utils.utils.gson;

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
 * [描述] 自定义Gson
 */
public class MGson {


    /**
     * The JVM initializes this nested class, and so runs newGson, only on first access from
     * getInstance; class-initialization locking makes that lazy creation thread-safe.
     */
    private static class HolderClass {
        private final static Gson instance = newGson();
    }

    public static Gson getInstance() {
        return HolderClass.instance;
    }

    /**
     * Reads the builder's private instanceCreators map by reflection so both custom factories
     * construct objects with the creators the builder holds. Factories registered on a builder are
     * consulted before Gson's built-in ones for the same types.
     */
    @SuppressWarnings("rawtypes")
    private static Gson newGson() {
        GsonBuilder builder = new GsonBuilder();
        Class builderClass = builder.getClass();
        try {
            Field instanceCreatorsField = builderClass.getDeclaredField("instanceCreators");
            instanceCreatorsField.setAccessible(true);
            Map<Type, InstanceCreator<?>> instanceCreators =
                    (Map<Type, InstanceCreator<?>>) instanceCreatorsField.get(builder);
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, GsonTools.stringTypeAdapter()));
            // The int argument to numberAdapter selects the target type: 0 int, 1 short, 2 long, 3
            // double, 4 float, matching the classes in each line.
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, GsonTools.numberAdapter(0)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, GsonTools.numberAdapter(1)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, GsonTools.numberAdapter(2)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, GsonTools.numberAdapter(3)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, GsonTools.numberAdapter(4)));

            // IDENTITY keeps JSON keys equal to Java field names, and Excluder.DEFAULT applies
            // Gson's default field exclusions.
            builder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(
                    new ConstructorConstructor(instanceCreators), FieldNamingPolicy.IDENTITY,
                    Excluder.DEFAULT));
            builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(
                    new ConstructorConstructor(instanceCreators)));
        } catch (Exception e) {
            // If a step throws, the remaining registrations are skipped and a Gson is still
            // created from whatever was registered so far.
            e.printStackTrace();
        }

        return builder.create();
    }

}
