/*
 * Empty class with no members.
 */
package com.selnelor;

public class DataBindingInfo {
}
