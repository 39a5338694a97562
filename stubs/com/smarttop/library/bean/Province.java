// Stand-in for the smarttop address picker: com.smarttop.library.bean.Province.
// Written for this project from its callers; only the members the app calls.
package com.smarttop.library.bean;

/**
 * A province picked in the address dialog: its region code and name.
 */
public class Province {

    public String code;
    public String name;
}
