// Stand-in for the smarttop address picker: com.smarttop.library.bean.County.
// Written for this project from its callers; only the members the app calls.
package com.smarttop.library.bean;

/**
 * A county (district) picked in the address dialog: its region code and name.
 */
public class County {

    public String code;
    public String name;
}
