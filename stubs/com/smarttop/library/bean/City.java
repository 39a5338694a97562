// Stand-in for the smarttop address picker: com.smarttop.library.bean.City.
// Written for this project from its callers; only the members the app calls.
package com.smarttop.library.bean;

/**
 * A city (prefecture) picked in the address dialog: its region code and name.
 */
public class City {

    public String code;
    public String name;
}
