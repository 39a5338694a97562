/*
 * Makes the reflective adapter factory from utils.utils.gson available in this package and adds no
 * behaviour of its own.
 */
package com.selnelor.utils.gson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;

/**
 * {@link com.selnelor.utils.utils.gson.ReflectiveTypeAdapterFactory}, for this package's MGson.
 */
public class ReflectiveTypeAdapterFactory extends com.selnelor.utils.utils.gson.ReflectiveTypeAdapterFactory {

    /**
     * Passes the constructor lookup, the field naming policy and the excluder to the parent
     * unchanged.
     */
    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                        FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
        super(constructorConstructor, fieldNamingPolicy, excluder);
    }
}
