/*
 * Makes the collection adapter factory from utils.utils.gson available in this package, passing
 * the ConstructorConstructor through and adding no behaviour.
 */
package com.selnelor.utils.gson;

import com.google.gson.internal.ConstructorConstructor;

/**
 * {@link com.selnelor.utils.utils.gson.CollectionTypeAdapterFactory}, for this package's MGson.
 */
public class CollectionTypeAdapterFactory extends com.selnelor.utils.utils.gson.CollectionTypeAdapterFactory {

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        super(constructorConstructor);
    }
}
