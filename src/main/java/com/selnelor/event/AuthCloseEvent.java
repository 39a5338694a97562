/*
 * Holds no fields, so only its type tells receivers anything.
 */
package com.selnelor.event;

public class AuthCloseEvent {
    public AuthCloseEvent(){

    }
}
