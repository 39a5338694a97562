package com.selnelor.utils.gson;

/**
 * The lenient adapters of {@link com.selnelor.utils.utils.gson.GsonTools}, for this package's MGson.
 */
public class GsonTools extends com.selnelor.utils.utils.gson.GsonTools {
}
