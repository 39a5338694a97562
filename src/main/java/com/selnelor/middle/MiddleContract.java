/*
 * Empty interface with no methods that types can implement.
 */
package com.selnelor.middle;

public interface MiddleContract {

}
